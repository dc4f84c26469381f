/*
 * Shows the band's other settings and sends each change to the band. loadSettings first shows the
 * values the phone keeps in providers, then sends six queries whose answers all reach one shared
 * BandSettingCallback. The callback holds the presenter weakly and moves each answer to the main
 * thread, so an answer that arrives after destroy is dropped. Every setter stores the value on the
 * phone where a provider keeps it, redraws the view, and passes the band command's result to send,
 * which shows an error when the command was not sent.
 */
package com.caltenex.band.my.presenter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.caltenex.band.my.ble.bandmodel.BandModelManager;
import com.caltenex.band.my.ble.command.BandCommandManager;
import com.caltenex.band.my.ble.command.HealthMeasureManager;
import com.caltenex.band.my.model.BandPeriodTimeModel;
import com.caltenex.band.my.model.band.BaseBandModel;
import com.caltenex.band.my.model.band.provider.BandDisplayLanguageProvider;
import com.caltenex.band.my.model.band.provider.BandHeartRateTimingMeasureProvider;
import com.caltenex.band.my.model.band.provider.BandMeasurementSystemProvider;
import com.caltenex.band.my.model.band.provider.BandPhysiologcalPeriodProvider;
import com.caltenex.band.my.model.band.provider.BandTimeSystemProvider;
import com.caltenex.band.my.model.band.provider.BandWeatherProvider;
import com.caltenex.band.my.model.band.provider.BandWeatherTempSystemProvider;
import com.caltenex.band.my.model.db.Language;
import com.caltenex.band.my.model.db.operation.LanguageDaoOperation;
import com.caltenex.band.my.ui.BandOtherSettingView;
import com.caltenex.ble.conn.bean.CRPPeriodTimeInfo;
import com.caltenex.ble.conn.bean.CRPPhysiologcalPeriodInfo;
import com.caltenex.ble.conn.callback.CRPDevicePeriodTimeCallback;
import com.caltenex.ble.conn.callback.CRPDevicePhysiologcalPeriodCallback;
import com.caltenex.ble.conn.callback.CRPDeviceQuickViewCallback;
import com.caltenex.ble.conn.callback.CRPDeviceSedentaryReminderCallback;
import com.caltenex.ble.conn.callback.CRPDeviceTimeSystemCallback;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.List;

/**
 * The band's other settings: reads each value from the band (or, for the values the phone keeps,
 * from the providers) and sends every change to the band.
 */
public class BandOtherSettingPresenter implements BasePresenter {

