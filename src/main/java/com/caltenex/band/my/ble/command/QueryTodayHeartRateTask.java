package com.caltenex.band.my.ble.command;

/**
 * 查询今日心率数据
 *
 */
class QueryTodayHeartRateTask implements BleCommand {

    final HealthMeasureManager host;
    final int date;

    QueryTodayHeartRateTask(HealthMeasureManager host, int date) {
        this.host = host;
        this.date = date;
    }

    @Override
    public void call() {
        // date is passed on unchanged; no conversion or check happens here.
        host.bleConnection.queryTodayHeartRate(date);
    }
}
