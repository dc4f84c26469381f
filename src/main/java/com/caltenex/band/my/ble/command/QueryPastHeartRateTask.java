/*
 * Asks the HealthMeasureManager's bleConnection for past heart rate data; no callback is passed
 * here.
 */
package com.caltenex.band.my.ble.command;

/**
 * 查询历史心率
 *
 */
class QueryPastHeartRateTask implements BleCommand {

    final HealthMeasureManager host;

    QueryPastHeartRateTask(HealthMeasureManager host) {
        this.host = host;
    }

    @Override
    public void call() {
        host.bleConnection.queryPastHeartRate();
    }
}
