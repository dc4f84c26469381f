/*
 * Binds the ActiveHeartRate entity to its table. Properties gives each column's ordinal, Java
 * type, field name, key flag and column name, and the static methods pass the table name and those
 * properties to helpers in EntityDao to create or drop the table.
 */
package com.caltenex.band.my.model.db.greendao;

import com.caltenex.band.my.model.db.ActiveHeartRate;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO of table "ACTIVE_HEART_RATE" (ActiveHeartRate).
 */
public class ActiveHeartRateDao extends EntityDao<ActiveHeartRate> {

    public static final String TABLENAME = "ACTIVE_HEART_RATE";

    /**
     * Columns of ACTIVE_HEART_RATE, in column order.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the only property flagged as the key; it is mapped to the column _id.
         */
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property StartDate = new Property(1, java.util.Date.class, "startDate", false, "START_DATE");
        public static final Property EndDate = new Property(2, java.util.Date.class, "endDate", false, "END_DATE");
        public static final Property Average = new Property(3, int.class, "average", false, "AVERAGE");
        /**
         * The series is stored as a plain text column.
         */
        public static final Property HeartRate = new Property(4, String.class, "heartRate", false, "HEART_RATE");
    }

    public ActiveHeartRateDao(DaoConfig config) {
        // Passes null for the session; the two-argument constructor below supplies one.
        super(config, null, ActiveHeartRate.class);
    }

    public ActiveHeartRateDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession, ActiveHeartRate.class);
    }

    /**
     * Static, so it can run before any DAO instance exists.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        createTable(db, ifNotExists, TABLENAME, Properties.class);
    }

    public static void dropTable(Database db, boolean ifExists) {
        dropTable(db, ifExists, TABLENAME);
    }
}
