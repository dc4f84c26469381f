/*
 * Shows history measurement data for one data type passed in the launching intent, acting as the
 * view side of HistoryDataPresenter. It exposes showTitle, showFragment and closeActivity through
 * HistoryDataView, and it forwards resume, pause and destroy to the presenter.
 */
package com.caltenex.band.my.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caltenex.band.my.R;
import com.caltenex.band.my.mvpview.HistoryDataView;
import com.caltenex.band.my.presenter.HistoryDataPresenter;
import com.caltenex.band.my.view.activity.base.BaseSlideActivity;
import com.caltenex.band.my.view.fragment.base.BaseFragement;

public class BandHistoryDataActivity extends BaseSlideActivity implements HistoryDataView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    private HistoryDataPresenter presenter = new HistoryDataPresenter();

    /**
     * The extra key must match the one read in initDataType.
     */
    public static Intent createIntent(Context context, int dataType) {
        Intent intent = new Intent(context, BandHistoryDataActivity.class);
        intent.putExtra("measure_data_type", dataType);
        return intent;
    }

    private void initDataType() {
        Intent intent = getIntent();
        // A missing extra yields -1, which is passed on to the presenter unchanged.
        int dataType = intent.getIntExtra("measure_data_type", -1);
        presenter.loadData(this, dataType);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_band_history_data);
        ButterKnife.bind(this);
        // setView runs before initDataType, so the presenter already holds this view when loadData
        // is called.
        presenter.setView(this);
        initDataType();
    }

    @Override
    public void showFragment(BaseFragement fragement) {
        // Each call loads the given fragment as the root of the band_histroy_data_content
        // container.
        loadRootFragment(R.id.band_histroy_data_content, fragement);
    }

    @Override
    public void showTitle(String title) {
        tvTitle.setText(title);
    }

    @Override
    public void closeActivity() {
        super.closeActivity();
    }


    @OnClick(R.id.iv_back)
    public void onCloseCilck() {
        closeActivity();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is destroyed only after the superclass has finished its own teardown.
        presenter.destroy();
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
}
