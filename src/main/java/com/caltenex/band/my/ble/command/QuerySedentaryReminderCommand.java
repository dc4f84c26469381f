/*
 * Forwards the caller's callback unchanged to the connection's sedentary-reminder query, so the
 * reply goes to that callback; init must have set the connection before call().
 */
package com.caltenex.band.my.ble.command;

import com.caltenex.ble.conn.callback.CRPDeviceSedentaryReminderCallback;

class QuerySedentaryReminderCommand implements BleCommand {
    final BandCommandManager manager;
    final CRPDeviceSedentaryReminderCallback callback;

    QuerySedentaryReminderCommand(BandCommandManager manager, CRPDeviceSedentaryReminderCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void call() {
        manager.bleConnection.querySedentaryReminder(callback);
    }
}
