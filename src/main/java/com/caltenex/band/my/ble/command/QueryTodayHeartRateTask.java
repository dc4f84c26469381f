package com.caltenex.band.my.ble.command;

/**
 * 查询今日心率数据
 *
 */
class QueryTodayHeartRateTask implements BleCommand {

    final HealthMeasureManager host;
    final int type;

    QueryTodayHeartRateTask(HealthMeasureManager host, int type) {
        this.host = host;
        this.type = type;
    }

    @Override
    public void call() {
        // The measure type is passed on unchanged; no conversion or check happens here.
        host.bleConnection.queryTodayHeartRate(type);
    }
}
