/*
 * Opens BandDataStatisticsActivity once per card type over three days of band data. The data is
 * fed through the same step, sleep and heart-rate listeners the band sync uses. Each figure and
 * chart series is checked against values computed from the SimulatedBand fixtures. Each test opens
 * one card type by the number passed as "measure_data_type".
 */
package com.caltenex.band.my.view.activity;

import static com.caltenex.band.my.BandTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.caltenex.band.my.R;
import com.caltenex.band.my.ble.converter.HeartRateZoneIndexer;
import com.caltenex.band.my.ble.listener.HeartRateChangeListener;
import com.caltenex.band.my.ble.listener.SleepChangeListener;
import com.caltenex.band.my.ble.listener.StepChangeListener;
import com.caltenex.band.my.model.db.Step;
import com.caltenex.band.my.model.db.operation.MovementHeartRateDaoOperation;
import com.caltenex.band.my.model.db.operation.StepDaoOperation;
import com.caltenex.band.my.model.user.provider.UserGoalStepProvider;
import com.caltenex.band.my.util.ActivityUtils;
import com.caltenex.band.my.view.component.chart.CrpBarChart;
import com.caltenex.ble.conn.SimulatedBand;
import com.caltenex.ble.conn.bean.CRPMovementHeartRateInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;

/** J13, J15, J16, J17: the statistics pages the home cards open, over three days of band data. */
@RunWith(RobolectricTestRunner.class)
public class BandDataStatisticsActivityTest {

    /**
     * The one band instance, used both to feed setUp and to compute the expected values in the
     * tests.
     */
    private final SimulatedBand band = SimulatedBand.getInstance();

    /** Today and the two days before, stored as the band sync stores them. */
    @Before
    public void setUp() {
        begin();
        StepChangeListener steps = new StepChangeListener();
        // Today's steps, then the past steps at offsets 1 and 2.
        steps.onStepChange(band.steps);
        steps.onPastStepChange(1, band.pastSteps.get(1));
        steps.onPastStepChange(2, band.pastSteps.get(2));
        SleepChangeListener sleep = new SleepChangeListener();
        sleep.onSleepChange(band.sleep);
        // Sleep is fed at past indexes 3 and 4; the trend assertions expect these nights in bars 4
        // and 5, next to today's in bar 6.
        sleep.onPastSleepChange(3, band.pastSleeps.get(3));
        sleep.onPastSleepChange(4, band.pastSleeps.get(4));
        // Past heart rate goes in before today's; the week chart below expects data in bars 5 and
        // 6 only.
        new HeartRateChangeListener().on24HourMeasureResult(band.pastHeartRate);
        new HeartRateChangeListener().on24HourMeasureResult(band.todayHeartRate);
    }

    @After
    public void tearDown() {
        end();
    }

