/*
 * Edits two time periods through the same PeriodChooceActivity, one opened from the do-not-disturb
 * row and one from the raise-to-view row. Each edit is checked on SimulatedBand, and the formatted
 * text is checked on a freshly opened settings screen. pickTime drives the time dialog for either
 * screen. The second half relies on the quick-view screen rejecting an end time earlier than its
 * start and staying open. The final read-back relies on both periods being stored when saved.
 */
package com.caltenex.band.my.view.activity;

import static com.caltenex.band.my.BandTestSupport.*;
import static com.caltenex.band.my.view.activity.BandOtherSettingActivityTest.openSettings;
import static com.caltenex.band.my.view.activity.BandOtherSettingActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import com.aigestudio.wheelpicker.WheelPicker;
import com.caltenex.band.my.R;
import com.caltenex.band.my.chart.PeriodTimeFormatter;
import com.caltenex.band.my.model.BandPeriodTimeModel;
import com.caltenex.ble.conn.SimulatedBand;
import com.caltenex.ble.conn.bean.CRPPeriodTimeInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J28, J29: the raise-to-view and do-not-disturb periods are edited, sent and read back. */
@RunWith(RobolectricTestRunner.class)
public class PeriodChooceActivityTest {

    @Before
    public void setUp() {
        begin();
    }

    @After
    public void tearDown() {
        end();
    }

    @Test
    public void periodsReachBandAndReadBack() {
        // Both the do-not-disturb and quick-view saves must reach SimulatedBand, so the test
        // starts with a bound band.
        startAppWithBoundBand();
        BandOtherSettingActivity settings = openSettings();
        settings.findViewById(R.id.do_not_disturb).performClick();
        PeriodChooceActivity period = open(PeriodChooceActivity.class, nextStarted(PeriodChooceActivity.class)).get();
        // Wheel positions equal the values here: hour 23 is position 23 and minute 30 is position
        // 30. Both wheels therefore start at 0 and step by one.
        pickTime(period, R.id.start_time, 23, 0);
        pickTime(period, R.id.end_time, 6, 30);
        period.findViewById(R.id.tv_save).performClick();
        // Idling runs the save work posted to the main looper, so the band fields read below are
        // already written.
        idle();
        // Only start hour and end minute are asserted. Together they show that a period running
        // past midnight, from 23:00 to 06:30, is accepted and sent.
        CRPPeriodTimeInfo doNotDisturb = SimulatedBand.getInstance().doNotDisturbTime;
        assertEquals(23, doNotDisturb.getStartHour());
        assertEquals(30, doNotDisturb.getEndMinute());
        assertTrue(period.isFinishing());

        // Raise to view may not run past midnight.
        settings.findViewById(R.id.quick_view_period).performClick();
        // The same settings instance launches a second PeriodChooceActivity. nextStarted picks up
        // this new intent and not the earlier one.
        Intent quickViewIntent = nextStarted(PeriodChooceActivity.class);
        PeriodChooceActivity quickView = open(PeriodChooceActivity.class, quickViewIntent).get();
        // Only the end is picked, so the start stays at the screen's initial value. The last
        // assertion shows that value is 8:00, and 8:00 to 7:00 would run past midnight.
        pickTime(quickView, R.id.end_time, 7, 0);
        quickView.findViewById(R.id.tv_save).performClick();
        idle();
        // The rejected save shows the cross-days toast and leaves the screen open, so the same
        // activity can be edited again.
        assertEquals(quickView.getString(R.string.quick_view_cross_days), ShadowToast.getTextOfLatestToast());
        assertFalse(quickView.isFinishing());
        // An end of 21:00 is after the 8:00 start, so this save is accepted and reaches the band.
        pickTime(quickView, R.id.end_time, 21, 0);
        quickView.findViewById(R.id.tv_save).performClick();
        idle();
        assertEquals(21, SimulatedBand.getInstance().quickViewTime.getEndHour());

        BandOtherSettingActivity again = openSettings();
        // Expected text comes from PeriodTimeFormatter itself, so the assertion follows whatever
        // format and locale the app uses. Only the stored values are under test.
        assertEquals(PeriodTimeFormatter.formatPeriod(again, new BandPeriodTimeModel(23, 0, 6, 30)), text(again, R.id.tv_do_not_disturb));
        assertEquals(PeriodTimeFormatter.formatPeriod(again, new BandPeriodTimeModel(8, 0, 21, 0)), text(again, R.id.tv_quick_view_period));
    }

    /** Taps the start or end row and picks the time in its dialog. */
    private static void pickTime(PeriodChooceActivity screen, int row, int hour, int minute) {
        // The click opens the time dialog. ShadowDialog.getLatestDialog returns the most recent
        // dialog, so the row must be clicked before the lookup.
        screen.findViewById(row).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((WheelPicker) dialog.findViewById(R.id.wheel_first)).setSelectedItemPosition(hour);
        ((WheelPicker) dialog.findViewById(R.id.wheel_second)).setSelectedItemPosition(minute);
        // The values take effect only on confirm, and idling lets the dialog close and update the
        // row before the next step.
        dialog.findViewById(R.id.tv_dialog_confirm).performClick();
        idle();
    }
}
