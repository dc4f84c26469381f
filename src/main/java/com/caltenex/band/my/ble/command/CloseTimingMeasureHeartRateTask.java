/*
 * Command that tells the HealthMeasureManager's bleConnection to stop timed heart rate measurement
 * on the band.
 */
package com.caltenex.band.my.ble.command;

/**
 * 关闭定时测量心率
 *
 */
class CloseTimingMeasureHeartRateTask implements BleCommand {

    final HealthMeasureManager host;

    CloseTimingMeasureHeartRateTask(HealthMeasureManager host) {
        this.host = host;
    }

    @Override
    public void call() {
        host.bleConnection.closeTimingMeasureHeartRate();
    }
}
