/*
 * Maps MessagePush entities to the MESSAGE_PUSH table by handing the superclass the table name,
 * the column list in Properties and the entity class. The static createTable and dropTable work on
 * a Database without needing an instance.
 */
package com.caltenex.band.my.model.db.greendao;

import com.caltenex.band.my.model.db.MessagePush;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO of table "MESSAGE_PUSH" (MessagePush).
 */
public class MessagePushDao extends EntityDao<MessagePush> {

    public static final String TABLENAME = "MESSAGE_PUSH";

    /**
     * Columns of MESSAGE_PUSH, in column order.
     */
    public static class Properties {
        /**
         * Each Property gives the column's ordinal, Java type, property name, primary-key flag and
         * column name; only Id, stored in "_id", is flagged as the key.
         */
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property PhoneEnable = new Property(1, Boolean.class, "phoneEnable", false, "PHONE_ENABLE");
        public static final Property SmsEnable = new Property(2, Boolean.class, "smsEnable", false, "SMS_ENABLE");
        /**
         * AppEnable is an Integer while the two switches above are Booleans; all three are boxed
         * types, so a row can hold null in them.
         */
        public static final Property AppEnable = new Property(3, Integer.class, "appEnable", false, "APP_ENABLE");
    }

    public MessagePushDao(DaoConfig config) {
        super(config, null, MessagePush.class);
    }

    public MessagePushDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession, MessagePush.class);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        createTable(db, ifNotExists, TABLENAME, Properties.class);
    }

    public static void dropTable(Database db, boolean ifExists) {
        dropTable(db, ifExists, TABLENAME);
    }
}
