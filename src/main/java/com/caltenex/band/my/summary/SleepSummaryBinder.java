/*
 * Fills sleep text views and the sleep distribution bar from a Sleep record. bindSleepSummary
 * shows the total sleep as hours and minutes, plus a date. bindSleepDistribution parses the
 * record's JSON detail, shows the first start time and the last end time, and hands the detail
 * list to SleepDistributionBinder. bindSleepMinutes and bindPercent format single values.
 */
package com.caltenex.band.my.summary;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.widget.TextView;

import com.caltenex.band.my.R;
import com.caltenex.band.my.chart.SleepDistributionBinder;
import com.caltenex.band.my.helper.format.NumberFormatter;
import com.caltenex.band.my.model.SleepTimeDistributionModel;
import com.caltenex.band.my.model.db.Sleep;
import com.caltenex.band.my.util.DateFormatter;
import com.caltenex.ble.util.JsonUtils;
import com.caltenex.band.my.view.component.segmentedbar.SegmentedBarView;

import java.util.Date;
import java.util.List;

public class SleepSummaryBinder {

    public static final String TIME_SEPARATOR=":";

    private static final int HALF_DAY_HOURS = 12;

    private SleepSummaryBinder() {

    }

    public static void bindSleepSummary(Context context, String dateFormatter, Sleep sleep, TextView dateTextView,
                                        TextView hourTextView, TextView minuteTextView, boolean isSummary) {
        Date date;
        String dataBlank = context.getString(R.string.data_blank);
        // With no record, the hour and minute fields show the blank placeholder and the date falls
        // back to now.
        if (sleep == null) {
            date = new Date();
            hourTextView.setText(dataBlank);
            minuteTextView.setText(dataBlank);
        } else {
            date = sleep.getDate();
            // Total sleep counts only shallow plus deep minutes.
            int totalMinute = sleep.getShallow() + sleep.getDeep();
            bindSleepMinutes(context, totalMinute, hourTextView, minuteTextView);
        }

        boolean today = DateUtils.isToday(date.getTime());
        // In summary mode, a date other than today is replaced by the current date, so the summary
        // always shows today. Outside summary mode the record's date is kept.
        if (isSummary && !today) {
            date = new Date();
        }
        dateTextView.setText(DateFormatter.format(date, dateFormatter));
    }

    public static void bindSleepDistribution(Context context, Sleep sleep, SegmentedBarView barView,
                                             TextView sleepTimeTextView, TextView wakeTimeTextView, boolean isSummary) {
        // An empty detail string, a null parse result or an empty detail list leaves every view
        // unchanged. sleep itself must not be null.
        if (TextUtils.isEmpty(sleep.getDetail())) {
            return;
        }

        SleepTimeDistributionModel sleepTimeDistributionModel =
                JsonUtils.fromJson(sleep.getDetail(), SleepTimeDistributionModel.class);
        if (sleepTimeDistributionModel == null) {
            return;
        }

        List<SleepTimeDistributionModel.DetailBean> distributionDetailList =
                sleepTimeDistributionModel.getDetail();

        if (distributionDetailList == null || distributionDetailList.isEmpty()) {
            return;
        }

        // The first entry's start is shown as the sleep time and the last entry's end as the wake
        // time, so the list is read in its stored order.
        String sleepTime = distributionDetailList.get(0).getStart();
        sleepTime = ensureText(context, sleepTime);

        String wakeTime = distributionDetailList.get(distributionDetailList.size() - 1).getEnd();
        wakeTime = ensureText(context, wakeTime);

        sleepTimeTextView.setText(sleepTime);
        wakeTimeTextView.setText(wakeTime);

        SleepDistributionBinder sleepDistributionBinder = new SleepDistributionBinder(context, barView);
        sleepDistributionBinder.bind(distributionDetailList, isSummary);
    }

    public static void bindSleepMinutes(Context context, int totalMinute, TextView hourTextView, TextView minuteTextView) {
        String hour = context.getString(R.string.data_blank);
        String minute = context.getString(R.string.data_blank);
        // A negative total leaves both fields as the blank placeholder. Otherwise 125 minutes
        // splits into 2 hours and 5 minutes, each formatted with the pattern "00".
        if (totalMinute >= 0) {
            String format = "00";
            hour = NumberFormatter.format(totalMinute / 60, format);
            minute = NumberFormatter.format(totalMinute % 60, format);
        }
        hourTextView.setText(hour);
        minuteTextView.setText(minute);
    }

    private static String ensureText(Context context, String sleepTime) {
        if (TextUtils.isEmpty(sleepTime)) {
        }
        return sleepTime;
    }

    public static void bindPercent(Context context, TextView textView, int percentage) {
        // The percentage is printed as a plain int followed by the localised unit string.
        textView.setText(percentage + context.getString(R.string.precent_unit));
    }
}
