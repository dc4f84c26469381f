/*
 * Switches the city list between browse and search mode as the query changes: non-blank text hides
 * the auto-location area and shows the search child fragment, blank text reverses both.
 */
package com.caltenex.band.my.view.fragment;

import android.support.v7.widget.SearchView;
import android.view.View;

class CitySearchTextListener implements SearchView.OnQueryTextListener {
  final CityListFragment fragment;

  CitySearchTextListener(CityListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public boolean onQueryTextChange(String text) {
    // Whitespace-only text counts as empty, e.g. "  " restores the browse view.
    if (text.trim().length() > 0) {
      fragment.autoLocationArea.setVisibility(View.GONE);
      // A transaction is committed only when visibility actually has to change.
      if (fragment.citySearchFragment.isHidden()) {
        fragment.getChildFragmentManager().beginTransaction().show(fragment.citySearchFragment).commit();
      }
    } else {
      fragment.autoLocationArea.setVisibility(View.VISIBLE);
      if (!fragment.citySearchFragment.isHidden()) {
        fragment.getChildFragmentManager().beginTransaction().hide(fragment.citySearchFragment).commit();
      }
    }
    // The search fragment is filtered on every change, with the untrimmed text.
    fragment.citySearchFragment.filterCities(text);
    return false;
  }

  @Override
  public boolean onQueryTextSubmit(String text) {
    return false;
  }
}
