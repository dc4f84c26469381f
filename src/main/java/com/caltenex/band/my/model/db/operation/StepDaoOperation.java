/*
 * Keeps one step row per calendar day through a shared instance. Day lookups and the save path use
 * DayRange's local-midnight bounds. getPartStep and getFutureStep split at the same boundary, so
 * paging back from a day and forward from it never returns a row twice.
 */
package com.caltenex.band.my.model.db.operation;

import com.caltenex.band.my.manager.db.DatabaseSessionHolder;
import com.caltenex.band.my.model.db.Step;
import com.caltenex.band.my.model.db.greendao.StepDao;

import java.util.Date;
import java.util.List;

/**
 * Day-keyed step records: one row per calendar day.
 */
public class StepDaoOperation {

    private static final StepDaoOperation INSTANCE = new StepDaoOperation();

    public static StepDaoOperation getInstance() {
        return INSTANCE;
    }

    private StepDao dao() {
        return DatabaseSessionHolder.getInstance().getSession().getStepDao();
    }

    public Step getTodayStep() {
        // Today is judged by the device's current time and default time zone.
        return getSpecificDateStep(new Date());
    }

    /**
     * The row of the date's calendar day, or null.
     */
    public Step getSpecificDateStep(Date date) {
        List<Step> steps = dao().queryBuilder()
                .where(StepDao.Properties.Date.ge(DayRange.startOfDay(date)),
                        StepDao.Properties.Date.lt(DayRange.startOfNextDay(date)))
                .limit(1)
                .list();
        return steps.isEmpty() ? null : steps.get(0);
    }

    /**
     * Up to count rows on or before the date's day, newest first. The list can be added to.
     */
    public List<Step> getPartStep(Date endDate, int count) {
        // For a day D and a count of 7, this returns up to seven rows dated before the midnight
        // after D, so D itself is included; days with no row are skipped.
        return dao().queryBuilder()
                .where(StepDao.Properties.Date.lt(DayRange.startOfNextDay(endDate)))
                .orderDesc(StepDao.Properties.Date)
                .limit(count)
                .list();
    }

    /**
     * Up to count rows after the date's day, oldest first.
     */
    public List<Step> getFutureStep(Date startDate, int count) {
        // Starts at the midnight after startDate, so the given day is left out here and is
        // returned by getPartStep instead.
        return dao().queryBuilder()
                .where(StepDao.Properties.Date.ge(DayRange.startOfNextDay(startDate)))
                .orderAsc(StepDao.Properties.Date)
                .limit(count)
                .list();
    }

    /**
     * Stores the step total of a day, replacing the row already stored for that day.
     */
    public synchronized void insertStep(Step step) {
        Step old = getSpecificDateStep(step.getDate());
        if (old != null) {
            // Reusing the stored id makes insertOrReplace overwrite the day's row rather than add
            // another.
            step.setId(old.getId());
        }
        dao().insertOrReplace(step);
    }
}
