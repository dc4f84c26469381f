/*
 * Sends every change of the SearchView text to NetNetCitySearchActivity.searchCity as the user
 * types, so submitting the query adds nothing.
 */
package com.caltenex.band.my.view.activity;

import android.support.v7.widget.SearchView;

class SearchQueryListener implements SearchView.OnQueryTextListener {
    final NetNetCitySearchActivity activity;

    SearchQueryListener(NetNetCitySearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        activity.searchCity(newText);
        // Returning false leaves the SearchView free to do its default handling of the change.
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }
}
