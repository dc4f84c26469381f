/*
 * Starts a blood-pressure measurement on HealthMeasureManager's connection, which that manager's
 * init must have set before call() runs.
 */
package com.caltenex.band.my.ble.command;

class StartBloodPressureCommand implements BleCommand {
    final HealthMeasureManager measureManager;

    StartBloodPressureCommand(HealthMeasureManager measureManager) {
        this.measureManager = measureManager;
    }

    @Override
    public void call() {
        measureManager.bleConnection.startMeasureBloodPressure();
    }
}
