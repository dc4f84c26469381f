/*
 * Asks the HealthMeasureManager's bleConnection to sync past step records from the band.
 */
package com.caltenex.band.my.ble.command;

/**
 * 同步历史步数
 *
 */
class SyncStepTask implements BleCommand {

    final HealthMeasureManager host;

    SyncStepTask(HealthMeasureManager host) {
        this.host = host;
    }

    @Override
    public void call() {
        host.bleConnection.syncStep();
    }
}
