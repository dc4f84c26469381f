/*
 * Filters the city list for the search panel; a query that arrives before setCities is kept in
 * lowercase and applied once the adapter exists.
 */
package com.caltenex.band.my.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.caltenex.band.my.R;
import com.caltenex.band.my.model.CityModel;
import com.caltenex.band.my.view.activity.LocalCitySearchActivity;
import com.caltenex.band.my.view.adapter.CitySearchAdapter;
import com.caltenex.band.my.view.fragment.base.BaseFragement;

import java.util.List;

/**
 * CitySearchFragment 本地城市搜索实现
 */
public class CitySearchFragment extends BaseFragement {

    @BindView(R.id.rcv_search_city)
    RecyclerView rcvSearchCity;
    @BindView(R.id.tv_no_result)
    TextView tvNoResult;

    Unbinder unbinder;

    /**
     * Lowercased query saved while cities is null; only the latest one is kept, and it is not
     * cleared after it has been applied.
     */
    private String pendingQuery;
    private CitySearchAdapter adapter;
    private List<CityModel> cities;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_city_search, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        unbinder.unbind();
    }

    /**
     * 设置城市数据
     */
    public void setCities(List<CityModel> cities) {
        // A non-null cities makes filterCities filter directly; the bound views must exist, so
        // this can only run after onCreateView.
        this.cities = cities;
        this.adapter = new CitySearchAdapter(cities, tvNoResult);
        rcvSearchCity.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcvSearchCity.setHasFixedSize(true);
        rcvSearchCity.setAdapter(adapter);
        if (pendingQuery != null) {
            this.adapter.getFilter().filter(pendingQuery);
        }
        this.adapter.setOnItemClickListener(new CitySearchItemClickListener(this));
    }

    /**
     * 搜索匹配
     */
    public void filterCities(String query) {
        // Before setCities even an empty query is stored and later filtered; after it, only
        // non-empty text reaches the adapter, for example "Ber" is filtered as "ber", while empty
        // text leaves the previous results shown.
        if (this.cities == null) {
            pendingQuery = query.toLowerCase();
        } else if (!TextUtils.isEmpty(query)) {
            this.adapter.getFilter().filter(query.toLowerCase());
        }
    }
}
