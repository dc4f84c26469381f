/*
 * Read-only store response: a result code and a list of faces, each with an int id plus file and
 * preview strings. getFaces returns the stored list itself, which is null until filled.
 */
package com.caltenex.band.my.model.net;

import java.util.List;

/**
 * 表盘商店中手环支持的表盘列表。
 */
public class SupportWatchFaceListEntity {

    private int code;
    private List<FacesBean> faces;

    public int getCode() {
        return code;
    }

    public List<FacesBean> getFaces() {
        return faces;
    }

    /**
     * One store entry, and the element type that WatchFaceStoreView.showWatchFaces receives.
     */
    public static class FacesBean {

        private int id;
        private String file;
        private String preview;

        public int getId() {
            return id;
        }

        public String getFile() {
            return file;
        }

        public String getPreview() {
            return preview;
        }
    }
}
