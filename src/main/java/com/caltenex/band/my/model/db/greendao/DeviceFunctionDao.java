/*
 * Maps DeviceFunction records to the DEVICE_FUNCTION table through EntityDao's field-by-name
 * mapping. DaoMaster creates and drops the table, and DaoSession builds the instance used at run
 * time.
 */
package com.caltenex.band.my.model.db.greendao;

import com.caltenex.band.my.model.db.DeviceFunction;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO of table "DEVICE_FUNCTION" (DeviceFunction).
 */
public class DeviceFunctionDao extends EntityDao<DeviceFunction> {

    public static final String TABLENAME = "DEVICE_FUNCTION";

    /**
     * Columns of DEVICE_FUNCTION, in column order.
     */
    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * A nullable TEXT column, read back with getString; EntityDao needs an entity field named
         * broadcastName to hold it.
         */
        public static final Property BroadcastName = new Property(1, String.class, "broadcastName", false, "BROADCAST_NAME");
        /**
         * Functions is kept as a single TEXT column, so whatever string the entity holds is stored
         * and returned as it is.
         */
        public static final Property Functions = new Property(2, String.class, "functions", false, "FUNCTIONS");
    }

    public DeviceFunctionDao(DaoConfig config) {
        super(config, null, DeviceFunction.class);
    }

    public DeviceFunctionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession, DeviceFunction.class);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        createTable(db, ifNotExists, TABLENAME, Properties.class);
    }

    public static void dropTable(Database db, boolean ifExists) {
        dropTable(db, ifExists, TABLENAME);
    }
}
