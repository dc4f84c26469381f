/*
 * Turns a shutter press on the band into an app-local broadcast.
 */
package com.caltenex.band.my.ble.listener;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.caltenex.ble.conn.listener.CRPCameraOperationListener;

/**
 * The band's shutter key: sends ACTION_TAKE_PHOTO as a local broadcast, which the camera screen
 * receives while it is open.
 */
public class CameraOperationListener implements CRPCameraOperationListener {

    public static final String ACTION_TAKE_PHOTO = "com.caltenex.band.my.action.TAKE_PHOTO";

    private final Context context;

    public CameraOperationListener(Context context) {
        this.context = context;
    }

    @Override
    public void onTakePhoto() {
        // A local broadcast reaches only receivers registered with LocalBroadcastManager in this
        // process; if none is registered, the press is dropped.
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(ACTION_TAKE_PHOTO));
    }
}
