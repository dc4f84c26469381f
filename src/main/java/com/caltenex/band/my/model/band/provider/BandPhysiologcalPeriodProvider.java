/*
 * Saves a CRPPhysiologcalPeriodInfo field by field into shared preferences and rebuilds one from
 * the same keys, so each setting reads back with its own default. The two methods must use the
 * same key for each field. The start date is stored as epoch milliseconds.
 */
package com.caltenex.band.my.model.band.provider;

import com.caltenex.band.my.model.storage.SharedPreferencesHelper;
import com.caltenex.ble.conn.bean.CRPPhysiologcalPeriodInfo;

import java.util.Calendar;
import java.util.Date;

/**
 * The menstrual-cycle settings as last sent to the band: cycle and period length (days), first day
 * of the last period, reminder time, the four reminders and the feature switch. Until set: a
 * 28-day cycle, 5-day period starting today, reminder at 8:00, all off.
 */
public class BandPhysiologcalPeriodProvider {

    private static final String KEY_CYCLE = "physiologcal_cycle";
    private static final String KEY_PERIOD = "physiologcal_menstrual_period";
    private static final String KEY_START_DATE = "physiologcal_start_date";
    private static final String KEY_REMINDER_HOUR = "physiologcal_reminder_hour";
    private static final String KEY_REMINDER_MINUTE = "physiologcal_reminder_minute";
    private static final String KEY_MENSTRUAL_REMINDER = "physiologcal_menstrual_reminder";
    private static final String KEY_OVULATION_REMINDER = "physiologcal_ovulation_reminder";
    private static final String KEY_OVULATION_DAY_REMINDER = "physiologcal_ovulation_day_reminder";
    private static final String KEY_OVULATION_END_REMINDER = "physiologcal_ovulation_end_reminder";
    private static final String KEY_ENABLE = "physiologcal_enable";

    private BandPhysiologcalPeriodProvider() {
    }

    public static CRPPhysiologcalPeriodInfo getPhysiologcalPeriod() {
        SharedPreferencesHelper helper = SharedPreferencesHelper.getInstance();
        Calendar today = Calendar.getInstance();
        // Clears the time of day so the default start date is local midnight today; for example, a
        // read at 15:42 gives today at 00:00:00.000. MILLISECOND needs its own set because the
        // six-argument set leaves it unchanged.
        today.set(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        today.set(Calendar.MILLISECOND, 0);
        CRPPhysiologcalPeriodInfo info = new CRPPhysiologcalPeriodInfo();
        // Each value is read on its own, so a partly written store mixes stored values with
        // defaults.
        info.setPhysiologcalPeriod(helper.getInt(KEY_CYCLE, 28));
        info.setMenstrualPeriod(helper.getInt(KEY_PERIOD, 5));
        // The default is computed on every read, so while nothing is stored the start date moves
        // forward each day.
        info.setStartDate(new Date(helper.getLong(KEY_START_DATE, today.getTimeInMillis())));
        info.setReminderHour(helper.getInt(KEY_REMINDER_HOUR, 8));
        info.setReminderMinute(helper.getInt(KEY_REMINDER_MINUTE, 0));
        info.setMenstrualReminder(helper.getBoolean(KEY_MENSTRUAL_REMINDER, false));
        info.setOvulationReminder(helper.getBoolean(KEY_OVULATION_REMINDER, false));
        info.setOvulationDayReminder(helper.getBoolean(KEY_OVULATION_DAY_REMINDER, false));
        info.setOvulationEndReminder(helper.getBoolean(KEY_OVULATION_END_REMINDER, false));
        info.setEnable(helper.getBoolean(KEY_ENABLE, false));
        return info;
    }

    /**
     * Writes all ten keys, overwriting every earlier value. info and its start date must be
     * non-null, or getTime throws.
     */
    public static void setPhysiologcalPeriod(CRPPhysiologcalPeriodInfo info) {
        SharedPreferencesHelper helper = SharedPreferencesHelper.getInstance();
        helper.putInt(KEY_CYCLE, info.getPhysiologcalPeriod());
        helper.putInt(KEY_PERIOD, info.getMenstrualPeriod());
        // Stored as milliseconds since the epoch; getPhysiologcalPeriod turns it back into a Date.
        helper.putLong(KEY_START_DATE, info.getStartDate().getTime());
        helper.putInt(KEY_REMINDER_HOUR, info.getReminderHour());
        helper.putInt(KEY_REMINDER_MINUTE, info.getReminderMinute());
        helper.putBoolean(KEY_MENSTRUAL_REMINDER, info.isMenstrualReminder());
        helper.putBoolean(KEY_OVULATION_REMINDER, info.isOvulationReminder());
        helper.putBoolean(KEY_OVULATION_DAY_REMINDER, info.isOvulationDayReminder());
        helper.putBoolean(KEY_OVULATION_END_REMINDER, info.isOvulationEndReminder());
        helper.putBoolean(KEY_ENABLE, info.isEnable());
    }
}
