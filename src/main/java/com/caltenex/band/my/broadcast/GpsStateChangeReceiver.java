/*
 * Posts a GpsStateChangeEvent carrying the receiving context for every broadcast it gets, without
 * checking the action.
 */
package com.caltenex.band.my.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.caltenex.band.my.event.GpsStateChangeEvent;

import org.greenrobot.eventbus.EventBus;

public class GpsStateChangeReceiver extends BroadcastReceiver {
    /**
     * Same value as LocationManager.PROVIDERS_CHANGED_ACTION.
     */
    public static final String ACTION_PROVIDERS_CHANGED = "android.location.PROVIDERS_CHANGED";

    @Override
    public void onReceive(Context context, Intent intent) {
        EventBus.getDefault().post(new GpsStateChangeEvent(context));
    }
}
