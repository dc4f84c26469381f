/*
 * Stops dynamic heart rate measurement through the HealthMeasureManager's bleConnection, pairing
 * with StartMeasureDynamicRateTask.
 */
package com.caltenex.band.my.ble.command;

/**
 * 停止测量动态心率
 *
 */
class StopMeasureDynamicRateTask implements BleCommand {

    final HealthMeasureManager host;

    StopMeasureDynamicRateTask(HealthMeasureManager host) {
        this.host = host;
    }

    @Override
    public void call() {
        host.bleConnection.stopMeasureDynamicRtae();
    }
}
