/*
 * Maps BloodOxygen readings to the BLOOD_OXYGEN table through EntityDao's reflective field
 * mapping. DaoMaster creates and drops the table, and DaoSession builds the instance used to query
 * and save rows.
 */
package com.caltenex.band.my.model.db.greendao;

import com.caltenex.band.my.model.db.BloodOxygen;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO of table "BLOOD_OXYGEN" (BloodOxygen).
 */
public class BloodOxygenDao extends EntityDao<BloodOxygen> {

    public static final String TABLENAME = "BLOOD_OXYGEN";

    /**
     * Columns of BLOOD_OXYGEN, in column order.
     */
    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * A primitive int, so createTable adds NOT NULL; if a NULL still comes from the cursor,
         * the field keeps its constructed value.
         */
        public static final Property BloodOxygen = new Property(1, int.class, "bloodOxygen", false, "BLOOD_OXYGEN");
        /**
         * Stored as epoch milliseconds in an INTEGER column that accepts NULL; for example, a Date
         * of 1000 ms is bound as 1000 and read back as new Date(1000).
         */
        public static final Property Date = new Property(2, java.util.Date.class, "date", false, "DATE");
    }

    public BloodOxygenDao(DaoConfig config) {
        super(config, null, BloodOxygen.class);
    }

    public BloodOxygenDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession, BloodOxygen.class);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        createTable(db, ifNotExists, TABLENAME, Properties.class);
    }

    public static void dropTable(Database db, boolean ifExists) {
        dropTable(db, ifExists, TABLENAME);
    }
}
