/*
 * One connection action; a manager builds one and passes it to BandConnectionGuard.runIfConnected.
 */
package com.caltenex.band.my.ble.command;

public interface BleCommand {
    void call();
}
