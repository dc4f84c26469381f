/*
 * Forwards the open flag fixed at construction to the connection's sendQuickView; call() reads
 * manager.bleConnection, so init must have run first.
 */
package com.caltenex.band.my.ble.command;

class SendQuickViewCommand implements BleCommand {
    final BandCommandManager manager;
    final boolean open;

    SendQuickViewCommand(BandCommandManager manager, boolean open) {
        this.manager = manager;
        this.open = open;
    }

    @Override
    public void call() {
        manager.bleConnection.sendQuickView(open);
    }
}
