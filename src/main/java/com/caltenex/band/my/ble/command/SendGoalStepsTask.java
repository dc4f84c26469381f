/*
 * Sends the goal step count to the band through bleConnection; the int is forwarded unchanged,
 * with no range check.
 */
package com.caltenex.band.my.ble.command;

/**
 * 发送目标步数
 *
 */
class SendGoalStepsTask implements BleCommand {

    final BandCommandManager client;
    final int steps;

    SendGoalStepsTask(BandCommandManager client, int steps) {
        this.client = client;
        this.steps = steps;
    }

    @Override
    public void call() {
        client.bleConnection.sendGoalSteps(steps);
    }
}
