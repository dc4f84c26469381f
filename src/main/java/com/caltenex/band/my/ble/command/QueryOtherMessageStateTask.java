/*
 * Queries the band's other-message notification state through bleConnection, forwarding the
 * CRPDeviceOtherMessageCallback captured at construction so the reply reaches the caller's
 * callback.
 */
package com.caltenex.band.my.ble.command;

import com.caltenex.ble.conn.callback.CRPDeviceOtherMessageCallback;

/**
 * 查询其他消息状态
 *
 */
class QueryOtherMessageStateTask implements BleCommand {

    final BandCommandManager client;
    final CRPDeviceOtherMessageCallback callback;

    QueryOtherMessageStateTask(BandCommandManager client, CRPDeviceOtherMessageCallback callback) {
        this.client = client;
        this.callback = callback;
    }

    @Override
    public void call() {
        client.bleConnection.queryOtherMessageState(callback);
    }
}
