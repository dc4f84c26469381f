/*
 * Base screen for a live run. It shows the same run data on a map panel and a statistics panel and
 * switches between them with animations. A RunPresenter is wired up in onCreate, starts tracking
 * at once, and pushes values back through the RunDataView and RunStateView show methods. Pausing
 * is hold-to-confirm: a chain of one-shot 10 ms timers fills a progress ring, and only a full ring
 * pauses the run. Subclasses supply pauseRecord, resumeRecord and stopRunTracking, which the
 * continue, finish and pause paths call in fixed orders.
 */
package com.caltenex.band.my.view.activity.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caltenex.band.my.R;
import com.caltenex.band.my.presenter.RunPresenter;
import com.caltenex.band.my.ui.RunDataView;
import com.caltenex.band.my.ui.RunStateView;
import com.caltenex.band.my.view.activity.GoogleMapRunActivity;
import com.caltenex.band.my.view.component.CircleProgressView;
import com.google.android.gms.maps.MapView;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;

import java.text.DecimalFormat;
import java.util.concurrent.TimeUnit;

public abstract class BaseMapRunActivity extends BaseActivity implements RunDataView, RunStateView {
    public static final int LOCATION_UPDATE_INTERVAL = 2000;
    public static final float DEFAULT_MAP_ZOOM = 16.0f;

    @BindView(R.id.fl_run_map)
    protected FrameLayout flRuningMap;
    @BindView(R.id.rl_runing_pause)
    protected RelativeLayout rlRuningPause;
    @BindView(R.id.cpv_runing_pasue_progress)
    protected CircleProgressView cpvRuningPasueProgress;
    @BindView(R.id.ll_runing_option)
    protected LinearLayout llRuningOption;

    @BindView(R.id.google_map_view)
    protected MapView googleMapView;
    @BindView(R.id.tv_runing_map_distance)
    protected TextView tvRuningMapDistance;
    @BindView(R.id.tv_runing_map_distance_unit)
    protected TextView tvRuningMapDistanceUnit;
    @BindView(R.id.tv_runing_map_hour)
    protected TextView tvRuningMapHour;
    @BindView(R.id.ll_runing_map_time)
    protected LinearLayout llRuningMapTime;
    @BindView(R.id.tv_runing_map_minute)
    protected TextView tvRuningMapMinute;
    @BindView(R.id.tv_runing_map_second)
    protected TextView tvRuningMapSecond;
    @BindView(R.id.tv_runing_map_gps_state)
    protected TextView tvRuningMapGpsState;
    @BindView(R.id.ll_runing_map_gps)
    protected LinearLayout llRuningMapGps;
    @BindView(R.id.ll_runing_map)
    protected LinearLayout llRuningMap;
    @BindView(R.id.iv_location)
    protected ImageView ivLocation;

    @BindView(R.id.fl_run_normal)
    protected FrameLayout flRuningStatistics;
    @BindView(R.id.tv_runing_gps_state)
    protected TextView tvRuningGpsState;
    @BindView(R.id.ll_runing_gps)
    protected LinearLayout llRuningGps;
    @BindView(R.id.tv_runing_hour)
    protected TextView tvRuningHour;
    @BindView(R.id.tv_runing_minute)
    protected TextView tvRuningMinute;
    @BindView(R.id.tv_runing_second)
    protected TextView tvRuningSecond;
    @BindView(R.id.ll_runing_time)
    protected LinearLayout llRuningTime;
    @BindView(R.id.tv_runing_distance)
    protected TextView tvRuningDistance;
    @BindView(R.id.tv_runing_distance_unit)
    protected TextView tvRuningDistanceUnit;
    @BindView(R.id.tv_runing_step)
    protected TextView tvRuningStep;
    @BindView(R.id.ll_runing_distance)
    protected LinearLayout llRuningDistance;
    @BindView(R.id.ll_runing_firstline)
    protected LinearLayout llRuningFirstline;
    @BindView(R.id.tv_runing_speed)
    protected TextView tvRuningSpeed;
    @BindView(R.id.tv_runing_speed_unit)
    protected TextView tvRuningSpeedUnit;
    @BindView(R.id.ll_runing_secondline)
    protected LinearLayout llRuningSecondline;
    @BindView(R.id.tv_runing_heart)
    protected TextView tvRuningHeart;
    @BindView(R.id.tv_runing_calorie)
    protected TextView tvRuningCalorie;
    @BindView(R.id.ll_runing_ordinary)
    protected LinearLayout llRuningOrdinary;
    @BindView(R.id.tv_runing_continue)
    protected TextView tvRuningContinue;
    @BindView(R.id.tv_runing_finish)
    protected TextView tvRuningFinish;
    @BindView(R.id.iv_runing_pause)
    protected ImageView ivRuningPause;

