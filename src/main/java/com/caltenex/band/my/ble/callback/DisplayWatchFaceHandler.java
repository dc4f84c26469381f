/*
 * Saves the watch-face style the band reports into shared preferences.
 */
package com.caltenex.band.my.ble.callback;

import com.caltenex.band.my.model.storage.SharedPreferencesHelper;
import com.caltenex.ble.conn.callback.CRPDeviceDisplayWatchFaceCallback;

/**
 * Stores the watch-face style the band shows, under the key WatchFacePresenter uses.
 */
public class DisplayWatchFaceHandler implements CRPDeviceDisplayWatchFaceCallback {

    @Override
    public void onDisplayWatchFace(int style) {
        // The key "band_ui_style" must match wherever the style is read back; changing it here
        // alone would lose the stored value.
        SharedPreferencesHelper.getInstance().putInt("band_ui_style", style);
    }
}
