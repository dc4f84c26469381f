/*
 * Maps Ecg records to the ECG table through EntityDao. The sixteen properties below set both the
 * CREATE TABLE column list and the order in which EntityDao binds and reads the entity's fields.
 * Most measurement columns are boxed and accept NULL, so a record can be saved before every value
 * is known.
 */
package com.caltenex.band.my.model.db.greendao;

import com.caltenex.band.my.model.db.Ecg;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO of table "ECG" (Ecg).
 */
public class EcgDao extends EntityDao<Ecg> {

    public static final String TABLENAME = "ECG";

    /**
     * Columns of ECG, in column order.
     */
    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Epoch milliseconds in a nullable INTEGER column.
         */
        public static final Property Date = new Property(1, java.util.Date.class, "date", false, "DATE");
        /**
         * The boxed Integer columns, from here through HEART_RATE_STRENGTH and again for
         * PREMATURE_BEAT to LEAKAGE, are INTEGER without NOT NULL; an unset field binds NULL and
         * reads back as null.
         */
        public static final Property HeartRateVariability = new Property(2, Integer.class, "heartRateVariability", false, "HEART_RATE_VARIABILITY");
        public static final Property Fatigue = new Property(3, Integer.class, "fatigue", false, "FATIGUE");
        public static final Property MentalStress = new Property(4, Integer.class, "mentalStress", false, "MENTAL_STRESS");
        public static final Property HeartLoad = new Property(5, Integer.class, "heartLoad", false, "HEART_LOAD");
        public static final Property HeartRateStrength = new Property(6, Integer.class, "heartRateStrength", false, "HEART_RATE_STRENGTH");
        /**
         * The only primitive non-key column here, so it is created NOT NULL and every row must
         * carry a value.
         */
        public static final Property PerGridNumber = new Property(7, int.class, "perGridNumber", false, "PER_GRID_NUMBER");
        /**
         * Path and DiagnosisUrl are nullable TEXT columns that hold whatever strings the entity
         * carries.
         */
        public static final Property Path = new Property(8, String.class, "path", false, "PATH");
        public static final Property DiagnosisUrl = new Property(9, String.class, "diagnosisUrl", false, "DIAGNOSIS_URL");
        public static final Property PrematureBeat = new Property(10, Integer.class, "prematureBeat", false, "PREMATURE_BEAT");
        public static final Property HeartRateStop = new Property(11, Integer.class, "heartRateStop", false, "HEART_RATE_STOP");
        public static final Property Leakage = new Property(12, Integer.class, "leakage", false, "LEAKAGE");
        /**
         * The three Boolean flags are stored as 1 or 0 in nullable INTEGER columns; readEntity
         * turns any non-zero value into true.
         */
        public static final Property HeartRateMisaligned = new Property(13, Boolean.class, "heartRateMisaligned", false, "HEART_RATE_MISALIGNED");
        public static final Property HeartRateFast = new Property(14, Boolean.class, "heartRateFast", false, "HEART_RATE_FAST");
        public static final Property HeartRateSlow = new Property(15, Boolean.class, "heartRateSlow", false, "HEART_RATE_SLOW");
    }

    public EcgDao(DaoConfig config) {
        super(config, null, Ecg.class);
    }

    public EcgDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession, Ecg.class);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        createTable(db, ifNotExists, TABLENAME, Properties.class);
    }

    public static void dropTable(Database db, boolean ifExists) {
        dropTable(db, ifExists, TABLENAME);
    }
}
