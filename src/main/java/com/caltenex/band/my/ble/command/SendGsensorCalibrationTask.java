/*
 * Asks the band, through the BandCommandManager's bleConnection, to calibrate its gravity sensor;
 * no arguments are sent.
 */
package com.caltenex.band.my.ble.command;

/**
 * 重力感应校准
 *
 */
class SendGsensorCalibrationTask implements BleCommand {

    final BandCommandManager client;

    SendGsensorCalibrationTask(BandCommandManager client) {
        this.client = client;
    }

    @Override
    public void call() {
        client.bleConnection.sendGsensorCalibration();
    }
}
