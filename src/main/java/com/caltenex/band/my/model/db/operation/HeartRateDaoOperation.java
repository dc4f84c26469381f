/*
 * Keeps one 24-hour heart-rate row per calendar day. getHeartRateOfDate finds a day's row within
 * DayRange's bounds, insertHeartRate reuses that row's key to overwrite it, and getPartHeartRate
 * pages backwards from a day.
 */
package com.caltenex.band.my.model.db.operation;

import com.caltenex.band.my.manager.db.DatabaseSessionHolder;
import com.caltenex.band.my.model.db.HeartRate;
import com.caltenex.band.my.model.db.greendao.HeartRateDao;

import java.util.Date;
import java.util.List;

/**
 * Day-keyed 24-hour heart-rate records: one row per calendar day.
 */
public class HeartRateDaoOperation {

    private HeartRateDao dao() {
        return DatabaseSessionHolder.getInstance().getSession().getHeartRateDao();
    }

    /**
     * The row of the date's calendar day, or null.
     */
    public HeartRate getHeartRateOfDate(Date date) {
        // A date at 15:30 matches rows from 00:00 of that day, inclusive, up to 00:00 of the next
        // day, exclusive, whatever time the stored Date carries.
        List<HeartRate> heartRates = dao().queryBuilder()
                .where(HeartRateDao.Properties.Date.ge(DayRange.startOfDay(date)),
                        HeartRateDao.Properties.Date.lt(DayRange.startOfNextDay(date)))
                .limit(1)
                .list();
        return heartRates.isEmpty() ? null : heartRates.get(0);
    }

    /**
     * Up to count rows on or before the date's day, newest first; never null.
     */
    public List<HeartRate> getPartHeartRate(Date date, int count) {
        // The bound is the next midnight, so the given day is included. Days without a row are
        // skipped, so a count of 7 need not return seven consecutive days.
        return dao().queryBuilder()
                .where(HeartRateDao.Properties.Date.lt(DayRange.startOfNextDay(date)))
                .orderDesc(HeartRateDao.Properties.Date)
                .limit(count)
                .list();
    }

    /**
     * Stores the heart rate of a day, replacing the row already stored for that day.
     */
    public synchronized void insertHeartRate(HeartRate heartRate) {
        HeartRate old = getHeartRateOfDate(heartRate.getDate());
        if (old != null) {
            // Without the copied id, insertOrReplace would add a second row for the day.
            heartRate.setId(old.getId());
        }
        dao().insertOrReplace(heartRate);
    }
}
