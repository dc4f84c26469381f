/*
 * Queries the quick view time period option through bleConnection; the CRPDevicePeriodTimeCallback
 * given at construction is the same callback type the do-not-disturb query uses.
 */
package com.caltenex.band.my.ble.command;

import com.caltenex.ble.conn.callback.CRPDevicePeriodTimeCallback;

/**
 * 查询 quick view 时间选项
 *
 */
class QueryQuickViewTimeTask implements BleCommand {

    final BandCommandManager client;
    final CRPDevicePeriodTimeCallback callback;

    QueryQuickViewTimeTask(BandCommandManager client, CRPDevicePeriodTimeCallback callback) {
        this.client = client;
        this.callback = callback;
    }

    @Override
    public void call() {
        client.bleConnection.queryQuickViewTime(callback);
    }
}
