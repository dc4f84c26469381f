/*
 * RxJava consumer that hands each emitted city list to the city list fragment, which builds its
 * indexed list from it.
 */
package com.caltenex.band.my.view.fragment;

import com.caltenex.band.my.model.CityModel;

import io.reactivex.functions.Consumer;

import java.util.List;

class CityListConsumer implements Consumer<List<CityModel>> {
  final CityListFragment fragment;

  CityListConsumer(CityListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void accept(List<CityModel> list) throws Exception {
    fragment.setupIndexableList(list);
  }
}