    private static final String[] LOCATION_PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION};
    /**
     * Request code for the location permission prompt; the result reaches the activity's
     * onRequestPermissionsResult with this code.
     */
    private static final int REQUEST_LOCATION = 4;

    BandOtherSettingView view;
    /**
     * Created once and passed to every query, so all band answers share the same weak link to this
     * presenter.
     */
    private final BandSettingCallback callback = new BandSettingCallback(this);

    public void setView(BandOtherSettingView view) {
        this.view = view;
    }

    /**
     * Shows the values kept on the phone at once, then asks the band for the ones it keeps.
     */
    public void loadSettings(Context context) {
        view.showTimeSystem(BandTimeSystemProvider.getBandTimeSystem(context));
        view.showMeasurementSystem(BandMeasurementSystemProvider.getBandMeasurementSystem());
        // getLanguageText returns null when the stored code matches no language row.
        view.showDisplayLanguage(getLanguageText(BandDisplayLanguageProvider.getBandDisplayLanguage()));
        view.showHeartRateTimingMeasure(BandHeartRateTimingMeasureProvider.hasHeartRateTimingMeasure(),
                BandHeartRateTimingMeasureProvider.getHeartRateTimingMeasureState());
        BaseBandModel bandModel = BandModelManager.getInstance().getBoundModel();
        // The weather row is available only when a band model is bound and that model reports
        // weather support.
        view.showWeather(bandModel != null && bandModel.hasWeather(), BandWeatherProvider.isWeatherEnabled());
        view.showLocationCity(BandWeatherProvider.getLocationCity());
        view.showWeatherTempSystem(BandWeatherTempSystemProvider.getBandWeatherTempSystem());
        view.showPhysiologcalPeriod(BandPhysiologcalPeriodProvider.getPhysiologcalPeriod());

        // The answers are not returned here; each one arrives later through callback.
        BandCommandManager manager = BandCommandManager.getInstance();
        manager.queryTimeSystem(callback);
        manager.querySedentaryReminder(callback);
        manager.queryQuickView(callback);
        manager.queryQuickViewTime(callback);
        manager.queryDoNotDisturbTime(callback);
        manager.queryPhysiologicalPeriod(callback);
    }

    /**
     * Sedentary reminder.
     */
    public void onSedentaryReminderChanged(boolean checked) {
        send(BandCommandManager.getInstance().sendSedentaryReminder(checked));
    }

    /**
     * Raise to view.
     */
    public void onQuickViewChanged(boolean checked) {
        send(BandCommandManager.getInstance().sendQuickView(checked));
    }

    /**
     * Weather push; without a chosen city the weather follows the phone's location, so that
     * permission is asked for.
     */
    public void onWeatherChanged(Activity activity, boolean checked) {
        BandWeatherProvider.setWeatherEnabled(checked);
        // The choice is stored on the phone only; no command is sent to the band here.
        view.showWeather(true, checked);
        // The prompt appears only when weather was turned on, no city is stored and fine location
        // is not yet granted.
        if (checked && TextUtils.isEmpty(BandWeatherProvider.getLocationCity())
                && ContextCompat.checkSelfPermission(activity, LOCATION_PERMISSIONS[0]) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, LOCATION_PERMISSIONS, REQUEST_LOCATION);
        }
    }

    /**
     * Timed heart-rate measuring.
     */
    public void onHeartRateTimingMeasureChanged(boolean checked) {
        // The phone's copy changes only when the band got the command, so a failed send leaves the
        // stored state as it was.
        if (send(HealthMeasureManager.getInstance().setTimingMeasureHeartRate(checked))) {
            BandHeartRateTimingMeasureProvider.setHeartRateTimingMeasureState(checked);
        }
    }

    /**
     * 0 the 12-hour clock, 1 the 24-hour clock; kept for the next connection when not sent.
     */
    public void setTimeSystem(int timeSystem) {
        // The value is stored and shown before sending, so the choice stays on the phone even when
        // send reports an error. The byte cast keeps the low eight bits, which hold the whole
        // value for 0 and 1.
        BandTimeSystemProvider.setBandTimeSystem(timeSystem);
        view.showTimeSystem(timeSystem);
        send(BandCommandManager.getInstance().sendTimeSystem((byte) timeSystem));
    }

    /**
     * 0 metric, 1 imperial; the phone's units follow it too.
     */
    public void setMeasurementSystem(int measurementSystem) {
        BandMeasurementSystemProvider.setBandMeasurementSystem(measurementSystem);
        view.showMeasurementSystem(measurementSystem);
        send(BandCommandManager.getInstance().sendMeasurementSystem((byte) measurementSystem));
    }

    public void setDisplayLanguage(Language language) {
        // The code is stored as an int but sent as a byte; the byte cast keeps only its low eight
        // bits.
        BandDisplayLanguageProvider.setBandDisplayLanguage(language.getCmd().intValue());
        view.showDisplayLanguage(language.getText());
        send(BandCommandManager.getInstance().sendDeviceLanguage(language.getCmd().byteValue()));
    }

    /**
     * 0 Celsius, 1 Fahrenheit, used by the next weather sent.
     */
    public void setWeatherTempSystem(int tempSystem) {
        BandWeatherTempSystemProvider.setBandWeatherTempSystem(tempSystem);
        view.showWeatherTempSystem(tempSystem);
    }

    /**
     * The band display languages to choose from.
     */
    public List<Language> getLanguages() {
        // Builds a new DAO operation on each call and returns the rows of the language table.
        return new LanguageDaoOperation().getAllLanguages();
    }

    public void findBand() {
        send(BandCommandManager.getInstance().findDevice());
    }

    public void setPhysiologcalEnable(boolean enable) {
        // Each physiological setter reads the stored info, changes one or two fields and saves it
        // through savePhysiologcalPeriod, so the other fields keep their stored values.
        CRPPhysiologcalPeriodInfo info = BandPhysiologcalPeriodProvider.getPhysiologcalPeriod();
        info.setEnable(enable);
        savePhysiologcalPeriod(info);
    }

    /**
     * Days from the first day of one period to the first day of the next.
     */
    public void setPhysiologcalCycle(int days) {
        CRPPhysiologcalPeriodInfo info = BandPhysiologcalPeriodProvider.getPhysiologcalPeriod();
        info.setPhysiologcalPeriod(days);
        savePhysiologcalPeriod(info);
    }

    public void setMenstrualPeriod(int days) {
        CRPPhysiologcalPeriodInfo info = BandPhysiologcalPeriodProvider.getPhysiologcalPeriod();
        info.setMenstrualPeriod(days);
        savePhysiologcalPeriod(info);
    }

    public void setLastMenstrualDate(Date date) {
        CRPPhysiologcalPeriodInfo info = BandPhysiologcalPeriodProvider.getPhysiologcalPeriod();
        info.setStartDate(date);
        savePhysiologcalPeriod(info);
    }

    public void setReminderTime(int hour, int minute) {
        CRPPhysiologcalPeriodInfo info = BandPhysiologcalPeriodProvider.getPhysiologcalPeriod();
        info.setReminderHour(hour);
        info.setReminderMinute(minute);
        savePhysiologcalPeriod(info);
    }

    /**
     * Stores, shows and sends in that order, so the phone and the view keep the new period even
     * when the band did not get it.
     */
    private void savePhysiologcalPeriod(CRPPhysiologcalPeriodInfo info) {
        BandPhysiologcalPeriodProvider.setPhysiologcalPeriod(info);
        view.showPhysiologcalPeriod(info);
        send(BandCommandManager.getInstance().sendPhysiologicalPeriod(info));
    }

    /**
     * Shows the send error when the band did not get the command.
     */
    private boolean send(boolean sent) {
        // Returns sent unchanged so callers can act on success; no error is shown once the view is
        // gone.
        if (!sent && view != null) {
            view.showSendError();
        }
        return sent;
    }

    /**
     * Scans every stored language for the code; the first match wins, and no match gives null.
     */
    private static String getLanguageText(int cmd) {
        for (Language language : new LanguageDaoOperation().getAllLanguages()) {
            if (language.getCmd() == cmd) {
                return language.getText();
            }
        }
        return null;
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void destroy() {
        view = null;
    }

    /**
     * The band's answers; each is shown on the main thread while the page is open.
     */
    static class BandSettingCallback implements CRPDeviceTimeSystemCallback, CRPDeviceSedentaryReminderCallback,
            CRPDeviceQuickViewCallback, CRPDevicePeriodTimeCallback, CRPDevicePhysiologcalPeriodCallback {

        /**
         * Held weakly so this callback, passed to the band manager, does not keep the presenter
         * alive after the page is gone.
         */
        private final WeakReference<BandOtherSettingPresenter> presenterRef;

        BandSettingCallback(BandOtherSettingPresenter presenter) {
            presenterRef = new WeakReference<>(presenter);
        }

        @Override
        public void onTimeSystem(final int timeSystem) {
            // Stored in the provider even when the page is closed, so the phone's copy follows the
            // band.
            BandTimeSystemProvider.setBandTimeSystem(timeSystem);
            show(view -> view.showTimeSystem(timeSystem));
        }

        @Override
        public void onSedentaryReminder(final boolean enable) {
            show(view -> view.showSedentaryReminder(enable));
        }

        @Override
        public void onQuickView(final boolean enable) {
            show(view -> view.showQuickView(enable));
        }

        @Override
        public void onPeriodTime(int type, CRPPeriodTimeInfo info) {
            // Both queryQuickViewTime and queryDoNotDisturbTime answer here, and type tells them
            // apart. QUICK_VIEW goes to the raise-to-view row; any other type goes to the
            // do-not-disturb row.
            final BandPeriodTimeModel period = new BandPeriodTimeModel(info.getStartHour(), info.getStartMinute(),
                    info.getEndHour(), info.getEndMinute());
            if (type == QUICK_VIEW) {
                show(view -> view.showQuickViewPeriod(period));
            } else {
                show(view -> view.showDoNotDisturbPeriod(period));
            }
        }

        /**
         * A band that was never given a cycle answers with zero lengths; the phone's record stays.
         */
        @Override
        public void onPhysiologcalPeriod(final CRPPhysiologcalPeriodInfo info) {
            if (info.getPhysiologcalPeriod() <= 0 || info.getStartDate() == null) {
                return;
            }
            // A valid answer replaces the phone's record, so for this value the band's copy wins.
            BandPhysiologcalPeriodProvider.setPhysiologcalPeriod(info);
            show(view -> view.showPhysiologcalPeriod(info));
        }

        private void show(final Consumer<BandOtherSettingView> action) {
            // just wraps the reference and observeOn moves the subscriber to the main thread. The
            // presenter and its view are looked up only there, so a page destroyed in between is
            // skipped.
            Observable.just(presenterRef)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(ref -> {
                        BandOtherSettingPresenter presenter = ref.get();
                        if (presenter != null && presenter.view != null) {
                            action.accept(presenter.view);
                        }
                    });
        }
    }
}
