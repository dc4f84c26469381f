/*
 * Records the band's timed heart-rate setting as two flags: that the band supports the feature,
 * and whether timing is on.
 */
package com.caltenex.band.my.ble.callback;

import com.caltenex.band.my.model.band.provider.BandHeartRateTimingMeasureProvider;
import com.caltenex.ble.conn.callback.CRPDeviceTimingMeasureHeartRateCallback;

/**
 * Receives the band's timed heart-rate measurement setting (queryTimingMeasureHeartRate). Only a
 * band with the feature answers, so an answer marks it as supported.
 */
public class TimingMeasureHeartRateHandler implements CRPDeviceTimingMeasureHeartRateCallback {

    /**
     * interval is the measuring interval, 0 when timed measuring is off.
     */
    @Override
    public void onTimingMeasureHeartRate(int interval) {
        BandHeartRateTimingMeasureProvider.setHeartRateTimingMeasure(true);
        // Example: interval 0 records "supported, off" and interval 30 records "supported, on"; a
        // negative value also counts as off.
        BandHeartRateTimingMeasureProvider.setHeartRateTimingMeasureState(interval > 0);
    }
}
