/*
 * Holds one function's id, name resource and on/off state; only the state can change after
 * construction.
 */
package com.caltenex.band.my.model;

import android.support.annotation.StringRes;

/**
 * One band display function, switched on or off and ordered by the user.
 */
public class BandFunctionModel {

    private final int id;
    /**
     * A string resource id, resolved to text by whatever displays it.
     */
    @StringRes
    private final int name;
    /**
     * Flipped through setEnable when the user toggles the function.
     */
    private boolean enable;

    public BandFunctionModel(int id, @StringRes int name, boolean enable) {
        this.id = id;
        this.name = name;
        this.enable = enable;
    }

    public int getId() {
        return id;
    }

    @StringRes
    public int getName() {
        return name;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }
}