    private Activity openCard(int type) {
        Intent intent = new Intent().putExtra("measure_data_type", type);
        return open(BandDataStatisticsActivity.class, intent).get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * getData holds one list per series, and series picks which one.
     */
    private static List<Float> bars(Activity activity, int id, int series) {
        return ((CrpBarChart) activity.findViewById(id)).getData().get(series);
    }

    @Test
    public void stepCardShowsDayStepsCaloriesAndWeekChart() {
        Activity page = openCard(2);
        assertEquals(page.getString(R.string.steps), text(page, R.id.tv_title));
        assertEquals("5230", text(page, R.id.tv_step_count));
        // The calories value is truncated to an int before it is shown.
        assertEquals(String.valueOf((int) ActivityUtils.getCalories(5230)), text(page, R.id.tv_day_calories));
        List<Float> completion = bars(page, R.id.step_completion_chart, 0);
        int goal = UserGoalStepProvider.getUserGoalSteps();
        // Seven bars, oldest first, with today in bar 6. Each bar is the percent of the goal; with
        // a goal of 8000, for example, 10200 steps give 127.5.
        assertEquals(7, completion.size());
        assertEquals(10200f * 100 / goal, completion.get(4), 0.01);
        assertEquals(7400f * 100 / goal, completion.get(5), 0.01);
        assertEquals(5230f * 100 / goal, completion.get(6), 0.01);
        // The day with no stored row shows an empty bar.
        assertEquals(0f, completion.get(3), 0);
        // The summary uses the integer percent and the steps over goal, floored at 0; with a goal
        // of 8000, that is 5230 × 100 / 8000 = 65 and max(0, −2770) = 0.
        assertEquals(page.getString(R.string.step_summary_format, 5230 * 100 / goal, Math.max(0, 5230 - goal)),
                text(page, R.id.tv_step_summary));
    }

    @Test
    public void stepWithoutCountShowsBlankAndNoCompletion() {
        Step today = StepDaoOperation.getInstance().getTodayStep();
        today.setSteps(null);
        // Saving today's row again replaces it, as the day-keyed save in DaoOperationTest shows.
        StepDaoOperation.getInstance().insertStep(today);

        Activity page = openCard(2);
        // A null count shows the blank placeholder and a zero bar instead of failing.
        assertEquals(page.getString(R.string.data_blank), text(page, R.id.tv_step_count));
        assertEquals(0f, bars(page, R.id.step_completion_chart, 0).get(6), 0);
    }

    @Test
    public void sleepCardShowsTimesStagesScoreAndTrend() {
        Activity page = openCard(3);
        assertEquals("23:00", text(page, R.id.tv_start_sleep_time));
        assertEquals("06:40", text(page, R.id.tv_stop_sleep_time));
        // Stage times are shown as separate hour and minute fields, joined here for the check.
        assertEquals("02:10", text(page, R.id.tv_restful_hour) + ":" + text(page, R.id.tv_restful_minute));
        assertEquals("04:50", text(page, R.id.tv_light_hour) + ":" + text(page, R.id.tv_light_minute));
        assertEquals("00:20", text(page, R.id.tv_awake_hour) + ":" + text(page, R.id.tv_awake_minute));
        assertEquals("89", text(page, R.id.tv_sleep_quality));
        // Series 0 is restful and series 1 is light sleep in minutes: 02:10 is 130 and 04:50 is
        // 290, the same on each of the three nights.
        assertEquals(Collections.nCopies(3, 130f), bars(page, R.id.last_7day_sleep_trend_chart, 0).subList(4, 7));
        assertEquals(Collections.nCopies(3, 290f), bars(page, R.id.last_7day_sleep_trend_chart, 1).subList(4, 7));
        assertEquals("58", text(page, R.id.tv_lowest_heart_rate));
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_sleep_average_hr).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.sleep_early_same_age_group).getVisibility());
    }

    @Test
    public void allDayHeartRateCardShowsAverageRangeAndZones() {
        Activity page = openCard(17);
        List<Integer> samples = band.todayHeartRate.getMeasureData();
        int sum = 0;
        for (int value : samples) {
            sum += value;
        }
        // The average uses integer division; for example, samples 60, 61 and 63 sum to 184 and
        // give 61.
        assertEquals(String.valueOf(sum / samples.size()), text(page, R.id.tv_average_heart_rate));
        assertEquals(String.valueOf(Collections.max(samples)), text(page, R.id.tv_max_heart_rate));
        assertEquals(String.valueOf(Collections.min(samples)), text(page, R.id.tv_min_heart_rate));
        int zoneMinutes = 0;
        for (int id : new int[]{R.id.tv_zone_light, R.id.tv_zone_weight, R.id.tv_zone_aerobic,
                R.id.tv_zone_anaerobic, R.id.tv_zone_max}) {
            // Each zone label is reduced to its digits, and together the zones must cover all 1440
            // minutes of the day.
            zoneMinutes += Integer.parseInt(text(page, id).replaceAll("\\D", ""));
        }
        assertEquals(24 * 60, zoneMinutes);
        // 288 bars are 1440 minutes in five-minute slots.
        assertEquals(288, bars(page, R.id.heart_rate_chart, 0).size());
        List<Float> week = bars(page, R.id.week_heart_rate_chart, 0);
        // Only yesterday and today have heart-rate data.
        assertTrue(week.get(5) > 0 && week.get(6) > 0 && week.get(4) == 0);
    }

    @Test
    public void sportCardShowsTheSessionHeartRate() {
        long day = band.todayHeartRate.getStartMeasureTime();
        // A session from 08:00 to 09:00 on the day the heart-rate record starts.
        CRPMovementHeartRateInfo run = new CRPMovementHeartRateInfo(0, day + 8 * 3600000L, day + 9 * 3600000L, 5000, 4000, 300);
        MovementHeartRateDaoOperation.getInstance().insertMovementHeartRate(HeartRateZoneIndexer.convertMovementHeartRate(run));

        Activity page = openCard(48);
        assertEquals(page.getString(R.string.run), text(page, R.id.tv_title));
        assertTrue(text(page, R.id.tv_movement_time).contains("08:00"));
        // Slot index is minutes ÷ 5: 08:00 is 480 / 5 = 96, and the exclusive end 108 is 09:00,
        // giving 12 samples.
        List<Integer> samples = band.todayHeartRate.getMeasureData().subList(96, 108);
        int sum = 0;
        for (int value : samples) {
            sum += value;
        }
        assertEquals(String.valueOf(sum / samples.size()), text(page, R.id.tv_average_heart_rate));
        assertEquals(String.valueOf(Collections.max(samples)), text(page, R.id.tv_max_heart_rate));
        // The sport chart shows only the session's 12 slots.
        assertEquals(12, bars(page, R.id.heart_rate_chart, 0).size());
    }
}
