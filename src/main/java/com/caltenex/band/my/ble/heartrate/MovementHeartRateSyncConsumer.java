package com.caltenex.band.my.ble.heartrate;

import com.caltenex.band.my.ble.command.HealthMeasureManager;

import com.orhanobut.logger.Logger;

import io.reactivex.functions.Consumer;

/**
 * Each call triggers one movement heart-rate query through HealthMeasureManager; the Long value
 * passed in is not read.
 */
class MovementHeartRateSyncConsumer implements Consumer<Long> {

    final ActiveHeartRateManager manager;

    MovementHeartRateSyncConsumer(ActiveHeartRateManager manager) {
        this.manager = manager;
    }

    @Override
    public void accept(Long tick) throws Exception {
        Logger.d("syncMovementHeartRate");
        HealthMeasureManager.getInstance().queryMovementHeartRate();
    }
}
