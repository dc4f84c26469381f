/*
 * Queries the band's time system setting through the BandCommandManager's bleConnection,
 * forwarding the CRPDeviceTimeSystemCallback captured at construction as the reply target.
 */
package com.caltenex.band.my.ble.command;

import com.caltenex.ble.conn.callback.CRPDeviceTimeSystemCallback;

/**
 * 查询时间制式
 *
 */
class QueryTimeSystemTask implements BleCommand {

    final BandCommandManager client;
    final CRPDeviceTimeSystemCallback callback;

    QueryTimeSystemTask(BandCommandManager client, CRPDeviceTimeSystemCallback callback) {
        this.client = client;
        this.callback = callback;
    }

    @Override
    public void call() {
        client.bleConnection.queryTimeSystem(callback);
    }
}
