/*
 * Robolectric test of the history calendar. Today's and past data are pushed through the app's
 * step and sleep listeners, the calendar page is opened by intent with a measure type, and day
 * cells are found by their Date tags. Step cells must end in a goal percentage, and a tapped cell
 * must start the statistics page with the same type and date. The sleep calendar, reached from a
 * statistics page's history icon, must colour nights and leave days without sleep as bare day
 * numbers.
 */
package com.caltenex.band.my.view.activity;

import static com.caltenex.band.my.BandTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateFormat;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.TextView;

import com.caltenex.band.my.R;
import com.caltenex.band.my.ble.listener.SleepChangeListener;
import com.caltenex.band.my.ble.listener.StepChangeListener;
import com.caltenex.band.my.model.user.provider.UserGoalStepProvider;
import com.caltenex.ble.conn.SimulatedBand;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;

/** J14: the step calendar shows each day's goal completion, the sleep calendar the nights; a day opens its statistics page. */
@RunWith(RobolectricTestRunner.class)
public class BandHistoryDataActivityTest {

    @Before
    public void setUp() {
        begin();
    }

    @After
    public void tearDown() {
        end();
    }

    /** The cell of the day, bound by the calendar's adapter. */
    private static View dayCell(RecyclerView calendar, Date date) {
        // Each position gets a freshly created and bound holder instead of a laid-out child, so
        // days scrolled out of view are found too. The walk goes from the last position down, so
        // the highest matching position wins, and null comes back when no cell carries that day.
        RecyclerView.Adapter adapter = calendar.getAdapter();
        for (int position = adapter.getItemCount() - 1; position >= 0; position--) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(calendar, adapter.getItemViewType(position));
            adapter.bindViewHolder(holder, position);
            Object tag = holder.itemView.getTag();
            // Tags are compared as yyyyMMdd strings, so two Dates on the same calendar day match
            // whatever their time of day; cells whose tag is not a Date are skipped.
            if (tag instanceof Date && DateFormat.format("yyyyMMdd", (Date) tag).toString().equals(DateFormat.format("yyyyMMdd", date).toString())) {
                return holder.itemView;
            }
        }
        return null;
    }

    @Test
    public void calendarShowsCompletionAndOpensTheDay() throws Exception {
        SimulatedBand band = SimulatedBand.getInstance();
        // Today's total and the past entry at index 1 go through the listeners the way the band
        // would deliver them; the percentages below expect 7400 steps yesterday and 5230 today.
        new StepChangeListener().onStepChange(band.steps);
        new StepChangeListener().onPastStepChange(1, band.pastSteps.get(1));

        // Type 2 opens the steps calendar, as the title check confirms, and the same type must
        // reach the statistics page.
        Intent intent = BandHistoryDataActivity.createIntent(RuntimeEnvironment.getApplication(), 2);
        final Activity page = open(BandHistoryDataActivity.class, intent).get();
        assertEquals(page.getString(R.string.steps), ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        final RecyclerView calendar = page.findViewById(R.id.rcv_calendar);
        // The calendar fills asynchronously, so the test waits for the adapter to have rows before
        // looking for cells.
        assertTrue(await(() -> calendar.getAdapter().getItemCount() > 0));

        int goal = UserGoalStepProvider.getUserGoalSteps();
        Date yesterday = new Date(System.currentTimeMillis() - DateUtils.DAY_IN_MILLIS);
        TextView yesterdayCell = (TextView) dayCell(calendar, yesterday);
        // Worked example: with a goal of 8000, 7400f * 100 / 8000 = 92.5, which Math.round makes
        // 93, so the cell must end in 93%; the float literal keeps the division from truncating.
        assertTrue(yesterdayCell.getText().toString().endsWith(Math.round(7400f * 100 / goal) + "%"));
        TextView todayCell = (TextView) dayCell(calendar, new Date());
        assertTrue(todayCell.getText().toString().endsWith(Math.round(5230f * 100 / goal) + "%"));

        todayCell.performClick();
        // The click must start the statistics page, and its intent must carry the type and the
        // tapped cell's Date tag.
        Intent dayPage = nextStarted(BandDataStatisticsActivity.class);
        assertNotNull(dayPage);
        assertEquals(2, dayPage.getIntExtra("measure_data_type", -1));
        assertEquals(todayCell.getTag(), dayPage.getSerializableExtra("statistics_date"));

        // The sleep page's calendar marks yesterday's night, and not today's steps.
        new SleepChangeListener().onPastSleepChange(3, band.pastSleeps.get(3));
        // The sleep calendar is reached as a user would reach it: the statistics page of type 3 is
        // opened, its history icon is tapped, and the intent that tap starts opens the calendar.
        open(BandDataStatisticsActivity.class, new Intent(page, BandDataStatisticsActivity.class).putExtra("measure_data_type", 3)).get().findViewById(R.id.iv_history).performClick();
        final RecyclerView nights = open(BandHistoryDataActivity.class, nextStarted(BandHistoryDataActivity.class)).get().findViewById(R.id.rcv_calendar);
        assertTrue(await(() -> nights.getAdapter().getItemCount() > 0));
        TextView night = (TextView) dayCell(nights, yesterday);
        // A night with sleep data is marked by a light-teal ColorDrawable background.
        assertEquals(ContextCompat.getColor(page, R.color.light_teal), ((ColorDrawable) night.getBackground()).getColor());
        // Today has step data but no sleep, so its cell must hold only the day of month, without
        // the percentage seen on the step calendar.
        assertEquals(DateFormat.format("d", new Date()).toString(), ((TextView) dayCell(nights, new Date())).getText().toString());
        night.performClick();
        // A tapped night opens statistics with the sleep page's type 3.
        assertEquals(3, nextStarted(BandDataStatisticsActivity.class).getIntExtra("measure_data_type", -1));
    }
}
