/*
 * Saves each step total the band reports through StepDaoOperation and reports it to
 * BandSyncHelper. A current-day report then also refreshes the ongoing steps notification and
 * posts a StepChangeEvent, in that order.
 */
package com.caltenex.band.my.ble.listener;

import com.caltenex.band.my.App;
import com.caltenex.band.my.NotificationHelper;
import com.caltenex.band.my.bean.BandDataEvent;
import com.caltenex.band.my.event.StepChangeEvent;
import com.caltenex.band.my.model.db.Step;
import com.caltenex.band.my.model.db.operation.StepDaoOperation;
import com.caltenex.band.my.presenter.BandSyncHelper;
import com.caltenex.ble.conn.bean.CRPStepInfo;
import com.caltenex.ble.conn.listener.CRPStepChangeListener;
import com.caltenex.ble.util.DateUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.Calendar;

/**
 * Stores the step totals the band reports, one row per day, shows today's steps in the ongoing
 * notification and posts them (a running GPS run counts its steps from them).
 */
public class StepChangeListener implements CRPStepChangeListener {

    @Override
    public void onStepChange(CRPStepInfo info) {
        saveStep(0, info);
        NotificationHelper.buildStepsNotification(App.getAppContext(), info.getSteps());
        EventBus.getDefault().post(new StepChangeEvent(info.getSteps()));
    }

    /**
     * timeType 1 is yesterday, 2 the day before.
     */
    @Override
    public void onPastStepChange(int timeType, CRPStepInfo info) {
        // Unlike sleep, timeType is already the number of days back.
        saveStep(timeType, info);
    }

    private void saveStep(int daysAgo, CRPStepInfo info) {
        Calendar calendar = Calendar.getInstance();
        // Only the day moves back; the current time of day stays in the date, so rows for one day
        // carry differing clock times.
        calendar.add(Calendar.DAY_OF_MONTH, -daysAgo);
        Step step = new Step();
        step.setDate(calendar.getTime());
        step.setSteps(info.getSteps());
        step.setDistance(info.getDistance());
        step.setCalory(info.getCalories());
        StepDaoOperation.getInstance().insertStep(step);
        // The report carries only the calendar day of the date.
        BandSyncHelper.report(BandDataEvent.TYPE_STEPS, "date", DateUtils.formatDate(step.getDate(), "yyyy-MM-dd"),
                "steps", info.getSteps(), "distance", info.getDistance(), "calories", info.getCalories());
    }
}
