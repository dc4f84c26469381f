/*
 * Keeps one Bluetooth link to the band as a state of DISCONNECTED, CONNECTING or CONNECTED,
 * guarded by the instance lock. connect starts a shared reconnect timer and looks up the address,
 * and connectDevice opens the link and arms a timeout timer. State changes come back through
 * BandConnectionStateListener and are filtered against the current connection. connectState is
 * assigned only in setConnectState, which runs the connect or disconnect work and then posts a
 * BandConnectionStateEvent. disconnect does not change the state itself; the change arrives later
 * through the listener or releaseConnection.
 */
package com.caltenex.band.my.ble;

import android.content.Context;

import com.caltenex.band.my.App;
import com.caltenex.band.my.NotificationHelper;
import com.caltenex.band.my.ble.command.BandCommandManager;
import com.caltenex.band.my.ble.command.HealthMeasureManager;
import com.caltenex.band.my.ble.timer.SendTimeScheduler;
import com.caltenex.band.my.event.BandConnectionStateEvent;
import com.caltenex.band.my.h.feature.FeatureToggles;
import com.caltenex.ble.conn.CRPBleConnection;
import com.caltenex.ble.conn.CRPBleDevice;
import com.caltenex.ble.conn.listener.CRPBleConnectionStateListener;
import com.orhanobut.logger.Logger;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

import java.util.concurrent.TimeUnit;

/**
 * The only holder of the band device and its connection. It connects to the saved
 * address, gives up a pending connect after a timeout and tries again, reconnects periodically
 * while autoConnect is set, and on each connect hands the connection to both command managers and
 * starts the syncs.
 */
public class BandConnectionManager {

    /**
     * Seconds after connectDevice before the timeout checker fires, unless a connect or disconnect
     * disposes it first.
     */
    private static final long CONNECT_TIMEOUT_SECONDS = 30;
    /**
     * Period of the reconnect ticks. Observable.interval emits nothing at time zero, so the first
     * tick comes 60 seconds after connect.
     */
    private static final long RECONNECT_PERIOD_SECONDS = 60;

    /**
     * Set by connect, cleared by disconnect(false); PeriodicReconnector only connects while set.
     */
    boolean autoConnect;

    private CRPBleDevice bandDevice;
    private CRPBleConnection bleConnection;
    /**
     * Starts as DISCONNECTED so the first connect() is not ignored.
     */
    private int connectState = CRPBleConnectionStateListener.STATE_DISCONNECTED;
    /**
     * Reset to false by every connectDevice so a flag from an earlier attempt does not carry over.
     * In this class it is only logged by reconnect.
     */
    private boolean connectTimeout;
    /**
     * The pending timeout timer. It is disposed on connect, on disconnect and before each new
     * attempt, so an old timer does not fire during a newer attempt.
     */
    private Disposable connectChecker;
    /**
     * Created once by connect and kept across attempts; only disconnect(false) disposes it.
     */
    private Disposable reconnector;
    private final SendTimeScheduler sendTimeScheduler = new SendTimeScheduler();

    private BandConnectionManager() {
    }

    /**
     * The holder class is initialized by the JVM on first use, once and with thread safety, so the
     * instance is created lazily without extra locking.
     */
    public static BandConnectionManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public synchronized boolean isConnected() {
        return connectState == CRPBleConnectionStateListener.STATE_CONNECTED;
    }

    synchronized boolean isConnecting() {
        return connectState == CRPBleConnectionStateListener.STATE_CONNECTING;
    }

    /**
     * Connects to the saved band; ignored while connected or connecting. Without a saved band
     * the not-bound notification is shown.
     */
    public synchronized void connect() {
        // This guard also covers the window where the timeout timer is still pending, so repeated
        // calls do not open a second link.
        if (isConnected() || isConnecting()) {
            return;
        }
        autoConnect = true;
        // A single reconnect timer exists; later connect calls reuse it rather than stacking more.
        if (reconnector == null) {
            reconnector = Observable.interval(RECONNECT_PERIOD_SECONDS, TimeUnit.SECONDS)
                    .subscribe(new PeriodicReconnector(this));
        }
        Observable.create(new BandAddressSource(this)).subscribe(new BandAddressConsumer(this));
        // The state is CONNECTING here only if connectDevice already ran during the subscribe
        // above. When it did not, connect treats the band as not bound and shows the notification.
        if (!isConnecting()) {
            NotificationHelper.showBandNotBoundNotification(App.getAppContext());
        }
    }

    /**
     * Static package-level entry point that forwards to the private connectDevice, which takes the
     * manager's lock.
     */
    static void handleBandAddress(BandConnectionManager manager, String address) {
        manager.connectDevice(address);
    }

