/*
 * Screen with a collapsing title bar and one button that sends a G-sensor calibration command
 * through the shared BandCommandManager, then toasts whether sending succeeded. onCreate sets the
 * layout and binds views before it configures the toolbar and titles, because both steps read the
 * bound fields. Tapping the back icon calls goBack.
 */
package com.caltenex.band.my.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caltenex.band.my.R;
import com.caltenex.band.my.ble.command.BandCommandManager;
import com.caltenex.band.my.util.ToastUtils;
import com.caltenex.band.my.view.activity.base.BaseActivity;
import com.caltenex.band.my.view.component.AppBarTitleHelper;

public class GsensorCalibrationActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_layout)
    CollapsingToolbarLayout toolbarLayout;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.tv_expanded_title)
    TextView tvExpandedTitle;
    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_history)
    ImageView ivHistory;
    private AppBarTitleHelper titleHelper;

    public static Intent newIntent(Context context) {
        return new Intent(context, GsensorCalibrationActivity.class);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gsensor_calibration);
        // Binding must come after setContentView and before initToolbar and initViews. Otherwise
        // appbar, tvTitle and the other fields are still null and those calls throw.
        ButterKnife.bind(this);
        initToolbar();
        initViews();
    }

    private void initToolbar() {
        // The helper gets the app bar and the collapsed title view. initViews then puts the same
        // string in both titles, so the expanded and collapsed states read alike.
        titleHelper = new AppBarTitleHelper(appbar);
        titleHelper.setTitleView(tvTitle);
        setSupportActionBar(toolbar);
    }

    private void initViews() {
        tvTitle.setText(R.string.quick_view_calibration);
        tvExpandedTitle.setText(R.string.quick_view_calibration);
        ivTitleBack.setImageResource(R.drawable.selector_title_back);
    }

    @OnClick(R.id.btn_calibration)
    public void onCalibration() {
        // The toast depends only on the boolean returned by sendGsensorCalibration. Nothing here
        // waits for a reply from the band.
        boolean sendSuccess = BandCommandManager.getInstance().sendGsensorCalibration();
        // A false return shows the general send-failure message rather than a calibration-specific
        // one.
        String message = sendSuccess ? getString(R.string.calibration_complete) : getString(R.string.band_setting_send_fail);
        ToastUtils.showToast(this, message);
    }

    @OnClick(R.id.iv_title_back)
    public void onBackClicked() {
        goBack();
    }
}
