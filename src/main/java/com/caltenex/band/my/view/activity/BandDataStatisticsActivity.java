/*
 * Hosts the statistics of one data type as a thin MeasureView. onCreate binds the layout, hands
 * the title view to AppBarTitleHelper, reads the data type and passes the whole intent to
 * MeasureHistoryPresenter.showHistory. Through the MeasureView methods, the screen receives the
 * fragment to load, the titles and icon, the measure button's state, and the empty and low battery
 * notices. Taps on history and measure go back to the presenter with the stored data type, and the
 * presenter follows the activity's pause, resume and destroy.
 */
package com.caltenex.band.my.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caltenex.band.my.R;
import com.caltenex.band.my.presenter.MeasureHistoryPresenter;
import com.caltenex.band.my.ui.MeasureView;
import com.caltenex.band.my.util.ToastUtils;
import com.caltenex.band.my.view.activity.base.BaseSlideActivity;
import com.caltenex.band.my.view.component.AppBarTitleHelper;
import com.caltenex.band.my.view.fragment.base.BaseFragement;

/**
 * The statistics page of one data type ("measure_data_type" extra; optional "statistics_date" and
 * "statistics_id"): its fragment, title, history icon and, for the live view of a measurable type,
 * the start/stop measure button.
 */
public class BandDataStatisticsActivity extends BaseSlideActivity implements MeasureView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_history)
    ImageView ivHistory;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.tv_expanded_title)
    TextView tvExpandedTitle;
    @BindView(R.id.band_measure_view)
    RelativeLayout bandMeasureView;
    @BindView(R.id.btn_band_measure)
    Button btnBandMeasure;
    @BindView(R.id.btn_band_measure_blank)
    View btnBandMeasureBlank;

    private MeasureHistoryPresenter presenter = new MeasureHistoryPresenter();
    /**
     * -1 when the launch intent has no "measure_data_type"; it is passed unchanged to the
     * presenter on every tap.
     */
    private int measureDataType;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_band_data_statistics);
        ButterKnife.bind(this);
        // Created only for its effect on the app bar; no reference to the helper is kept.
        new AppBarTitleHelper(appbar).setTitleView(tvTitle);
        setSupportActionBar(toolbar);

        // Set before showHistory, so the presenter already holds this view when it starts.
        presenter.setView(this);
        measureDataType = getIntent().getIntExtra("measure_data_type", -1);
        // The activity reads only the type extra itself; the presenter receives the whole intent,
        // including the optional date and id.
        presenter.showHistory(getIntent());
    }

    @Override
    public void showFragment(BaseFragement fragment) {
        loadRootFragment(R.id.band_data_statistics_content, fragment);
    }

    @Override
    public void setTitle(int stringRes) {
        // Both the collapsed toolbar title and the expanded header title get the same text;
        // because this overrides Activity.setTitle(int), framework calls by that name also land
        // here.
        tvTitle.setText(stringRes);
        tvExpandedTitle.setText(stringRes);
    }

    @Override
    public void setTitleIcon(int drawableRes) {
        ivHistory.setImageResource(drawableRes);
    }

    @Override
    public void setMeasureButtonBackground(int drawableRes) {
        btnBandMeasure.setBackgroundResource(drawableRes);
    }

    @Override
    public void setMeasureButtonText(int stringRes) {
        btnBandMeasure.setText(stringRes);
    }

    @Override
    public void showMeasureButton() {
        bandMeasureView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideMeasureButton() {
        // GONE removes the whole measure area from the layout, not just the button, so it takes no
        // space.
        bandMeasureView.setVisibility(View.GONE);
    }

    @Override
    public void showEmptyView() {
        // Looked up on each call because the empty view is not a bound field; nothing here ever
        // hides it again.
        findViewById(R.id.tv_statistics_empty).setVisibility(View.VISIBLE);
    }

    @Override
    public void showLowBatteryTip() {
        ToastUtils.showShort(this, getString(R.string.measure_low_battery_hint));
    }

    @OnClick(R.id.iv_history)
    void onHistoryClick() {
        presenter.openHistoryActivity(this, measureDataType);
    }

    @OnClick(R.id.btn_band_measure)
    void onBandMeasureClick() {
        // The presenter decides whether this starts or stops a measurement of the current type.
        presenter.toggleMeasure(this, measureDataType);
    }

    @OnClick(R.id.iv_title_back)
    void onBackClick() {
        // Goes through onBackPressedSupport rather than finish, so the base class's back handling
        // applies.
        onBackPressedSupport();
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.resume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.destroy();
    }
}
