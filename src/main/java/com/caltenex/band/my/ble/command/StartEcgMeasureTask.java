/*
 * Starts an ECG measurement through the HealthMeasureManager's bleConnection; the command takes no
 * arguments.
 */
package com.caltenex.band.my.ble.command;

/**
 * 开始测量Ecg
 *
 */
class StartEcgMeasureTask implements BleCommand {

    final HealthMeasureManager host;

    StartEcgMeasureTask(HealthMeasureManager host) {
        this.host = host;
    }

    @Override
    public void call() {
        host.bleConnection.startECGMeasure();
    }
}
