/*
 * Starts a blood-oxygen measurement on HealthMeasureManager's connection, which that manager's
 * init must have set before call() runs.
 */
package com.caltenex.band.my.ble.command;

class StartBloodOxygenCommand implements BleCommand {
    final HealthMeasureManager measureManager;

    StartBloodOxygenCommand(HealthMeasureManager measureManager) {
        this.measureManager = measureManager;
    }

    @Override
    public void call() {
        measureManager.bleConnection.startMeasureBloodOxygen();
    }
}
