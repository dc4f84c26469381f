/*
 * Connects the band when the delay timer started by BluetoothStateReceiver fires; the tick value
 * is not read.
 */
package com.caltenex.band.my.broadcast;

import com.caltenex.band.my.ble.command.BandServiceController;

import io.reactivex.functions.Consumer;

class BluetoothStateDelayConsumer implements Consumer<Long> {

    final BluetoothStateReceiver receiver;

    BluetoothStateDelayConsumer(BluetoothStateReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void accept(Long tick) throws Exception {
        BandServiceController.connectBand();
    }
}
