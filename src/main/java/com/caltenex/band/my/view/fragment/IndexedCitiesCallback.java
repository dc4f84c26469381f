package com.caltenex.band.my.view.fragment;

import com.caltenex.band.my.model.CityModel;

import java.util.List;

/**
 * Gives the search fragment the list passed in at construction, then hides the progress view.
 */
class IndexedCitiesCallback implements me.yokeyword.indexablerv.d_2.a_2<CityModel> {
  final CityListFragment fragment;

  final List cities;

  IndexedCitiesCallback(CityListFragment fragment, List cities) {
    this.fragment = fragment;
    this.cities = cities;
  }

  @Override
  public void a(List<me.yokeyword.indexablerv.b_2<CityModel>> list) {
    fragment.citySearchFragment.setCities(cities);
    // 8 is View.GONE.
    fragment.progress.setVisibility(8);
  }
}
