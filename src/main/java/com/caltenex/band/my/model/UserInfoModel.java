/*
 * A mutable row of the profile list: InfoType says which setting the row shows, name is the
 * label's string resource and content is the text already formatted for display.
 */
package com.caltenex.band.my.model;

import android.support.annotation.StringRes;

/**
 * One row of the user profile list: label and formatted value.
 */
public class UserInfoModel {

    /**
     * Null until setType is called, so a row built without it has no kind.
     */
    private InfoType type;
    @StringRes
    private int name;
    private String content;

    public InfoType getType() {
        return type;
    }

    public void setType(InfoType type) {
        this.type = type;
    }

    @StringRes
    public int getName() {
        return name;
    }

    public void setName(@StringRes int name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public enum InfoType {
        HEIGHT, WEIGHT, STEP_LENGTH, BIRTH_YEAR, GENDER
    }
}
