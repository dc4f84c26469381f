/*
 * Maps MovementHeartRate rows to MOVEMENT_HEART_RATE. Properties lists the five columns, the
 * constructors hand the config, an optional session and the entity class to the superclass, and
 * the static createTable and dropTable run directly on a Database.
 */
package com.caltenex.band.my.model.db.greendao;

import com.caltenex.band.my.model.db.MovementHeartRate;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO of table "MOVEMENT_HEART_RATE" (MovementHeartRate).
 */
public class MovementHeartRateDao extends EntityDao<MovementHeartRate> {

    public static final String TABLENAME = "MOVEMENT_HEART_RATE";

    /**
     * Columns of MOVEMENT_HEART_RATE, in column order.
     */
    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Type, StartTime and EndTime are primitives, so unlike the boxed Id they are never null
         * in a loaded row; MovementHeartRateDaoOperation finds duplicates by StartTime.
         */
        public static final Property Type = new Property(1, int.class, "type", false, "TYPE");
        public static final Property StartTime = new Property(2, long.class, "startTime", false, "START_TIME");
        public static final Property EndTime = new Property(3, long.class, "endTime", false, "END_TIME");
        /**
         * The whole series is kept in one String column rather than in one row per value.
         */
        public static final Property HeartRate = new Property(4, String.class, "heartRate", false, "HEART_RATE");
    }

    public MovementHeartRateDao(DaoConfig config) {
        super(config, null, MovementHeartRate.class);
    }

    public MovementHeartRateDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession, MovementHeartRate.class);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        createTable(db, ifNotExists, TABLENAME, Properties.class);
    }

    public static void dropTable(Database db, boolean ifExists) {
        dropTable(db, ifExists, TABLENAME);
    }
}
