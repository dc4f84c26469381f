/*
 * Drives a firmware restore page through FirmwareUpgradePresenter, which reports back through the
 * FirmwareUpgradeView methods below. onInit queries the band's address with a callback. When the
 * address arrives, startRestore switches the band to high-speed mode and hands the address to the
 * presenter. The presenter's progress, completion and failure calls then update the text, the bar
 * and the done button.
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

import com.caltenex.band.my.R;
import com.caltenex.band.my.ble.command.BandCommandManager;
import com.caltenex.band.my.presenter.FirmwareUpgradePresenter;
import com.caltenex.band.my.ui.FirmwareUpgradeView;
import com.caltenex.band.my.view.fragment.base.BaseFragement;
import com.caltenex.ble.conn.callback.CRPDeviceDfuAddressCallback;

import java.lang.ref.WeakReference;

/**
 * Restores the band's firmware in high-speed update mode as soon as it opens: asks the band for
 * its update-mode address, switches it to that mode and restores it there; done then closes the
 * page. Leaving aborts the restore; the band is connected again either way.
 */
public class HsBandRestoreFragment extends BaseFragement implements FirmwareUpgradeView {

    TextView tvRestoreState;
    ProgressBar pbRestore;
    Button btnRestoreDone;
    Unbinder unbinder;

    /**
     * One presenter per fragment instance; it is given this view in onCreateView and destroyed
     * together with the view.
     */
    private FirmwareUpgradePresenter presenter = new FirmwareUpgradePresenter();

    public static HsBandRestoreFragment newInstance() {
        return new HsBandRestoreFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hs_band_restore, container, false);
        unbinder = ButterKnife.bind(this, view);
        presenter.setView(this);
        return view;
    }

    /**
     * The address is only known to a connected band.
     */
    @Override
    public void onInit(@Nullable Bundle savedInstanceState) {
        super.onInit(savedInstanceState);
        resetUpgradeView();
        // A false return is treated as failure at once, with the done button shown, since nothing
        // else would start the restore.
        if (!BandCommandManager.getInstance().queryDfuAddress(new DfuAddressCallback(this))) {
            showUpgradeFailed();
        }
    }

    final void startRestore(String address) {
        // High-speed mode is switched on before the presenter starts, so the upgrade begins with
        // it already enabled.
        BandCommandManager.getInstance().enableHsDfu();
        presenter.startUpgrade(address);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.destroy();
        unbinder.unbind();
    }

    @Override
    public void hideUpgradeView() {
        // Hides the bar while keeping its space, but removes the done button from the layout
        // entirely.
        pbRestore.setVisibility(View.INVISIBLE);
        btnRestoreDone.setVisibility(View.GONE);
    }

    @Override
    public void resetUpgradeView() {
        pbRestore.setProgress(0);
        tvRestoreState.setText(R.string.band_restore_preparing);
    }

    @Override
    public void refreshUpgradeView() {
        // Restarts the display at 0%, which also makes the bar visible again after
        // hideUpgradeView.
        showUpgradeProgress(0);
    }

    @Override
    public void showUpgradeProgress(int progress) {
        pbRestore.setVisibility(View.VISIBLE);
        pbRestore.setProgress(progress);
        tvRestoreState.setText(getString(R.string.band_restore_progress, progress));
    }

    @Override
    public void showUpgradeCompleted() {
        tvRestoreState.setText(R.string.band_restore_done);
        btnRestoreDone.setVisibility(View.VISIBLE);
    }

    @Override
    public void showUpgradeFailed() {
        tvRestoreState.setText(R.string.band_restore_failed);
        btnRestoreDone.setVisibility(View.VISIBLE);
    }

    void onDoneClicked() {
        // Closes the whole host activity, not just this fragment.
        getActivity().finish();
    }

    /**
     * The band's update-mode address, answered on the main thread; dropped once the page is gone.
     */
    static class DfuAddressCallback implements CRPDeviceDfuAddressCallback {

        /**
         * Held weakly, so a slow answer does not keep a closed page in memory.
         */
        private final WeakReference<HsBandRestoreFragment> fragmentRef;

        DfuAddressCallback(HsBandRestoreFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void onAddress(String address) {
            HsBandRestoreFragment fragment = fragmentRef.get();
            // getView() is null after onDestroyView, when the presenter is already destroyed and
            // the bound views are gone, so a late address starts nothing.
            if (fragment != null && fragment.getView() != null) {
                fragment.startRestore(address);
            }
        }
    }
}
