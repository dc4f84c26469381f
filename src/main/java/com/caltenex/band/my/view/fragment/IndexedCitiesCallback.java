package com.caltenex.band.my.view.fragment;

import android.view.View;

import com.caltenex.band.my.model.CityModel;

import java.util.List;

/**
 * Gives the search fragment the list passed in at construction, then hides the progress view.
 */
class IndexedCitiesCallback implements me.yokeyword.indexablerv.IndexableAdapter.IndexCallback<CityModel> {
  final CityListFragment fragment;

  final List cities;

  IndexedCitiesCallback(CityListFragment fragment, List cities) {
    this.fragment = fragment;
    this.cities = cities;
  }

  @Override
  public void onFinished(List<me.yokeyword.indexablerv.EntityWrapper<CityModel>> list) {
    fragment.citySearchFragment.setCities(cities);
    fragment.progress.setVisibility(View.GONE);
  }
}
