/*
 * Shows city names and supports filtering. getFilter returns a new CityFilter bound to this
 * adapter on every call, and updateCities swaps in a result list and toggles the empty view.
 * cityList holds a separate copy of the initial data, which setNewData does not replace.
 */
package com.caltenex.band.my.view.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltenex.band.my.R;
import com.caltenex.band.my.model.CityModel;

import java.util.ArrayList;
import java.util.List;

public class CitySearchAdapter extends BaseQuickAdapter<CityModel, BaseViewHolder> implements Filterable {
    TextView emptyView;
    List<CityModel> cityList = new ArrayList<>();

    public CitySearchAdapter(@Nullable List<CityModel> data, TextView emptyView) {
        super(R.layout.item_city, data);
        this.emptyView = emptyView;
        if (data != null) {
            cityList.addAll(data);
        }
    }

    @Override
    public Filter getFilter() {
        return new CityFilter(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, CityModel city) {
        helper.setText(R.id.tv_name, city.getName());
    }

    /**
     * An empty result shows emptyView. Otherwise the view is made INVISIBLE, which keeps its space
     * in the layout.
     */
    final void updateCities(ArrayList<CityModel> cityModels) {
        int size = cityModels.size();
        if (size == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.INVISIBLE);
        }
        setNewData(cityModels);
    }

}
