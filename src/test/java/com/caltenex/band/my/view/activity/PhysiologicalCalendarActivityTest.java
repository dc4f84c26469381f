/*
 * Stores a cycle record directly through BandPhysiologcalPeriodProvider: a 28-day cycle with a
 * 5-day period starting on day 3. The test then reaches the calendar screen from settings and
 * picks the month through the year-month dialog. For chosen days it reads the phase and
 * pregnancy-chance labels, which the screen derives from that record.
 */
package com.caltenex.band.my.view.activity;

import static com.caltenex.band.my.BandTestSupport.*;
import static com.caltenex.band.my.view.activity.BandOtherSettingActivityTest.text;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;

import com.aigestudio.wheelpicker.WheelPicker;
import com.caltenex.band.my.R;
import com.caltenex.band.my.model.band.provider.BandPhysiologcalPeriodProvider;
import com.caltenex.ble.conn.bean.CRPPhysiologcalPeriodInfo;
import com.haibin.calendarview.CalendarView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.GregorianCalendar;

/** J37: the calendar shows the phases of the stored cycle (28 days, 5-day period from 3 March 2024). */
@RunWith(RobolectricTestRunner.class)
public class PhysiologicalCalendarActivityTest {

    @Before
    public void setUp() {
        begin();
    }

    @After
    public void tearDown() {
        end();
    }

    @Test
    public void calendarShowsPhasesOfStoredCycle() {
        // The current record is read, changed and written back, so any fields not set here keep
        // their stored values.
        CRPPhysiologcalPeriodInfo info = BandPhysiologcalPeriodProvider.getPhysiologcalPeriod();
        info.setPhysiologcalPeriod(28);
        info.setMenstrualPeriod(5);
        info.setStartDate(new GregorianCalendar(2024, Calendar.MARCH, 3).getTime());
        BandPhysiologcalPeriodProvider.setPhysiologcalPeriod(info);
        BandOtherSettingActivityTest.openSettings().findViewById(R.id.rl_physiological_cycle_calendar).performClick();
        PhysiologicalCalendarActivity calendar = open(PhysiologicalCalendarActivity.class,
                nextStarted(PhysiologicalCalendarActivity.class)).get();

        calendar.findViewById(R.id.tv_year_month).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The year wheel starts ten years before the current year. Subtracting that first year
        // turns the target year into a position; with a first year 8 before it, the position is 8.
        int firstYear = Calendar.getInstance().get(Calendar.YEAR) - 10;
        ((WheelPicker) dialog.findViewById(R.id.wheel_first)).setSelectedItemPosition(2024 - firstYear);
        ((WheelPicker) dialog.findViewById(R.id.wheel_second)).setSelectedItemPosition(Calendar.MARCH);
        // Calendar.MARCH is the zero-based month 2, so the month wheel's position 0 is January.
        // Confirm applies both wheels and sets the header.
        dialog.findViewById(R.id.tv_dialog_confirm).performClick();
        idle();
        assertEquals("March 2024", text(calendar, R.id.tv_year_month));

        // The cycle starts on day 3 and runs 28 days, so the next period starts on day 31, which
        // reads Period again. Day 17, the asserted ovulation day, is 14 days before it. Day 5
        // falls in the first five days from day 3.
        CalendarView month = calendar.findViewById(R.id.cv_physiologcal);
        String[][] days = {{"5", "Period", "Low"}, {"12", "Fertile window", "High"}, {"17", "Ovulation day", "Highest"},
                {"25", "Safe days", "Low"}, {"31", "Period", "Low"}};
        for (String[] day : days) {
            // scrollToCalendar takes a one-based month, so 3 here means the same month as
            // Calendar.MARCH above. Each selection must update both labels before they are read,
            // and the day string is the assertion message.
            month.scrollToCalendar(2024, 3, Integer.parseInt(day[0]));
            assertEquals(day[0], day[1], text(calendar, R.id.tv_physiological_phase));
            assertEquals(day[0], day[2], text(calendar, R.id.tv_pregnancy_chance));
        }
    }
}
