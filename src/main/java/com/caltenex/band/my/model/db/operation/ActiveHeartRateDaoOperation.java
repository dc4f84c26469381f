package com.caltenex.band.my.model.db.operation;

import com.caltenex.band.my.manager.db.DatabaseSessionHolder;
import com.caltenex.band.my.model.db.ActiveHeartRate;

/**
 * Stores the heart-rate sessions measured on the band.
 */
public class ActiveHeartRateDaoOperation {

    private static final ActiveHeartRateDaoOperation INSTANCE = new ActiveHeartRateDaoOperation();

    public static ActiveHeartRateDaoOperation getInstance() {
        return INSTANCE;
    }

    public long insertHeartRate(ActiveHeartRate activeHeartRate) {
        return DatabaseSessionHolder.getInstance().getSession().getActiveHeartRateDao().insert(activeHeartRate);
    }
}
