/*
 * Stops a single heart rate measurement through the HealthMeasureManager's bleConnection, pairing
 * with StartMeasureOnceHeartRateTask.
 */
package com.caltenex.band.my.ble.command;

/**
 * 停止单次测量心率
 *
 */
class StopMeasureOnceHeartRateTask implements BleCommand {

    final HealthMeasureManager host;

    StopMeasureOnceHeartRateTask(HealthMeasureManager host) {
        this.host = host;
    }

    @Override
    public void call() {
        host.bleConnection.stopMeasureOnceHeartRate();
    }
}
