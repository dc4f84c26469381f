/*
 * Builds the night view from one Sleep row and its detail JSON. loadStatistics fetches the row for
 * the date and parses its stage list once, then passes both to the score, trend, same-age and
 * heart-rate steps. Clock times in the details become minutes of the day, and intervals that cross
 * midnight wrap at 1440. setView must come before loadStatistics, because every step calls the
 * view and destroy sets it to null.
 */
package com.caltenex.band.my.presenter;

import android.text.TextUtils;
import android.view.View;

import com.caltenex.band.my.BandSettingView.MeasureConfig.EarlySleepDataProvider;
import com.caltenex.band.my.BandSettingView.MeasureConfig.LessSleepDataProvider;
import com.caltenex.band.my.BandSettingView.MeasureConfig.GetUpDataProvider;
import com.caltenex.band.my.BandSettingView.SleepStatisticsView;
import com.caltenex.band.my.manager.db.DatabaseSessionHolder;
import com.caltenex.band.my.model.SleepTimeDistributionModel;
import com.caltenex.band.my.model.db.HeartRate;
import com.caltenex.band.my.model.db.Sleep;
import com.caltenex.band.my.model.db.greendao.SleepDao;
import com.caltenex.band.my.model.db.helper.HeartRateSaveHelper;
import com.caltenex.band.my.model.db.operation.HeartRateDaoOperation;
import com.caltenex.band.my.util.DateFormatter;
import com.caltenex.ble.util.JsonUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * The sleep of one night (the row dated on the day of waking): times, stages, quality score, the
 * 7-night trend, the three same-age comparisons and the heart rate while asleep (taken from the
 * 24-hour series).
 */
public class SleepStatisticsPresenter implements BasePresenter {

    /**
     * Detail type that marks an awake interval.
     */
    private static final int AWAKE = 0;
    private static final int DAY_MINUTES = 24 * 60;
    private static final int TREND_DAYS = 7;
    private static final int GROUP_SLOTS = 7;
    /** Total sleep that earns the full duration share of the score. */
    private static final float GOOD_SLEEP_MINUTES = 8 * 60;
    /** Deep share of the total that earns the full deep share of the score. */
    private static final float GOOD_DEEP_SHARE = 0.25f;
    /** Awake minutes at which the awake share of the score is gone. */
    private static final float MAX_AWAKE_MINUTES = 60;

    private SleepStatisticsView view;

    public void setView(SleepStatisticsView view) {
        this.view = view;
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void destroy() {
        view = null;
    }

    public void loadStatistics(Date date) {
        // A count of 1 covers only the date's own day; the first row found is used.
        List<Sleep> sleeps = getSleeps(date, 1);
        Sleep sleep = sleeps.isEmpty() ? null : sleeps.get(0);
        List<SleepTimeDistributionModel.DetailBean> details = getDetails(sleep);

        view.showSyncDate(sleep);
        view.showSleepData(sleep);
        if (sleep == null) {
            // Durations of -1 with a quality of 0 stand for no data.
            view.showSleepDurations(-1, -1, -1);
            view.showSleepQuality(0);
        } else {
            int awake = getAwakeMinutes(details);
            view.showSleepDurations(sleep.getDeep(), sleep.getShallow(), awake);
            view.showSleepQuality(getScore(sleep.getDeep(), sleep.getShallow(), awake));
        }
        showTrend(date);
        showSameAge(sleep, details);
        showHeartRates(date, details);
    }

    /**
     * Rows of the days count - 1 before the date up to the date's day, oldest first.
     */
    private List<Sleep> getSleeps(Date date, int count) {
        SleepDao dao = DatabaseSessionHolder.getInstance().getSession().getSleepDao();
        // Half-open range: a count of 7 runs from midnight six days back up to, but not including,
        // the next midnight, in the default time zone.
        return dao.queryBuilder()
                .where(SleepDao.Properties.Date.ge(dayStart(date, 1 - count)),
                        SleepDao.Properties.Date.lt(dayStart(date, 1)))
                .orderAsc(SleepDao.Properties.Date)
                .list();
    }

    /**
     * Adds the days before zeroing the time, so month ends roll over: 31 January plus 1 gives 1
     * February 00:00.
     */
    private static Date dayStart(Date date, int addDays) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DAY_OF_MONTH, addDays);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    private static List<SleepTimeDistributionModel.DetailBean> getDetails(Sleep sleep) {
        // An empty list means there is no row, no detail text, or JSON without a detail list;
        // callers treat empty as no stage data.
        if (sleep == null || TextUtils.isEmpty(sleep.getDetail())) {
            return Collections.emptyList();
        }
        SleepTimeDistributionModel model = JsonUtils.fromJson(sleep.getDetail(), SleepTimeDistributionModel.class);
        if (model == null || model.getDetail() == null) {
            return Collections.emptyList();
        }
        return model.getDetail();
    }

