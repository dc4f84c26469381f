/*
 * Maps SupportWatchFace rows to SUPPORT_WATCH_FACE. SupportWatchFaceDaoOperation keeps one row per
 * broadcast name. Properties lists the six columns in order, and the constructors hand the config,
 * an optional session and the entity class to the superclass.
 */
package com.caltenex.band.my.model.db.greendao;

import com.caltenex.band.my.model.db.SupportWatchFace;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO of table "SUPPORT_WATCH_FACE" (SupportWatchFace).
 */
public class SupportWatchFaceDao extends EntityDao<SupportWatchFace> {

    public static final String TABLENAME = "SUPPORT_WATCH_FACE";

    /**
     * Columns of SUPPORT_WATCH_FACE, in column order.
     */
    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * BroadcastName is the column SupportWatchFaceDaoOperation matches on. The table flags
         * only Id as key, so one row per name depends on that class looking up the name before it
         * writes.
         */
        public static final Property BroadcastName = new Property(1, String.class, "broadcastName", false, "BROADCAST_NAME");
        public static final Property WatchFaceId = new Property(2, int.class, "watchFaceId", false, "WATCH_FACE_ID");
        /**
         * Tpls, PreviewUrl and WatchFaceUrl are plain text columns; WatchFaceId is a primitive int
         * and so is never null.
         */
        public static final Property Tpls = new Property(3, String.class, "tpls", false, "TPLS");
        public static final Property PreviewUrl = new Property(4, String.class, "previewUrl", false, "PREVIEW_URL");
        public static final Property WatchFaceUrl = new Property(5, String.class, "watchFaceUrl", false, "WATCH_FACE_URL");
    }

    public SupportWatchFaceDao(DaoConfig config) {
        super(config, null, SupportWatchFace.class);
    }

    public SupportWatchFaceDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession, SupportWatchFace.class);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        createTable(db, ifNotExists, TABLENAME, Properties.class);
    }

    public static void dropTable(Database db, boolean ifExists) {
        dropTable(db, ifExists, TABLENAME);
    }
}
