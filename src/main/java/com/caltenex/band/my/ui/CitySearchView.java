/*
 * Receives the cities found by the online search as one list to show.
 */
package com.caltenex.band.my.ui;

import com.caltenex.band.my.model.net.CitySearchEntity;

import java.util.List;

/**
 * The online city search.
 */
public interface CitySearchView {

    void showCityList(List<CitySearchEntity> cities);
}
