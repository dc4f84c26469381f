/*
 * Asks the band, through the BandCommandManager's bleConnection, which watch faces it supports;
 * the CRPDeviceSupportWatchFaceCallback stored at construction is passed along for the reply.
 */
package com.caltenex.band.my.ble.command;

import com.caltenex.ble.conn.callback.CRPDeviceSupportWatchFaceCallback;

/**
 * 查询设备所支持的表盘
 *
 */
class QuerySupportWatchFaceTask implements BleCommand {

    final BandCommandManager client;
    final CRPDeviceSupportWatchFaceCallback callback;

    QuerySupportWatchFaceTask(BandCommandManager client,
            CRPDeviceSupportWatchFaceCallback callback) {
        this.client = client;
        this.callback = callback;
    }

    @Override
    public void call() {
        client.bleConnection.querySupportWatchFace(callback);
    }
}
