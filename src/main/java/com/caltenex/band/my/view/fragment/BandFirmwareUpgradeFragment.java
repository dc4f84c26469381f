/*
 * Updates the band's firmware through an OtaUpgradePresenter as soon as the page is initialised,
 * taking the update type from the fragment's arguments. The presenter drives the page through the
 * OtaUpgradeView methods: status texts for download and preparation, then a progress bar with a
 * percentage. It ends with either the done button or an error dialog whose retry calls
 * startUpgrade again. The presenter is attached in onCreateView, started in onInit and destroyed
 * in onDestroyView before the views are unbound.
 */
package com.caltenex.band.my.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;
import com.caltenex.band.my.R;
import com.caltenex.band.my.presenter.OtaUpgradePresenter;
import com.caltenex.band.my.ui.OtaUpgradeView;
import com.caltenex.band.my.view.fragment.base.BaseFragement;

/**
 * Updates the band's firmware over the air as soon as it opens: download, progress, then
 * "completed" with a done button, or the error with a retry dialog. Leaving aborts the update.
 */
public class BandFirmwareUpgradeFragment extends BaseFragement implements OtaUpgradeView {

    private static final String ARG_UPGRADE_TYPE = "upgrade_type";

    /**
     * These three views are filled by the generated binding when ButterKnife.bind runs in
     * onCreateView.
     */
    TextView tvUpgradeState;
    ProgressBar pbUpgrade;
    Button btnUpgradeComplete;
    Unbinder unbinder;

    /**
     * Created together with the fragment and reused across retries; setView attaches this page in
     * onCreateView.
     */
    private OtaUpgradePresenter presenter = new OtaUpgradePresenter();

    /**
     * upgradeType: the type of the checked firmware (0 new version, 2 forced).
     */
    public static BandFirmwareUpgradeFragment newInstance(int upgradeType) {
        BandFirmwareUpgradeFragment fragment = new BandFirmwareUpgradeFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_UPGRADE_TYPE, upgradeType);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_band_firmware_upgrade, container, false);
        unbinder = ButterKnife.bind(this, view);
        presenter.setView(this);
        return view;
    }

    @Override
    public void onInit(@Nullable Bundle savedInstanceState) {
        super.onInit(savedInstanceState);
        startUpgrade();
    }

    private void startUpgrade() {
        // The type is read from the arguments on every call, so a retry repeats the same type.
        presenter.startUpgrade(getArguments().getInt(ARG_UPGRADE_TYPE));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.destroy();
        unbinder.unbind();
    }

    @Override
    public void hideUpgradeProgress() {
        tvUpgradeState.setText(R.string.firmware_upgrade_preparing);
        // INVISIBLE rather than GONE keeps the bar's space, so the layout does not shift when
        // progress appears.
        pbUpgrade.setVisibility(View.INVISIBLE);
        btnUpgradeComplete.setVisibility(View.GONE);
    }

    @Override
    public void hideUpgradeView() {
        pbUpgrade.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showDownloadStarting() {
        tvUpgradeState.setText(R.string.firmware_download_starting);
    }

    @Override
    public void showDownloadComplete() {
        tvUpgradeState.setText(R.string.firmware_download_complete);
    }

    @Override
    public void showUpgradeProgress(int percent) {
        pbUpgrade.setVisibility(View.VISIBLE);
        // The same percent sets the bar and fills the status text; for example, 40 sets the bar's
        // progress to 40 and formats 40 into the message.
        pbUpgrade.setProgress(percent);
        tvUpgradeState.setText(getString(R.string.firmware_upgrade_progress, percent));
    }

    @Override
    public void showUpgradeCompleted() {
        tvUpgradeState.setText(R.string.firmware_upgrade_completed);
        btnUpgradeComplete.setVisibility(View.VISIBLE);
    }

    @Override
    public void showUpgradeFailed(int errorCode) {
        // The error code appears both in the status line, which stays after the dialog closes, and
        // in the dialog itself.
        tvUpgradeState.setText(getString(R.string.firmware_upgrade_failed, errorCode));
        new MaterialDialog.Builder(getContext())
                .content(getString(R.string.firmware_upgrade_failed, errorCode))
                .positiveText(R.string.firmware_upgrade_retry)
                .onPositive(new FirmwareUpgradeDialogListener(this))
                .negativeText(R.string.cancel)
                .show();
    }

    /**
     * Retry after a failed update.
     */
    final void onDialogConfirmed() {
        startUpgrade();
    }

    void onUpgradeCompleteClicked() {
        // The done button closes the whole host activity, not just this page.
        getActivity().finish();
    }
}
