/*
 * Fills each blood pressure history row with one formatted reading and the measured date and time
 * through DateTimeItemBinder.
 */
package com.caltenex.band.my.view.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltenex.band.my.R;
import com.caltenex.band.my.model.db.BloodPressure;
import com.caltenex.band.my.view.adapter.helper.DateTimeItemBinder;

import java.util.Date;
import java.util.List;

public class BloodPressureHistoryAdapter extends BaseQuickAdapter<BloodPressure, BaseViewHolder> {
    private Context context;

    public BloodPressureHistoryAdapter(Context context, @Nullable List<BloodPressure> data) {
        super(R.layout.item_history_blood_pressure, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, BloodPressure bloodPressure) {
        int diastolicBloodPressure = bloodPressure.getDbp();
        int systolicBloodPressure = bloodPressure.getSbp();
        // The format string gets systolic first and diastolic second, both already strings, so 120
        // and 80 fill its first and second placeholders in that order.
        helper.setText(R.id.tv_item_measure_data,
                String.format(context.getString(R.string.blood_pressure_data),
                        String.valueOf(systolicBloodPressure), String.valueOf(diastolicBloodPressure)));

        Date date = bloodPressure.getDate();
        DateTimeItemBinder.bind(context, helper, date);
    }
}
