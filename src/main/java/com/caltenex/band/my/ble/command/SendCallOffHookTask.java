/*
 * Sends the reject-incoming-call command through the BandCommandManager's bleConnection; it
 * carries no arguments.
 */
package com.caltenex.band.my.ble.command;

/**
 * 发送拒接来电指令
 *
 */
class SendCallOffHookTask implements BleCommand {

    final BandCommandManager client;

    SendCallOffHookTask(BandCommandManager client) {
        this.client = client;
    }

    @Override
    public void call() {
        client.bleConnection.sendCall0ffHook();
    }
}
