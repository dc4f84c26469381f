/*
 * Maps Warranty rows to WARRANTY with the seven columns listed in Properties; WarrantyDaoOperation
 * filters on Name and Content. The constructors pass the config, an optional session and the
 * entity class up, and the static methods create or drop the table on a Database.
 */
package com.caltenex.band.my.model.db.greendao;

import com.caltenex.band.my.model.db.Warranty;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO of table "WARRANTY" (Warranty).
 */
public class WarrantyDao extends EntityDao<Warranty> {

    public static final String TABLENAME = "WARRANTY";

    /**
     * Columns of WARRANTY, in column order.
     */
    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * WarrantyDaoOperation matches this column against a broadcast name, so it groups entries
         * by broadcast name rather than naming a single entry.
         */
        public static final Property Name = new Property(1, String.class, "name", false, "NAME");
        public static final Property Content = new Property(2, String.class, "content", false, "CONTENT");
        public static final Property Default_text = new Property(3, String.class, "default_text", false, "DEFAULT_TEXT");
        public static final Property Icon = new Property(4, String.class, "icon", false, "ICON");
        public static final Property String_var = new Property(5, String.class, "string_var", false, "STRING_VAR");
        /**
         * Type is the only column besides Id that is not text, and as a boxed Integer it can be
         * null.
         */
        public static final Property Type = new Property(6, Integer.class, "type", false, "TYPE");
    }

    public WarrantyDao(DaoConfig config) {
        super(config, null, Warranty.class);
    }

    public WarrantyDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession, Warranty.class);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        createTable(db, ifNotExists, TABLENAME, Properties.class);
    }

    public static void dropTable(Database db, boolean ifExists) {
        dropTable(db, ifExists, TABLENAME);
    }
}
