/*
 * A Filter that runs over CitySearchAdapter's full cityList and hands the matches back through
 * updateCities.
 */
package com.caltenex.band.my.view.adapter;

import android.widget.Filter;

import com.caltenex.band.my.model.CityModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the cities whose name contains the (lower-cased) query.
 */
class CityFilter extends Filter {

    private final CitySearchAdapter adapter;

    CityFilter(CitySearchAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        ArrayList<CityModel> cities = new ArrayList<>();
        for (CityModel city : adapter.cityList) {
            // Matching is a substring test on the lower-cased name; an empty constraint keeps
            // every city.
            if (city.getName().toLowerCase().contains(constraint)) {
                cities.add(city);
            }
        }
        FilterResults results = new FilterResults();
        results.values = cities;
        results.count = cities.size();
        return results;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void publishResults(CharSequence constraint, FilterResults results) {
        // Runs on the UI thread after performFiltering has finished on a worker thread.
        adapter.updateCities((ArrayList<CityModel>) results.values);
    }
}
