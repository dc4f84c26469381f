/*
 * Read-only result code and qrcode address string, which stays null until filled.
 */
package com.caltenex.band.my.model.net;

/**
 * 运动二维码：二维码图片地址。
 */
public class WechatSportQrCodeEntity {

    private int code;
    private String qrcode;

    public int getCode() {
        return code;
    }

    public String getQrcode() {
        return qrcode;
    }
}
