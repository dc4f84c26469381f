/*
 * Drives a run screen through calls made in order: the two view setters, init, the attach methods,
 * then startRun, pauseTimer and pauseTracking for pauses, saveRun to finish, and
 * detachStepListener, detachRunListeners and destroy to tear down. Elapsed time is runMillis plus
 * the current segment since resumedAt, measured with elapsedRealtime so changes to the wall clock
 * do not affect it. GPS fixes feed distance, lastLocation and path, from which showFigures derives
 * distance, pace and calories. The timer, the location callbacks and the EventBus subscribers all
 * run on the main looper, so they do not race each other over these fields.
 */
package com.caltenex.band.my.presenter;

import android.Manifest;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.content.ContextCompat;

import com.caltenex.band.my.R;
import com.caltenex.band.my.ble.command.HealthMeasureManager;
import com.caltenex.band.my.ble.util.DistanceFormatter;
import com.caltenex.band.my.broadcast.GpsStateChangeReceiver;
import com.caltenex.band.my.event.GpsStateChangeEvent;
import com.caltenex.band.my.event.HeartRateMeasuringEvent;
import com.caltenex.band.my.event.StepChangeEvent;
import com.caltenex.band.my.model.db.GpsRun;
import com.caltenex.band.my.model.db.Step;
import com.caltenex.band.my.model.db.operation.GpsRunDaoOperation;
import com.caltenex.band.my.model.db.operation.StepDaoOperation;
import com.caltenex.band.my.ui.RunDataView;
import com.caltenex.band.my.ui.RunStateView;
import com.caltenex.band.my.ui.util.GpsHelper;
import com.caltenex.band.my.util.ActivityUtils;
import com.caltenex.band.my.view.activity.base.BaseMapRunActivity;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Records a GPS run: times it, follows the phone's GPS fixes for the distance, pace, calories and
 * path, shows the band's steps and heart rate during the run, and stores the finished run.
 */
public class RunPresenter implements BasePresenter {

    /** Fixes less accurate than this many metres mean a weak GPS signal. */
    private static final float WEAK_SIGNAL_ACCURACY = 50f;

    private RunDataView runDataView;
    private RunStateView runStateView;
    private Context context;
    private LocationManager locationManager;
    private final GpsStateChangeReceiver gpsReceiver = new GpsStateChangeReceiver();
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Only refreshes the display; time is recomputed from elapsedRealtime on each tick, so a late
     * tick does not skew the count. It reposts itself until removeCallbacks in pauseTimer or
     * destroy.
     */
    private final Runnable timerTask = new Runnable() {
        @Override
        public void run() {
            showFigures();
            handler.postDelayed(this, 1000);
        }
    };

