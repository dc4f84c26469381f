/*
 * Shows the newest sleep record dated within the current local day on a card. getLastNightSleep
 * queries the sleep table for the latest row in that day, and bind hands the result to
 * SleepSummaryBinder for the date and duration texts. When a record exists, bind also passes it on
 * for the stage bar and the sleep and wake times.
 */
package com.caltenex.band.my.view.adapter.item;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.caltenex.band.my.R;
import com.caltenex.band.my.manager.db.DatabaseSessionHolder;
import com.caltenex.band.my.model.db.Sleep;
import com.caltenex.band.my.model.db.greendao.SleepDao;
import com.caltenex.band.my.summary.SleepSummaryBinder;
import com.caltenex.band.my.view.component.segmentedbar.BarSegment;
import com.caltenex.band.my.view.component.segmentedbar.SegmentedBarView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Type 3: last night's sleep, the record synced today.
 */
class SleepDataItem extends BandDataItem {

    SleepDataItem(Context context, BaseViewHolder helper) {
        super(context, helper);
    }

    @Override
    public void bind() {
        Sleep sleep = getLastNightSleep();
        // The summary binder is given the sleep even when it is null, so only the distribution
        // step below needs a guard.
        SleepSummaryBinder.bindSleepSummary(context, context.getString(R.string.month_day_unit_format), sleep,
                (TextView) helper.getView(R.id.tv_item_date), (TextView) helper.getView(R.id.tv_item_value),
                (TextView) helper.getView(R.id.tv_sleep_minute), true);
        SegmentedBarView barView = helper.getView(R.id.sleep_distribution_bar);
        if (sleep == null) {
            // Clearing the segments and both times keeps a reused holder from still showing an
            // earlier row's values.
            barView.setSegments(new ArrayList<BarSegment>());
            helper.setText(R.id.tv_sleep_time, R.string.data_blank);
            helper.setText(R.id.tv_wake_time, R.string.data_blank);
            return;
        }
        SleepSummaryBinder.bindSleepDistribution(context, sleep, barView,
                (TextView) helper.getView(R.id.tv_sleep_time), (TextView) helper.getView(R.id.tv_wake_time), true);
    }

    /**
     * Returns the sleep with the latest date in the half-open window from today's midnight up to,
     * but excluding, tomorrow's midnight, or null if there is none. For example, at 07:30 on the
     * 5th the window is the 5th 00:00 to the 6th 00:00.
     */
    private Sleep getLastNightSleep() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        Date today = calendar.getTime();
        // The same calendar is moved a day on to give the exclusive upper bound, which is why
        // today's Date was taken from it first.
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        List<Sleep> sleeps = DatabaseSessionHolder.getInstance().getSession().getSleepDao().queryBuilder()
                .where(SleepDao.Properties.Date.ge(today), SleepDao.Properties.Date.lt(calendar.getTime()))
                .orderDesc(SleepDao.Properties.Date)
                .limit(1)
                .list();
        return sleeps.isEmpty() ? null : sleeps.get(0);
    }
}
