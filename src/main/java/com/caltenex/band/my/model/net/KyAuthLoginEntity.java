/*
 * Read-only result code and token string, which keep the Java defaults 0 and null until filled.
 */
package com.caltenex.band.my.model.net;

/**
 * 心电合作方登录结果：token 随心电报告上传。
 */
public class KyAuthLoginEntity {

    private int code;
    private String token;

    public int getCode() {
        return code;
    }

    public String getToken() {
        return token;
    }
}
