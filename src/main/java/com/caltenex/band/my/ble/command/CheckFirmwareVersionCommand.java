package com.caltenex.band.my.ble.command;

/**
 * Passes manager.newFirmwareVersionHandler as the callback, so results reach that shared object,
 * not the caller.
 */
class CheckFirmwareVersionCommand implements BleCommand {
    final BandCommandManager manager;
    final  String version;
    final int type;

    CheckFirmwareVersionCommand(BandCommandManager manager, String version, int type) {
        this.manager = manager;
        this.version = version;
        this.type = type;
    }

    @Override
    public void call() {
        manager.bleConnection.checkFirmwareVersion(manager.newFirmwareVersionHandler, version, type);
    }
}
