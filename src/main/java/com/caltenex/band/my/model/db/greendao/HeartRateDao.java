/*
 * Maps HeartRate records to the HEART_RATE table through EntityDao, which pairs each property
 * below with the entity field of the same name. The per-record HEART_RATE value is stored as text,
 * while the summary values are integers. DaoMaster creates and drops the table, and DaoSession
 * provides the instance.
 */
package com.caltenex.band.my.model.db.greendao;

import com.caltenex.band.my.model.db.HeartRate;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO of table "HEART_RATE" (HeartRate).
 */
public class HeartRateDao extends EntityDao<HeartRate> {

    public static final String TABLENAME = "HEART_RATE";

    /**
     * Columns of HEART_RATE, in column order.
     */
    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property Date = new Property(1, java.util.Date.class, "date", false, "DATE");
        /**
         * Stored as TEXT: the entity's String is written as it is and read back with getString.
         */
        public static final Property HeartRate = new Property(2, String.class, "heartRate", false, "HEART_RATE");
        /**
         * Average, max and min are primitive ints, so their columns are NOT NULL, and a NULL read
         * from the cursor leaves the entity's field at its default.
         */
        public static final Property Average = new Property(3, int.class, "average", false, "AVERAGE");
        public static final Property MaxHeartRate = new Property(4, int.class, "maxHeartRate", false, "MAX_HEART_RATE");
        public static final Property MinHeartRate = new Property(5, int.class, "minHeartRate", false, "MIN_HEART_RATE");
        /**
         * The five count columns are boxed Integers created without NOT NULL, so a missing count
         * is stored and read back as null.
         */
        public static final Property LightCount = new Property(6, Integer.class, "lightCount", false, "LIGHT_COUNT");
        /**
         * The name wightCount must match an entity field of exactly that name, because EntityDao
         * looks fields up by this string.
         */
        public static final Property WightCount = new Property(7, Integer.class, "wightCount", false, "WIGHT_COUNT");
        public static final Property AerobicCount = new Property(8, Integer.class, "aerobicCount", false, "AEROBIC_COUNT");
        public static final Property AnaerobicCount = new Property(9, Integer.class, "anaerobicCount", false, "ANAEROBIC_COUNT");
        public static final Property MaxCount = new Property(10, Integer.class, "maxCount", false, "MAX_COUNT");
    }

    public HeartRateDao(DaoConfig config) {
        super(config, null, HeartRate.class);
    }

    public HeartRateDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession, HeartRate.class);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        createTable(db, ifNotExists, TABLENAME, Properties.class);
    }

    public static void dropTable(Database db, boolean ifExists) {
        dropTable(db, ifExists, TABLENAME);
    }
}
