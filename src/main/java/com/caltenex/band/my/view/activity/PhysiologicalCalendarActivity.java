/*
 * Draws a month calendar that colours each day by its place in the menstrual cycle, and shows the
 * phase name and pregnancy chance for a tapped day. The cycle record is read once in onCreate.
 * Each month change reported by the calendar view calls showMonth, which runs getPhase for every
 * day and hands the non-safe days to the view as marked schemes. Day taps go to showDay, which
 * uses the same getPhase, so the marks and the text always agree. getPhase compares dates as UTC
 * day numbers, so time zones and summer time never shift a day.
 */
package com.caltenex.band.my.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.caltenex.band.my.R;
import com.caltenex.band.my.model.band.provider.BandPhysiologcalPeriodProvider;
import com.caltenex.band.my.util.DateFormatter;
import com.caltenex.band.my.view.activity.base.BaseActivity;
import com.caltenex.band.my.view.component.dialog.YearMonthDialog;
import com.caltenex.ble.conn.bean.CRPPhysiologcalPeriodInfo;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;

import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

/**
 * The menstrual calendar: each month marks the period, the fertile window and the ovulation day
 * computed from the stored cycle; a tapped day shows its phase and chance of pregnancy.
 */
public class PhysiologicalCalendarActivity extends BaseActivity {

    /**
     * The phase codes double as indexes into PHASE_NAMES, PHASE_CHANCES and PHASE_COLORS, so the
     * order of these constants and of the array entries must match.
     */
    static final int PHASE_MENSTRUAL = 0;
    static final int PHASE_SAFE = 1;
    static final int PHASE_FERTILE = 2;
    static final int PHASE_OVULATION_DAY = 3;
    /**
     * Ovulation comes 14 days before the next period; the fertile window runs from 5 days before
     * it to 4 days after.
     */
    private static final int LUTEAL_DAYS = 14;
    private static final int FERTILE_DAYS_BEFORE = 5;
    private static final int FERTILE_DAYS_AFTER = 4;
    /**
     * Exact for the UTC midnights that dayNumber builds, because UTC has no summer-time days of
     * other lengths.
     */
    private static final long DAY_MILLIS = 24 * 60 * 60 * 1000L;

    private static final int[] PHASE_NAMES = {R.string.physiologcal_phase_menstrual, R.string.physiologcal_phase_safe,
            R.string.physiologcal_phase_fertile, R.string.physiologcal_phase_ovulation_day};
    private static final int[] PHASE_CHANCES = {R.string.pregnancy_chance_low, R.string.pregnancy_chance_low,
            R.string.pregnancy_chance_high, R.string.pregnancy_chance_highest};
    /**
     * The safe entry is 0 and is never read, because showMonth skips safe days before it looks up
     * a colour.
     */
    private static final int[] PHASE_COLORS = {R.color.color_physiologcal_menstrual, 0,
            R.color.color_physiologcal_fertile, R.color.color_physiologcal_ovulation_day};

    ImageView ivTitleBack;
    TextView tvYearMonth;
    TextView tvTitleToday;
    CalendarView cvPhysiologcal;
    TextView tvPhysiologicalPhase;
    TextView tvPregnancyChance;
    RelativeLayout rlPregnancyChance;
    RelativeLayout rlPhysiologicalPhase;

    /**
     * Read once in onCreate; a change to the stored cycle made while this screen is open is not
     * reflected until the screen is created again.
     */
    private CRPPhysiologcalPeriodInfo physiologcalPeriod;
    /**
     * The month on show (year, and month 1-12), kept by showMonth so that the year-month dialog
     * opens on it.
     */
    private int year;
    private int month;

