/*
 * Binds Alarm to its table. Properties gives each column's ordinal, type, field name, key flag and
 * column name, and the static methods pass TABLENAME and that class to inherited helpers to create
 * or drop the table.
 */
package com.caltenex.band.my.model.db.greendao;

import com.caltenex.band.my.model.db.Alarm;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO of table "ALARM" (Alarm).
 */
public class AlarmDao extends EntityDao<Alarm> {

    public static final String TABLENAME = "ALARM";

    /**
     * Columns of ALARM, in column order.
     */
    public static class Properties {
        /**
         * The key property; its field name alarm_id maps to the column _id.
         */
        public static final Property Alarm_id = new Property(0, Long.class, "alarm_id", true, "_id");
        public static final Property Hour = new Property(1, int.class, "hour", false, "HOUR");
        public static final Property Minute = new Property(2, int.class, "minute", false, "MINUTE");
        /**
         * Boxed Integer, so unlike hour and minute this column may hold null.
         */
        public static final Property Repeat = new Property(3, Integer.class, "repeat", false, "REPEAT");
        public static final Property SwitchOn = new Property(4, boolean.class, "switchOn", false, "SWITCH_ON");
    }

    public AlarmDao(DaoConfig config) {
        // Passes null for the session; the other constructor takes one.
        super(config, null, Alarm.class);
    }

    public AlarmDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession, Alarm.class);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        createTable(db, ifNotExists, TABLENAME, Properties.class);
    }

    public static void dropTable(Database db, boolean ifExists) {
        dropTable(db, ifExists, TABLENAME);
    }
}
