/*
 * Queries the band's high-speed DFU address through the BandCommandManager's bleConnection; the
 * CRPDeviceDfuAddressCallback given to the constructor is forwarded as the reply target.
 */
package com.caltenex.band.my.ble.command;

import com.caltenex.ble.conn.callback.CRPDeviceDfuAddressCallback;

/**
 * 查询高速 dfu 升级地址
 *
 */
class QueryHsDfuAddressTask implements BleCommand {

    final BandCommandManager client;
    final CRPDeviceDfuAddressCallback callback;

    QueryHsDfuAddressTask(BandCommandManager client, CRPDeviceDfuAddressCallback callback) {
        this.client = client;
        this.callback = callback;
    }

    @Override
    public void call() {
        client.bleConnection.queryHsDfuAddress(callback);
    }
}
