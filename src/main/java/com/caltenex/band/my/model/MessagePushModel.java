/*
 * Holds one push switch row: a fixed id, icon and label resource, and an enable flag, which is the
 * only value that changes after construction, through setEnable.
 */
package com.caltenex.band.my.model;

import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

/**
 * One row of the message push settings; id is the stable push type.
 */
public class MessagePushModel {

    /**
     * Matches one of the MessagePushType constants, e.g. PHONE 0 up to OTHER 11.
     */
    private final int id;
    @DrawableRes
    private final int icon;
    @StringRes
    private final int name;
    private boolean enable;

    public MessagePushModel(int id, @DrawableRes int icon, @StringRes int name, boolean enable) {
        this.id = id;
        this.icon = icon;
        this.name = name;
        this.enable = enable;
    }

    public int getId() {
        return id;
    }

    @DrawableRes
    public int getIcon() {
        return icon;
    }

    @StringRes
    public int getName() {
        return name;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }
}
