/*
 * Disconnects the given band device, then has the manager release its connection and clear its
 * stored band device, in that order.
 */
package com.caltenex.band.my.ble;

import com.caltenex.ble.conn.CRPBleDevice;

import com.orhanobut.logger.Logger;

import io.reactivex.functions.Consumer;

class DisconnectConsumer implements Consumer<CRPBleDevice> {

    final BandConnectionManager owner;

    DisconnectConsumer(BandConnectionManager manager) {
        owner = manager;
    }

    @Override
    public void accept(CRPBleDevice device) throws Exception {
        Logger.d("disconnect");
        device.disconnect();
        owner.releaseConnection();
        owner.clearBandDevice();
    }
}
