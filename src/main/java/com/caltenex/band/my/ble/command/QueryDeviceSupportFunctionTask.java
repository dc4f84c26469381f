/*
 * Queries which functions the band hardware supports through the BandCommandManager's
 * bleConnection; the reply goes to the CRPDeviceFunctionCallback given at construction, not to a
 * shared handler.
 */
package com.caltenex.band.my.ble.command;

import com.caltenex.ble.conn.callback.CRPDeviceFunctionCallback;

/**
 * 查询硬件设备所支持的功能
 *
 */
class QueryDeviceSupportFunctionTask implements BleCommand {

    final BandCommandManager client;
    final CRPDeviceFunctionCallback callback;

    QueryDeviceSupportFunctionTask(BandCommandManager client, CRPDeviceFunctionCallback callback) {
        this.client = client;
        this.callback = callback;
    }

    @Override
    public void call() {
        client.bleConnection.queryDeviceSupportFunction(callback);
    }
}
