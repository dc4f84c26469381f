/*
 * Sends an ECG heart rate value to the band through the HealthMeasureManager's bleConnection; the
 * int is forwarded unchanged, with no range check.
 */
package com.caltenex.band.my.ble.command;

/**
 * 发送 Ecg 心率
 *
 */
class SendEcgHeartRateTask implements BleCommand {

    final HealthMeasureManager host;
    final int ecgHeartRate;

    SendEcgHeartRateTask(HealthMeasureManager host, int ecgHeartRate) {
        this.host = host;
        this.ecgHeartRate = ecgHeartRate;
    }

    @Override
    public void call() {
        host.bleConnection.sendECGHeartRate(ecgHeartRate);
    }
}
