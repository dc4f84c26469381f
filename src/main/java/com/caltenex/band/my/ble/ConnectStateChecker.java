/*
 * Runs on each tick; if the manager is still connecting, it marks the attempt as timed out and
 * calls reconnect.
 */
package com.caltenex.band.my.ble;

import com.orhanobut.logger.Logger;

import io.reactivex.functions.Consumer;

class ConnectStateChecker implements Consumer<Long> {

    final BandConnectionManager owner;

    ConnectStateChecker(BandConnectionManager manager) {
        owner = manager;
    }

    @Override
    public void accept(Long tick) throws Exception {
        Logger.d("checkConnectState: " + owner.isConnecting());
        if (owner.isConnecting()) {
            // The timeout flag is set before reconnect is called.
            owner.setConnectTimeout(true);
            owner.reconnect();
        }
    }
}
