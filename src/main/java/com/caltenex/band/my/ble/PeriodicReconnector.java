/*
 * On each tick, calls connect on the manager only while its autoConnect field is true; otherwise
 * the tick is ignored.
 */
package com.caltenex.band.my.ble;

import io.reactivex.functions.Consumer;

class PeriodicReconnector implements Consumer<Long> {

    final BandConnectionManager owner;

    PeriodicReconnector(BandConnectionManager connectionManager) {
        owner = connectionManager;
    }

    @Override
    public void accept(Long tick) throws Exception {
        if (owner.autoConnect) {
            owner.connect();
        }
    }
}
