/*
 * Maps GpsRun records to the GPS_RUN table through EntityDao's reflective field mapping. DaoMaster
 * creates and drops the table, and DaoSession provides the instance used to save and load runs.
 */
package com.caltenex.band.my.model.db.greendao;

import com.caltenex.band.my.model.db.GpsRun;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO of table "GPS_RUN" (GpsRun).
 */
public class GpsRunDao extends EntityDao<GpsRun> {

    public static final String TABLENAME = "GPS_RUN";

    /**
     * Columns of GPS_RUN, in column order.
     */
    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property Date = new Property(1, java.util.Date.class, "date", false, "DATE");
        /**
         * Duration is a primitive int, so its column is INTEGER NOT NULL.
         */
        public static final Property Duration = new Property(2, int.class, "duration", false, "DURATION");
        /**
         * Float fields become REAL NOT NULL columns; bindValues widens them to double and
         * readEntity reads them back with getFloat, so 3.5f round-trips as 3.5.
         */
        public static final Property Distance = new Property(3, float.class, "distance", false, "DISTANCE");
        public static final Property Calory = new Property(4, float.class, "calory", false, "CALORY");
        /**
         * A nullable TEXT column holding the entity's path string as it is.
         */
        public static final Property Path = new Property(5, String.class, "path", false, "PATH");
    }

    public GpsRunDao(DaoConfig config) {
        super(config, null, GpsRun.class);
    }

    public GpsRunDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession, GpsRun.class);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        createTable(db, ifNotExists, TABLENAME, Properties.class);
    }

    public static void dropTable(Database db, boolean ifExists) {
        dropTable(db, ifExists, TABLENAME);
    }
}
