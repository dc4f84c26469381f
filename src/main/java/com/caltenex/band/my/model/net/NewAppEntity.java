/*
 * Read-only upgrade response; version is a plain string, so comparing it with the installed
 * version is left to callers, and url and file_name are returned unchanged.
 */
package com.caltenex.band.my.model.net;

/**
 * APP 升级信息：版本、安装包地址和文件名。
 */
public class NewAppEntity {

    private int code;
    private String version;
    private String url;
    private String file_name;

    public int getCode() {
        return code;
    }

    public String getVersion() {
        return version;
    }

    public String getUrl() {
        return url;
    }

    public String getFile_name() {
        return file_name;
    }
}
