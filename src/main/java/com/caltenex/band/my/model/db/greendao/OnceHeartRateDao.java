/*
 * Maps OnceHeartRate rows, one heart-rate reading each with its Date, to ONCE_HEART_RATE; the
 * superclass does the work from the table name, the Properties columns and the entity class passed
 * in.
 */
package com.caltenex.band.my.model.db.greendao;

import com.caltenex.band.my.model.db.OnceHeartRate;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO of table "ONCE_HEART_RATE" (OnceHeartRate).
 */
public class OnceHeartRateDao extends EntityDao<OnceHeartRate> {

    public static final String TABLENAME = "ONCE_HEART_RATE";

    /**
     * Columns of ONCE_HEART_RATE, in column order.
     */
    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property Date = new Property(1, java.util.Date.class, "date", false, "DATE");
        /**
         * HeartRate is a primitive int, so a stored reading is never null, while Date is an object
         * column.
         */
        public static final Property HeartRate = new Property(2, int.class, "heartRate", false, "HEART_RATE");
    }

    /**
     * Passes null as the session; the two-argument form below passes the session it is given.
     */
    public OnceHeartRateDao(DaoConfig config) {
        super(config, null, OnceHeartRate.class);
    }

    public OnceHeartRateDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession, OnceHeartRate.class);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        createTable(db, ifNotExists, TABLENAME, Properties.class);
    }

    public static void dropTable(Database db, boolean ifExists) {
        dropTable(db, ifExists, TABLENAME);
    }
}
