/*
 * Maps an app's package name to a push type constant through a fixed static table that is filled
 * once when the class loads. PHONE and SMS have constants but no package entry, so ofPackage never
 * returns them.
 */
package com.caltenex.band.my.model;

import java.util.HashMap;
import java.util.Map;

/**
 * The push types: the id of a message push row and the message type the band is sent. Calls and
 * SMS come from the phone; the others are apps, found by their package name.
 */
public class MessagePushType {

    public static final int PHONE = 0;
    public static final int SMS = 1;
    public static final int WECHAT = 2;
    public static final int QQ = 3;
    public static final int FACEBOOK = 4;
    public static final int TWITTER = 5;
    public static final int WHATSAPP = 6;
    public static final int SKYPE = 7;
    public static final int INSTAGRAM = 8;
    public static final int LINE = 9;
    public static final int KAKAO = 10;
    /**
     * Every app without a type of its own; the band keeps this switch too.
     */
    public static final int OTHER = 11;

    /**
     * Several packages may share one type: both Facebook packages map to FACEBOOK.
     */
    private static final Map<String, Integer> APP_TYPES = new HashMap<>();

    static {
        APP_TYPES.put("com.tencent.mm", WECHAT);
        APP_TYPES.put("com.tencent.mobileqq", QQ);
        APP_TYPES.put("com.facebook.katana", FACEBOOK);
        APP_TYPES.put("com.facebook.orca", FACEBOOK);
        APP_TYPES.put("com.twitter.android", TWITTER);
        APP_TYPES.put("com.whatsapp", WHATSAPP);
        APP_TYPES.put("com.skype.raider", SKYPE);
        APP_TYPES.put("com.instagram.android", INSTAGRAM);
        APP_TYPES.put("jp.naver.line.android", LINE);
        APP_TYPES.put("com.kakao.talk", KAKAO);
    }

    /**
     * The private constructor leaves only the constants and the static lookup for use.
     */
    private MessagePushType() {
    }

    /**
     * Returns the mapped type, or OTHER for any package that is not listed. For example,
     * "com.whatsapp" gives 6 and "com.example.app" gives 11. A null name also gives OTHER, because
     * HashMap.get(null) finds no entry in this table.
     */
    public static int ofPackage(String packageName) {
        Integer type = APP_TYPES.get(packageName);
        return type != null ? type : OTHER;
    }
}
