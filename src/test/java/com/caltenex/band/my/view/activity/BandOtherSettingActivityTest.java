/*
 * Robolectric tests of the band's other-settings screen. Each test starts the app with the
 * simulated band bound and drives rows through the screen's list dialogs, wheel pickers and
 * switches. It then checks the values on the simulated band and, by opening the screen a second
 * time, what the rows read back. The helpers choose, pick and toggle all call idle after acting,
 * so the band has been written before the assertions run.
 */
package com.caltenex.band.my.view.activity;

import static com.caltenex.band.my.BandTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.aigestudio.wheelpicker.WheelPicker;
import com.caltenex.band.my.R;
import com.caltenex.band.my.chart.PeriodTimeFormatter;
import com.caltenex.band.my.model.band.provider.BandHeartRateTimingMeasureProvider;
import com.caltenex.band.my.model.db.Language;
import com.caltenex.band.my.model.db.operation.LanguageDaoOperation;
import com.caltenex.ble.conn.SimulatedBand;
import com.caltenex.ble.conn.bean.CRPPhysiologcalPeriodInfo;
import com.kyleduo.switchbutton.SwitchButton;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J24-J27, J30-J32, J35: the rows of the band's other settings reach the stand-in band and read back. */
@RunWith(RobolectricTestRunner.class)
public class BandOtherSettingActivityTest {

    @Before
    public void setUp() {
        begin();
    }

    @After
    public void tearDown() {
        end();
    }

    /** J24-J26: clock, units and band language. */
    @Test
    public void choiceRowsReachBandAndReadBack() {
        startAppWithBoundBand();
        LanguageDaoOperation languages = new LanguageDaoOperation();
        // Languages must be in the database before the screen opens; choosing item 1, Deutsch,
        // sends the band the 2 stored with it.
        languages.insert(new Language("en", "English", 0L));
        languages.insert(new Language("de", "Deutsch", 2L));
        BandOtherSettingActivity screen = openSettings();
        // Each choose taps a row and then an item by its position in the list dialog.
        choose(screen, R.id.time_system, 0);
        choose(screen, R.id.measurement_system, 1);
        choose(screen, R.id.band_display_language, 1);
        SimulatedBand band = SimulatedBand.getInstance();
        assertEquals(0, band.timeSystem);
        assertEquals(1, band.metricSystem);
        assertEquals(2, band.language);

        // A fresh screen reads the settings back, so the labels must come from stored or band
        // state, not from the first screen's views.
        BandOtherSettingActivity again = openSettings();
        assertEquals("12-hour", text(again, R.id.tv_time_system));
        assertEquals("Imperial (mi, lb)", text(again, R.id.tv_measurement_system));
        assertEquals("Deutsch", text(again, R.id.tv_display_language));
    }

    /** J27, J28 (switch), J30: reminder to move, raise to view and timed heart rate. */
    @Test
    public void switchesReachBandAndReadBack() {
        startAppWithBoundBand();
        BandOtherSettingActivity screen = openSettings();
        // The timed heart-rate row is shown when support is not turned off, unlike in
        // unsupportedRowsAreHidden.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.heart_rate_timing_measure).getVisibility());
        // toggle clicks only when the state differs, so the wanted end state holds whatever the
        // default was.
        toggle(screen, R.id.sbtn_reminder_to_move, true);
        toggle(screen, R.id.sbtn_quick_view, false);
        toggle(screen, R.id.sbtn_heart_rate_timing_measure, true);
        SimulatedBand band = SimulatedBand.getInstance();
        assertTrue(band.sedentaryReminder);
        assertEquals(false, band.quickView);
        assertEquals(6, band.timingHeartRate);

        BandOtherSettingActivity again = openSettings();
        assertEquals(true, ((SwitchButton) again.findViewById(R.id.sbtn_reminder_to_move)).isChecked());
        assertEquals(false, ((SwitchButton) again.findViewById(R.id.sbtn_quick_view)).isChecked());
        assertEquals(true, ((SwitchButton) again.findViewById(R.id.sbtn_heart_rate_timing_measure)).isChecked());
    }

