/*
 * Lazily creates one CRPBleClient from the application context and returns that same client to
 * every caller.
 */
package com.caltenex.band.my.ble;

import com.caltenex.band.my.App;
import com.caltenex.ble.CRPBleClient;

public class BleClientHolder {

    private static volatile BleClientHolder instance;

    private CRPBleClient client;

    private BleClientHolder() {
        client = CRPBleClient.create(App.getAppContext());
    }

    public static CRPBleClient getClient() {
        // The volatile field, together with a second null check inside the lock, stops two threads
        // from each building a client.
        if (instance == null) {
            synchronized (BleClientHolder.class) {
                if (instance == null) {
                    instance = new BleClientHolder();
                }
            }
        }

        return instance.client;
    }
}
