/*
 * Maps Sleep rows to SLEEP: each row holds a Date, the shallow and deep amounts as ints and a text
 * detail, described by Properties in column order and handed with the table name to the
 * superclass.
 */
package com.caltenex.band.my.model.db.greendao;

import com.caltenex.band.my.model.db.Sleep;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO of table "SLEEP" (Sleep).
 */
public class SleepDao extends EntityDao<Sleep> {

    public static final String TABLENAME = "SLEEP";

    /**
     * Columns of SLEEP, in column order.
     */
    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property Date = new Property(1, java.util.Date.class, "date", false, "DATE");
        /**
         * Shallow and Deep are primitive ints, so they are never null in a loaded row, whereas
         * Date is an object type and Id is the boxed "_id" key.
         */
        public static final Property Shallow = new Property(2, int.class, "shallow", false, "SHALLOW");
        public static final Property Deep = new Property(3, int.class, "deep", false, "DEEP");
        public static final Property Detail = new Property(4, String.class, "detail", false, "DETAIL");
    }

    public SleepDao(DaoConfig config) {
        super(config, null, Sleep.class);
    }

    public SleepDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession, Sleep.class);
    }

    /**
     * Static, so it can be called with just a Database before any DAO or session is built.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        createTable(db, ifNotExists, TABLENAME, Properties.class);
    }

    public static void dropTable(Database db, boolean ifExists) {
        dropTable(db, ifExists, TABLENAME);
    }
}
