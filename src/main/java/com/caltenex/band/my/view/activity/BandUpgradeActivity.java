/*
 * Hosts the firmware page: it reads the firmware model from its intent and loads
 * BandNewVersionFragment into band_upgrade_content as the root fragment. The page title is written
 * to both the collapsed and the expanded title views through setTitleText. The restore action
 * hides tvEdit, retitles the page and replaces the current fragment with HsBandRestoreFragment.
 */
package com.caltenex.band.my.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.caltenex.band.my.R;
import com.caltenex.band.my.model.BandFirmwareModel;
import com.caltenex.band.my.view.activity.base.BaseActivity;
import com.caltenex.band.my.view.component.AppBarTitleHelper;
import com.caltenex.band.my.view.fragment.BandNewVersionFragment;
import com.caltenex.band.my.view.fragment.HsBandRestoreFragment;

/**
 * The firmware page: the checked firmware (BandNewVersionFragment), then its update over the air
 * (BandFirmwareUpgradeFragment); "restore" in the title bar restores a band stuck in update mode
 * (HsBandRestoreFragment) instead. Leaving the page aborts what runs.
 */
public class BandUpgradeActivity extends BaseActivity {

    /**
     * Key under which newIntent stores the firmware model and onCreate reads it back.
     */
    private static final String EXTRA_FIRMWARE_MODEL = "firmware_model";

    TextView tvExpandedTitle;
    ImageView ivTitleBack;
    TextView tvTitle;
    ImageView ivHistory;
    Toolbar toolbar;
    CollapsingToolbarLayout toolbarLayout;
    AppBarLayout appbar;
    TextView tvEdit;
    FrameLayout bandUpgradeContent;

    /**
     * firmwareModel: the result of the band tab's last check; null when none offered an update.
     */
    public static Intent newIntent(Context context, BandFirmwareModel firmwareModel) {
        // Put as a Serializable extra and read with getSerializableExtra, so the model must stay
        // Serializable; a null model is stored and comes back as null.
        return new Intent(context, BandUpgradeActivity.class).putExtra(EXTRA_FIRMWARE_MODEL, firmwareModel);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_band_upgrade);
        ButterKnife.bind(this);
        new AppBarTitleHelper(appbar).setTitleView(tvTitle);
        setSupportActionBar(toolbar);
        setTitleText(R.string.band_operation_firmware_upgrade);
        // Null when the last check offered no update; the null is passed on to
        // BandNewVersionFragment unchanged.
        BandFirmwareModel firmwareModel = (BandFirmwareModel) getIntent().getSerializableExtra(EXTRA_FIRMWARE_MODEL);
        loadRootFragment(R.id.band_upgrade_content, BandNewVersionFragment.newInstance(firmwareModel));
    }

    /**
     * Writes the same text to the collapsed and the expanded title, so both stay in step whichever
     * one the app bar is showing.
     */
    private void setTitleText(int titleRes) {
        tvTitle.setText(titleRes);
        tvExpandedTitle.setText(titleRes);
    }

    void onBackClicked() {
        goBack();
    }

    /**
     * The restore takes the place of the page's fragment (an update running there is aborted).
     */
    void onRestoreClicked() {
        // Hidden before the swap, so the restore action is no longer shown once the restore
        // fragment is in place.
        tvEdit.setVisibility(View.GONE);
        setTitleText(R.string.label_restore);
        startWithPop(HsBandRestoreFragment.newInstance());
    }
}
