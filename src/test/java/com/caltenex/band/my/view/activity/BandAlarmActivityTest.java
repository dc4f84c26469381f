/*
 * Checks the alarm list built from the simulated band's three alarms. A switch is sent to the band
 * at once, and an edit made in BandAlarmEditActivity is sent on save. Reopening the list shows the
 * stored values. A second test drops the link first and checks that a switch which cannot reach
 * the band is rolled back on screen and in the database.
 */
package com.caltenex.band.my.view.activity;

import static com.caltenex.band.my.BandTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.TimePicker;

import com.caltenex.band.my.R;
import com.caltenex.band.my.model.band.provider.BandTimeSystemProvider;
import com.caltenex.band.my.model.db.operation.BandAlarmDaoOperation;
import com.caltenex.ble.conn.SimulatedBand;
import com.caltenex.ble.conn.bean.CRPAlarmClockInfo;
import com.kyleduo.switchbutton.SwitchButton;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** J38: the band's alarms are listed; a switch and an edit reach the band and read back. */
@RunWith(RobolectricTestRunner.class)
public class BandAlarmActivityTest {

    @Before
    public void setUp() {
        begin();
    }

    @After
    public void tearDown() {
        end();
    }

    @Test
    public void listSwitchAndEditAlarms() {
        startAppWithBoundBand();
        // Time system 0 gives 12-hour times with AM/PM labels, as the assertions below show.
        BandTimeSystemProvider.setBandTimeSystem(0);
        SimulatedBand band = SimulatedBand.getInstance();
        ActivityController<BandAlarmActivity> list = open(BandAlarmActivity.class, null);
        RecyclerView rcv = list.get().findViewById(R.id.rcv_alarm);
        // Rows are read with getChildAt, which matches adapter position only while the list sits
        // unscrolled at the top.
        assertEquals(3, rcv.getAdapter().getItemCount());
        assertEquals("8:30", text(rcv.getChildAt(1), R.id.tv_alarm_time));
        assertEquals("AM", text(rcv.getChildAt(1), R.id.tv_time_noon));
        // Repeat days appear as short names separated by spaces, and an alarm with none appears as
        // "Once".
        assertEquals("Fri Sat", text(rcv.getChildAt(1), R.id.tv_alarm_repeat));
        assertEquals("PM", text(rcv.getChildAt(2), R.id.tv_time_noon));
        assertEquals("Once", text(rcv.getChildAt(2), R.id.tv_alarm_repeat));

        ((SwitchButton) rcv.getChildAt(0).findViewById(R.id.sbtn_alarm)).setChecked(true);
        // Checking the switch reaches the band without any save.
        assertTrue(band.alarms.get(0).isEnable());

        rcv.getChildAt(2).performClick();
        // The row click starts the editor; nextStarted picks its intent, and open launches it.
        BandAlarmEditActivity edit = open(BandAlarmEditActivity.class, nextStarted(BandAlarmEditActivity.class)).get();
        TimePicker time = edit.findViewById(R.id.tp_alarm_time);
        // Row 2 is at hour 12, which the list shows as PM.
        assertEquals(12, (int) time.getCurrentHour());
        time.setCurrentHour(18);
        time.setCurrentMinute(45);
        // The alarm was "Once", so after this click only one day is set: repeat mode 0x02 and
        // "Mon" in the list.
        edit.findViewById(R.id.tv_week_1).performClick();
        idle();
        edit.findViewById(R.id.tv_save).performClick();
        assertTrue(edit.isFinishing());
        CRPAlarmClockInfo sent = band.alarms.get(2);
        assertEquals(18, sent.getHour());
        assertEquals(45, sent.getMinute());
        assertEquals(0x02, sent.getRepeatMode());
        assertTrue(sent.isEnable());

        // The first list is paused and stopped, and a new one is opened, so the values are read
        // back again rather than kept on screen.
        list.pause().stop();
        rcv = open(BandAlarmActivity.class, null).get().findViewById(R.id.rcv_alarm);
        // 18:45 in 12-hour form is 6:45 PM.
        assertEquals("6:45", text(rcv.getChildAt(2), R.id.tv_alarm_time));
        assertEquals("PM", text(rcv.getChildAt(2), R.id.tv_time_noon));
        assertEquals("Mon", text(rcv.getChildAt(2), R.id.tv_alarm_repeat));
        // The switch turned on earlier for row 0 was stored as well as sent.
        assertTrue(((SwitchButton) rcv.getChildAt(0).findViewById(R.id.sbtn_alarm)).isChecked());
    }

    @Test
    public void switchThatCannotReachTheBandIsNotStored() {
        startAppWithBoundBand();
        RecyclerView rcv = open(BandAlarmActivity.class, null).get().findViewById(R.id.rcv_alarm);
        SimulatedBand.getInstance().dropLink();
        // Lets the app handle the dropped link before the switch is used.
        idle();

        SwitchButton first = rcv.getChildAt(0).findViewById(R.id.sbtn_alarm);
        first.setChecked(true);
        // The switch flips back and the stored alarm stays off, so nothing is kept that the band
        // did not get.
        assertFalse(first.isChecked());
        assertFalse(new BandAlarmDaoOperation().getAllAlarm().get(0).getSwitchOn());
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
