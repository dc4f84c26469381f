/*
 * Read-only result code plus the file and preview strings; it has the same shape as one
 * SupportWatchFaceListEntity entry, minus the id.
 */
package com.caltenex.band.my.model.net;

/**
 * 表盘详情：表盘文件和预览图地址。
 */
public class SupportWatchFaceEntity {

    private int code;
    private String file;
    private String preview;

    public int getCode() {
        return code;
    }

    public String getFile() {
        return file;
    }

    public String getPreview() {
        return preview;
    }
}
