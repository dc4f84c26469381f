/*
 * Immutable carrier of the adapter's on or off flag, set once in the constructor.
 */
package com.caltenex.band.my.event;

/**
 * Bluetooth adapter state: false while turning off, true once on.
 */
public class BluetoothStateChangedEvent {

    private final boolean enabled;

    public BluetoothStateChangedEvent(boolean enabled) {
        this.enabled = enabled;
    }
}
