/*
 * Wraps a single int as a list item, so the multi-type adapter can pick a layout for each row from
 * its type.
 */
package com.caltenex.band.my.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One row of the home data list. The item type is the measure type: 0 date, 1 add band, 2 steps,
 * 3 sleep, 4 blood pressure, 5 blood oxygen, 6 ECG, 16 active heart rate, 17/19 24-hour heart
 * rate, 18 once heart rate, 32 GPS run, 48..59 movement heart rate, 64 more movement heart rate.
 */
public class BandDataTypeModel implements MultiItemEntity {

    /**
     * Fixed at construction, so a row cannot change its layout later.
     */
    private final int itemType;

    public BandDataTypeModel(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
