package com.caltenex.band.my.ble;

import com.caltenex.ble.conn.CRPBleDevice;

import e.c.a.k;

import io.reactivex.functions.Consumer;

class DisconnectConsumer implements Consumer<CRPBleDevice> {

    final BandConnectionManager owner;

    DisconnectConsumer(BandConnectionManager manager) {
        owner = manager;
    }

    /**
     * The device is disconnected first, then the manager drops its connection and device
     * references.
     */
    @Override
    public void accept(CRPBleDevice crpBleDevice) throws Exception {
        k.a((Object) "disconnect");
        crpBleDevice.disconnect();
        owner.releaseConnection();
        owner.clearBandDevice();
    }
}
