/*
 * Fills each ECG history row with its heart rate variability and fatigue values, plus the measured
 * date and time through DateTimeItemBinder.
 */
package com.caltenex.band.my.view.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltenex.band.my.R;
import com.caltenex.band.my.model.db.Ecg;
import com.caltenex.band.my.view.adapter.helper.DateTimeItemBinder;

import java.util.Date;
import java.util.List;

public class EcgHistoryAdapter extends BaseQuickAdapter<Ecg, BaseViewHolder> {
    private Context context;

    public EcgHistoryAdapter(Context context, @Nullable List<Ecg> data) {
        super(R.layout.item_history_ecg, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Ecg ecg) {
        // Both values are objects turned into text with toString, so each must be non-null when
        // the row is bound.
        helper.setText(R.id.tv_hrv_value, ecg.getHeartRateVariability().toString());
        helper.setText(R.id.tv_fatigue_value, ecg.getFatigue().toString());

        Date date = ecg.getDate();
        DateTimeItemBinder.bind(context, helper, date);
    }

}
