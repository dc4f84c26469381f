/*
 * Wraps the LocationManager calls the run pages need: whether the GPS provider is on, opening the
 * location settings for a result, and finding the freshest cached location. Nothing here starts
 * location updates; getLastKnownLocation only reads the fixes the providers already hold.
 */
package com.caltenex.band.my.ui.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;

public class GpsHelper {

    private GpsHelper() {
    }

    public static boolean isGpsEnabled(Context context) {
        LocationManager locationManager =
                (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // A missing LocationManager counts as GPS off instead of throwing.
        return locationManager != null
                && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * Opens the system location settings; the result comes back under requestCode.
     */
    public static void openGpsSettings(Activity activity, int requestCode) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // startActivityForResult lets the caller's onActivityResult see requestCode when the user
        // comes back, so it can check isGpsEnabled again.
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * The phone's newest last known location over the enabled providers; null without the
     * location permission or when none knows one.
     */
    public static Location getLastKnownLocation(Context context) {
        // Either the fine or the coarse permission is enough; returning null when both are missing
        // avoids the SecurityException that getLastKnownLocation would throw.
        if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        LocationManager locationManager =
                (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        // getProviders(true) lists only enabled providers, and the fix with the latest getTime
        // wins, e.g. a fix at time 2000 replaces one at 1000.
        for (String provider : locationManager.getProviders(true)) {
            Location location = locationManager.getLastKnownLocation(provider);
            if (location != null && (best == null || location.getTime() > best.getTime())) {
                best = location;
            }
        }
        return best;
    }
}