    private synchronized void connectDevice(String address) {
        connectTimeout = false;
        bandDevice = BleClientHolder.getClient().getBleDevice(address);
        // The listener is bound to this exact connection object, so callbacks from a connection
        // replaced later fail the identity check in onConnectionStateChange.
        bleConnection = bandDevice.connect();
        bleConnection.setConnectionStateListener(new BandConnectionStateListener(this, bleConnection));
        // Set before the timer is armed. This also posts a CONNECTING event.
        setConnectState(CRPBleConnectionStateListener.STATE_CONNECTING);
        // Any earlier timer is disposed first so that only one timeout is ever pending.
        disposeConnectChecker();
        connectChecker = Observable.timer(CONNECT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .subscribe(new ConnectStateChecker(this));
    }

    synchronized void onConnectionStateChange(CRPBleConnection connection, int newState) {
        // Ignores callbacks from an older connection and repeated states, so onConnected,
        // onDisconnected and the event each run once per real change.
        if (connection == bleConnection && newState != connectState) {
            setConnectState(newState);
        }
    }

    /**
     * Every caller already holds the lock. The connect or disconnect work runs before the event is
     * posted, so subscribers that receive CONNECTED find both command managers already set up.
     */
    private void setConnectState(int newState) {
        connectState = newState;
        if (newState == CRPBleConnectionStateListener.STATE_CONNECTED) {
            onConnected();
        } else if (newState == CRPBleConnectionStateListener.STATE_DISCONNECTED) {
            onDisconnected();
        }
        EventBus.getDefault().post(new BandConnectionStateEvent(newState));
    }

    private void onConnected() {
        // The attempt succeeded, so the timeout must not fire for it.
        disposeConnectChecker();
        Context context = App.getAppContext();
        // Both managers receive the new connection before any sync below starts, because the syncs
        // send commands over it.
        BandCommandManager.getInstance().init(context, bleConnection);
        HealthMeasureManager.getInstance().init(bleConnection);
        // Stopped and then started, so every connect restarts the scheduler.
        sendTimeScheduler.stop();
        sendTimeScheduler.start();
        BandCommandManager.getInstance().syncAllSettings(context);
        // The firmware version is sent with every message, so it is read on each connect.
        BandCommandManager.getInstance().queryFirmwareVersion();
        HealthMeasureManager.getInstance().syncAllData();
    }

    private void onDisconnected() {
        disposeConnectChecker();
        sendTimeScheduler.stop();
        // Feature toggles are reset on every disconnect.
        FeatureToggles.resetFeatures();
    }

    /**
     * Drops the link; with autoConnect false the periodic reconnect stops too (before a DFU
     * restore or when the band is removed).
     */
    public synchronized void disconnect(boolean autoConnect) {
        // Stored even when true, so reconnect keeps whatever autoConnect was already set.
        this.autoConnect = autoConnect;
        // With true the reconnect timer keeps running and will try again on its next tick.
        if (!autoConnect && reconnector != null) {
            reconnector.dispose();
            reconnector = null;
        }
        disposeConnectChecker();
        // The device teardown runs in DisconnectConsumer. Nothing happens when no device was set
        // up or after clearBandDevice. connectState is not touched here.
        if (bandDevice != null) {
            Observable.just(bandDevice).subscribe(new DisconnectConsumer(this));
        }
    }

    synchronized void setConnectTimeout(boolean connectTimeout) {
        this.connectTimeout = connectTimeout;
    }

    /**
     * Gives up the current attempt and connects again.
     */
    synchronized void reconnect() {
        // connectTimeout appears only in this log line.
        Logger.d("reconnect, timed out: " + connectTimeout);
        disconnect(autoConnect);
        // connect goes ahead only if the state has left CONNECTED and CONNECTING by now, for
        // example through releaseConnection during the disconnect above; otherwise it returns
        // without a new attempt.
        connect();
    }

    /**
     * Forgets the connection so its late callbacks fail the identity check. It forces the
     * DISCONNECTED work and event only when the state was not already DISCONNECTED.
     */
    synchronized void releaseConnection() {
        bleConnection = null;
        if (connectState != CRPBleConnectionStateListener.STATE_DISCONNECTED) {
            setConnectState(CRPBleConnectionStateListener.STATE_DISCONNECTED);
        }
    }

    /**
     * After this, disconnect skips the device step until connectDevice sets a new device.
     */
    synchronized void clearBandDevice() {
        bandDevice = null;
    }

    private void disposeConnectChecker() {
        if (connectChecker != null) {
            connectChecker.dispose();
            connectChecker = null;
        }
    }

    private static class InstanceHolder {
        private static final BandConnectionManager INSTANCE = new BandConnectionManager();
    }
}
