/*
 * Relays the auto-location switch to the city list fragment: the new state is always passed on,
 * and turning the switch on also selects an empty city name.
 */
package com.caltenex.band.my.view.fragment;

import android.widget.CompoundButton;

class AutoLocationCheckedListener implements CompoundButton.OnCheckedChangeListener {
  final CityListFragment fragment;

  AutoLocationCheckedListener(CityListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
    fragment.changeAutoLocationState(isChecked);
    if (isChecked) {
      fragment.selectCity("");
    }
  }
}
