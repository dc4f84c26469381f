/*
 * Turns a tap on a search result into a city choice by reading the CityModel at that position in
 * the adapter's data and passing its name to the host activity, which must be
 * LocalCitySearchActivity or the cast fails.
 */
package com.caltenex.band.my.view.fragment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caltenex.band.my.model.CityModel;
import com.caltenex.band.my.view.activity.LocalCitySearchActivity;

class CitySearchItemClickListener implements BaseQuickAdapter.OnItemClickListener {
  final CitySearchFragment fragment;

  CitySearchItemClickListener(CitySearchFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    CityModel city = (CityModel) adapter.getData().get(position);
    ((LocalCitySearchActivity)fragment.getActivity()).onCitySelected(city.getName());
  }
}
