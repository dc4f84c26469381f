/*
 * Stops blood oxygen measurement on the band through the HealthMeasureManager's bleConnection; it
 * takes no arguments.
 */
package com.caltenex.band.my.ble.command;

/**
 * 停止测量血氧
 *
 */
class StopMeasureBloodOxygenTask implements BleCommand {

    final HealthMeasureManager host;

    StopMeasureBloodOxygenTask(HealthMeasureManager host) {
        this.host = host;
    }

    @Override
    public void call() {
        host.bleConnection.stopMeasureBloodOxygen();
    }
}
