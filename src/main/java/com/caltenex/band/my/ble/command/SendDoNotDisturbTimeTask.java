/*
 * Sends the do-not-disturb period to the band; the BandPeriodTimeModel is stored as given and
 * converted to CRP period time info only when call runs.
 */
package com.caltenex.band.my.ble.command;

import com.caltenex.band.my.model.BandPeriodTimeModel;

/**
 * 发送设置免打扰模式
 *
 */
class SendDoNotDisturbTimeTask implements BleCommand {

    final BandCommandManager client;
    final BandPeriodTimeModel model;

    SendDoNotDisturbTimeTask(BandCommandManager client, BandPeriodTimeModel model) {
        this.client = client;
        this.model = model;
    }

    @Override
    public void call() {
        client.bleConnection.sendDoNotDistrubTime(model.convertCRPPeriodTimeInfo());
    }
}
