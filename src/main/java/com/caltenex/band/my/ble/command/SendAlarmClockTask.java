/*
 * Sends a single alarm clock to the band: the CRPAlarmClockInfo given at construction is handed as
 * is to bleConnection.sendAlarmClock when call runs.
 */
package com.caltenex.band.my.ble.command;

import com.caltenex.ble.conn.bean.CRPAlarmClockInfo;

/**
 * 发送单个闹钟
 *
 */
class SendAlarmClockTask implements BleCommand {

    final BandCommandManager client;
    final CRPAlarmClockInfo alarmClock;

    SendAlarmClockTask(BandCommandManager client, CRPAlarmClockInfo alarmClock) {
        this.client = client;
        this.alarmClock = alarmClock;
    }

    @Override
    public void call() {
        client.bleConnection.sendAlarmClock(alarmClock);
    }
}
