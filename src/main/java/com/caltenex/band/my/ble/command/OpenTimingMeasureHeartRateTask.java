/*
 * Turns on timed heart rate measurement through HealthMeasureManager's bleConnection, always
 * passing the fixed argument 6; callers cannot choose another value.
 */
package com.caltenex.band.my.ble.command;

/**
 * 开启定时测量心率
 *
 */
class OpenTimingMeasureHeartRateTask implements BleCommand {

    final HealthMeasureManager host;

    OpenTimingMeasureHeartRateTask(HealthMeasureManager host) {
        this.host = host;
    }

    @Override
    public void call() {
        host.bleConnection.openTimingMeasureHeartRate(6);
    }
}
