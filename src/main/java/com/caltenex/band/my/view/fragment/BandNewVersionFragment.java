/*
 * Shows the firmware check result, which arrives as a serializable argument. onViewPrepared reads
 * it and either lists the version and notes, or shows the latest-version text with the update
 * button hidden. onUpgradeClick, reached through the button's listener, passes the model's type to
 * the upgrade page that replaces this one.
 */
package com.caltenex.band.my.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.caltenex.band.my.R;
import com.caltenex.band.my.model.BandFirmwareModel;
import com.caltenex.band.my.view.activity.base.BaseActivity;
import com.caltenex.band.my.view.fragment.base.BaseFragement;

/**
 * First page of the firmware update: the offered version and its notes with the update button,
 * or "up to date" when the check offered none.
 */
public class BandNewVersionFragment extends BaseFragement {

    /**
     * Key under which newInstance stores the model and onViewPrepared reads it back.
     */
    private static final String ARG_FIRMWARE_MODEL = "firmware_model";

    TextView tvFirmwareVersion;
    TextView tvFirmwareNotes;
    Button btnUpgrade;
    Unbinder unbinder;

    /**
     * Set in onViewPrepared and read by onUpgradeClick for its type. The button is hidden whenever
     * this is null.
     */
    private BandFirmwareModel firmwareModel;

    public static BandNewVersionFragment newInstance(BandFirmwareModel firmwareModel) {
        BandNewVersionFragment fragment = new BandNewVersionFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_FIRMWARE_MODEL, firmwareModel);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_band_new_version, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Type 0 (new version) and 2 (forced) offer the update.
     */
    @Override
    public void onViewPrepared(@Nullable Bundle savedInstanceState) {
        super.onViewPrepared(savedInstanceState);
        firmwareModel = (BandFirmwareModel) getArguments().getSerializable(ARG_FIRMWARE_MODEL);
        // A missing model, or any type other than 0 and 2 (for example 1), takes this branch; the
        // notes view keeps whatever text the layout gives it.
        if (firmwareModel == null || (firmwareModel.getType() != 0 && firmwareModel.getType() != 2)) {
            tvFirmwareVersion.setText(R.string.firmware_latest_version);
            btnUpgrade.setVisibility(View.GONE);
            return;
        }
        // The version string is formatted into the new-version text, and the button stays visible.
        tvFirmwareVersion.setText(getString(R.string.firmware_new_version, firmwareModel.getVersion()));
        tvFirmwareNotes.setText(firmwareModel.getChangeNotes());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * The update page takes this page's place.
     */
    void onUpgradeClick() {
        ((BaseActivity) getActivity()).startWithPop(BandFirmwareUpgradeFragment.newInstance(firmwareModel.getType()));
    }
}