    public static Intent newIntent(Context context) {
        return new Intent(context, PhysiologicalCalendarActivity.class);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_physiological_calendar);
        ButterKnife.bind(this);
        physiologcalPeriod = BandPhysiologcalPeriodProvider.getPhysiologcalPeriod();
        // Every month change the view reports rebuilds all the marks for that month from the cycle
        // record.
        cvPhysiologcal.setOnMonthChangeListener((year, month) -> showMonth(year, month));
        cvPhysiologcal.setOnCalendarSelectListener((calendar, isClick) -> showDay(calendar));
        java.util.Calendar today = java.util.Calendar.getInstance();
        // java.util.Calendar months run 0-11, so one is added to match the 1-12 months used here.
        // showMonth is called directly so that the title and marks are set before the scroll.
        showMonth(today.get(java.util.Calendar.YEAR), today.get(java.util.Calendar.MONTH) + 1);
        cvPhysiologcal.scrollToCurrent();
    }

    void onBackClicked() {
        goBack();
    }

    /**
     * The dialog opens on the year and month last passed to showMonth, and it reports a pick
     * through YearMonthListener.
     */
    void onDateClicked() {
        new YearMonthDialog(this)
                .setYearMonth(year, month)
                .setOnYearMonthChangedListener(new YearMonthListener(this))
                .show();
    }

    void onTodayClicked() {
        cvPhysiologcal.scrollToCurrent();
    }

    /**
     * month 1-12.
     */
    void changeYearMonth(int year, int month) {
        // Scrolls the view to day 1 of that month. This method does not call showMonth itself.
        cvPhysiologcal.scrollToCalendar(year, month, 1);
    }

    /**
     * Marks every day of the month that is not a safe day.
     */
    private void showMonth(int year, int month) {
        this.year = year;
        this.month = month;
        java.util.Calendar first = java.util.Calendar.getInstance();
        // clear() drops the current time of day, so the date is exactly midnight on the first,
        // with the month turned back to 0-11.
        first.clear();
        first.set(year, month - 1, 1);
        tvYearMonth.setText(DateFormatter.format(first.getTime(), getString(R.string.year_month_format)));
        Map<String, Calendar> schemes = new HashMap<>();
        // getActualMaximum gives the real length of this month, for example 30 for April and 31
        // for May.
        for (int day = 1; day <= first.getActualMaximum(java.util.Calendar.DAY_OF_MONTH); day++) {
            int phase = getPhase(physiologcalPeriod, year, month, day);
            if (phase != PHASE_SAFE) {
                Calendar calendar = new Calendar();
                calendar.setYear(year);
                calendar.setMonth(month);
                calendar.setDay(day);
                calendar.setScheme(getString(PHASE_NAMES[phase]));
                calendar.setSchemeColor(ContextCompat.getColor(this, PHASE_COLORS[phase]));
                // Keyed by the day's string form, so each day has at most one entry in the map.
                schemes.put(calendar.toString(), calendar);
            }
        }
        // Replaces the view's marks with this freshly built map, so no mark from an earlier month
        // is carried over.
        cvPhysiologcal.setSchemeDate(schemes);
    }

    private void showDay(Calendar calendar) {
        int phase = getPhase(physiologcalPeriod, calendar.getYear(), calendar.getMonth(), calendar.getDay());
        // The phase indexes the name and chance arrays directly; setText with an int takes a
        // string resource id.
        tvPhysiologicalPhase.setText(PHASE_NAMES[phase]);
        tvPregnancyChance.setText(PHASE_CHANCES[phase]);
    }

    /**
     * The phase of a day (month 1-12): its place in the cycle counted from the first day of the
     * last period, repeated every cycle length forwards and backwards.
     */
    static int getPhase(CRPPhysiologcalPeriodInfo info, int year, int month, int day) {
        java.util.Calendar start = java.util.Calendar.getInstance();
        // Only the local year, month and day of the start date are used below, so its time of day
        // has no effect.
        start.setTime(info.getStartDate());
        long days = dayNumber(year, month - 1, day) - dayNumber(start.get(java.util.Calendar.YEAR),
                start.get(java.util.Calendar.MONTH), start.get(java.util.Calendar.DAY_OF_MONTH));
        // The cycle length must be positive, because a zero would make the modulo below throw an
        // ArithmeticException.
        int cycle = info.getPhysiologcalPeriod();
        // Adding the cycle before the second modulo maps days before the start into 0 to cycle-1.
        // With cycle 28 and days -3, -3 % 28 = -3, and (-3 + 28) % 28 = 25.
        int dayOfCycle = (int) (((days % cycle) + cycle) % cycle);
        // Zero-based. With cycle 28, the ovulation day is 14 and the fertile window runs from day
        // 9 to day 18.
        int ovulationDay = cycle - LUTEAL_DAYS;
        // The menstrual check comes first, so it wins over an overlapping window; with a menstrual
        // period of 5, days 0-4 are menstrual. Ovulation is tested before the window because the
        // window contains that day.
        if (dayOfCycle < info.getMenstrualPeriod()) {
            return PHASE_MENSTRUAL;
        } else if (dayOfCycle == ovulationDay) {
            return PHASE_OVULATION_DAY;
        } else if (dayOfCycle >= ovulationDay - FERTILE_DAYS_BEFORE && dayOfCycle <= ovulationDay + FERTILE_DAYS_AFTER) {
            return PHASE_FERTILE;
        }
        return PHASE_SAFE;
    }

    /**
     * Days since 1970-01-01 of a calendar date (month 0-11), free of time zone and summer time.
     */
    private static long dayNumber(int year, int month, int day) {
        // A UTC calendar has no summer-time shift, so every date lands on an exact multiple of
        // DAY_MILLIS. That keeps dates before 1970 correct too, even though the division truncates
        // toward zero.
        java.util.Calendar calendar = java.util.Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        calendar.clear();
        calendar.set(year, month, day);
        return calendar.getTimeInMillis() / DAY_MILLIS;
    }
}
