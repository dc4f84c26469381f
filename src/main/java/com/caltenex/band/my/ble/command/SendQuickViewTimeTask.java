/*
 * Sends the quick view period to the band; the BandPeriodTimeModel is kept as given and converted
 * to CRP period time info only when call runs.
 */
package com.caltenex.band.my.ble.command;

import com.caltenex.band.my.model.BandPeriodTimeModel;

/**
 * 发送 quick view 时间选项
 *
 */
class SendQuickViewTimeTask implements BleCommand {

    final BandCommandManager client;
    final BandPeriodTimeModel model;

    SendQuickViewTimeTask(BandCommandManager client, BandPeriodTimeModel model) {
        this.client = client;
        this.model = model;
    }

    @Override
    public void call() {
        client.bleConnection.sendQuickViewTime(model.convertCRPPeriodTimeInfo());
    }
}
