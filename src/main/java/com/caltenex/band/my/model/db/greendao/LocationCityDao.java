/*
 * Maps LocationCity records to the LOCATION_CITY table through EntityDao, pairing each property
 * below with the entity field of the same name. Every column except the key and city is primitive
 * and therefore NOT NULL. DaoMaster creates and drops the table, and DaoSession provides the
 * instance.
 */
package com.caltenex.band.my.model.db.greendao;

import com.caltenex.band.my.model.db.LocationCity;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO of table "LOCATION_CITY" (LocationCity).
 */
public class LocationCityDao extends EntityDao<LocationCity> {

    public static final String TABLENAME = "LOCATION_CITY";

    /**
     * Columns of LOCATION_CITY, in column order.
     */
    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * The only nullable value column here, stored as TEXT.
         */
        public static final Property City = new Property(1, String.class, "city", false, "CITY");
        public static final Property Type = new Property(2, int.class, "type", false, "TYPE");
        /**
         * Latitude and longitude are primitive doubles: REAL NOT NULL columns, bound with
         * bindDouble and read back with getDouble at full precision.
         */
        public static final Property Latitude = new Property(3, double.class, "latitude", false, "LATITUDE");
        public static final Property Longitude = new Property(4, double.class, "longitude", false, "LONGITUDE");
        /**
         * Type and woeid are primitive ints, so both are INTEGER NOT NULL columns.
         */
        public static final Property Woeid = new Property(5, int.class, "woeid", false, "WOEID");
    }

    public LocationCityDao(DaoConfig config) {
        super(config, null, LocationCity.class);
    }

    public LocationCityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession, LocationCity.class);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        createTable(db, ifNotExists, TABLENAME, Properties.class);
    }

    public static void dropTable(Database db, boolean ifExists) {
        dropTable(db, ifExists, TABLENAME);
    }
}
