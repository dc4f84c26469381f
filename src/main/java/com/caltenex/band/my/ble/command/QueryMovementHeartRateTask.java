/*
 * Command that asks the HealthMeasureManager's bleConnection to query movement heart rate; it
 * takes no callback.
 */
package com.caltenex.band.my.ble.command;

/**
 * 查询运动心率
 *
 */
class QueryMovementHeartRateTask implements BleCommand {

    final HealthMeasureManager host;

    QueryMovementHeartRateTask(HealthMeasureManager host) {
        this.host = host;
    }

    @Override
    public void call() {
        host.bleConnection.queryMovementHeartRate();
    }
}
