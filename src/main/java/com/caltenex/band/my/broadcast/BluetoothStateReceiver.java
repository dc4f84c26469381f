/*
 * Reacts to Bluetooth adapter state broadcasts. When the adapter is turning off, it stops the band
 * service and may warn the user. When the adapter is on again, it connects the band after a
 * three-second delay. Either change is then posted as a BluetoothStateChangedEvent that carries
 * whether Bluetooth is on.
 */
package com.caltenex.band.my.broadcast;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.caltenex.band.my.NotificationHelper;
import com.caltenex.band.my.ble.command.BandServiceController;
import com.caltenex.band.my.event.BluetoothStateChangedEvent;
import com.caltenex.band.my.model.band.provider.BandInfoManager;

import com.orhanobut.logger.Logger;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class BluetoothStateReceiver extends BroadcastReceiver {
    /**
     * Same value as BluetoothAdapter.ACTION_STATE_CHANGED.
     */
    public static final String ACTION_STATE_CHANGED = "android.bluetooth.adapter.action.STATE_CHANGED";

    private static final int DELAY_SECONDS = 3;

    private void notifyBluetoothDisabled(Context context) {
        // The warning appears only when a band address is stored.
        if (!TextUtils.isEmpty(BandInfoManager.getBandAddress())) {
            NotificationHelper.showBluetoothDisabledNotification(context);
        }
    }

    private void stopBandService() {
        BandServiceController.stopBandService();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        BluetoothStateChangedEvent bluetoothStateChangedEvent = null;
        // A missing extra gives -1, which falls to the default branch and posts nothing. STATE_OFF
        // and STATE_TURNING_ON are ignored the same way.
        int bluetoothState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1);
        Logger.d("bluetooth state changed:" + bluetoothState);
        switch (bluetoothState) {
            case BluetoothAdapter.STATE_TURNING_OFF:
                stopBandService();

                bluetoothStateChangedEvent = new BluetoothStateChangedEvent(false);
                notifyBluetoothDisabled(context);
                break;
            case BluetoothAdapter.STATE_ON:
                // The connect runs three seconds later on the timer's thread, after this method
                // has returned and the event has been posted.
                scheduleDelayedConnect();
                bluetoothStateChangedEvent = new BluetoothStateChangedEvent(true);
                break;
            default:
                break;
        }

        if (bluetoothStateChangedEvent != null) {
            EventBus.getDefault().post(bluetoothStateChangedEvent);
        }
    }

    private void scheduleDelayedConnect() {
        Observable.timer(DELAY_SECONDS, TimeUnit.SECONDS)
                .subscribe(new BluetoothStateDelayConsumer(this));
    }
}
