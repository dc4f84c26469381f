/*
 * Read-only result code and url string; the url stays null until it is filled.
 */
package com.caltenex.band.my.model.net;

/**
 * 心电报告上传结果：诊断页面地址。
 */
public class EcgAuxiliaryResultEntity {

    private int code;
    private String url;

    public int getCode() {
        return code;
    }

    public String getUrl() {
        return url;
    }
}
