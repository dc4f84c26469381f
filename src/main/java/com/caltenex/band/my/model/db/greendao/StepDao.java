/*
 * Maps the day-keyed Step rows to STEP; StepDaoOperation queries them through the Date property
 * and replaces a day's row by its Id key. Properties gives each column's ordinal, type and name in
 * table order.
 */
package com.caltenex.band.my.model.db.greendao;

import com.caltenex.band.my.model.db.Step;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO of table "STEP" (Step).
 */
public class StepDao extends EntityDao<Step> {

    public static final String TABLENAME = "STEP";

    /**
     * Columns of STEP, in column order.
     */
    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property Date = new Property(1, java.util.Date.class, "date", false, "DATE");
        /**
         * Steps, Distance and Calory are boxed Integers, so any of them can be null in a row.
         */
        public static final Property Steps = new Property(2, Integer.class, "steps", false, "STEPS");
        public static final Property Distance = new Property(3, Integer.class, "distance", false, "DISTANCE");
        public static final Property Calory = new Property(4, Integer.class, "calory", false, "CALORY");
    }

    public StepDao(DaoConfig config) {
        super(config, null, Step.class);
    }

    public StepDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession, Step.class);
    }

    /**
     * Static, so schema setup can create the table from a Database before any DAO instance exists.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        createTable(db, ifNotExists, TABLENAME, Properties.class);
    }

    public static void dropTable(Database db, boolean ifExists) {
        dropTable(db, ifExists, TABLENAME);
    }
}
