/*
 * Asks the HealthMeasureManager's bleConnection to sync past sleep records from the band.
 */
package com.caltenex.band.my.ble.command;

/**
 * 同步历史睡眠
 *
 */
class SyncSleepTask implements BleCommand {

    final HealthMeasureManager host;

    SyncSleepTask(HealthMeasureManager host) {
        this.host = host;
    }

    @Override
    public void call() {
        host.bleConnection.syncSleep();
    }
}
