/*
 * Settings screen whose rows are filled by BandOtherSettingPresenter and whose edits go back to
 * it. Every onResume reloads all rows through loadSettings. The presenter answers through the
 * show... methods, which update the views and cache values such as the clock, units and periods.
 * Those cached values preselect the choice dialogs and seed the period and date dialogs. A
 * dialog's result goes through its listener to an on...Selected or update... method, which calls
 * the matching presenter setter. Switches are set with setCheckedImmediatelyNoEvent, so a
 * presenter refresh does not fire their listeners.
 */
package com.caltenex.band.my.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.ArrayRes;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.caltenex.band.my.R;
import com.caltenex.band.my.chart.PeriodTimeFormatter;
import com.caltenex.band.my.model.BandPeriodTimeModel;
import com.caltenex.band.my.model.db.Language;
import com.caltenex.band.my.presenter.BandOtherSettingPresenter;
import com.caltenex.band.my.ui.BandOtherSettingView;
import com.caltenex.band.my.util.DateFormatter;
import com.caltenex.band.my.util.NetworkUtils;
import com.caltenex.band.my.util.ToastUtils;
import com.caltenex.band.my.view.activity.base.BaseActivity;
import com.caltenex.band.my.view.component.AppBarTitleHelper;
import com.caltenex.band.my.view.component.PeriodChooseDialog;
import com.caltenex.band.my.view.component.dialog.DateChooseDialog;
import com.caltenex.band.my.view.component.dialog.PhysiologcalPeriodDialog;
import com.caltenex.ble.conn.bean.CRPPhysiologcalPeriodInfo;
import com.kyleduo.switchbutton.SwitchButton;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The band's other settings: clock, units, language, find band, reminders, raise to view,
 * do-not-disturb, calibration, timed heart rate, weather and the menstrual cycle.
 */
public class BandOtherSettingActivity extends BaseActivity implements BandOtherSettingView {

    /**
     * These bounds feed PhysiologcalPeriodDialog: a cycle of 20 to 45 days and a period of 2 to 14
     * days.
     */
    private static final int MIN_CYCLE = 20;
    private static final int MAX_CYCLE = 45;
    private static final int MIN_MENSTRUAL_PERIOD = 2;
    private static final int MAX_MENSTRUAL_PERIOD = 14;

    /**
     * These views are filled by ButterKnife.bind in onCreate and are null before that call.
     */
    TextView tvExpandedTitle;
    ImageView ivTitleBack;
    TextView tvTitle;
    Toolbar toolbar;
    AppBarLayout appbar;
    TextView tvTimeSystem;
    SwitchButton sbtnReminderToMove;
    SwitchButton sbtnQuickView;
    SwitchButton sbtnWeather;
    TextView tvLocation;
    RelativeLayout location;
    RelativeLayout bandLanguage;
    TextView tvDisplayLanguage;
    TextView tvDoNotDisturb;
    RelativeLayout doNotDisturb;
    TextView tvQuickViewPeriod;
    RelativeLayout effectivePeriod;
    RelativeLayout gsensorCalibrate;
    TextView tvQuickViewHint;
    SwitchButton sbtnHeartRateTimingMeasure;
    RelativeLayout heartRateTimingMeasure;
    TextView tvWeatherTempSystem;
    TextView tvMeasurementSystem;
    RelativeLayout measurementSystem;
    RelativeLayout weatherTempSystem;
    LinearLayout llWeather;
    SwitchButton sbtnPhysiologicalPeriod;
    TextView tvPhysiologicalCycle;
    TextView tvMenstrualPeriod;
    TextView tvLastMenstrualPeriodDate;
    LinearLayout llPhysiologicalPeriod;
    TextView tvReminderTime;

