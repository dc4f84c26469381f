/*
 * Queries the layout of the watch face's function components through the BandCommandManager's
 * bleConnection, passing on the CRPDeviceWatchFaceLayoutCallback supplied to the constructor for
 * the reply.
 */
package com.caltenex.band.my.ble.command;

import com.caltenex.ble.conn.callback.CRPDeviceWatchFaceLayoutCallback;

/**
 * 查询表盘功能组件布局
 *
 */
class QueryWatchFaceLayoutTask implements BleCommand {

    final BandCommandManager client;
    final CRPDeviceWatchFaceLayoutCallback callback;

    QueryWatchFaceLayoutTask(BandCommandManager client,
                             CRPDeviceWatchFaceLayoutCallback callback) {
        this.client = client;
        this.callback = callback;
    }

    @Override
    public void call() {
        client.bleConnection.queryWatchFaceLayout(callback);
    }
}
