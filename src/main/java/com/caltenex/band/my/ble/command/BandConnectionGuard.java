/*
 * Gates commands on the band's connection state, read from the BandConnectionManager singleton on
 * each request.
 */
package com.caltenex.band.my.ble.command;

import com.caltenex.band.my.ble.BandConnectionManager;

/**
 * 指令发送前的连接判断
 *
 */
public class BandConnectionGuard {

    private BandConnectionGuard() {
    }

    public static boolean runIfConnected(BleCommand command) {
        // The state is read once, so the returned flag is the same one that decided whether call
        // ran.
        boolean bandConnected = isBandConnected();
        if (bandConnected) {
            command.call();
        }
        return bandConnected;
    }

    /**
     * 手环已连接
     */
    private static boolean isBandConnected() {
        return BandConnectionManager.getInstance().isConnected();
    }
}
