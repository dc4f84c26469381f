/*
 * Stores the band's reported display language through BandDisplayLanguageProvider.
 */
package com.caltenex.band.my.ble.callback;

import com.caltenex.band.my.model.band.provider.BandDisplayLanguageProvider;
import com.caltenex.ble.conn.callback.CRPDeviceLanguageCallback;

/**
 * Receives the band's display language (queryDeviceLanguage) and stores it.
 */
public class DeviceLanguageHandler implements CRPDeviceLanguageCallback {

    @Override
    public void onDeviceLanguage(int language) {
        // The language code is stored as received; no mapping happens here.
        BandDisplayLanguageProvider.setBandDisplayLanguage(language);
    }
}
