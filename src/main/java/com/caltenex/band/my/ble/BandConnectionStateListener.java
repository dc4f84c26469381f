/*
 * Forwards the state changes of one connection to the manager, together with that connection, so
 * the manager can drop callbacks from links it has replaced or released.
 */
package com.caltenex.band.my.ble;

import com.caltenex.ble.conn.CRPBleConnection;
import com.caltenex.ble.conn.listener.CRPBleConnectionStateListener;

/**
 * Passes the state changes of one connection to the manager, which ignores those of a connection
 * it has already dropped.
 */
class BandConnectionStateListener implements CRPBleConnectionStateListener {

    /**
     * Holds the connection it was created for, not the manager's current one; the manager compares
     * the two by identity.
     */
    final BandConnectionManager owner;
    final CRPBleConnection connection;

    BandConnectionStateListener(BandConnectionManager manager, CRPBleConnection connection) {
        owner = manager;
        this.connection = connection;
    }

    @Override
    public void onConnectionStateChange(int newState) {
        owner.onConnectionStateChange(connection, newState);
    }
}