    /**
     * "HH:mm" as minutes of the day.
     */
    private static int toMinutes(String time) {
        // Example: "07:05" gives 7 * 60 + 5 = 425.
        String[] parts = time.split(":");
        return Integer.parseInt(parts[0]) * 60 + Integer.parseInt(parts[1]);
    }

    private static int getAwakeMinutes(List<SleepTimeDistributionModel.DetailBean> details) {
        int awake = 0;
        for (SleepTimeDistributionModel.DetailBean detail : details) {
            if (detail.getType() == AWAKE) {
                // Adding a day before the modulo wraps past midnight: 23:50 to 00:20 gives (20 -
                // 1430 + 1440) % 1440 = 30.
                awake += (toMinutes(detail.getEnd()) - toMinutes(detail.getStart()) + DAY_MINUTES) % DAY_MINUTES;
            }
        }
        return awake;
    }

    /**
     * 0..100: up to 60 points for the length (8 hours or more), 30 for the deep share (a quarter or
     * more) and 10 for little time awake; 0 without sleep.
     */
    private static int getScore(int deep, int light, int awake) {
        int total = deep + light;
        if (total <= 0) {
            return 0;
        }
        // Example: deep 120, light 300 and awake 15 give 60 * 0.875 = 52.5, plus 30 for a deep
        // share of 0.286 (capped at 1), plus 10 * 0.75 = 7.5, which rounds to 90.
        float score = 60 * Math.min(total / GOOD_SLEEP_MINUTES, 1)
                + 30 * Math.min(deep / (float) total / GOOD_DEEP_SHARE, 1)
                + 10 * Math.max(0, 1 - awake / MAX_AWAKE_MINUTES);
        return Math.round(score);
    }

    private void showTrend(Date date) {
        Float[] restful = new Float[TREND_DAYS];
        Float[] light = new Float[TREND_DAYS];
        for (int i = 0; i < TREND_DAYS; i++) {
            restful[i] = 0f;
            light[i] = 0f;
        }
        for (Sleep sleep : getSleeps(date, TREND_DAYS)) {
            // A row on the date itself has an interval of 0 and goes to index 6; days with no row
            // stay 0. Rows come oldest first, so a second row for a day overwrites the first.
            int index = TREND_DAYS - 1 - DateFormatter.getIntervalDays(sleep.getDate(), date);
            restful[index] = (float) sleep.getDeep();
            light[index] = (float) sleep.getShallow();
        }
        List<Float> restfulList = new ArrayList<>();
        List<Float> lightList = new ArrayList<>();
        Collections.addAll(restfulList, restful);
        Collections.addAll(lightList, light);
        view.showSleepTrend(restfulList, lightList, date);
    }

