/*
 * Sets which functions are enabled on the band by passing the CRPFunctionInfo captured at
 * construction to bleConnection.sendDislpayDeviceFunction when call runs.
 */
package com.caltenex.band.my.ble.command;

import com.caltenex.ble.conn.bean.CRPFunctionInfo;

/**
 * 设置已开启的功能
 *
 */
class SendDisplayDeviceFunctionTask implements BleCommand {

    final BandCommandManager client;
    final CRPFunctionInfo functionInfo;

    SendDisplayDeviceFunctionTask(BandCommandManager client, CRPFunctionInfo functionInfo) {
        this.client = client;
        this.functionInfo = functionInfo;
    }

    @Override
    public void call() {
        client.bleConnection.sendDislpayDeviceFunction(functionInfo);
    }
}
