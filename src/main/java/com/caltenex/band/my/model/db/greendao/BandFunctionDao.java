/*
 * Maps BandFunction entities to the BAND_FUNCTION table through EntityDao, which reads and writes
 * each column through the entity field named in Properties below. DaoMaster calls the static
 * createTable and dropTable for the whole schema, and DaoSession builds the instance used at run
 * time.
 */
package com.caltenex.band.my.model.db.greendao;

import com.caltenex.band.my.model.db.BandFunction;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO of table "BAND_FUNCTION" (BandFunction).
 */
public class BandFunctionDao extends EntityDao<BandFunction> {

    public static final String TABLENAME = "BAND_FUNCTION";

    /**
     * Columns of BAND_FUNCTION, in column order.
     */
    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property Name = new Property(1, String.class, "name", false, "NAME");
        /**
         * Boolean is boxed, so the column is created as plain INTEGER without NOT NULL; true and
         * false are stored as 1 and 0, and a SQL NULL reads back as null.
         */
        public static final Property Enable = new Property(2, Boolean.class, "enable", false, "ENABLE");
    }

    public BandFunctionDao(DaoConfig config) {
        super(config, null, BandFunction.class);
    }

    public BandFunctionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession, BandFunction.class);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        createTable(db, ifNotExists, TABLENAME, Properties.class);
    }

    public static void dropTable(Database db, boolean ifExists) {
        dropTable(db, ifExists, TABLENAME);
    }
}
