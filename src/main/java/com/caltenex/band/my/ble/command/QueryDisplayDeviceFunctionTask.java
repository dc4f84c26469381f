/*
 * Queries the functions currently enabled on the band through bleConnection, forwarding the
 * CRPDeviceFunctionCallback that was supplied when the task was built.
 */
package com.caltenex.band.my.ble.command;

import com.caltenex.ble.conn.callback.CRPDeviceFunctionCallback;

/**
 * 查询当前已开启的功能
 *
 */
class QueryDisplayDeviceFunctionTask implements BleCommand {

    final BandCommandManager client;
    final CRPDeviceFunctionCallback callback;

    QueryDisplayDeviceFunctionTask(BandCommandManager client, CRPDeviceFunctionCallback callback) {
        this.client = client;
        this.callback = callback;
    }

    @Override
    public void call() {
        client.bleConnection.queryDisplayDeviceFunction(callback);
    }
}
