/*
 * Fills each blood oxygen history row with a percent unit, the value in the blood oxygen text
 * color, and the measured date and time through DateTimeItemBinder. It uses the blood pressure
 * history row layout, so its unit text and value color are set on every bind, not taken from the
 * layout.
 */
package com.caltenex.band.my.view.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltenex.band.my.R;
import com.caltenex.band.my.model.db.BloodOxygen;
import com.caltenex.band.my.view.adapter.helper.DateTimeItemBinder;

import java.util.Date;
import java.util.List;

public class BloodOxygenHistoryAdapter extends BaseQuickAdapter<BloodOxygen, BaseViewHolder> {
    private Context context;

    public BloodOxygenHistoryAdapter(Context context, @Nullable List<BloodOxygen> data) {
        super(R.layout.item_history_blood_pressure, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, BloodOxygen bloodOxygen) {
        helper.setText(R.id.tv_item_data_unit, R.string.precent_unit);
        int textColor = ContextCompat.getColor(context, R.color.color_blood_oxygen_text);
        int bloodOxygenValue = bloodOxygen.getBloodOxygen();
        // The color is applied to the value view only; the unit view keeps the color the layout
        // gives it.
        helper.setTextColor(R.id.tv_item_measure_data, textColor);
        helper.setText(R.id.tv_item_measure_data, String.valueOf(bloodOxygenValue));

        Date date = bloodOxygen.getDate();
        DateTimeItemBinder.bind(context, helper, date);
    }

}
