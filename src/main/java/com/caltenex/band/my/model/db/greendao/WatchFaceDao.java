/*
 * Maps WatchFace rows to WATCH_FACE. Properties describes the eight columns in order, the
 * constructors hand the config, an optional session and the entity class to the superclass, and
 * the static createTable and dropTable work directly on a Database.
 */
package com.caltenex.band.my.model.db.greendao;

import com.caltenex.band.my.model.db.WatchFace;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO of table "WATCH_FACE" (WatchFace).
 */
public class WatchFaceDao extends EntityDao<WatchFace> {

    public static final String TABLENAME = "WATCH_FACE";

    /**
     * Columns of WATCH_FACE, in column order.
     */
    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property BroadcastName = new Property(1, String.class, "broadcastName", false, "BROADCAST_NAME");
        /**
         * Index is a primitive int and is never null; the four layout columns below are boxed
         * Integers and can be null.
         */
        public static final Property Index = new Property(2, int.class, "index", false, "INDEX");
        public static final Property Md5 = new Property(3, String.class, "md5", false, "MD5");
        public static final Property TimePosition = new Property(4, Integer.class, "timePosition", false, "TIME_POSITION");
        public static final Property TimeTopContent = new Property(5, Integer.class, "timeTopContent", false, "TIME_TOP_CONTENT");
        /**
         * The property and column are spelled TimeBottomComtent and TIME_BOTTOM_COMTENT; queries
         * and tables already created depend on that exact spelling.
         */
        public static final Property TimeBottomComtent = new Property(6, Integer.class, "timeBottomComtent", false, "TIME_BOTTOM_COMTENT");
        public static final Property TextColor = new Property(7, Integer.class, "textColor", false, "TEXT_COLOR");
    }

    public WatchFaceDao(DaoConfig config) {
        super(config, null, WatchFace.class);
    }

    public WatchFaceDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession, WatchFace.class);
    }

    /**
     * Static, so it runs on a Database before any DAO exists; ifNotExists is passed through
     * unchanged.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        createTable(db, ifNotExists, TABLENAME, Properties.class);
    }

    public static void dropTable(Database db, boolean ifExists) {
        dropTable(db, ifExists, TABLENAME);
    }
}
