/*
 * Shows a title naming the current city passed in the launching intent, and hosts a city list
 * fragment. When onCitySelected receives a name, the city is written into the stored LocationCity
 * record. The activity then finishes with RESULT_OK and no result data, so the chosen name is kept
 * only in storage.
 */
package com.caltenex.band.my.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caltenex.band.my.R;
import com.caltenex.band.my.model.db.LocationCity;
import com.caltenex.band.my.model.db.operation.LocationCityOperation;
import com.caltenex.band.my.view.activity.base.BaseActivity;
import com.caltenex.band.my.view.fragment.CityListFragment;

/**
 * City list page
 */
public class LocalCitySearchActivity extends BaseActivity {

    private static final String CURRENT_CITY_KEY = "current_city";
    public static final String CHECKED_CITY_KEY = "checked_city";

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * When the activity is started without this extra, getStringExtra returns null and the title
     * is formatted with null.
     */
    public static Intent newIntent(Context context, String localCity) {
        Intent intent = new Intent(context, LocalCitySearchActivity.class);
        intent.putExtra(CURRENT_CITY_KEY, localCity);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_chooce);
        ButterKnife.bind(this);
        initTitle();
        showCityList();
    }

    private void finishWithResult() {
        this.setResult(RESULT_OK);
        finish();
    }

    private void showCityList() {
        loadRootFragment(R.id.city_chooce_content, CityListFragment.newInstance());
    }

    private void initTitle() {
        ivBack.setImageResource(R.drawable.selector_title_back);

        String localCity = getIntent().getStringExtra(CURRENT_CITY_KEY);
        String currentCity = String.format(getString(R.string.current_city), localCity);
        tvTitle.setText(currentCity);
    }

    public void onCitySelected(String city) {
        saveCity(city);
        // saveCity runs to completion on this thread before finish is called.
        finishWithResult();
    }

    private void saveCity(String city) {
        LocationCityOperation locationCityOperation = new LocationCityOperation();
        // An existing record is reused and edited in place, and a new one is created only when
        // none is stored. Either way, city and type are overwritten before insert.
        LocationCity locationCity = locationCityOperation.getLocationCity();

        if (locationCity == null) {
            locationCity = new LocationCity();
        }
        locationCity.setCity(city);
        // Type is set to 1 for every city chosen here, whatever value the record held before.
        locationCity.setType(1);

        locationCityOperation.insert(locationCity);
    }

    @OnClick(R.id.iv_back)
    public void onBackClicked() {
        goBack();
    }
}
