/*
 * Binds BandConfig to its table and lists its 27 columns, ordinals 0 to 26, in Properties; each
 * entry gives the ordinal, Java type, field name, key flag and column name. The static createTable
 * and dropTable pass TABLENAME and the Properties class to inherited helpers. Ordinals follow
 * declaration order with no gaps, so a new column goes at the end with ordinal 27.
 */
package com.caltenex.band.my.model.db.greendao;

import com.caltenex.band.my.model.db.BandConfig;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO of table "BAND_CONFIG" (BandConfig).
 */
public class BandConfigDao extends EntityDao<BandConfig> {

    public static final String TABLENAME = "BAND_CONFIG";

    /**
     * Columns of BAND_CONFIG, in column order.
     */
    public static class Properties {
        /**
         * The key property, mapped to the column _id, and the only entry whose key flag is true.
         */
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property BroadcastName = new Property(1, String.class, "broadcastName", false, "BROADCAST_NAME");
        public static final Property DisplayName = new Property(2, String.class, "displayName", false, "DISPLAY_NAME");
        public static final Property CnDisplayName = new Property(3, String.class, "cnDisplayName", false, "CN_DISPLAY_NAME");
        /**
         * Integer columns such as firmwareType, pid, sportsMode, lcm, mcu and ecg are boxed, so
         * each may be null.
         */
        public static final Property FirmwareType = new Property(4, Integer.class, "firmwareType", false, "FIRMWARE_TYPE");
        public static final Property Icon = new Property(5, String.class, "icon", false, "ICON");
        public static final Property Screens = new Property(6, String.class, "screens", false, "SCREENS");
        public static final Property CnScreens = new Property(7, String.class, "cnScreens", false, "CN_SCREENS");
        public static final Property Pid = new Property(8, Integer.class, "pid", false, "PID");
        /**
         * Apart from SportsMode, the switches from here down to Enable are boxed Booleans, so each
         * column has three states: true, false or null.
         */
        public static final Property DyHeart = new Property(9, Boolean.class, "dyHeart", false, "DY_HEART");
        public static final Property AllDayHeart = new Property(10, Boolean.class, "allDayHeart", false, "ALL_DAY_HEART");
        public static final Property OnceHeart = new Property(11, Boolean.class, "onceHeart", false, "ONCE_HEART");
        public static final Property SportsMode = new Property(12, Integer.class, "sportsMode", false, "SPORTS_MODE");
        public static final Property Bp = new Property(13, Boolean.class, "bp", false, "BP");
        public static final Property Bo = new Property(14, Boolean.class, "bo", false, "BO");
        public static final Property ScreenSwitch = new Property(15, Boolean.class, "screenSwitch", false, "SCREEN_SWITCH");
        public static final Property Function = new Property(16, Boolean.class, "function", false, "FUNCTION");
        public static final Property Guide = new Property(17, Boolean.class, "guide", false, "GUIDE");
        public static final Property Weather = new Property(18, Boolean.class, "weather", false, "WEATHER");
        public static final Property Enable = new Property(19, Boolean.class, "enable", false, "ENABLE");
        /**
         * A Long, not a Date like the date columns of ActiveHeartRate, so the value is stored as a
         * plain number.
         */
        public static final Property UpdateTime = new Property(20, Long.class, "updateTime", false, "UPDATE_TIME");
        public static final Property ScreensConfig = new Property(21, String.class, "screensConfig", false, "SCREENS_CONFIG");
        public static final Property Lcm = new Property(22, Integer.class, "lcm", false, "LCM");
        public static final Property Mcu = new Property(23, Integer.class, "mcu", false, "MCU");
        public static final Property WatchFaceStore = new Property(24, Boolean.class, "watchFaceStore", false, "WATCH_FACE_STORE");
        /**
         * Languages is one text column, like Screens and ScreensConfig.
         */
        public static final Property Languages = new Property(25, String.class, "languages", false, "LANGUAGES");
        /**
         * An Integer rather than a Boolean like Bp and Bo, so it can hold more than on and off.
         */
        public static final Property Ecg = new Property(26, Integer.class, "ecg", false, "ECG");
    }

    public BandConfigDao(DaoConfig config) {
        // Passes null for the session; the other constructor takes one.
        super(config, null, BandConfig.class);
    }

    public BandConfigDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession, BandConfig.class);
    }

    /**
     * Static, so it can run before any DAO instance exists.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        createTable(db, ifNotExists, TABLENAME, Properties.class);
    }

    public static void dropTable(Database db, boolean ifExists) {
        dropTable(db, ifExists, TABLENAME);
    }
}
