/*
 * Drives one runtime-permission request for MainActivity. checkAndRequestPermissions either
 * reports success at once, asks the activity to show a rationale first, or asks the system
 * directly. The activity must forward its onRequestPermissionsResult here so that the outcome
 * reaches its granted, denied or never-ask-again callback. The direct request and the rationale's
 * proceed path both ask for the same permission list with the same request code, so both paths are
 * settled by the same result handler.
 */
package com.caltenex.band.my.view.activity;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class MainPermissionHelper {

    /**
     * All five permissions are checked and requested together, and success requires every one of
     * them to be granted.
     */
    private static final String[] PERMISSIONS = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION", "android.permission.READ_PHONE_STATE"};

    /**
     * This request code is matched in onRequestPermissionsResult, and results arriving with any
     * other code are ignored there.
     */
    private static final int REQUEST_PERMISSIONS = 4;

    private MainPermissionHelper() {
    }

    static void checkAndRequestPermissions(MainActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSIONS)) {
            target.onPermissionsGranted();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSIONS)) {
            // Explain first; the request is made when the user proceeds
            target.showPermissionRationale(new PermissionRequestHandler(target));
        } else {
            ActivityCompat.requestPermissions(target, PERMISSIONS, REQUEST_PERMISSIONS);
        }
    }

    static void onRequestPermissionsResult(final MainActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_PERMISSIONS:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.onPermissionsGranted();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSIONS)) {
                    target.onPermissionsNeverAskAgain();
                } else {
                    target.onPermissionsDenied();
                }
                break;
            default:
                break;
        }
    }

    private static final class PermissionRequestHandler implements PermissionRequest {
        /**
         * Held weakly so that a pending rationale prompt does not keep a destroyed activity alive;
         * once the activity is collected, proceed and cancel return without doing anything.
         */
        private final WeakReference<MainActivity> activityRef;

        private PermissionRequestHandler(MainActivity mainActivity) {
            this.activityRef = new WeakReference<>(mainActivity);
        }

        @Override
        public void proceed() {
            MainActivity activity = this.activityRef.get();
            if (activity == null) {
                return;
            }
            ActivityCompat.requestPermissions(activity, PERMISSIONS, REQUEST_PERMISSIONS);
        }

        @Override
        public void cancel() {
            MainActivity activity = this.activityRef.get();
            if (activity == null) {
                return;
            }
            activity.onPermissionsDenied();
        }
    }
}
