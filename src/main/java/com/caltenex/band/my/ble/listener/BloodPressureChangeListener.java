/*
 * Handles a finished blood-pressure measurement. It saves systolic and diastolic values with the
 * arrival time, reports both through BandSyncHelper, clears feature state 4 and posts a status
 * event.
 */
package com.caltenex.band.my.ble.listener;

import com.caltenex.band.my.bean.BandDataEvent;
import com.caltenex.band.my.event.BandMeasureStatusEvent;
import com.caltenex.band.my.h.feature.FeatureToggles;
import com.caltenex.band.my.manager.db.DatabaseSessionHolder;
import com.caltenex.band.my.model.db.BloodPressure;
import com.caltenex.band.my.presenter.BandSyncHelper;
import com.caltenex.ble.conn.listener.CRPBloodPressureChangeListener;

import org.greenrobot.eventbus.EventBus;

import java.util.Date;

/**
 * Stores a blood-pressure result and ends measurement 4.
 */
public class BloodPressureChangeListener implements CRPBloodPressureChangeListener {

    private static final int MEASURE_TYPE = 4;

    @Override
    public void onBloodPressureChange(int sbp, int dbp) {
        BloodPressure bloodPressure = new BloodPressure();
        bloodPressure.setSbp(sbp);
        bloodPressure.setDbp(dbp);
        // The time recorded is when the result arrives, not a time supplied by the band.
        bloodPressure.setDate(new Date());
        DatabaseSessionHolder.getInstance().getSession().getBloodPressureDao().insert(bloodPressure);
        BandSyncHelper.report(BandDataEvent.TYPE_BLOOD_PRESSURE, "sbp", sbp, "dbp", dbp);

        // Cleared only after the record is saved and reported, so the status event follows the
        // stored data.
        FeatureToggles.setFeatureState(MEASURE_TYPE, false);
        EventBus.getDefault().post(new BandMeasureStatusEvent(MEASURE_TYPE));
    }
}
