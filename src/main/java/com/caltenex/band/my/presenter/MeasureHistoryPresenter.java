/*
 * Drives the measurement history screen. showHistory reads the data type, record id and date from
 * an Intent, picks the fragment, title and title icon, and then calls setMeasureType to set up the
 * measure button. toggleMeasure starts or stops a live measurement through FeatureToggles, and
 * band status events on the main thread keep the measuring flag and button text in step. The
 * presenter registers with EventBus when constructed and unregisters in destroy. setView must be
 * called before showHistory or any event arrives, because every screen change goes through the
 * view.
 */
package com.caltenex.band.my.presenter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;

import com.caltenex.band.my.R;
import com.caltenex.band.my.ble.BandConnectionManager;
import com.caltenex.band.my.event.BandMeasureStatusEvent;
import com.caltenex.band.my.h.feature.FeatureToggles;
import com.caltenex.band.my.ui.MeasureView;
import com.caltenex.band.my.ui.helper.ActiveHeartRateText;
import com.caltenex.band.my.model.band.provider.BandBatteryProvider;
import com.caltenex.band.my.model.db.Ecg;
import com.caltenex.band.my.model.db.operation.EcgDaoOperation;
import com.caltenex.band.my.view.activity.BandHistoryDataActivity;
import com.caltenex.band.my.view.activity.RunPathHistoryActivity;
import com.caltenex.band.my.view.activity.base.BaseSlideActivity;
import com.caltenex.band.my.view.fragment.Band24HoursHeartRateStatisticsFragment;
import com.caltenex.band.my.view.fragment.BandActiveHeartRateMeasureFragment;
import com.caltenex.band.my.view.fragment.BandBloodOxygenMeasureFragment;
import com.caltenex.band.my.view.fragment.BandBloodPressureMeasureFragment;
import com.caltenex.band.my.view.fragment.BandEcgStatisticsFragment;
import com.caltenex.band.my.view.fragment.BandMovementHeartRateStatisticsFragment;
import com.caltenex.band.my.view.fragment.BandOnceHeartRateMeasureFragment;
import com.caltenex.band.my.view.fragment.BandSleepStatisticsFragment;
import com.caltenex.band.my.view.fragment.BandStepStatisticsFragment;
import com.caltenex.band.my.view.fragment.TodayGpsRunFragment;
import com.caltenex.band.my.view.fragment.base.BaseFragement;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Measure history.
 */
public class MeasureHistoryPresenter implements BasePresenter {

    private MeasureView view;
    /**
     * Tracks whether the current type is being measured. setMeasureType assigns it directly, while
     * setMeasuring changes it only on a real change.
     */
    private boolean measuring = false;

    /**
     * Button text resources for the idle and running states, filled in by setMeasureType. Until
     * then, both hold 0.
     */
    private int startTextRes;
    private int stopTextRes;

    public MeasureHistoryPresenter() {
        // Registration here pairs with unregistration in destroy, and a presenter that is never
        // destroyed stays registered.
        EventBus.getDefault().register(this);
    }

    public void setView(MeasureView view) {
        this.view = view;
    }

