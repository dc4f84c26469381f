/*
 * Data holder for one model's custom face settings; it stores the values as given and checks none
 * of them.
 */
package com.caltenex.band.my.model.db;

/**
 * The customised watch face of one band model: slot, background MD5, time position, contents and colour.
 */
public class WatchFace {

    private Long id;
    private String broadcastName;
    /**
     * Primitive int, 0 when never set.
     */
    private int index;
    /**
     * The digest is kept as a string; this class does not compute or verify it.
     */
    private String md5;
    /**
     * Time position, both contents and text colour are boxed Integers, so each may be null when
     * unset, and unboxing one then throws a NullPointerException.
     */
    private Integer timePosition;
    private Integer timeTopContent;
    /**
     * The field is spelt Comtent and its getter and setter follow that spelling, so a rename has
     * to change all three and their callers.
     */
    private Integer timeBottomComtent;
    private Integer textColor;

    public WatchFace() {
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

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public Integer getTimePosition() {
        return timePosition;
    }

    public void setTimePosition(Integer timePosition) {
        this.timePosition = timePosition;
    }

    public Integer getTimeTopContent() {
        return timeTopContent;
    }

    public void setTimeTopContent(Integer timeTopContent) {
        this.timeTopContent = timeTopContent;
    }

    public Integer getTimeBottomComtent() {
        return timeBottomComtent;
    }

    public void setTimeBottomComtent(Integer timeBottomComtent) {
        this.timeBottomComtent = timeBottomComtent;
    }

    public Integer getTextColor() {
        return textColor;
    }

    public void setTextColor(Integer textColor) {
        this.textColor = textColor;
    }
}
