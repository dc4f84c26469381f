/*
 * Keeps one chosen weather city. The read takes the first row of the table, and insert copies that
 * row's id onto the new city so that insertOrReplace overwrites it.
 */
package com.caltenex.band.my.model.db.operation;

import com.caltenex.band.my.manager.db.DatabaseSessionHolder;
import com.caltenex.band.my.model.db.LocationCity;
import com.caltenex.band.my.model.db.greendao.LocationCityDao;

import java.util.List;

/**
 * The single row of the weather city chosen by hand.
 */
public class LocationCityOperation {

    private LocationCityDao dao() {
        return DatabaseSessionHolder.getInstance().getSession().getLocationCityDao();
    }

    /**
     * Null when no city was chosen.
     */
    public LocationCity getLocationCity() {
        List<LocationCity> cities = dao().queryBuilder().limit(1).list();
        return cities.isEmpty() ? null : cities.get(0);
    }

    /**
     * Stores the city in place of the stored one.
     */
    public synchronized void insert(LocationCity locationCity) {
        // Synchronized, so two saves on the same instance cannot both read an empty table and add
        // two rows.
        LocationCity old = getLocationCity();
        if (old != null) {
            locationCity.setId(old.getId());
        }
        dao().insertOrReplace(locationCity);
    }
}
