/*
 * Fills today's step card: the current date, formatted with the month-day pattern, goes with
 * today's step record from StepDaoOperation and the distance, calorie and active-time views to
 * StepSummaryBinder, which fills them.
 */
package com.caltenex.band.my.view.adapter.item;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.caltenex.band.my.R;
import com.caltenex.band.my.model.db.operation.StepDaoOperation;
import com.caltenex.band.my.summary.StepSummaryBinder;
import com.caltenex.band.my.util.DateFormatter;

import java.util.Date;

/**
 * Type 2: today's steps, distance, calories and active time.
 */
class StepDataItem extends BandDataItem {

    StepDataItem(Context context, BaseViewHolder helper) {
        super(context, helper);
    }

    @Override
    public void bind() {
        // The date label comes from the device clock at bind time, not from the step record.
        String date = DateFormatter.format(new Date(), context.getString(R.string.month_day_unit_format));
        StepSummaryBinder.bindStepSummary(context, date, StepDaoOperation.getInstance().getTodayStep(),
                (TextView) helper.getView(R.id.tv_item_date), (TextView) helper.getView(R.id.tv_item_value),
                (TextView) helper.getView(R.id.tv_step_distance), (TextView) helper.getView(R.id.tv_step_calorie),
                (TextView) helper.getView(R.id.tv_step_active_time));
    }
}
