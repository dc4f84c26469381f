/*
 * Runs the camera runtime-permission flow for the camera activity using the PermissionsDispatcher
 * helpers. requestCamera opens the camera at once when permission is already held. Otherwise it
 * shows a rationale that carries a deferred request, or asks the system directly. The system's
 * answer must then be passed to handleRequestResult, which matches it by request code 3 and routes
 * it to openCamera, onCameraNeverAskAgain or onCameraDenied. The deferred request holds the
 * activity only weakly, so proceed or cancel does nothing once the activity has been collected.
 */
package com.caltenex.band.my.view.activity;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class GoogleCameraPermissions {
    private static final int REQUEST_CAMERA = 3;
    private static final String[] PERMISSION_CAMERA = {
            "android.permission.CAMERA"
    };

    private GoogleCameraPermissions() {
    }

    static void requestCamera(GoogleCameraActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_CAMERA)) {
            target.openCamera();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CAMERA)) {
            target.showCameraRationale(new CameraPermissionRequest(target));
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_CAMERA, REQUEST_CAMERA);
        }
    }

    static void handleRequestResult(GoogleCameraActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CAMERA:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.openCamera();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CAMERA)) {
                    target.onCameraNeverAskAgain();
                } else {
                    target.onCameraDenied();
                }
                break;
            // Results for any other request code are ignored.
            default:
                break;
        }
    }

    private static final class CameraPermissionRequest implements PermissionRequest {
        private final WeakReference<GoogleCameraActivity> weakTarget;

        private CameraPermissionRequest(GoogleCameraActivity target) {
            this.weakTarget = new WeakReference<GoogleCameraActivity>(target);
        }

        @Override
        public void proceed() {
            GoogleCameraActivity target = weakTarget.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target, PERMISSION_CAMERA, REQUEST_CAMERA);
        }

        @Override
        public void cancel() {
            GoogleCameraActivity target = weakTarget.get();
            if (target == null) return;
            target.onCameraDenied();
        }
    }
}
