package com.caltenex.band.my.ble.command;

class QueryBatteryCommand implements BleCommand {
    final BandCommandManager manager;

    QueryBatteryCommand(BandCommandManager manager) {
        this.manager = manager;
    }

    @Override
    public void call() {
        // Does nothing before init sets the connection; the battery result goes to
        // batteryHandler.
        if (null != manager.bleConnection) {
            manager.bleConnection.queryDeviceBattery(manager.batteryHandler);
        }
    }
}
