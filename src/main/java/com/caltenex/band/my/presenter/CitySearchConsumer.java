/*
 * Takes a city search result list and starts a weather query for the first entry's woeid through
 * BandSyncHelper.queryWeatherByWoeid. A null or empty list ends without any query.
 */
package com.caltenex.band.my.presenter;

import com.caltenex.band.my.model.net.CitySearchEntity;

import java.util.List;

import io.reactivex.functions.Consumer;

class CitySearchConsumer implements Consumer<List<CitySearchEntity>> {

    final BandSyncHelper presenter;

    CitySearchConsumer(BandSyncHelper presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(List<CitySearchEntity> citySearchEntities) throws Exception {
        if (citySearchEntities == null || citySearchEntities.size() <= 0) {
            return;
        }
        // Only the first match is used, and any later entries are ignored.
        int woeid = citySearchEntities.get(0).getWoeid();
        presenter.queryWeatherByWoeid(woeid);
    }
}
