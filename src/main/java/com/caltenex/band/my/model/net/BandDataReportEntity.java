/*
 * Exposes one read-only result code, which stays 0 until it is filled.
 */
package com.caltenex.band.my.model.net;

/**
 * 上传健康数据的应答。
 */
public class BandDataReportEntity {

    private int code;

    public int getCode() {
        return code;
    }
}
