/*
 * Base of the home card binders: it holds the context and the holder, and each subclass fills the
 * holder's views in bind.
 */
package com.caltenex.band.my.view.adapter.item;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Fills one card of the home data list from the stored data.
 */
public abstract class BandDataItem {
    final Context context;
    final BaseViewHolder helper;

    BandDataItem(Context context, BaseViewHolder helper) {
        this.context = context;
        this.helper = helper;
    }

    public abstract void bind();
}