    /**
     * Created with the activity, but usable only after onCreate has attached the views and called
     * init.
     */
    protected RunPresenter runHelper = new RunPresenter();
    /**
     * Holds the latest one-shot tick; each tick replaces it with the next timer.
     */
    private io.reactivex.disposables.Disposable timerDisposable;
    /**
     * Counts ticks while the pause area is held, from 0 up to 100.
     */
    private int pauseProgress = 0;

    public static Intent getStartIntent(Context context) {
        // Always targets GoogleMapRunActivity, whichever subclass calls it.
        return new Intent(context, GoogleMapRunActivity.class);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_run_map);
        // Must follow setContentView and come before any step that uses bound fields, such as the
        // pause touch listener.
        ButterKnife.bind(this);

        // Both views are registered before init and startRun are called.
        runHelper.setRunStateView(this);
        runHelper.setRunDataView(this);

        initRunHelper();
        bindStepCallback();
        bindRunCallbacks();
        initPauseTouchListener();

        // Tracking starts as soon as the screen is created, with no user action.
        startRunTracking();
    }

    /**
     * Called from the finish path after pauseRecord and before finish().
     */
    protected abstract void stopRunTracking();

    private void initRunHelper() {
        runHelper.init(this);
    }

    private void bindStepCallback() {
        runHelper.attachStepListener(this);
    }

    private void unbindStepCallback() {
        runHelper.detachStepListener(this);
    }

    @Override
    public abstract void pauseRecord();

    private void bindRunCallbacks() {
        runHelper.attachRunListener(this);
        runHelper.attachStatusListener(this);
    }

    private void unbindRunCallbacks() {
        runHelper.detachRunListeners(this);
    }

    private void startRunTracking() {
        runHelper.startRun();
    }

    private void initPauseTouchListener() {
        // The listener gets this activity; showPausing and cancelPausing are package-private final
        // so it can reach them.
        rlRuningPause.setOnTouchListener(new PauseTouchListener(this));
    }

    /**
     * Swaps the pause icon for the progress ring and schedules the first tick.
     */
    final void showPausing() {
        ivRuningPause.setVisibility(View.GONE);
        cpvRuningPasueProgress.setVisibility(View.VISIBLE);
        startPauseTimer();
    }

    final void cancelPausing() {
        // Acts only while the hold is incomplete. It resets the counter, disposes the pending tick
        // so the chain stops, and restores the icon.
        if (pauseProgress < 100) {
            pauseProgress = 0;
            if (timerDisposable != null && !timerDisposable.isDisposed()) {
                timerDisposable.dispose();
            }
            ivRuningPause.setVisibility(View.VISIBLE);
            cpvRuningPasueProgress.setVisibility(View.GONE);
        }
    }

    /**
     * Called on every timer tick while the pause button is held; the run pauses once the progress reaches 100.
     */
    final void onPauseTick() {
        pauseProgress++;
        cpvRuningPasueProgress.setProgress(pauseProgress);
        // With ticks of at least 10 ms each, reaching 100 takes about one second of holding.
        // Releasing after, for example, 40 ticks goes through cancelPausing and starts the count
        // again from 0.
        if (pauseProgress >= 100) {
            // Hides the pause area, shows the continue and finish row, and clears the counter so
            // the next hold starts from 0.
            rlRuningPause.setVisibility(View.GONE);
            llRuningOption.setVisibility(View.VISIBLE);
            pauseProgress = 0;
            pauseRun();
        } else {
            startPauseTimer();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        runHelper.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        runHelper.pause();
    }

    @Override
    protected void onDestroy() {
        // Listeners are detached and the presenter is destroyed only after the base class has torn
        // down the fragment delegate.
        super.onDestroy();
        unbindRunCallbacks();
        unbindStepCallback();
        runHelper.destroy();
    }

    private void startPauseTimer() {
        // One tick only. It is observed on the main thread because the ring is updated, and it is
        // bound to DESTROY so a pending tick never runs after the activity is gone.
        timerDisposable = Observable.timer(10L, TimeUnit.MILLISECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseMapRunTickConsumer(this));
    }

    @OnClick(R.id.tv_runing_continue)
    public void onRunContinueClicked() {
        // Restarts tracking, lets the subclass resume recording, and swaps the option row back for
        // the pause area.
        startRunTracking();
        resumeRecord();
        llRuningOption.setVisibility(View.GONE);
        rlRuningPause.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.tv_runing_finish)
    public void onRunStopClicked() {
        // The subclass pauses recording first, then stops tracking, then the screen closes.
        pauseRecord();
        stopRunTracking();
        finish();
    }

    @OnClick(R.id.iv_location)
    public void onMapLocationClicked() {
        runHelper.locate();
    }

    @OnClick(R.id.ll_runing_map)
    public void onMapModeClicked() {
        // Applied to the statistics panel as it is hidden, while the map panel gets the code-built
        // slide.
        Animation mapPushIn = AnimationUtils.loadAnimation(this, R.anim.map_push_in);
        // In relative units, x goes from one width to the right to 0; y stays in place for the
        // whole 1.5 s.
        TranslateAnimation mapPushOut =
                new TranslateAnimation(
                        Animation.RELATIVE_TO_SELF, 1.0f,
                        Animation.RELATIVE_TO_SELF, 0.0f,
                        Animation.RELATIVE_TO_SELF, 0.0f,
                        Animation.RELATIVE_TO_SELF, 0.0f);
        mapPushOut.setDuration(1500);

        flRuningStatistics.setAnimation(mapPushIn);

        flRuningMap.setAnimation(mapPushOut);

        // Only the statistics panel's visibility changes; the map panel's visibility is left as it
        // is.
        flRuningStatistics.setVisibility(View.GONE);
    }

    @OnClick(R.id.ll_runing_ordinary)
    public void onNormalModeClicked() {
        // Brings the statistics panel back with the push-out animation; the map panel is not
        // touched.
        Animation mapPushOut = AnimationUtils.loadAnimation(this, R.anim.map_push_out);
        flRuningStatistics.setAnimation(mapPushOut);
        flRuningStatistics.setVisibility(View.VISIBLE);
    }

    @Override
    public void showHeartRate(int heart) {
        // Zero or negative shows the blank placeholder. For example, 0 shows data_blank and 72
        // shows "72".
        if (heart <= 0) {
            tvRuningHeart.setText(R.string.data_blank);
        } else {
            tvRuningHeart.setText(String.valueOf(heart));
        }
    }

    @Override
    public void showStep(int step) {
        // Same rule as heart rate: a step count of 0 or less shows the placeholder.
        if (step <= 0) {
            tvRuningStep.setText(R.string.data_blank);
        } else {
            tvRuningStep.setText(String.valueOf(step));
        }
    }

    @Override
    public void showRunTime(int hour, int minute, int second) {
        // Pads to at least two digits, so 5 becomes "05" and 123 stays "123". Each value is
        // written to both panels.
        DecimalFormat decimalFormat = new DecimalFormat("00");
        String hourStr = decimalFormat.format(hour);
        String minuteStr = decimalFormat.format(minute);
        String secondStr = decimalFormat.format(second);
        tvRuningHour.setText(hourStr);
        tvRuningMapHour.setText(hourStr);
        tvRuningMinute.setText(minuteStr);
        tvRuningMapMinute.setText(minuteStr);
        tvRuningSecond.setText(secondStr);
        tvRuningMapSecond.setText(secondStr);
    }

    @Override
    public void showDistance(String distanceStr) {
        // Arrives already formatted and is written to both panels; speed below is shown on the
        // statistics panel only.
        tvRuningMapDistance.setText(distanceStr);
        tvRuningDistance.setText(distanceStr);
    }

    @Override
    public void showDistanceUnit(String distanceUnit) {
        tvRuningDistanceUnit.setText(distanceUnit);
        tvRuningMapDistanceUnit.setText(distanceUnit);
    }

    @Override
    public void showSpeed(String speedStr) {
        tvRuningSpeed.setText(speedStr);
    }

    @Override
    public void showSpeedUnit(String speedUnit) {
        tvRuningSpeedUnit.setText(speedUnit);
    }

    @Override
    public abstract void resumeRecord();

    @Override
    public void showCalorie(float calories) {
        // Keeps one decimal, so 12.36 shows "12.4". Values of 0 or less show the placeholder.
        DecimalFormat decimalFormat = new DecimalFormat("0.0");
        if (calories <= 0) {
            tvRuningCalorie.setText(R.string.data_blank);
        } else {
            tvRuningCalorie.setText(decimalFormat.format(calories));
        }
    }

    @Override
    public void showGpsState(int gpsState) {
        // Stays -1 for any code other than 1, 2 or 3. The check below then skips both labels,
        // leaving the previous text.
        int stateRes = -1;
        switch (gpsState) {
            case 2:
                stateRes = R.string.normal;
                break;
            case 3:
                stateRes = R.string.unavallable;
                break;
            case 1:
                stateRes = R.string.disenable;
                break;
            default:
                break;
        }
        if (stateRes > 0) {
            tvRuningGpsState.setText(stateRes);
            tvRuningMapGpsState.setText(stateRes);
        }
    }

    private void pauseRun() {
        // The subclass stops recording first, then the presenter's timer and location tracking are
        // paused.
        pauseRecord();
        runHelper.pauseTimer();
        runHelper.pauseTracking();
    }
}
