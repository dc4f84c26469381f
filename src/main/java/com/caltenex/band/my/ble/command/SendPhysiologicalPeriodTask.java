/*
 * Writes physiological period information to the band: the CRPPhysiologcalPeriodInfo captured at
 * construction is passed to bleConnection.sendPhysiologcalPeriod when call runs.
 */
package com.caltenex.band.my.ble.command;

import com.caltenex.ble.conn.bean.CRPPhysiologcalPeriodInfo;

/**
 * 设置生理周期信息
 *
 */
class SendPhysiologicalPeriodTask implements BleCommand {

    final BandCommandManager client;
    final CRPPhysiologcalPeriodInfo periodInfo;

    SendPhysiologicalPeriodTask(BandCommandManager client, CRPPhysiologcalPeriodInfo periodInfo) {
        this.client = client;
        this.periodInfo = periodInfo;
    }

    @Override
    public void call() {
        client.bleConnection.sendPhysiologcalPeriod(periodInfo);
    }
}
