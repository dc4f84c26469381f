/*
 * Queries physiological period information from the band through the BandCommandManager's
 * bleConnection, passing on the CRPDevicePhysiologcalPeriodCallback given to the constructor,
 * which receives the reply.
 */
package com.caltenex.band.my.ble.command;

import com.caltenex.ble.conn.callback.CRPDevicePhysiologcalPeriodCallback;

/**
 * 查询生理周期信息
 *
 */
class QueryPhysiologicalPeriodTask implements BleCommand {

    final BandCommandManager client;
    final CRPDevicePhysiologcalPeriodCallback callback;

    QueryPhysiologicalPeriodTask(BandCommandManager client,
                                 CRPDevicePhysiologcalPeriodCallback callback) {
        this.client = client;
        this.callback = callback;
    }

    @Override
    public void call() {
        client.bleConnection.queryPhysiologcalPeriod(callback);
    }
}
