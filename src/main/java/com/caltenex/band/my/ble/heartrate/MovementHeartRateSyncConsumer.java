package com.caltenex.band.my.ble.heartrate;

import com.caltenex.band.my.ble.command.HealthMeasureManager;

import e.c.a.k;

import io.reactivex.c.g_2;

/**
 * Each call triggers one ECG state query through HealthMeasureManager; the Long value passed in is
 * not read.
 */
class MovementHeartRateSyncConsumer implements g_2<Long> {

    final ActiveHeartRateManager manager;

    MovementHeartRateSyncConsumer(ActiveHeartRateManager manager) {
        this.manager = manager;
    }

    @Override
    public void accept(Long aLong) throws Exception {
        k.a("syncMovementHeartRate");
        HealthMeasureManager.getInstance().queryEcgState();
    }
}
