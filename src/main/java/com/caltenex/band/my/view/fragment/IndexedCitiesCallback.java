/*
 * Runs when the indexable adapter finishes indexing: it gives the search fragment the full city
 * list captured at construction, not the indexed entries it receives, and hides the progress
 * indicator.
 */
package com.caltenex.band.my.view.fragment;

import android.view.View;

import com.caltenex.band.my.model.CityModel;

import java.util.List;

import me.yokeyword.indexablerv.EntityWrapper;
import me.yokeyword.indexablerv.IndexableAdapter;

class IndexedCitiesCallback implements IndexableAdapter.IndexCallback<CityModel> {
  final CityListFragment fragment;

  final List cities;

  IndexedCitiesCallback(CityListFragment fragment, List cities) {
    this.fragment = fragment;
    this.cities = cities;
  }

  @Override
  public void onFinished(List<EntityWrapper<CityModel>> list) {
    fragment.citySearchFragment.setCities(cities);
    fragment.progress.setVisibility(View.GONE);
  }
}
