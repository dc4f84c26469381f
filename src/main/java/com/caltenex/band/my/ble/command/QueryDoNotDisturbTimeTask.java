/*
 * Queries the band's do-not-disturb period through bleConnection.queryDoNotDistrubTime, handing
 * over the CRPDevicePeriodTimeCallback stored at construction as the reply target.
 */
package com.caltenex.band.my.ble.command;

import com.caltenex.ble.conn.callback.CRPDevicePeriodTimeCallback;

/**
 * 查询免打扰模式
 *
 */
class QueryDoNotDisturbTimeTask implements BleCommand {

    final BandCommandManager client;
    final CRPDevicePeriodTimeCallback callback;

    QueryDoNotDisturbTimeTask(BandCommandManager client, CRPDevicePeriodTimeCallback callback) {
        this.client = client;
        this.callback = callback;
    }

    @Override
    public void call() {
        client.bleConnection.queryDoNotDistrubTime(callback);
    }
}
