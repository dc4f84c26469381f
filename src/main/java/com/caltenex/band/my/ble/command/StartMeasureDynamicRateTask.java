/*
 * Starts dynamic heart rate measurement through the HealthMeasureManager's bleConnection;
 * StopMeasureDynamicRateTask sends the stop request.
 */
package com.caltenex.band.my.ble.command;

/**
 * 开始测量动态心率
 *
 */
class StartMeasureDynamicRateTask implements BleCommand {

    final HealthMeasureManager host;

    StartMeasureDynamicRateTask(HealthMeasureManager host) {
        this.host = host;
    }

    @Override
    public void call() {
        host.bleConnection.startMeasureDynamicRate();
    }
}
