/*
 * Queries the band's quick view setting through the BandCommandManager's bleConnection, forwarding
 * the CRPDeviceQuickViewCallback captured when the task was constructed.
 */
package com.caltenex.band.my.ble.command;

import com.caltenex.ble.conn.callback.CRPDeviceQuickViewCallback;

/**
 * 查询 Quick View
 *
 */
class QueryQuickViewTask implements BleCommand {

    final BandCommandManager client;
    final CRPDeviceQuickViewCallback callback;

    QueryQuickViewTask(BandCommandManager client, CRPDeviceQuickViewCallback callback) {
        this.client = client;
        this.callback = callback;
    }

    @Override
    public void call() {
        client.bleConnection.queryQuickView(callback);
    }
}
