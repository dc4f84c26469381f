/*
 * Saves exercise heart-rate records through one shared instance and skips any whose start time
 * equals a stored one, so records that are sent again are not stored twice.
 */
package com.caltenex.band.my.model.db.operation;

import com.caltenex.band.my.manager.db.DatabaseSessionHolder;
import com.caltenex.band.my.model.db.MovementHeartRate;
import com.caltenex.band.my.model.db.greendao.MovementHeartRateDao;

/**
 * Stores the exercise heart-rate records synced from the band.
 */
public class MovementHeartRateDaoOperation {

    private static final MovementHeartRateDaoOperation INSTANCE = new MovementHeartRateDaoOperation();

    public static MovementHeartRateDaoOperation getInstance() {
        return INSTANCE;
    }

    /**
     * Returns false, storing nothing, when a record of the same start time is already stored (the
     * band sends its history on every sync).
     */
    public synchronized boolean insertMovementHeartRate(MovementHeartRate movementHeartRate) {
        MovementHeartRateDao dao = DatabaseSessionHolder.getInstance().getSession().getMovementHeartRateDao();
        // The check is exact equality on the long StartTime column. Because the method is
        // synchronized, the count and the insert stay together, so two concurrent calls with the
        // same record store it once.
        long stored = dao.queryBuilder()
                .where(MovementHeartRateDao.Properties.StartTime.eq(movementHeartRate.getStartTime()))
                .count();
        if (stored > 0) {
            return false;
        }
        dao.insert(movementHeartRate);
        return true;
    }
}
