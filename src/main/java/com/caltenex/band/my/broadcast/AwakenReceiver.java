/*
 * Asks the band service to connect on any broadcast it receives, without reading the intent.
 */
package com.caltenex.band.my.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.caltenex.band.my.ble.command.BandServiceController;

public class AwakenReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        BandServiceController.connectBand();
    }
}
