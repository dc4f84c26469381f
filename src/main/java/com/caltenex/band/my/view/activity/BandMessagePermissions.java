/*
 * Runs Android runtime permission requests for BandMessageManagerActivity in three groups:
 * contacts, call log together with phone calls, and SMS. Each request method first checks current
 * grants. It then either lets the activity show a rationale that holds a PermissionRequest, or
 * asks the system directly. The system's answer comes back only through
 * onRequestPermissionsResult, which the activity must forward, and the request code picks which
 * group's callbacks fire there. Each group ends in a granted, denied or never-ask-again callback
 * on the activity, and the rationale objects act only while the activity is still reachable.
 */
package com.caltenex.band.my.view.activity;

import android.Manifest;
import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

/**
 * 手环信息提醒 权限操作
 */
final class BandMessagePermissions {
    /**
     * Request codes 0, 1 and 2 tie each system request to its case in onRequestPermissionsResult,
     * so they must stay distinct.
     */
    private static final int REQUEST_CONTACTS = 0;

    private static final String[] CONTACTS_PERMISSIONS = new String[]{Manifest.permission.READ_CONTACTS};

    private BandMessagePermissions() {
    }

    /**
     * There are three outcomes. If already granted, onContactsPermissionGranted runs at once with
     * no dialog. If a rationale is due, the activity gets a request object and waits for proceed
     * or cancel. Otherwise the system dialog opens and the answer arrives in
     * onRequestPermissionsResult.
     */
    static void requestContacts(BandMessageManagerActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, CONTACTS_PERMISSIONS)) {
            target.onContactsPermissionGranted();
        } else {
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, CONTACTS_PERMISSIONS)) {
                target.showContactsRationale(new ContactsPermissionRequest(target));
            } else {
                ActivityCompat.requestPermissions(target,
                        CONTACTS_PERMISSIONS,
                        REQUEST_CONTACTS);
            }
        }
    }

    private static final class ContactsPermissionRequest implements PermissionRequest {
        /**
         * A weak reference, so a rationale dialog holding this object does not keep a destroyed
         * activity alive. Once the activity has been collected, proceed and cancel both return
         * without doing anything.
         */
        private final WeakReference<BandMessageManagerActivity> activityRef;

        private ContactsPermissionRequest(BandMessageManagerActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void proceed() {
            BandMessageManagerActivity activity = activityRef.get();
            if (activity == null) return;
            ActivityCompat.requestPermissions(activity,
                    CONTACTS_PERMISSIONS, REQUEST_CONTACTS);
        }

        @Override
        public void cancel() {
            BandMessageManagerActivity activity = activityRef.get();
            if (activity == null) return;
            // Declining the rationale reports a plain denial, not the never-ask-again callback.
            activity.onContactsPermissionDenied();
        }
    }

    private static final int REQUEST_CALL_LOG = 1;

    /**
     * Both permissions are checked as one group. hasSelfPermissions needs every one granted, so
     * holding READ_CALL_LOG alone still leads to a request for both.
     */
    private static final String[] CALL_LOG_PERMISSIONS = new String[]{
            Manifest.permission.READ_CALL_LOG, Manifest.permission.CALL_PHONE};

    static void requestCallLog(BandMessageManagerActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, CALL_LOG_PERMISSIONS)) {
            target.onCallLogPermissionGranted();
        } else {
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, CALL_LOG_PERMISSIONS)) {
                target.showCallLogRationale(new CallLogPermissionRequest(target));
            } else {
                ActivityCompat.requestPermissions(target,
                        CALL_LOG_PERMISSIONS,
                        REQUEST_CALL_LOG);
            }
        }
    }

    private static final class CallLogPermissionRequest implements PermissionRequest {
        private final WeakReference<BandMessageManagerActivity> activityRef;

        private CallLogPermissionRequest(BandMessageManagerActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void proceed() {
            BandMessageManagerActivity activity = activityRef.get();
            if (activity == null) return;
            ActivityCompat.requestPermissions(activity,
                    CALL_LOG_PERMISSIONS, REQUEST_CALL_LOG);
        }

        @Override
        public void cancel() {
            BandMessageManagerActivity activity = activityRef.get();
            if (activity == null) return;
            activity.onCallLogPermissionDenied();
        }
    }

    private static final int REQUEST_SMS = 2;

    private static final String[] SMS_PERMISSIONS = new String[]{Manifest.permission.READ_SMS};

    static void requestSms(BandMessageManagerActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, SMS_PERMISSIONS)) {
            target.onSmsPermissionGranted();
        } else {
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, SMS_PERMISSIONS)) {
                target.showSmsRationale(new SmsPermissionRequest(target));
            } else {
                ActivityCompat.requestPermissions(target,
                        SMS_PERMISSIONS,
                        REQUEST_SMS);
            }
        }
    }

    private static final class SmsPermissionRequest implements PermissionRequest {
        private final WeakReference<BandMessageManagerActivity> activityRef;

        private SmsPermissionRequest(BandMessageManagerActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void proceed() {
            BandMessageManagerActivity activity = activityRef.get();
            if (activity == null) return;
            ActivityCompat.requestPermissions(activity,
                    SMS_PERMISSIONS, REQUEST_SMS);
        }

        @Override
        public void cancel() {
            BandMessageManagerActivity activity = activityRef.get();
            if (activity == null) return;
            activity.onSmsPermissionDenied();
        }
    }

    /**
     * Grants count only if verifyPermissions finds every entry granted. An empty array, which
     * Android delivers when a request is interrupted, counts as refused. After a refusal, a
     * rationale flag that is now false means the system will no longer show the dialog, so the
     * never-ask-again callback runs instead of the denied one.
     */
    static void onRequestPermissionsResult(BandMessageManagerActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CONTACTS:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.onContactsPermissionGranted();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, CONTACTS_PERMISSIONS)) {
                    target.onContactsNeverAskAgain();
                } else {
                    target.onContactsPermissionDenied();
                }
                break;
            case REQUEST_CALL_LOG:
                // Example: grantResults {GRANTED, DENIED} for READ_CALL_LOG and CALL_PHONE fails
                // verifyPermissions. If the rationale check still returns true,
                // onCallLogPermissionDenied runs.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.onCallLogPermissionGranted();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, CALL_LOG_PERMISSIONS)) {
                    target.onCallLogNeverAskAgain();
                } else {
                    target.onCallLogPermissionDenied();
                }
                break;
            case REQUEST_SMS:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.onSmsPermissionGranted();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, SMS_PERMISSIONS)) {
                    target.onSmsNeverAskAgain();
                } else {
                    target.onSmsPermissionDenied();
                }
                break;
            // Other request codes are ignored, so results of unrelated requests pass through
            // untouched.
            default:
                break;
        }
    }
}
