/*
 * Tells whether the stock music app is installed by asking the PackageManager for its package.
 */
package com.caltenex.band.my.util;

import android.content.pm.PackageManager;

import com.caltenex.band.my.App;

public class DeviceUtils {

    /** The stock music app, which takes next/previous as a musicservicecommand broadcast. */
    private static final String STOCK_MUSIC_PACKAGE = "com.android.music";

    private DeviceUtils() {
    }

    /**
     * True when the phone has the stock music app, which listens for the musicservicecommand
     * broadcast besides media key events.
     */
    public static boolean isNeedMusicBroadcast() {
        try {
            // getPackageInfo throws NameNotFoundException for a missing package, so reaching the
            // next line means the package is there; flags 0 asks for no extra details.
            App.getAppContext().getPackageManager().getPackageInfo(STOCK_MUSIC_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
