/*
 * Captures a CRPDeviceDfuStatusCallback at construction and, on call, queries the band's DFU
 * upgrade status through the BandCommandManager's bleConnection, passing that callback along.
 */
package com.caltenex.band.my.ble.command;

import com.caltenex.ble.conn.callback.CRPDeviceDfuStatusCallback;

/**
 * 查询 dfu 升级状态
 *
 */
class QueryDeviceDfuStatusTask implements BleCommand {

    final BandCommandManager client;
    final CRPDeviceDfuStatusCallback callback;

    QueryDeviceDfuStatusTask(BandCommandManager client, CRPDeviceDfuStatusCallback callback) {
        this.client = client;
        this.callback = callback;
    }

    @Override
    public void call() {
        client.bleConnection.queryDeviceDfuStatus(callback);
    }
}
