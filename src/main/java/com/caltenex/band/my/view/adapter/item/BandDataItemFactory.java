/*
 * Hands out one BandDataItem per view holder, kept in a static map so that repeated binds of a
 * recycled holder reuse its binder; release clears the map.
 */
package com.caltenex.band.my.view.adapter.item;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashMap;
import java.util.Map;

/**
 * Picks the card binder of an item type. A holder keeps its binder while it is recycled, until
 * release.
 */
public class BandDataItemFactory {

    /**
     * The map is static, so its entries keep their holders and contexts alive until release is
     * called.
     */
    private static final Map<BaseViewHolder, BandDataItem> items = new HashMap<>();

    private BandDataItemFactory() {
    }

    /**
     * Null for the add band card, whose content is fixed, and for unknown types.
     */
    public static BandDataItem create(Context context, BaseViewHolder helper, int itemType) {
        // Keyed by holder only: once a binder is cached, a later itemType passed for the same
        // holder is ignored.
        BandDataItem item = items.get(helper);
        if (item == null) {
            item = newItem(context, helper, itemType);
            // Null results are not cached, so types without a binder are looked up again on every
            // bind.
            if (item != null) {
                items.put(helper, item);
            }
        }
        return item;
    }

    private static BandDataItem newItem(Context context, BaseViewHolder helper, int itemType) {
        switch (itemType) {
            case 0:
                return new TodayDateItem(context, helper);
            case 2:
                return new StepDataItem(context, helper);
            case 3:
                return new SleepDataItem(context, helper);
            case 4:
            case 5:
            case 6:
            case 16:
            case 17:
            case 18:
            case 19:
            case 32:
                return new MeasureDataItem(context, helper, itemType);
            default:
                // Types 48 to 59 map to the twelve sport cards; for example, 50 becomes a
                // MeasureDataItem for sport 2.
                return itemType >= 48 && itemType <= 59 ? new MeasureDataItem(context, helper, itemType) : null;
        }
    }

    /**
     * Drops every binder, and with them the views and context they hold.
     */
    public static void release() {
        items.clear();
    }
}
