/*
 * Stops a blood-pressure measurement; like the start command, it reads the manager's connection
 * field that init sets.
 */
package com.caltenex.band.my.ble.command;

class StopBloodPressureCommand implements BleCommand {
    final HealthMeasureManager measureManager;

    StopBloodPressureCommand(HealthMeasureManager measureManager) {
        this.measureManager = measureManager;
    }

    @Override
    public void call() {
        measureManager.bleConnection.stopMeasureBloodPressure();
    }
}
