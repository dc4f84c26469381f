/*
 * Shows the selectable city list with an alphabetical index, an auto-location switch and a search
 * panel. After the views are bound, onViewPrepared sets the switch from the stored location city,
 * builds city models from a string-array resource and hands them to CityListConsumer on the main
 * thread, then hides the search child fragment and sends query text to it. Turning auto-location
 * on greys the location label and hides the search area and container; turning it off shows them
 * again.
 */
package com.caltenex.band.my.view.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.caltenex.band.my.R;
import com.caltenex.band.my.model.CityModel;
import com.caltenex.band.my.model.band.provider.BandWeatherProvider;
import com.caltenex.band.my.view.activity.LocalCitySearchActivity;
import com.caltenex.band.my.view.adapter.CityAdapter;
import com.caltenex.band.my.view.fragment.base.BaseFragement;
import com.kyleduo.switchbutton.SwitchButton;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.yokeyword.indexablerv.IndexableAdapter;
import me.yokeyword.indexablerv.IndexableLayout;

/**
 * CityListFragment 城市列表界面
 */
public class CityListFragment extends BaseFragement {

    @BindView(R.id.indexableLayout)
    IndexableLayout indexableLayout;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.sbtn_auto_city)
    SwitchButton sbtnAutoCity;
    @BindView(R.id.location_city_area)
    RelativeLayout locationCityArea;
    @BindView(R.id.searchview)
    SearchView searchview;
    @BindView(R.id.searchview_area)
    RelativeLayout searchviewArea;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.fl_container)
    FrameLayout flContainer;
    @BindView(R.id.auto_location_area)
    LinearLayout autoLocationArea;

    Unbinder unbinder;
    /**
     * Search results child fragment, looked up in onCreateView; setupSearch hides it, so it must
     * exist by the time onViewPrepared runs.
     */
    CitySearchFragment citySearchFragment;

    public static CityListFragment newInstance() {
        CityListFragment fragment = new CityListFragment();

        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_city_list, container, false);

        citySearchFragment = (CitySearchFragment) getChildFragmentManager()
                .findFragmentById(R.id.search_fragment);
        // Fills the @BindView fields; every later step that touches them, including
        // onViewPrepared, needs this to have run first.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewPrepared(@Nullable Bundle savedInstanceState) {
        super.onViewPrepared(savedInstanceState);
        // Order matters: the switch state decides whether the search area is visible, the list is
        // loaded next, and the search panel is hidden and wired last.
        initAutoLocation();
        loadCityData();
        setupSearch();
    }


    /**
     * 隐藏搜索结果面板，并通过注册 SearchView 的 OnQueryTextListener 来进行过滤
     */
    private void setupSearch() {
        getChildFragmentManager().beginTransaction().hide(citySearchFragment).commit();
        // Every change is forwarded, including empty text; it also shows the results panel.
        searchview.setOnQueryTextListener(new CitySearchTextListener(this));
    }

    /**
     * 设置列表
     */
    final void setupIndexableList(final List<CityModel> cityModels) {
        // A new adapter is made on every call, so a second call replaces the list rather than
        // adding to it; both callbacks keep the same cityModels list passed in.
        final IndexableAdapter<CityModel> adapter = new CityAdapter(getContext());
        indexableLayout.setLayoutManager(new LinearLayoutManager(getContext()));
        indexableLayout.setCompareMode(IndexableLayout.MODE_FAST);
        indexableLayout.setAdapter(adapter);
        adapter.setDatas(cityModels, new IndexedCitiesCallback(this, cityModels));
        adapter.setOnItemContentClickListener(new CityItemClickListener(this, cityModels));
    }

    /**
     * 初始化自动定位
     */
    private void initAutoLocation() {
        // An empty or null stored location city means auto-location is on; a stored "" gives true
        // and hides the search area.
        changeAutoLocationState(TextUtils.isEmpty(BandWeatherProvider.getLocationCity()));

        // The listener is attached only after the initial state is applied, and that state uses
        // setCheckedNoEvent, so loading never fires it.
        sbtnAutoCity.setOnCheckedChangeListener(new AutoLocationCheckedListener(this));
    }

    final void changeAutoLocationState(boolean autoLocationEnable) {
        if (autoLocationEnable) {
            // 自动定位,文字颜色置灰
            tvLocation.setTextColor(ContextCompat.getColor(getContext(), R.color.grey));
            // setCheckedNoEvent moves the switch without calling its listener, so this method can
            // mirror the state without setting off another change event.
            sbtnAutoCity.setCheckedNoEvent(true);

            // INVISIBLE keeps the search area's space in the layout, while the container is taken
            // out of layout with GONE.
            searchviewArea.setVisibility(View.INVISIBLE);
            flContainer.setVisibility(View.GONE);
        } else {
            // 取消自动定位,文字颜色恢复
            tvLocation.setTextColor(ContextCompat.getColor(getContext(), R.color.dark_grey));
            sbtnAutoCity.setCheckedNoEvent(false);

            searchviewArea.setVisibility(View.VISIBLE);
            flContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 加载城市数据
     */
    private void loadCityData() {
        // createCityList runs on the calling thread when just() is built; subscribeOn only affects
        // the emission, and observeOn delivers the list to CityListConsumer on the main thread.
        Observable.just(createCityList())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CityListConsumer(this));
    }

    /**
     * 创建城市列表
     */
    private List<CityModel> createCityList() {
        List<CityModel> cityModelList = new ArrayList<>();
        // One model per array entry, in array order, with only the name set; duplicates stay as
        // separate models and an empty array gives an empty list.
        List<String> cityList = Arrays.asList(getResources().getStringArray(R.array.city_array));
        for (String city : cityList) {
            CityModel cityModel = new CityModel();
            cityModel.setName(city);
            cityModelList.add(cityModel);
        }
        return cityModelList;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // After this the @BindView fields are null and must not be used.
        unbinder.unbind();
    }

    /**
     * 选择城市
     */
    final void selectCity(String city) {
        ((LocalCitySearchActivity) getActivity()).onCitySelected(city);
    }

}
