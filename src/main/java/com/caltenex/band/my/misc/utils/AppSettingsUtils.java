/*
 * Static helper that sends the user to this app's system details screen.
 */
package com.caltenex.band.my.misc.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public class AppSettingsUtils {

    private AppSettingsUtils() {
    }

    /**
     * Opens this app's details page in the system settings, where denied permissions can be
     * granted.
     */
    public static void openAppSettings(Activity activity) {
        // The package: URI selects this app's page among all apps.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }
}
