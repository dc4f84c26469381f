/*
 * Stops the ECG measurement through the HealthMeasureManager's bleConnection, pairing with
 * StartEcgMeasureTask.
 */
package com.caltenex.band.my.ble.command;

/**
 * 停止测量Ecg
 *
 */
class StopEcgMeasureTask implements BleCommand {

    final HealthMeasureManager host;

    StopEcgMeasureTask(HealthMeasureManager host) {
        this.host = host;
    }

    @Override
    public void call() {
        host.bleConnection.stopECGMeasure();
    }
}
