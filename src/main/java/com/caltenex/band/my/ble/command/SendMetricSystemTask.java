/*
 * Sends the metric or imperial unit choice as a byte to bleConnection.sendMetricSystem; the byte
 * is forwarded without checks.
 */
package com.caltenex.band.my.ble.command;

/**
 * 发送公英制
 *
 */
class SendMetricSystemTask implements BleCommand {

    final BandCommandManager client;
    final byte metric;

    SendMetricSystemTask(BandCommandManager client, byte metric) {
        this.client = client;
        this.metric = metric;
    }

    @Override
    public void call() {
        client.bleConnection.sendMetricSystem(metric);
    }
}
