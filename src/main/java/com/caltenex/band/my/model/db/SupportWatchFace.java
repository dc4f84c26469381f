/*
 * Data holder for one model's face settings keyed by broadcast name, with no logic beyond getters
 * and setters.
 */
package com.caltenex.band.my.model.db;

/**
 * The face shown on one band model, its supported face ids and the store's preview and file URLs.
 */
public class SupportWatchFace {

    private Long id;
    private String broadcastName;
    /**
     * Primitive int, so it reads back as 0 when never set.
     */
    private int watchFaceId;
    /**
     * Kept as one raw string under this name; this class does not split or interpret it.
     */
    private String tpls;
    /**
     * Both URLs are plain strings, stored as given and null until set.
     */
    private String previewUrl;
    private String watchFaceUrl;

    public SupportWatchFace() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getBroadcastName() {
        return broadcastName;
    }

    public void setBroadcastName(String broadcastName) {
        this.broadcastName = broadcastName;
    }

    public int getWatchFaceId() {
        return watchFaceId;
    }

    public void setWatchFaceId(int watchFaceId) {
        this.watchFaceId = watchFaceId;
    }

    public String getTpls() {
        return tpls;
    }

    public void setTpls(String tpls) {
        this.tpls = tpls;
    }

    public String getPreviewUrl() {
        return previewUrl;
    }

    public void setPreviewUrl(String previewUrl) {
        this.previewUrl = previewUrl;
    }

    public String getWatchFaceUrl() {
        return watchFaceUrl;
    }

    public void setWatchFaceUrl(String watchFaceUrl) {
        this.watchFaceUrl = watchFaceUrl;
    }
}
