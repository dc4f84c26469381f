/*
 * Holds a callback supplied by the caller; call asks bleConnection for all alarm clocks and hands
 * over that callback for the reply.
 */
package com.caltenex.band.my.ble.command;

import com.caltenex.ble.conn.callback.CRPDeviceAlarmClockCallback;

/**
 * 查询所有闹钟
 *
 */
class QueryAllAlarmClockTask implements BleCommand {

    final BandCommandManager client;
    final CRPDeviceAlarmClockCallback callback;

    QueryAllAlarmClockTask(BandCommandManager client, CRPDeviceAlarmClockCallback callback) {
        this.client = client;
        this.callback = callback;
    }

    @Override
    public void call() {
        client.bleConnection.queryAllAlarmClock(callback);
    }
}
