/*
 * Receives the band's heart-rate callbacks and sends each kind to its store. A single measurement
 * becomes an OnceHeartRate row plus a sync report, dynamic and sport results are handed to
 * ActiveHeartRateManager, and a day's sample series is summarised into one HeartRate row. Live
 * values during a measurement travel only over EventBus. After a single measurement, the feature
 * flag keyed by ONCE_MEASURE_TYPE is cleared and a status event with the same key is posted, so
 * listeners learn that it ended.
 */
package com.caltenex.band.my.ble.listener;

import com.caltenex.band.my.bean.BandDataEvent;
import com.caltenex.band.my.ble.heartrate.ActiveHeartRateManager;
import com.caltenex.band.my.ble.heartrate.OnceHeartRateFactory;
import com.caltenex.band.my.ble.converter.HeartRateZoneIndexer;
import com.caltenex.band.my.event.BandMeasureStatusEvent;
import com.caltenex.band.my.event.HeartRateMeasuringEvent;
import com.caltenex.band.my.h.feature.FeatureToggles;
import com.caltenex.band.my.manager.db.DatabaseSessionHolder;
import com.caltenex.band.my.model.db.HeartRate;
import com.caltenex.band.my.model.db.OnceHeartRate;
import com.caltenex.band.my.model.db.helper.HeartRateSaveHelper;
import com.caltenex.band.my.model.db.operation.HeartRateDaoOperation;
import com.caltenex.band.my.presenter.BandSyncHelper;
import com.caltenex.ble.conn.bean.CRPHeartRateInfo;
import com.caltenex.ble.conn.bean.CRPMovementHeartRateInfo;
import com.caltenex.ble.conn.listener.CRPHeartRateChangeListener;

import org.greenrobot.eventbus.EventBus;

import java.util.Date;
import java.util.List;

/**
 * Routes the band's heart-rate results: single measurements are stored here, dynamic and sport
 * results go to ActiveHeartRateManager, and a day's series becomes that day's HeartRate row.
 */
public class HeartRateChangeListener implements CRPHeartRateChangeListener {

    /**
     * One key shared by the feature toggle and BandMeasureStatusEvent; both uses must stay equal.
     */
    private static final int ONCE_MEASURE_TYPE = 18;

    /**
     * Live values of a running dynamic measurement are posted (the GPS run shows them); only the
     * finished result is kept.
     */
    @Override
    public void onMeasuring(int heartRate) {
        EventBus.getDefault().post(new HeartRateMeasuringEvent(heartRate));
    }

    @Override
    public void onOnceMeasureComplete(int heartRate) {
        // The factory may return null; then nothing is stored or reported, but the flag is still
        // cleared and the status posted, so the measuring state is reset on both paths.
        OnceHeartRate onceHeartRate = OnceHeartRateFactory.createOnceHeartRate(heartRate);
        if (onceHeartRate != null) {
            DatabaseSessionHolder.getInstance().getSession().getOnceHeartRateDao().insert(onceHeartRate);
            BandSyncHelper.report(BandDataEvent.TYPE_HEART_RATE, "heart_rate", heartRate);
        }
        FeatureToggles.setFeatureState(ONCE_MEASURE_TYPE, false);
        EventBus.getDefault().post(new BandMeasureStatusEvent(ONCE_MEASURE_TYPE));
    }

    @Override
    public void onMeasureComplete(CRPHeartRateInfo info) {
        ActiveHeartRateManager.getInstance().onHeartRateResult(info);
    }

    /**
     * Average, minimum, maximum and the count of samples in each zone leave out empty (0) samples.
     */
    @Override
    public void on24HourMeasureResult(CRPHeartRateInfo info) {
        List<Integer> heartRates = info.getMeasureData();
        // The summary holds the average, minimum and maximum first, then the five zone counts in
        // the order of the setters below; the indices rely on that order.
        int[] summary = HeartRateZoneIndexer.summarize(heartRates);

        HeartRate heartRate = new HeartRate();
        // Dated at the series' start time, given in milliseconds.
        heartRate.setDate(new Date(info.getStartMeasureTime()));
        heartRate.setHeartRate(HeartRateSaveHelper.formatHeartRate(heartRates));
        heartRate.setAverage(summary[0]);
        heartRate.setMinHeartRate(summary[1]);
        heartRate.setMaxHeartRate(summary[2]);
        heartRate.setLightCount(summary[3]);
        heartRate.setWightCount(summary[4]);
        heartRate.setAerobicCount(summary[5]);
        heartRate.setAnaerobicCount(summary[6]);
        heartRate.setMaxCount(summary[7]);
        new HeartRateDaoOperation().insertHeartRate(heartRate);
    }

    @Override
    public void onMovementMeasureResult(List<CRPMovementHeartRateInfo> list) {
        ActiveHeartRateManager.getInstance().onMovementHeartRateResult(list);
    }
}
