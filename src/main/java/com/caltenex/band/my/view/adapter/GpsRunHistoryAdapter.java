/*
 * Feeds GpsRun records into item_run_path_history rows; the layout's date and time views are
 * filled by the shared DateTimeItemBinder.
 */
package com.caltenex.band.my.view.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.caltenex.band.my.R;
import com.caltenex.band.my.ble.util.DistanceFormatter;
import com.caltenex.band.my.chart.TimeFormatUtils;
import com.caltenex.band.my.model.db.GpsRun;
import com.caltenex.band.my.view.adapter.helper.DateTimeItemBinder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Binds one past GPS run: its date, time, distance and duration.
 */
public class GpsRunHistoryAdapter extends BaseQuickAdapter<GpsRun, BaseViewHolder> {
    /**
     * Kept for the string resources and the band clock setting used in convert.
     */
    private Context context;

    public GpsRunHistoryAdapter(Context context, @Nullable List<GpsRun> data) {
        super(R.layout.item_run_path_history, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GpsRun gpsRun) {
        // Date and time come from DateTimeItemBinder, so the time follows the band's 12- or
        // 24-hour setting.
        DateTimeItemBinder.bind(context, helper, gpsRun.getDate());
        helper.setText(R.id.tv_run_distance, DistanceFormatter.formatDistance(context, gpsRun.getDistance()));
        helper.setText(R.id.tv_run_duration, TimeFormatUtils.formatDuration(gpsRun.getDuration()));
    }
}