    @Override
    public void destroy() {
        view = null;
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBandMeasureStatusChangeEvent(BandMeasureStatusEvent event) {
        // The new state is read from FeatureToggles for whatever type the event carries, not taken
        // from the event itself.
        setMeasuring(FeatureToggles.getFeatureState(event.getMeasureType()));
    }

    @NonNull
    private Date getStatisticsDate(Intent intent) {
        // Falls back to the current date when the extra is missing, so date-based fragments always
        // get a date.
        Date date = (Date) intent.getSerializableExtra("statistics_date");
        if (date == null) {
            date = new Date();
        }
        return date;
    }

    private long getStatisticsId(Intent intent) {
        // -1 means no specific record. setMeasureType treats it as the live view, and
        // createEcgFragment treats it as a request for the latest stored ECG.
        return intent.getLongExtra("statistics_id", -1L);
    }

    public void showHistory(Intent intent) {
        // A missing type gives -1, which matches no case and is below 48, so nothing on screen
        // changes.
        int measureDataType = intent.getIntExtra("measure_data_type", -1);
        int titleRes = -1;
        BaseFragement historyFragment = null;

        // The history icon is the default, and only steps (2) and sleep (3) switch to the calendar
        // icon.
        int titleIconRes = R.drawable.selector_title_history;

        Date statisticsDate = getStatisticsDate(intent);
        long statisticsId = getStatisticsId(intent);

        switch (measureDataType) {
            case 2:
                titleRes = R.string.steps;
                historyFragment = BandStepStatisticsFragment.newInstance(statisticsDate);

                titleIconRes = R.drawable.selector_title_calendar;
                break;
            case 3:
                titleRes = R.string.sleep;
                historyFragment = BandSleepStatisticsFragment.newInstance(statisticsDate);

                titleIconRes = R.drawable.selector_title_calendar;
                break;
            case 16:
                titleRes = ActiveHeartRateText.getTitle();
                historyFragment =
                        BandActiveHeartRateMeasureFragment.newInstance(statisticsId);
                break;
            case 18:
                titleRes = R.string.heart_rate;
                historyFragment = BandOnceHeartRateMeasureFragment.newInstance(statisticsId);
                break;
            // Both types open the same 24-hour heart rate statistics.
            case 17:
            case 19:
                titleRes = R.string.full_time_heart_rate;
                historyFragment = Band24HoursHeartRateStatisticsFragment.newInstance(statisticsDate);
                break;
            case 4:
                titleRes = R.string.blood_pressure;
                historyFragment =
                        BandBloodPressureMeasureFragment.newInstance(statisticsId);
                break;
            case 5:
                titleRes = R.string.blood_oxygen;
                historyFragment = BandBloodOxygenMeasureFragment.newInstance(statisticsId);
                break;
            case 6:
                titleRes = R.string.ecg;
                historyFragment = createEcgFragment(statisticsId);
                // With no stored ECG, the empty view is shown. Because there is no fragment, the
                // title, icon and measure button setup below are skipped.
                if (historyFragment == null) {
                    showEmptyHistory();
                }
                break;
            case 32:
                titleRes = R.string.gps_run;
                historyFragment = TodayGpsRunFragment.newInstance();
                break;
            // Sport types only set a title here, and their fragment is chosen after the switch.
            case 48:
                titleRes = R.string.run;
                break;
            case 49:
                titleRes = R.string.walk;
                break;
            case 50:
                titleRes = R.string.biking;
                break;
            case 51:
                titleRes = R.string.rope_skipping;
                break;
            case 52:
                titleRes = R.string.badminton;
                break;
            case 53:
                titleRes = R.string.basketball;
                break;
            case 54:
                titleRes = R.string.football;
                break;
            case 55:
                titleRes = R.string.swim;
                break;
            case 56:
                titleRes = R.string.mountaineering;
                break;
            case 57:
                titleRes = R.string.tennis;
                break;
            case 58:
                titleRes = R.string.rugby;
                break;
            case 59:
                titleRes = R.string.golf;
                break;
            case 64:
                titleRes = R.string.label_more_sports;
                break;

            default:
                break;
        }

        // Sport types start at 48 and all use the movement heart rate history
        if (measureDataType >= 48) {
            historyFragment = BandMovementHeartRateStatisticsFragment.newInstance(statisticsId,
                    measureDataType);
        }

        // Only a chosen fragment updates the screen. setMeasureType then decides whether the
        // measure button appears.
        if (historyFragment != null) {
            view.showFragment(historyFragment);
            view.setTitle(titleRes);
            view.setTitleIcon(titleIconRes);
            setMeasureType(measureDataType, statisticsId);
        }
    }

    private void setMeasuring(boolean measuring) {
        // Repeated values are skipped, so the button text changes only on a real change. The text
        // is updated before the field is stored.
        if (measuring == this.measuring) {
            return;
        }
        updateMeasureButton(measuring);
        this.measuring = measuring;
    }

    private BaseFragement createEcgFragment(long statisticsId) {
        BaseFragement historyFragment;

        // A record id of 0 or more is shown as given. Otherwise the most recent stored ECG is
        // used, and null is returned when there is none.
        if (0L <= statisticsId) {
            historyFragment = BandEcgStatisticsFragment.newInstance(statisticsId);
        } else {
            Ecg lastTimeEcg = EcgDaoOperation.getInstance().getLastTimeEcg();
            if (lastTimeEcg != null) {
                historyFragment = BandEcgStatisticsFragment.newInstance(lastTimeEcg.getId());
            } else {
                historyFragment = null;
            }
        }
        return historyFragment;
    }

    public void openHistoryActivity(BaseSlideActivity activity, int measureDataType) {
        // The GPS run's history is the list of past runs.
        Intent intent = measureDataType == 32 ? RunPathHistoryActivity.newIntent(activity)
                : BandHistoryDataActivity.createIntent(activity, measureDataType);
        activity.startActivityWithTransition(intent);
    }

    public void setMeasureType(int measureDataType, long statisticsId) {
        // The heart rate drawable is the default, and blood pressure, blood oxygen and ECG replace
        // it.
        int btnRes = R.drawable.shape_heart_rate_measure;
        switch (measureDataType) {
            case 16:
                startTextRes = ActiveHeartRateText.getStartText();
                stopTextRes = ActiveHeartRateText.getStopText();
                // These cases assign measuring directly, bypassing setMeasuring, so
                // updateMeasureButton is called explicitly at the end.
                measuring = FeatureToggles.isDynamicHeartRateMeasuring();

                break;
            case 18:
                startTextRes = R.string.start_measure_heart_rate;
                stopTextRes = R.string.stop_measure_heart_rate;
                measuring = FeatureToggles.isOnceHeartRateMeasuring();

                break;
            case 4:
                btnRes = R.drawable.shape_blood_pressure_measure;

                startTextRes = R.string.start_blood_pressure_rate;
                stopTextRes = R.string.stop_blood_pressure_rate;
                measuring = FeatureToggles.isBloodPressureMeasuring();

                break;
            case 5:
                btnRes = R.drawable.shape_blood_oxygen_measure;

                startTextRes = R.string.start_blood_oxygen_rate;
                stopTextRes = R.string.stop_blood_oxygen_rate;
                measuring = FeatureToggles.isBloodOxygenMeasuring();

                break;
            case 6:
                // ECG reads no toggle, so it keeps whatever measuring value was already there.
                btnRes = R.drawable.shape_ecg_measure;

                startTextRes = R.string.start_measure_ecg;
                stopTextRes = R.string.stop_measure_ecg;

                break;
            default:
                // Types with no live measurement (steps, sleep, 24-hour heart rate, GPS run and
                // sports) hide the button and skip the background and text updates.
                stopMeasure();
                return;
        }

        // The button shows only for the live view (id -1) with a connected band. A past record or
        // a disconnected band hides it, but its background and text are still updated.
        boolean isMeasuredHistory = -1 == statisticsId;
        if (isMeasuredHistory && BandConnectionManager.getInstance().isConnected()) {
            showDefaultView();
        } else {
            stopMeasure();
        }

        view.setMeasureButtonBackground(btnRes);
        updateMeasureButton(measuring);
    }

    private void showDefaultView() {
        view.showMeasureButton();
    }

    private void showEmptyHistory() {
        view.showEmptyView();
    }

    public void toggleMeasure(Context context, int measureType) {
        boolean done;
        // The direction comes from the current flag: when not measuring, this call starts a
        // measurement.
        boolean isStartMeasure = !measuring;
        if (isStartMeasure) {
            // Low battery blocks only starting, because stopping skips this check.
            boolean lowBattery = BandBatteryProvider.isLowBattery();
            com.orhanobut.logger.Logger.d("lowBattery: " + lowBattery);
            if (lowBattery) {
                showLowBatteryTip();
                return;
            }

            done = FeatureToggles.requestFeature(context, measureType);
        } else {
            done = FeatureToggles.releaseFeature(measureType);
        }

        // The flag flips only when FeatureToggles accepts the request or release. For example,
        // with measuring false, enough battery and requestFeature returning true,
        // setMeasuring(true) shows the stop text.
        if (done) {
            setMeasuring(isStartMeasure);
        }
    }

    private void showLowBatteryTip() {
        view.showLowBatteryTip();
    }

    private void updateMeasureButton(boolean measuring) {
        // Uses the text resources from the last setMeasureType call, showing the stop text while
        // measuring and the start text otherwise.
        if (measuring) {
            view.setMeasureButtonText(stopTextRes);
        } else {
            view.setMeasureButtonText(startTextRes);
        }
    }

    private void stopMeasure() {
        view.hideMeasureButton();
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }
}