    private final LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            addLocation(location);
        }
    };

    /**
     * Set by the first startRun and kept across pauses; saveRun uses the current time if it is
     * still null.
     */
    private Date startDate;
    /** Run time up to the last start or continue. */
    private long runMillis;
    /** elapsedRealtime of the last start or continue; 0 while paused. */
    private long resumedAt;
    /** Metres. */
    private float distance;
    /** The previous fix; null after a pause, so the way covered while paused is not counted. */
    private Location lastLocation;
    /**
     * One [latitude, longitude] pair per fix, never cleared; Gson turns it into a JSON array of
     * pairs in saveRun.
     */
    private final List<double[]> path = new ArrayList<>();
    /** Today's band steps when the run started. */
    private int stepBase;

    public void setRunDataView(RunDataView runDataView) {
        this.runDataView = runDataView;
    }

    public void setRunStateView(RunStateView runStateView) {
        this.runStateView = runStateView;
    }

    /**
     * Needs setRunDataView first, and sets context, which showFigures reads for the blank pace
     * text.
     */
    public void init(Context context) {
        this.context = context;
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        String distanceUnit = DistanceFormatter.distanceUnit(context);
        runDataView.showDistanceUnit(distanceUnit);
        runDataView.showSpeedUnit(context.getString(R.string.pace_unit, distanceUnit));
        showFigures();
    }

    /**
     * Counts the band's steps from today's total at the start and has the band measure the heart
     * rate during the run.
     */
    public void attachStepListener(Context context) {
        Step todayStep = StepDaoOperation.getInstance().getTodayStep();
        // No row for today gives a base of 0. Example: a base of 4200 and a later event of 4350
        // shows 150 steps.
        stepBase = todayStep == null ? 0 : todayStep.getSteps();
        HealthMeasureManager.getInstance().startMeasureDynamicRate();
    }

    public void detachStepListener(Context context) {
        HealthMeasureManager.getInstance().stopMeasureDynamicRate();
    }

    /**
     * Follows GPS being turned on or off.
     */
    public void attachRunListener(Context context) {
        context.registerReceiver(gpsReceiver, new IntentFilter(GpsStateChangeReceiver.ACTION_PROVIDERS_CHANGED));
        // 2 when GPS is enabled, 1 when it is off; addLocation later sends 3 for a weak fix.
        runStateView.showGpsState(GpsHelper.isGpsEnabled(context) ? 2 : 1);
    }

    /**
     * Hears the GPS state and the band's steps and heart rate.
     */
    public void attachStatusListener(Context context) {
        EventBus.getDefault().register(this);
    }

    /**
     * Context.unregisterReceiver throws if the receiver is not registered, so attachRunListener
     * must have run first.
     */
    public void detachRunListeners(Context context) {
        context.unregisterReceiver(gpsReceiver);
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGpsStateChangeEvent(GpsStateChangeEvent event) {
        runStateView.showGpsState(event.getGpsState());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStepChangeEvent(StepChangeEvent event) {
        // Clamped at 0 when the band reports fewer steps than the base, e.g. a base of 4200 and an
        // event of 100.
        runDataView.showStep(Math.max(0, event.getSteps() - stepBase));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHeartRateMeasuringEvent(HeartRateMeasuringEvent event) {
        runDataView.showHeartRate(event.getHeartRate());
    }

    /**
     * Starts the run, or continues it after a pause: the timer and the GPS fixes.
     */
    public void startRun() {
        // A non-zero resumedAt means the run is going, so a second start posts no second timer and
        // requests no duplicate updates.
        if (resumedAt != 0) {
            return;
        }
        if (startDate == null) {
            startDate = new Date();
        }
        resumedAt = SystemClock.elapsedRealtime();
        // The first tick comes a second from now; init, resume or a fix refresh the figures
        // sooner.
        handler.postDelayed(timerTask, 1000);
        // Without fine location permission the timer still runs but no fixes arrive, so distance
        // stays 0.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER,
                    BaseMapRunActivity.LOCATION_UPDATE_INTERVAL, 0, locationListener, Looper.getMainLooper());
        }
    }

    public void pauseTimer() {
        if (resumedAt != 0) {
            // Folds the running segment into runMillis; a repeated call finds resumedAt at 0 and
            // adds nothing.
            runMillis += SystemClock.elapsedRealtime() - resumedAt;
            resumedAt = 0;
        }
        handler.removeCallbacks(timerTask);
        showFigures();
    }

    public void pauseTracking() {
        locationManager.removeUpdates(locationListener);
        // The next fix after resuming starts a new distance leg, though path still appends it
        // after the last point.
        lastLocation = null;
    }

    /**
     * Centres the map on the last fix, or on the phone's last known position.
     */
    public void locate() {
        Location location = lastLocation != null ? lastLocation : GpsHelper.getLastKnownLocation(context);
        if (location != null) {
            runDataView.showLocation(location);
        }
    }

    /**
     * Ends the run and stores it.
     *
     * @return the id of the stored run.
     */
    public long saveRun() {
        // Pausing first makes runMillis include the current segment and stops further fixes.
        // Duration truncates to whole seconds: 90999 ms stores 90. No field is reset afterwards.
        pauseTimer();
        pauseTracking();
        GpsRun gpsRun = new GpsRun();
        gpsRun.setDate(startDate == null ? new Date() : startDate);
        gpsRun.setDuration((int) (runMillis / 1000));
        gpsRun.setDistance(distance);
        gpsRun.setCalory(getCalories());
        gpsRun.setPath(new Gson().toJson(path));
        return GpsRunDaoOperation.getInstance().insertGpsRun(gpsRun);
    }

    private void addLocation(Location location) {
        // A fix without an accuracy counts as good; an accuracy of 65 m is over 50 and shows state
        // 3.
        boolean weak = location.hasAccuracy() && location.getAccuracy() > WEAK_SIGNAL_ACCURACY;
        runStateView.showGpsState(weak ? 3 : 2);
        if (lastLocation != null) {
            // distanceTo gives metres, the same unit as distance.
            distance += lastLocation.distanceTo(location);
        }
        lastLocation = location;
        path.add(new double[]{location.getLatitude(), location.getLongitude()});
        showFigures();
        runDataView.showPath(path);
    }

    private float getCalories() {
        // Passes kilometres: 2500 m becomes 2.5.
        return ActivityUtils.getCaloriesOfDistance(distance / 1000f);
    }

    /**
     * Time, distance, pace (time per kilometre or mile) and calories.
     */
    private void showFigures() {
        // Example: runMillis of 120000 and a resume 30 s ago give 150000 ms, so 150 s, shown as 0
        // h 2 min 30 s.
        long millis = runMillis + (resumedAt == 0 ? 0 : SystemClock.elapsedRealtime() - resumedAt);
        int seconds = (int) (millis / 1000);
        runDataView.showRunTime(seconds / 3600, seconds / 60 % 60, seconds % 60);
        float units = DistanceFormatter.toDistanceUnit(distance);
        runDataView.showDistance(String.format(Locale.US, "%.2f", units));
        // Below 0.01 units the pace would be huge or a division by zero, so the blank text is
        // shown instead.
        if (units < 0.01f) {
            runDataView.showSpeed(context.getString(R.string.data_blank));
        } else {
            // Seconds per distance unit: 150 s over 0.50 units is 300, shown as 5'00".
            int pace = Math.round(seconds / units);
            runDataView.showSpeed(String.format(Locale.US, "%d'%02d\"", pace / 60, pace % 60));
        }
        runDataView.showCalorie(getCalories());
    }

    /**
     * The run goes on while the screen is hidden.
     */
    @Override
    public void pause() {
    }

    @Override
    public void resume() {
        showFigures();
    }

    @Override
    public void destroy() {
        // Stops the timer and GPS but leaves the receiver and EventBus registered;
        // detachRunListeners has to undo those.
        handler.removeCallbacks(timerTask);
        pauseTracking();
    }
}
