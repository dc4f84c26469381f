/*
 * Starts a single heart rate measurement through the HealthMeasureManager's bleConnection;
 * StopMeasureOnceHeartRateTask sends the matching stop.
 */
package com.caltenex.band.my.ble.command;

/**
 * 开始单次测量心率
 *
 */
class StartMeasureOnceHeartRateTask implements BleCommand {

    final HealthMeasureManager host;

    StartMeasureOnceHeartRateTask(HealthMeasureManager host) {
        this.host = host;
    }

    @Override
    public void call() {
        host.bleConnection.startMeasureOnceHeartRate();
    }
}
