package com.caltenex.band.my.broadcast;

import com.caltenex.band.my.ble.command.BandServiceController;

import io.reactivex.c.g_2;

/**
 * The Long value is not read; each call only triggers connectBand.
 */
class BluetoothStateDelayConsumer implements g_2<Long> {

    final BluetoothStateReceiver receiver;

    BluetoothStateDelayConsumer(BluetoothStateReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void accept(Long aLong) throws Exception {
        BandServiceController.connectBand();
    }
}
