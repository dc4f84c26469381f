/*
 * Android started service that keeps the band connection running in the background. start launches
 * it as a foreground service. onCreate then shows the steps notification on Android O and later,
 * and registers the Bluetooth state receiver, the phone state receiver, the SMS observer and an
 * EventBus subscription; onDestroy undoes all of these. Each onStartCommand asks the
 * BandConnectionManager singleton to connect, and a ReadSmsPermissionChangeEvent rebuilds the SMS
 * observer.
 */
package com.caltenex.band.my.ble;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Notification;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;

import com.caltenex.band.my.NotificationHelper;
import com.caltenex.band.my.broadcast.BluetoothStateReceiver;
import com.caltenex.band.my.broadcast.IncomingReceiver;
import com.caltenex.band.my.event.ReadSmsPermissionChangeEvent;
import com.caltenex.band.my.model.db.Step;
import com.caltenex.band.my.model.db.operation.StepDaoOperation;
import com.caltenex.band.my.observer.sms.SmsObserver;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BandConnectService extends Service {

    private BluetoothStateReceiver bluetoothStateReceiver = new BluetoothStateReceiver();
    private IncomingReceiver incomingReceiver = new IncomingReceiver();

    private SmsObserver smsObserver;

    public static void start(Context context) {
        // On Android O and later, startForegroundService obliges the service to call
        // startForeground soon after it starts, which onCreate does through
        // startForegroundNotification.
        ContextCompat.startForegroundService(context, createIntent(context));
    }

    public static void stop(Context context) {
        context.stopService(createIntent(context));
    }

    private static Intent createIntent(Context context) {
        return new Intent(context, BandConnectService.class);
    }

    private void registerPhoneStateReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        // The Bluetooth filter uses the same maximum priority; for ordered broadcasts this places
        // the receiver ahead of receivers with lower priority.
        intentFilter.setPriority(Integer.MAX_VALUE);
        intentFilter.addAction(TelephonyManager.ACTION_PHONE_STATE_CHANGED);

        registerReceiver(incomingReceiver,intentFilter);
    }

    private void registerSmsObserver() {
        // SmsObserver.create may return null, in which case no observer is registered and
        // unregisterSmsObserver does nothing.
        smsObserver = SmsObserver.create(this);
        if (smsObserver != null) {
            SmsObserver.register(this, smsObserver);
        }
    }

    private void unregisterBluetoothStateReceiver() {
        unregisterReceiver(bluetoothStateReceiver);
    }

    private void unregisterIncomingReceiver() {
        unregisterReceiver(incomingReceiver);
    }

    private void unregisterSmsObserver() {
        // smsObserver is not cleared after unregistering, so the old reference stays until
        // registerSmsObserver replaces it.
        if (smsObserver != null) {
            SmsObserver.unregister(this, smsObserver);
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service cannot be bound; it is only started and stopped through
        // start and stop.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        EventBus.getDefault().register(this);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundNotification();
        }

        registerBluetoothStateReceiver();
        registerPhoneStateReceiver();
        registerSmsObserver();
    }

    @Override
    public void onDestroy() {
        // Passing true also removes the notification that startForeground posted.
        stopForeground(true);
        super.onDestroy();

        EventBus.getDefault().unregister(this);

        NotificationHelper.cancelStatusNotification(this);
        // onCreate registered both receivers; unregistering a receiver that was never registered
        // throws IllegalArgumentException.
        unregisterBluetoothStateReceiver();
        unregisterIncomingReceiver();
        unregisterSmsObserver();
    }

    @Subscribe
    public void onReadSmsPermissionChangeEvent(ReadSmsPermissionChangeEvent event) {
        // Unregistering before creating the observer again keeps a single registered observer
        // after each permission change.
        unregisterSmsObserver();
        registerSmsObserver();
    }

    @Override
    @SuppressLint("WrongConstant")
    public int onStartCommand(Intent intent, int flags, int startId) {
        startBandWork();

        super.onStartCommand(intent, flags, startId);
        // START_REDELIVER_INTENT asks the system to restart the service after it is killed and to
        // deliver the last intent again, which calls connect again.
        return Service.START_REDELIVER_INTENT;
    }

    private void registerBluetoothStateReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.setPriority(Integer.MAX_VALUE);
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);

        registerReceiver(bluetoothStateReceiver, intentFilter);
    }

    private void startBandWork() {
        BandConnectionManager.getInstance().connect();
    }

    @TargetApi(Build.VERSION_CODES.O)
    private void startForegroundNotification() {
        // With no step record or count for today, the notification shows 0.
        Step todayStep = StepDaoOperation.getInstance().getTodayStep();
        int steps = todayStep != null && todayStep.getSteps() != null ? todayStep.getSteps() : 0;
        Notification notification = NotificationHelper.buildStepsNotification(this, steps);
        startForeground(1, notification);
    }
}
