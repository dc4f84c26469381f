/*
 * Asks the band to run findDevice through the manager's connection; init must have set that
 * connection before call() runs.
 */
package com.caltenex.band.my.ble.command;

class FindDeviceCommand implements BleCommand {
    final BandCommandManager manager;

    FindDeviceCommand(BandCommandManager manager) {
        this.manager = manager;
    }

    @Override
    public void call() {
        manager.bleConnection.findDevice();
    }
}
