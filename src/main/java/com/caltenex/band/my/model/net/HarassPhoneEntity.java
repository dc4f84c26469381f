/*
 * Two read-only values; numInfo is handed out as a single string, and nothing here splits it.
 */
package com.caltenex.band.my.model.net;

/**
 * 号码查询结果：errorCode 0 为查到，numInfo 为以全角冒号分隔的说明。
 */
public class HarassPhoneEntity {

    private int errorCode;
    private String numInfo;

    public int getErrorCode() {
        return errorCode;
    }

    public String getNumInfo() {
        return numInfo;
    }
}