    /**
     * Each comparison places the night in one of seven hourly slots and gives the share of the age
     * group in the later slots: falling asleep from 21:00 to 02:00, getting up and total sleep from
     * 5 to 10 hours (o'clock).
     */
    private void showSameAge(Sleep sleep, List<SleepTimeDistributionModel.DetailBean> details) {
        if (sleep == null || details.isEmpty()) {
            view.showEarlySameAge(View.GONE, 0, 0);
            view.showGetUpSameAge(View.GONE, 0, 0);
            view.showLessSleepSameAge(View.GONE, 0, 0);
            return;
        }
        // Minutes after noon, so a night that starts before midnight stays in order.
        int asleep = (toMinutes(details.get(0).getStart()) + DAY_MINUTES / 2) % DAY_MINUTES;
        // Example: 23:30 is 690 minutes after noon; minus the origin of 480 (20:00) that leaves
        // 210, which is slot 3.
        int early = slotOf(asleep, 8 * 60);
        // Clock minutes of the last stage's end, counted from 04:00: 07:10 is 430, which is slot
        // 3.
        int getUp = slotOf(toMinutes(details.get(details.size() - 1).getEnd()), 4 * 60);
        // Total sleep in minutes, counted from 4 hours: 420 minutes is slot 3.
        int less = slotOf(sleep.getDeep() + sleep.getShallow(), 4 * 60);
        view.showEarlySameAge(View.VISIBLE, early, laterShare(EarlySleepDataProvider.getData(), early));
        view.showGetUpSameAge(View.VISIBLE, getUp, laterShare(GetUpDataProvider.getData(), getUp));
        view.showLessSleepSameAge(View.VISIBLE, less, laterShare(LessSleepDataProvider.getData(), less));
    }

    /**
     * Slot 1 starts an hour after origin; earlier values fall in slot 0, later ones in slot 6.
     */
    private static int slotOf(int minutes, int origin) {
        // Integer division truncates, and the clamp sends anything before origin plus an hour to
        // slot 0: 59 minutes past origin is still slot 0.
        return Math.max(0, Math.min(GROUP_SLOTS - 1, (minutes - origin) / 60));
    }

    private static int laterShare(List<Float> shares, int slot) {
        float sum = 0;
        // Sums the shares after the night's slot; slot 6 sums nothing and gives 0.
        for (int i = slot + 1; i < shares.size(); i++) {
            sum += shares.get(i);
        }
        return Math.round(sum);
    }

    /**
     * Samples of the 24-hour series between falling asleep and waking; a night that starts before
     * midnight takes its first part from the day before.
     */
    private void showHeartRates(Date date, List<SleepTimeDistributionModel.DetailBean> details) {
        List<Integer> heartRates = new ArrayList<>();
        if (!details.isEmpty()) {
            String first = details.get(0).getStart();
            String last = details.get(details.size() - 1).getEnd();
            int start = toMinutes(first);
            int end = toMinutes(last);
            // A start after the end means the night crossed midnight: 23:00 to 06:30 reads 1380 to
            // 1440 from the day before, then 0 to 390 from the date.
            if (start > end) {
                addSamples(heartRates, dayStart(date, -1), start, DAY_MINUTES);
                start = 0;
            }
            addSamples(heartRates, date, start, end);
            view.showMeasureTime(first, last);
        }
        int sum = 0;
        int lowest = 0;
        int highest = 0;
        for (int value : heartRates) {
            sum += value;
            // 0 means no value yet; addSamples adds only positive samples, so a real 0 never
            // appears.
            lowest = lowest == 0 ? value : Math.min(lowest, value);
            highest = Math.max(highest, value);
        }
        // Integer division truncates the average.
        int average = heartRates.isEmpty() ? 0 : sum / heartRates.size();
        view.showLowestHeartRate(lowest);
        view.showHighestHeartRate(highest);
        view.showAverageHeartRate(average);
        // Without samples the chart and the average view are not shown, while the three figures
        // show 0.
        if (!heartRates.isEmpty()) {
            view.showAverageHrView();
            view.showHeartRateChart(heartRates, lowest, highest);
        }
    }

    /**
     * Adds the measured (non-zero) samples of the day between the two minutes of the day.
     */
    private static void addSamples(List<Integer> heartRates, Date day, int fromMinute, int toMinute) {
        HeartRate heartRate = new HeartRateDaoOperation().getHeartRateOfDate(day);
        // A day with no stored series adds nothing.
        if (heartRate == null) {
            return;
        }
        List<Integer> series = HeartRateSaveHelper.formatHeartRate(heartRate.getHeartRate());
        // Minutes map to indices in proportion to the series length: with 288 values, 06:30 (390)
        // gives 390 * 288 / 1440 = 78. The cap keeps the end inside the list.
        int to = Math.min(series.size(), toMinute * series.size() / DAY_MINUTES);
        for (int i = fromMinute * series.size() / DAY_MINUTES; i < to; i++) {
            if (series.get(i) > 0) {
                heartRates.add(series.get(i));
            }
        }
    }
}
