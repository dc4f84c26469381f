package com.caltenex.band.my.ble.command;

/**
 * 查询定时测量心率
 *
 */
class QueryTimingMeasureHeartRateTask implements BleCommand {

    final BandCommandManager client;

    QueryTimingMeasureHeartRateTask(BandCommandManager client) {
        this.client = client;
    }

    @Override
    public void call() {
        // The reply goes to client.timingMeasureHeartRateHandler rather than to a callback from the
        // caller.
        client.bleConnection.queryTimingMeasureHeartRate(client.timingMeasureHeartRateHandler);
    }
}
