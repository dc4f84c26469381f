/*
 * Hosts the ECG measurement flow: it shows a title bar with a back icon and, when created, loads
 * BandEcgStartMeasureFragment into the ecg_measure_content container. The screen is kept on while
 * the activity is in the foreground, set in onResume and cleared in onPause.
 */
package com.caltenex.band.my.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caltenex.band.my.R;
import com.caltenex.band.my.view.activity.base.BaseActivity;
import com.caltenex.band.my.view.fragment.BandEcgStartMeasureFragment;

public class BandEcgMesaureActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    public static Intent createIntent(Context context) {
        return new Intent(context, BandEcgMesaureActivity.class);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ecg_measure);
        ButterKnife.bind(this);

        loadRootFragment(R.id.ecg_measure_content, BandEcgStartMeasureFragment.newInstance());
    }

    /**
     * tvTitle is bound by ButterKnife.bind in onCreate, so calling this before then would hit a
     * null field.
     */
    public void setTitleText(String titleText) {
        tvTitle.setText(titleText);
    }

    @OnClick(R.id.iv_back)
    public void onBackClicked() {
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with onResume, so the keep-screen-on flag applies only while the activity is
        // resumed.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onResume() {
        super.onResume();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

}
