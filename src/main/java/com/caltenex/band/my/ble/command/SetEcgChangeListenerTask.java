/*
 * Registers the given CRPBleECGChangeListener on the HealthMeasureManager's bleConnection; the
 * listener is stored at construction and only handed over when call runs.
 */
package com.caltenex.band.my.ble.command;

import com.caltenex.ble.conn.listener.CRPBleECGChangeListener;

/**
 * 设置Ecg 监听器
 *
 */
class SetEcgChangeListenerTask implements BleCommand {

    final HealthMeasureManager host;
    final CRPBleECGChangeListener listener;

    SetEcgChangeListenerTask(HealthMeasureManager host, CRPBleECGChangeListener listener) {
        this.host = host;
        this.listener = listener;
    }

    @Override
    public void call() {
        host.bleConnection.setECGChangeListener(listener);
    }
}
