/*
 * Lets the user search cities by name through a presenter and pick one from a result list.
 * searchCity clears the list when the text is empty, and otherwise asks the presenter to search;
 * results are shown through showCityList. Tapping a result stores its name, coordinates and woeid
 * with type 2, and then finishes with RESULT_OK. It reuses the stored location city record if
 * there is one, or creates a new one. The presenter's pause, resume and destroy follow the
 * activity lifecycle.
 */
package com.caltenex.band.my.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caltenex.band.my.R;
import com.caltenex.band.my.model.db.LocationCity;
import com.caltenex.band.my.model.db.operation.LocationCityOperation;
import com.caltenex.band.my.model.net.CitySearchEntity;
import com.caltenex.band.my.presenter.CitySearchPresenter;
import com.caltenex.band.my.ui.CitySearchView;
import com.caltenex.band.my.view.activity.base.BaseActivity;
import com.caltenex.band.my.view.adapter.NetCitySearchAdapter;

import java.util.List;

import com.orhanobut.logger.Logger;

/**
 * 使用网络接口，来查询获取城市的经纬度及woeid
 */
public class NetNetCitySearchActivity extends BaseActivity
        implements CitySearchView, BaseQuickAdapter.OnItemClickListener {

    private CitySearchPresenter cityPresenter;
    private NetCitySearchAdapter cityAdapter;
    @BindView(R.id.searchview)
    SearchView searchview;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.ll_search_view)
    LinearLayout llSearchView;
    @BindView(R.id.rcv_city_list)
    RecyclerView rcvCityList;

    /**
     * The presenter and adapter are built at construction, before onCreate, so they exist for
     * every later callback; the presenter only gets its view in onCreate.
     */
    public NetNetCitySearchActivity() {
        cityPresenter = new CitySearchPresenter();
        cityAdapter = new NetCitySearchAdapter();
    }

    @OnClick(R.id.tv_cancel)
    public void onCancelClicked() {
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_search);

        // Binding must come after setContentView, because the bound views are looked up in the
        // inflated layout.
        ButterKnife.bind(this);

        cityPresenter.setView(this);

        setupCityList();
        setupSearchView();

        //设置搜索输入文字的字体颜色
        SearchView.SearchAutoComplete textView = searchview.findViewById(R.id.search_src_text);
        // The query field is found by the support library's search_src_text id, so this colouring
        // depends on SearchView's internal layout.
        textView.setTextColor(ContextCompat.getColor(this, R.color.white));
    }

    private void setupCityList() {
        rcvCityList.setLayoutManager(new LinearLayoutManager(this));
        rcvCityList.setHasFixedSize(true);
        rcvCityList.setAdapter(cityAdapter);
        cityAdapter.setOnItemClickListener(this);
    }

    private void setupSearchView() {
        searchview.setOnQueryTextListener(new SearchQueryListener(this));
    }

    final void searchCity(String city) {
        Logger.d("city: " + city);
        // Empty or null text clears the list instead of sending a request, so erasing the query
        // empties the results.
        if (TextUtils.isEmpty(city)) {
            cityAdapter.setNewData(null);
            return;
        }

        cityPresenter.requestCitySearch(city);
        cityAdapter.setSearchKey(city);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        cityPresenter.destroy();
    }

    @Override
    public void showCityList(List<CitySearchEntity> list) {
        cityAdapter.setNewData(list);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes the adapter's current data, which is the list last given to
        // showCityList.
        saveSelectedCity((CitySearchEntity) adapter.getData().get(position));
        finishWithResult();
    }

    private void finishWithResult() {
        // No data is attached to the result; the chosen city exists only in the saved record.
        setResult(Activity.RESULT_OK);
        finish();
    }

    public static Intent newIntent(Context context) {
        return new Intent(context, NetNetCitySearchActivity.class);
    }

    @Override
    protected void onPause() {
        super.onPause();
        cityPresenter.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        cityPresenter.resume();
    }

    /**
     * 保存城市信息
     *
     * @param entity 城市信息
     */
    private void saveSelectedCity(CitySearchEntity entity) {
        String city = entity.getCity();
        double latitude = entity.getLat();
        double longitude = entity.getLon();
        int woeid = entity.getWoeid();

        LocationCityOperation operation = new LocationCityOperation();
        LocationCity locationCity = operation.getLocationCity();
        // When no city has been stored yet a new record is created; otherwise the existing one is
        // overwritten field by field.
        if (locationCity == null) {
            locationCity = new LocationCity();
        }
        locationCity.setType(2);
        locationCity.setCity(city);
        locationCity.setLatitude(latitude);
        locationCity.setLongitude(longitude);
        locationCity.setWoeid(woeid);

        // insert is called in both cases, for the reused record and for the new one.
        operation.insert(locationCity);
    }
}
