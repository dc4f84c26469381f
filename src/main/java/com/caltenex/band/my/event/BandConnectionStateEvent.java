/*
 * Immutable carrier of one connection state value, so subscribers can react to the change without
 * querying the connection themselves.
 */
package com.caltenex.band.my.event;

/**
 * Posted by BandConnectionManager on each change of the band connection state: a
 * CRPBleConnectionStateListener state (0 disconnected, 1 connecting, 2 connected).
 */
public class BandConnectionStateEvent {

    private final int connectState;

    public BandConnectionStateEvent(int connectState) {
        this.connectState = connectState;
    }

    public int getConnectState() {
        return connectState;
    }
}
