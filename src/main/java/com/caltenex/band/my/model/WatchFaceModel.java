/*
 * Holds one watch face entry. index and customize are fixed at construction, while checked and url
 * change as the user picks a face or a store face is set.
 */
package com.caltenex.band.my.model;

/**
 * One watch face of the list: 1..3 built in, 4 the face from the store (url). A customisable face
 * has an edit button.
 */
public class WatchFaceModel {

    private final int index;
    private boolean checked;
    private final boolean customize;
    /**
     * Null until setUrl is called; no constructor argument sets it.
     */
    private String url;

    public WatchFaceModel(int index, boolean checked, boolean customize) {
        this.index = index;
        this.checked = checked;
        this.customize = customize;
    }

    public int getIndex() {
        return index;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isCustomize() {
        return customize;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
