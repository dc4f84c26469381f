/*
 * Asks the band, through the BandCommandManager's bleConnection, which watch face is currently
 * displayed; the caller's CRPDeviceDisplayWatchFaceCallback is stored and passed on when call
 * runs.
 */
package com.caltenex.band.my.ble.command;

import com.caltenex.ble.conn.callback.CRPDeviceDisplayWatchFaceCallback;

/**
 * 查询当前的表盘
 *
 */
class QueryDisplayWatchFaceTask implements BleCommand {

    final BandCommandManager client;
    final CRPDeviceDisplayWatchFaceCallback callback;

    QueryDisplayWatchFaceTask(BandCommandManager client,
            CRPDeviceDisplayWatchFaceCallback callback) {
        this.client = client;
        this.callback = callback;
    }

    @Override
    public void call() {
        client.bleConnection.queryDisplayWatchFace(callback);
    }
}
