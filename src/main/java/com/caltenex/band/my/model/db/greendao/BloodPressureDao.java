/*
 * Maps BloodPressure readings to the BLOOD_PRESSURE table through EntityDao, which pairs each
 * property below with the entity field of the same name. DaoMaster creates and drops the table,
 * and DaoSession hands out the instance.
 */
package com.caltenex.band.my.model.db.greendao;

import com.caltenex.band.my.model.db.BloodPressure;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO of table "BLOOD_PRESSURE" (BloodPressure).
 */
public class BloodPressureDao extends EntityDao<BloodPressure> {

    public static final String TABLENAME = "BLOOD_PRESSURE";

    /**
     * Columns of BLOOD_PRESSURE, in column order.
     */
    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Both sbp and dbp are primitive ints, so their columns are INTEGER NOT NULL and each
         * stored row must carry both values.
         */
        public static final Property Sbp = new Property(1, int.class, "sbp", false, "SBP");
        public static final Property Dbp = new Property(2, int.class, "dbp", false, "DBP");
        /**
         * Kept as epoch milliseconds in a nullable INTEGER column, so a null Date is stored as
         * NULL and read back as null.
         */
        public static final Property Date = new Property(3, java.util.Date.class, "date", false, "DATE");
    }

    public BloodPressureDao(DaoConfig config) {
        super(config, null, BloodPressure.class);
    }

    public BloodPressureDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession, BloodPressure.class);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        createTable(db, ifNotExists, TABLENAME, Properties.class);
    }

    public static void dropTable(Database db, boolean ifExists) {
        dropTable(db, ifExists, TABLENAME);
    }
}
