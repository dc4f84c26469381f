/*
 * Sets the date card's value text to the current date, formatted with the today_date_format
 * pattern, each time the holder is bound.
 */
package com.caltenex.band.my.view.adapter.item;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.caltenex.band.my.R;
import com.caltenex.band.my.util.DateFormatter;

import java.util.Date;

/**
 * Type 0: today's date.
 */
class TodayDateItem extends BandDataItem {

    TodayDateItem(Context context, BaseViewHolder helper) {
        super(context, helper);
    }

    @Override
    public void bind() {
        helper.setText(R.id.tv_item_value, DateFormatter.format(new Date(), context.getString(R.string.today_date_format)));
    }
}
