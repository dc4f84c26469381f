/*
 * Maps Language entries to the LANGUAGE table through EntityDao's reflective mapping. The entry's
 * key is carried by a field named cmd rather than id. DaoMaster creates and drops the table.
 */
package com.caltenex.band.my.model.db.greendao;

import com.caltenex.band.my.model.db.Language;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO of table "LANGUAGE" (Language).
 */
public class LanguageDao extends EntityDao<Language> {

    public static final String TABLENAME = "LANGUAGE";

    /**
     * Columns of LANGUAGE, in column order.
     */
    public static class Properties {
        /**
         * The key property is cmd; EntityDao maps it to the "_id" column and writes assigned row
         * ids into the entity's cmd field, so that field must be a Long.
         */
        public static final Property Cmd = new Property(0, Long.class, "cmd", true, "_id");
        public static final Property Code = new Property(1, String.class, "code", false, "CODE");
        /**
         * A column named TEXT works because createTable quotes every column name.
         */
        public static final Property Text = new Property(2, String.class, "text", false, "TEXT");
    }

    public LanguageDao(DaoConfig config) {
        super(config, null, Language.class);
    }

    public LanguageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession, Language.class);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        createTable(db, ifNotExists, TABLENAME, Properties.class);
    }

    public static void dropTable(Database db, boolean ifExists) {
        dropTable(db, ifExists, TABLENAME);
    }
}
