package com.caltenex.band.my.view.fragment;

import android.view.View;

import com.caltenex.band.my.model.CityModel;

import java.util.List;

class CityItemClickListener implements me.yokeyword.indexablerv.IndexableAdapter.OnItemContentClickListener<CityModel> {
  final CityListFragment fragment;

  final List cities;

  CityItemClickListener(CityListFragment fragment, List cities) {
    this.fragment = fragment;
    this.cities = cities;
  }

  /**
   * Negative sections are ignored. The name comes from cities at index section, not from
   * indexTitle.
   */
  @Override
  public void onItemClick(View view, int section, int position, CityModel indexTitle) {
    if (section >= 0) {
      String cityName = ((CityModel)cities.get(section)).getName();
      fragment.selectCity(cityName);
    }
  }
}