    /** J30: a band without timed heart rate (and a model without weather) hides those rows. */
    @Test
    public void unsupportedRowsAreHidden() {
        // Both flags are cleared before the app starts, so neither source reports support when the
        // screen lays out its rows.
        SimulatedBand.getInstance().timingHeartRateSupported = false;
        BandHeartRateTimingMeasureProvider.setHeartRateTimingMeasure(false);
        startAppWithBoundBand();
        BandOtherSettingActivity screen = openSettings();
        assertEquals(View.GONE, screen.findViewById(R.id.heart_rate_timing_measure).getVisibility());
        // The weather header and row are expected hidden in this setup as well.
        assertEquals(View.GONE, screen.findViewById(R.id.tv_weather_header).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.ll_weather).getVisibility());
    }

    /** J31, J32: calibration (on its own screen) and find band reach the band. */
    @Test
    public void calibrationAndFindBandReachBand() {
        startAppWithBoundBand();
        BandOtherSettingActivity screen = openSettings();
        // Find band goes straight to the band and is checked by name in its call log.
        screen.findViewById(R.id.find_band).performClick();
        screen.findViewById(R.id.gsensor_calibrate).performClick();
        // Calibration opens its own screen, which is opened from the intent the row's tap started.
        GsensorCalibrationActivity calibration = open(GsensorCalibrationActivity.class,
                nextStarted(GsensorCalibrationActivity.class)).get();
        calibration.findViewById(R.id.btn_calibration).performClick();
        // idle lets the calibration call finish and post its toast before the log and toast
        // checks.
        idle();
        SimulatedBand band = SimulatedBand.getInstance();
        assertTrue(band.log.contains("findDevice"));
        assertTrue(band.log.contains("sendGsensorCalibration"));
        assertEquals(calibration.getString(R.string.calibration_complete), ShadowToast.getTextOfLatestToast());
    }

    /** J35: the menstrual-cycle rows send the cycle record to the band and read it back. */
    @Test
    public void menstrualCycleRowsReachBandAndReadBack() {
        startAppWithBoundBand();
        BandOtherSettingActivity screen = openSettings();
        // The period rows appear only once the switch is on, so it is toggled before picking.
        toggle(screen, R.id.sbtn_physiological_period, true);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_physiological_period).getVisibility());
        // Wheel positions are offsets from each wheel's first value: 30 - 20 = 10 selects 30 days
        // on a wheel starting at 20, and 6 - 2 = 4 selects 6 days on one starting at 2. The
        // reminder wheels are hour and minute from 0, giving 20:30.
        pick(screen, R.id.rl_physiological_cycle, 30 - 20, 0);
        pick(screen, R.id.rl_menstrual_period, 6 - 2, 0);
        pick(screen, R.id.rl_reminder_time, 20, 30);
        screen.findViewById(R.id.rl_last_menstrual_date).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((DatePicker) dialog.findViewById(R.id.date_picker)).updateDate(2024, 2, 3);
        // DatePicker months count from 0, so updateDate(2024, 2, 3) is 3 March 2024, matching the
        // yyyy-MM-dd check below.
        dialog.findViewById(R.id.tv_dialog_confirm).performClick();
        idle();
        CRPPhysiologcalPeriodInfo info = SimulatedBand.getInstance().physiologcalPeriod;
        assertTrue(info.isEnable());
        assertEquals(30, info.getPhysiologcalPeriod());
        assertEquals(6, info.getMenstrualPeriod());
        assertEquals(20, info.getReminderHour());
        assertEquals(30, info.getReminderMinute());
        assertEquals("2024-03-03", DateFormat.format("yyyy-MM-dd", info.getStartDate()).toString());

        BandOtherSettingActivity again = openSettings();
        assertEquals("30 days", text(again, R.id.tv_physiological_cycle));
        assertEquals("6 days", text(again, R.id.tv_menstrual_period));
        assertEquals("Mar 3, 2024", text(again, R.id.tv_last_menstrual_period_date));
        // The expected reminder text comes from PeriodTimeFormatter rather than a literal, so it
        // follows whatever that formatter produces for the context.
        assertEquals(PeriodTimeFormatter.formatClock(again, 20, 30), text(again, R.id.tv_reminder_time));
    }

    static BandOtherSettingActivity openSettings() {
        return open(BandOtherSettingActivity.class, null).get();
    }

    /** Taps the row, then the item of its choice dialog. */
    private static void choose(Activity screen, int row, int item) {
        // Clicking the row opens a MaterialDialog; idle lets it show before the latest dialog is
        // fetched.
        screen.findViewById(row).performClick();
        idle();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getRecyclerView().getChildAt(item).performClick();
        // The second idle lets the choice reach the band before the caller asserts.
        idle();
    }

    /** Taps the row and picks the wheel positions of its dialog. */
    private static void pick(Activity screen, int row, int first, int second) {
        // The row's dialog is the latest one shown. Its two wheels are set by position, then
        // confirm commits both.
        screen.findViewById(row).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((WheelPicker) dialog.findViewById(R.id.wheel_first)).setSelectedItemPosition(first);
        ((WheelPicker) dialog.findViewById(R.id.wheel_second)).setSelectedItemPosition(second);
        dialog.findViewById(R.id.tv_dialog_confirm).performClick();
        idle();
    }

    static void toggle(Activity screen, int id, boolean checked) {
        SwitchButton button = screen.findViewById(id);
        // performClick flips the switch, so it runs only on a mismatch; idle runs either way.
        if (button.isChecked() != checked) {
            button.performClick();
        }
        idle();
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
