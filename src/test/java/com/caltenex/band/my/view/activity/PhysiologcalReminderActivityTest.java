/*
 * Checks that the menstrual reminder switches on PhysiologcalReminderActivity are sent to the band
 * together with the cycle record, and that they come back when the screen reopens. The settings
 * screen must have the physiological period switch on before its reminder row is used. Leaving the
 * reminder screen with its back button is what sends the record.
 */
package com.caltenex.band.my.view.activity;

import static com.caltenex.band.my.BandTestSupport.*;
import static com.caltenex.band.my.view.activity.BandOtherSettingActivityTest.openSettings;
import static com.caltenex.band.my.view.activity.BandOtherSettingActivityTest.toggle;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.caltenex.band.my.R;
import com.caltenex.ble.conn.SimulatedBand;
import com.caltenex.ble.conn.bean.CRPPhysiologcalPeriodInfo;
import com.kyleduo.switchbutton.SwitchButton;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J36: the menstrual reminders are sent with the cycle record and keep their state. */
@RunWith(RobolectricTestRunner.class)
public class PhysiologcalReminderActivityTest {

    @Before
    public void setUp() {
        begin();
    }

    @After
    public void tearDown() {
        end();
    }

    @Test
    public void remindersReachBandAndReadBack() {
        startAppWithBoundBand();
        BandOtherSettingActivity settings = openSettings();
        // The period switch is turned on first. The record later asserts isEnable true, so the
        // enable flag travels with the reminders.
        toggle(settings, R.id.sbtn_physiological_period, true);
        settings.findViewById(R.id.rl_reminder_mode).performClick();
        PhysiologcalReminderActivity reminders = open(PhysiologcalReminderActivity.class,
                nextStarted(PhysiologcalReminderActivity.class)).get();
        toggle(reminders, R.id.sbtn_menstrual_reminder, false);
        toggle(reminders, R.id.sbtn_ovulation_reminder, true);
        toggle(reminders, R.id.sbtn_end_of_ovulation, true);
        // The back button, not a save button, finishes the screen and sends the record. idle lets
        // that posted work run before the band is read.
        reminders.findViewById(R.id.iv_title_back).performClick();
        idle();
        assertTrue(reminders.isFinishing());
        CRPPhysiologcalPeriodInfo info = SimulatedBand.getInstance().physiologcalPeriod;
        assertTrue(info.isEnable());
        assertFalse(info.isMenstrualReminder());
        assertTrue(info.isOvulationReminder());
        // The ovulation-day reminder is never toggled, so this asserts its state when left
        // untouched.
        assertFalse(info.isOvulationDayReminder());
        assertTrue(info.isOvulationEndReminder());

        // A null intent opens the screen with no extras. The switches can then only come from the
        // stored record, which checks that state survives the screen.
        PhysiologcalReminderActivity again = open(PhysiologcalReminderActivity.class, null).get();
        assertTrue(((SwitchButton) again.findViewById(R.id.sbtn_ovulation_reminder)).isChecked());
        assertTrue(((SwitchButton) again.findViewById(R.id.sbtn_end_of_ovulation)).isChecked());
        assertFalse(((SwitchButton) again.findViewById(R.id.sbtn_menstrual_reminder)).isChecked());
    }
}
