/*
 * Carries one measurement to report: a type code and its named string values.
 */
package com.caltenex.band.my.bean;

import java.util.Map;

/**
 * A band measurement to report to the server: its kind and the values sent with it.
 */
public class BandDataEvent {

    /**
     * Possible values for type. The constructor accepts any int and does not check it against
     * these.
     */
    public static final int TYPE_HEART_RATE = 1;
    public static final int TYPE_STEPS = 2;
    public static final int TYPE_SPO2 = 3;
    public static final int TYPE_BLOOD_PRESSURE = 4;
    public static final int TYPE_SLEEP = 5;

    private final int type;
    /**
     * The map is stored as passed, so later changes the caller makes to it show through getValues.
     */
    private final Map<String, String> values;

    public BandDataEvent(int type, Map<String, String> values) {
        this.type = type;
        this.values = values;
    }

    public int getType() {
        return type;
    }

    public Map<String, String> getValues() {
        return values;
    }
}
