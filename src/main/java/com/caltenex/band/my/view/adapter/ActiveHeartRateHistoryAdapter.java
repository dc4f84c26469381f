/*
 * Binds each stored active heart rate record to a history row, showing its average as plain text,
 * a date line and a start-to-end time range. The four patterns are read from string resources on
 * every bind and applied through DateFormatter to the record's start and end dates.
 */
package com.caltenex.band.my.view.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltenex.band.my.R;
import com.caltenex.band.my.util.DateFormatter;
import com.caltenex.band.my.model.db.ActiveHeartRate;

import java.util.Date;
import java.util.List;

public class ActiveHeartRateHistoryAdapter extends BaseQuickAdapter<ActiveHeartRate, BaseViewHolder> {
    private Context context;

    public ActiveHeartRateHistoryAdapter(Context context, @Nullable List<ActiveHeartRate> data) {
        super(R.layout.item_histoey_heart_rate, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ActiveHeartRate activeHeartRate) {
        helper.setText(R.id.tv_average_heart_rate, String.valueOf(activeHeartRate.getAverage()));

        Date startDate = activeHeartRate.getStartDate();
        Date endDate = activeHeartRate.getEndDate();

        String dataFormat = context.getString(R.string.month_day_unit_format);
        String startTimeFormat = context.getString(R.string.hour_minute_a_format);
        String endTimeFormat = context.getString(R.string.hour_minute_format_12);
        String timeConnection = context.getString(R.string.time_connection);

        // The date line uses only the start date, so a session that runs past midnight still shows
        // the day it began.
        String formatData = DateFormatter.format(startDate, dataFormat);
        // Start and end times use two different pattern resources and are joined by the connector
        // string, so the range reads start, connector, end.
        String formatTime = DateFormatter.format(startDate, startTimeFormat)
                + timeConnection
                + DateFormatter.format(endDate, endTimeFormat);

        helper.setText(R.id.tv_item_measure_date, formatData);
        helper.setText(R.id.tv_item_measure_time, formatTime);
    }

}
