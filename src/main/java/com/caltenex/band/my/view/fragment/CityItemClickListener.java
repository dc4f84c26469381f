package com.caltenex.band.my.view.fragment;

import android.view.View;

import com.caltenex.band.my.model.CityModel;

import java.util.List;

import me.yokeyword.indexablerv.IndexableAdapter;

class CityItemClickListener implements IndexableAdapter.OnItemContentClickListener<CityModel> {
  final CityListFragment fragment;

  final List cities;

  CityItemClickListener(CityListFragment fragment, List cities) {
    this.fragment = fragment;
    this.cities = cities;
  }

  /**
   * Negative original positions are ignored. The name comes from cities at index
   * originalPosition, not from city.
   */
  @Override
  public void onItemClick(View view, int originalPosition, int currentPosition, CityModel city) {
    if (originalPosition >= 0) {
      String cityName = ((CityModel)cities.get(originalPosition)).getName();
      fragment.selectCity(cityName);
    }
  }
}
