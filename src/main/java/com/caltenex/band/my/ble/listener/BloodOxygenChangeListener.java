/*
 * Handles a finished blood-oxygen measurement. It saves the value with the arrival time, reports
 * it through BandSyncHelper, clears feature state 5 and posts a status event for that type.
 */
package com.caltenex.band.my.ble.listener;

import com.caltenex.band.my.bean.BandDataEvent;
import com.caltenex.band.my.event.BandMeasureStatusEvent;
import com.caltenex.band.my.h.feature.FeatureToggles;
import com.caltenex.band.my.manager.db.DatabaseSessionHolder;
import com.caltenex.band.my.model.db.BloodOxygen;
import com.caltenex.band.my.presenter.BandSyncHelper;
import com.caltenex.ble.conn.listener.CRPBloodOxygenChangeListener;

import org.greenrobot.eventbus.EventBus;

import java.util.Date;

/**
 * Stores a blood-oxygen result and ends measurement 5.
 */
public class BloodOxygenChangeListener implements CRPBloodOxygenChangeListener {

    private static final int MEASURE_TYPE = 5;

    @Override
    public void onBloodOxygenChange(int bloodOxygen) {
        BloodOxygen record = new BloodOxygen();
        record.setBloodOxygen(bloodOxygen);
        // The time recorded is when the result arrives, not a time supplied by the band.
        record.setDate(new Date());
        DatabaseSessionHolder.getInstance().getSession().getBloodOxygenDao().insert(record);
        BandSyncHelper.report(BandDataEvent.TYPE_SPO2, "blood_oxygen", bloodOxygen);

        // Cleared only after the record is saved and reported, so the status event that follows
        // comes after the data is stored.
        FeatureToggles.setFeatureState(MEASURE_TYPE, false);
        // The event carries only the measure type, not the value.
        EventBus.getDefault().post(new BandMeasureStatusEvent(MEASURE_TYPE));
    }
}
