/*
 * Sends the open flag fixed at construction to the connection's sendSedentaryReminder; call()
 * reads manager.bleConnection, so init must have run first.
 */
package com.caltenex.band.my.ble.command;

class SendSedentaryReminderCommand implements BleCommand {
    final BandCommandManager manager;
    final boolean open;

    SendSedentaryReminderCommand(BandCommandManager manager, boolean open) {
        this.manager = manager;
        this.open = open;
    }

    @Override
    public void call() {
        manager.bleConnection.sendSedentaryReminder(open);
    }
}
