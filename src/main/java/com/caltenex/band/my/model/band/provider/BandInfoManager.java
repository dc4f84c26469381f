/*
 * Persists the bound band's MAC address and broadcast name as two separate preference strings.
 * BandModelConverter.getBoundBand reads both to rebuild the band model.
 */
package com.caltenex.band.my.model.band.provider;

import com.caltenex.band.my.model.storage.SharedPreferencesHelper;

/**
 * The bound band: its MAC address and broadcast name. Both are null while no band is bound.
 */
public class BandInfoManager {

    private static final String KEY_BAND_ADDRESS = "band_address";
    private static final String KEY_BROADCAST_NAME = "band_broadcast_name";

    private BandInfoManager() {
    }

    public static String getBandAddress() {
        return SharedPreferencesHelper.getInstance().getString(KEY_BAND_ADDRESS, null);
    }

    /**
     * Null unbinds the band.
     */
    public static void setBandAddress(String address) {
        // getBoundBand checks only the address, so clearing it is enough to unbind even while the
        // broadcast name stays stored.
        SharedPreferencesHelper.getInstance().putString(KEY_BAND_ADDRESS, address);
    }

    public static String getBroadcastName() {
        return SharedPreferencesHelper.getInstance().getString(KEY_BROADCAST_NAME, null);
    }

    public static void setBroadcastName(String broadcastName) {
        SharedPreferencesHelper.getInstance().putString(KEY_BROADCAST_NAME, broadcastName);
    }
}
