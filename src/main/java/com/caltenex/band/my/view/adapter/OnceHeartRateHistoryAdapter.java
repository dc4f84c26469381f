/*
 * Binds single heart-rate measurements into item_histoey_heart_rate rows.
 */
package com.caltenex.band.my.view.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltenex.band.my.R;
import com.caltenex.band.my.model.db.OnceHeartRate;
import com.caltenex.band.my.view.adapter.helper.DateTimeItemBinder;

import java.util.List;

/**
 * Binds one single heart-rate measurement: its value, date and time.
 */
public class OnceHeartRateHistoryAdapter extends BaseQuickAdapter<OnceHeartRate, BaseViewHolder> {
    /**
     * Needed for the resources and the band clock lookup.
     */
    private Context context;

    public OnceHeartRateHistoryAdapter(Context context, @Nullable List<OnceHeartRate> data) {
        super(R.layout.item_histoey_heart_rate, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, OnceHeartRate onceHeartRate) {
        // The value goes into the average heart rate view as plain digits, without a unit.
        helper.setText(R.id.tv_average_heart_rate, String.valueOf(onceHeartRate.getHeartRate()));
        // Date and time use the shared binder, so the time follows the band's clock setting.
        DateTimeItemBinder.bind(context, helper, onceHeartRate.getDate());
    }
}
