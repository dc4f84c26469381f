/*
 * Saves heart-rate sessions through one shared instance and skips any whose start date is already
 * stored, so repeated deliveries of a session leave one row.
 */
package com.caltenex.band.my.model.db.operation;

import com.caltenex.band.my.manager.db.DatabaseSessionHolder;
import com.caltenex.band.my.model.db.ActiveHeartRate;
import com.caltenex.band.my.model.db.greendao.ActiveHeartRateDao;

/**
 * Stores the heart-rate sessions measured on the band.
 */
public class ActiveHeartRateDaoOperation {

    private static final ActiveHeartRateDaoOperation INSTANCE = new ActiveHeartRateDaoOperation();

    public static ActiveHeartRateDaoOperation getInstance() {
        return INSTANCE;
    }

    /**
     * Returns false, storing nothing, when a session of the same start time is already stored (the
     * band sends its last session on every connect).
     */
    public synchronized boolean insertHeartRate(ActiveHeartRate activeHeartRate) {
        ActiveHeartRateDao dao = DatabaseSessionHolder.getInstance().getSession().getActiveHeartRateDao();
        // A count of rows with an equal StartDate decides whether the session is a duplicate. The
        // method is synchronized, so two calls on the singleton cannot both see zero and insert
        // the same session twice.
        long stored = dao.queryBuilder()
                .where(ActiveHeartRateDao.Properties.StartDate.eq(activeHeartRate.getStartDate()))
                .count();
        if (stored > 0) {
            return false;
        }
        dao.insert(activeHeartRate);
        return true;
    }
}
