/*
 * Tracks one of three GPS display states and decides what a tap on the run button does. The state
 * comes either from checkGpsState, which asks GpsHelper directly, or from a GpsStateChangeEvent
 * received over EventBus on the main thread; every change is pushed to the RunMapView.
 * handleGpsClick then shows the enable dialog, starts the countdown on the RunView, or shows the
 * weak-signal dialog. registerGpsReceiver and unregisterGpsReceiver attach a
 * GpsStateChangeReceiver for provider-change broadcasts. setSystemView must come before any state
 * update, and setGpsView before a click in the normal state.
 */
package com.caltenex.band.my.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;

import com.afollestad.materialdialogs.MaterialDialog;
import com.caltenex.band.my.R;
import com.caltenex.band.my.broadcast.GpsStateChangeReceiver;
import com.caltenex.band.my.event.GpsStateChangeEvent;
import com.caltenex.band.my.ui.RunMapView;
import com.caltenex.band.my.ui.RunView;
import com.caltenex.band.my.ui.util.GpsHelper;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GpsPresenter implements BasePresenter {

    private static final int GPS_SHOW_ENABLE_HINT = 1;
    private static final int GPS_SHOW_NORMAL = 2;
    private static final int GPS_SHOW_WEAK_SIGNAL = 3;

    /**
     * Starts as the enable hint, so a click before any check or event opens the enable dialog.
     */
    private int gpsState = GPS_SHOW_ENABLE_HINT;

    private RunView gpsView;
    private RunMapView systemView;
    private Disposable disposable;

    private GpsStateChangeReceiver gpsReceiver = new GpsStateChangeReceiver();

    public GpsPresenter() {
        // EventBus delivers events to this instance from construction until destroy unregisters
        // it.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }

    private void showEnableGpsDialog(Activity activity) {
        new MaterialDialog.Builder(activity).content(R.string.enable_gps_hint)
                .cancelable(true)
                .negativeText(R.string.cancel)
                .positiveText(R.string.enable)
                .onPositive(new GpsEnableDialogCallback(this, activity))
                .build()
                .show();
    }

    private void showWeakSignalDialog(Context context) {
        new MaterialDialog.Builder(context).content(R.string.gps_weak_signal)
                .cancelable(true)
                .negativeText(R.string.cancel)
                .positiveText(R.string.continue_run)
                .onPositive(new GpsWeakSignalDialogCallback(this))
                .build()
                .show();
    }

    public void unregisterGpsReceiver(Context context) {
        // Android throws IllegalArgumentException when the receiver is not registered on that
        // context, so call this only after registerGpsReceiver.
        context.unregisterReceiver(gpsReceiver);
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void destroy() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGpsStateChangeEvent(GpsStateChangeEvent event) {
        updateGpsState(event.getGpsState());
    }

    public void setGpsView(RunView view) {
        this.gpsView = view;
    }

    public void setSystemView(RunMapView systemView) {
        this.systemView = systemView;
    }


    public void checkGpsState(Context context) {
        int gpsState = GpsHelper.isGpsEnabled(context) ? GPS_SHOW_NORMAL : GPS_SHOW_ENABLE_HINT;
        updateGpsState(gpsState);
    }

    private void updateGpsState(int gpsState) {
        this.gpsState = gpsState;
        // systemView is read without a null check, so it must already be set.
        systemView.setGpsState(gpsState);
    }


    public void handleGpsClick(Activity activity) {
        switch (gpsState) {
            case GPS_SHOW_ENABLE_HINT:
                showEnableGpsDialog(activity);
                break;
            case GPS_SHOW_NORMAL:
                startRunCountdown();
                break;
            case GPS_SHOW_WEAK_SIGNAL:
                showWeakSignalDialog(activity);
                break;
            // Any other value from an event leaves the click with no effect.
            default:
                break;
        }
    }

    public void registerGpsReceiver(Context activity) {
        IntentFilter filter = new IntentFilter();
        // This is the platform broadcast sent when a location provider is enabled or disabled.
        filter.addAction("android.location.PROVIDERS_CHANGED");
        activity.registerReceiver(gpsReceiver, filter);
    }

    final void startRunCountdown() {
        // The weak-signal dialog's continue button also calls this, so that path reaches the same
        // countdown.
        gpsView.onCountdownStart();
    }
}
