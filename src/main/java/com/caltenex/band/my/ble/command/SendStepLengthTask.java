/*
 * Sends the step length as a single byte to bleConnection.sendStepLength; the value is forwarded
 * without conversion or checks.
 */
package com.caltenex.band.my.ble.command;

/**
 * 发送步长
 *
 */
class SendStepLengthTask implements BleCommand {

    final BandCommandManager client;
    final byte stepLength;

    SendStepLengthTask(BandCommandManager client, byte stepLength) {
        this.client = client;
        this.stepLength = stepLength;
    }

    @Override
    public void call() {
        client.bleConnection.sendStepLength(stepLength);
    }
}