    /**
     * Wired to this view in onCreate, before any listener can call it.
     */
    BandOtherSettingPresenter presenter = new BandOtherSettingPresenter();
    /**
     * An index into time_system_array, used both for the row text and as the dialog's preselected
     * item.
     */
    private int timeSystem;
    private int measurementSystemValue;
    private int tempSystem;
    /**
     * Cached so showTimeSystem can reformat them when the clock setting changes.
     */
    private BandPeriodTimeModel quickViewPeriod;
    private BandPeriodTimeModel doNotDisturbPeriod;
    /**
     * Set by showPhysiologcalPeriod; the cycle, period, date and reminder dialogs take their
     * starting values from it.
     */
    private CRPPhysiologcalPeriodInfo physiologcalPeriod;
    /**
     * Captured when the language dialog opens; the chosen position indexes this list, so it must
     * match the texts shown.
     */
    private List<Language> languages;
    /**
     * The row whose choice dialog is open: measurement_system or weather_temp_system.
     */
    private int valueSettingRow;

    public static Intent newIntent(Context context) {
        return new Intent(context, BandOtherSettingActivity.class);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_band_other_setting);
        ButterKnife.bind(this);
        presenter.setView(this);
        new AppBarTitleHelper(appbar).setTitleView(tvTitle);
        setSupportActionBar(toolbar);
        tvTitle.setText(R.string.band_operation_other_settings);
        tvExpandedTitle.setText(R.string.band_operation_other_settings);
        // Listeners are attached once; later changes from the presenter go through the NoEvent
        // setters and do not trigger them.
        sbtnReminderToMove.setOnCheckedChangeListener(new OtherSettingSedentaryReminderSwitchListener(this));
        sbtnQuickView.setOnCheckedChangeListener(new OtherSettingQuickViewSwitchListener(this));
        sbtnWeather.setOnCheckedChangeListener(new OtherSettingWeatherSwitchListener(this));
        sbtnHeartRateTimingMeasure.setOnCheckedChangeListener(new OtherSettingHeartRateTimingSwitchListener(this));
        // The physiological switch goes straight to the presenter with no listener class.
        sbtnPhysiologicalPeriod.setOnCheckedChangeListener((buttonView, isChecked) -> presenter.setPhysiologcalEnable(isChecked));
    }

    /**
     * Reloads every row, also after a period, city or reminder screen closed.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // loadSettings runs before resume, so every row is refreshed each time the screen returns.
        presenter.loadSettings(this);
        presenter.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.destroy();
    }

    void onBackClicked() {
        goBack();
    }

    void onLocationCityClicked() {
        // The built-in city list serves Chinese-language users, the online search everyone else.
        startActivity(NetworkUtils.isChinese() ? LocalCitySearchActivity.newIntent(this, tvLocation.getText().toString())
                : NetNetCitySearchActivity.newIntent(this));
    }

    void onDisplayLanguageClicked() {
        languages = presenter.getLanguages();
        List<String> texts = new ArrayList<>();
        for (Language language : languages) {
            texts.add(language.getText());
        }
        new MaterialDialog.Builder(this)
                .title(R.string.label_display_language)
                .items(texts)
                .itemsCallbackSingleChoice(texts.indexOf(tvDisplayLanguage.getText().toString()), new DisplayLanguageSelectListener(this))
                .show();
    }

    void onDisplayLanguageSelected(int position, String text) {
        // position indexes the languages snapshot taken when the dialog opened.
        presenter.setDisplayLanguage(languages.get(position));
    }

    void onDoNotDistrubClicked() {
        startActivity(PeriodChooceActivity.newDoNotDisturbIntent(this));
    }

    void onQuickViewTimeClicked() {
        startActivity(PeriodChooceActivity.newQuickViewIntent(this));
    }

    void onCalibrationGSensorClicked() {
        startActivity(GsensorCalibrationActivity.newIntent(this));
    }

    void onTimeSystemClicked() {
        // The cached timeSystem preselects the current choice, and a pick goes to
        // onTimeSystemSelected.
        choiceDialog(R.string.label_time_system, R.array.time_system_array)
                .itemsCallbackSingleChoice(timeSystem, new TimeSystemSelectListener(this))
                .show();
    }

    void onTimeSystemSelected(int position) {
        presenter.setTimeSystem(position);
    }

    void onMeasurementSystemClicked() {
        // Must be set before show, because both value dialogs share SettingValueSelectListener and
        // onSettingValueSelected reads this field to choose the setter.
        valueSettingRow = R.id.measurement_system;
        choiceDialog(R.string.label_measurement_system, R.array.measurement_system_array)
                .itemsCallbackSingleChoice(measurementSystemValue, new SettingValueSelectListener(this))
                .show();
    }

    void onWeatherTempSystemClicked() {
        valueSettingRow = R.id.weather_temp_system;
        choiceDialog(R.string.label_weather_temp_system, R.array.weather_temp_system_array)
                .itemsCallbackSingleChoice(tempSystem, new SettingValueSelectListener(this))
                .show();
    }

    void onSettingValueSelected(int position, String text) {
        if (valueSettingRow == R.id.measurement_system) {
            presenter.setMeasurementSystem(position);
        } else {
            presenter.setWeatherTempSystem(position);
        }
    }

    private MaterialDialog.Builder choiceDialog(@StringRes int title, @ArrayRes int items) {
        // Returns the builder unshown so each caller can add its own preselection and callback.
        return new MaterialDialog.Builder(this).title(title).items(items);
    }

    void onFindBandClicked() {
        presenter.findBand();
    }

    void onPhysiologicalCycleClicked() {
        new PhysiologcalPeriodDialog(this)
                .setPeriod(MIN_CYCLE, MAX_CYCLE, physiologcalPeriod.getPhysiologcalPeriod())
                .setOnPeriodSelectListener(new PhysiologicalPeriodListener(this))
                .show();
    }

    /**
     * The cycle length chosen.
     */
    void updatePhysiologicalPeriod(int period) {
        presenter.setPhysiologcalCycle(period);
    }

    void onMenstrualPeriodClicked() {
        new PhysiologcalPeriodDialog(this)
                .setPeriod(MIN_MENSTRUAL_PERIOD, MAX_MENSTRUAL_PERIOD, physiologcalPeriod.getMenstrualPeriod())
                .setOnPeriodSelectListener(new MenstrualPeriodListener(this))
                .show();
    }

    /**
     * The period length chosen.
     */
    void updateMenstrualPeriod(int period) {
        presenter.setMenstrualPeriod(period);
    }

    void onLastMenstrualDateClicked() {
        Calendar calendar = Calendar.getInstance();
        // Calendar months run 0 to 11 and the dialog takes 1 to 12, so a stored March, month 2, is
        // shown as 3.
        calendar.setTime(physiologcalPeriod.getStartDate());
        new DateChooseDialog(this)
                .setDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH))
                .setOnDateSelectListener(new DateChooseListener(this))
                .show();
    }

    /**
     * month 1-12.
     */
    void updateLastMenstrualDate(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        // clear resets the time fields, so the stored date is midnight local time with no leftover
        // hours or milliseconds; month - 1 turns the dialog's 1 to 12 back into Calendar months.
        calendar.clear();
        calendar.set(year, month - 1, day);
        presenter.setLastMenstrualDate(calendar.getTime());
    }

    void onReminderTimeClicked() {
        new PeriodChooseDialog(this)
                .setOnPeriodChooseListener(new OtherSettingPeriodListener(this))
                .setTime(physiologcalPeriod.getReminderHour(), physiologcalPeriod.getReminderMinute())
                .show();
    }

    /**
     * The reminder time chosen.
     */
    void updateReminderTime(int hour, int minute) {
        presenter.setReminderTime(hour, minute);
    }

    void onReminderModeClicked() {
        startActivity(PhysiologcalReminderActivity.newIntent(this));
    }

    void onPhysiologcalCalendarClicked() {
        startActivity(PhysiologicalCalendarActivity.newIntent(this));
    }

    @Override
    public void showTimeSystem(int timeSystem) {
        this.timeSystem = timeSystem;
        // timeSystem is used directly as an array index, so it must be a valid position in
        // time_system_array.
        tvTimeSystem.setText(getResources().getStringArray(R.array.time_system_array)[timeSystem]);
        // The period texts are written in the clock of the band.
        if (quickViewPeriod != null) {
            showQuickViewPeriod(quickViewPeriod);
        }
        if (doNotDisturbPeriod != null) {
            showDoNotDisturbPeriod(doNotDisturbPeriod);
        }
        if (physiologcalPeriod != null) {
            showPhysiologcalPeriod(physiologcalPeriod);
        }
    }

    @Override
    public void showMeasurementSystem(int measurementSystem) {
        measurementSystemValue = measurementSystem;
        // measurementSystem is used directly as an index into measurement_system_array.
        tvMeasurementSystem.setText(getResources().getStringArray(R.array.measurement_system_array)[measurementSystem]);
    }

    @Override
    public void showDisplayLanguage(String language) {
        // A null language shows the blank placeholder, which then gives no preselected item in the
        // language dialog.
        tvDisplayLanguage.setText(language != null ? language : getString(R.string.data_blank));
    }

    @Override
    public void showSedentaryReminder(boolean enable) {
        // The NoEvent setter stops a refresh from the presenter firing the listener and sending
        // the value back.
        sbtnReminderToMove.setCheckedImmediatelyNoEvent(enable);
    }

    @Override
    public void showQuickView(boolean enable) {
        sbtnQuickView.setCheckedImmediatelyNoEvent(enable);
    }

    @Override
    public void showQuickViewPeriod(BandPeriodTimeModel period) {
        quickViewPeriod = period;
        tvQuickViewPeriod.setText(PeriodTimeFormatter.formatPeriod(this, period));
    }

    @Override
    public void showDoNotDisturbPeriod(BandPeriodTimeModel period) {
        doNotDisturbPeriod = period;
        tvDoNotDisturb.setText(PeriodTimeFormatter.formatPeriod(this, period));
    }

    @Override
    public void showHeartRateTimingMeasure(boolean supported, boolean enable) {
        // The row is hidden when unsupported, but its switch still gets the enabled state.
        heartRateTimingMeasure.setVisibility(supported ? View.VISIBLE : View.GONE);
        sbtnHeartRateTimingMeasure.setCheckedImmediatelyNoEvent(enable);
    }

    @Override
    public void showWeather(boolean supported, boolean enable) {
        int visibility = supported ? View.VISIBLE : View.GONE;
        // The weather header and the row holding the switch are hidden together; the detail block
        // shows only when weather is both supported and enabled.
        findViewById(R.id.tv_weather_header).setVisibility(visibility);
        ((View) sbtnWeather.getParent()).setVisibility(visibility);
        llWeather.setVisibility(supported && enable ? View.VISIBLE : View.GONE);
        sbtnWeather.setCheckedImmediatelyNoEvent(enable);
    }

    @Override
    public void showLocationCity(String city) {
        // A null or empty city shows the automatic-location label.
        tvLocation.setText(TextUtils.isEmpty(city) ? getString(R.string.label_auto_location) : city);
    }

    @Override
    public void showWeatherTempSystem(int tempSystem) {
        this.tempSystem = tempSystem;
        // tempSystem is used directly as an index into weather_temp_system_array.
        tvWeatherTempSystem.setText(getResources().getStringArray(R.array.weather_temp_system_array)[tempSystem]);
    }

    @Override
    public void showPhysiologcalPeriod(CRPPhysiologcalPeriodInfo info) {
        physiologcalPeriod = info;
        // The NoEvent setter keeps the lambda from firing; the detail rows are hidden while the
        // feature is off.
        sbtnPhysiologicalPeriod.setCheckedImmediatelyNoEvent(info.isEnable());
        llPhysiologicalPeriod.setVisibility(info.isEnable() ? View.VISIBLE : View.GONE);
        tvPhysiologicalCycle.setText(getString(R.string.physiologcal_days_format, info.getPhysiologcalPeriod()));
        tvMenstrualPeriod.setText(getString(R.string.physiologcal_days_format, info.getMenstrualPeriod()));
        tvLastMenstrualPeriodDate.setText(DateFormatter.format(info.getStartDate(), getString(R.string.today_date_format)));
        // The reminder time is formatted by PeriodTimeFormatter.formatClock, the same formatter
        // class used for the period rows.
        tvReminderTime.setText(PeriodTimeFormatter.formatClock(this, info.getReminderHour(), info.getReminderMinute()));
    }

    @Override
    public void showSendError() {
        ToastUtils.showToast(this, getString(R.string.band_setting_send_fail));
    }
}
