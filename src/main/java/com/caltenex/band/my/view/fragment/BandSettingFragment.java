/*
 * Runs the band settings screen. It shows a RecyclerView of operation items with a header that is
 * either a "bind a band" view or a band-info view, and the BandSettingPresenter drives it through
 * the BandSettingView callbacks. onCreateView binds the views, registers the fragment with the
 * presenter and asks it to load band info; onInit, onPause, onResume and onDestroy pass the
 * lifecycle on to the presenter. The presenter pushes name, MAC, connection status, battery,
 * snapshot, item list and firmware state; most of these setters do nothing until the base-info
 * header has been inflated. The firmware state is kept in firmwareModel, handed to the upgrade
 * screen, and dropped on disconnect, on unbind or on any state other than 0 or 2.
 */
package com.caltenex.band.my.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caltenex.band.my.R;
import com.caltenex.band.my.BandSettingView.BandSettingView;
import com.caltenex.band.my.ble.BandConnectionManager;
import com.caltenex.band.my.model.BandFirmwareModel;
import com.caltenex.band.my.model.BandOperationModel;
import com.caltenex.band.my.model.band.BaseBandModel;
import com.caltenex.band.my.presenter.BandSettingPresenter;
import com.caltenex.band.my.view.activity.BandAlarmActivity;
import com.caltenex.band.my.view.activity.BandFunctionActivity;
import com.caltenex.band.my.view.activity.BandMessageManagerActivity;
import com.caltenex.band.my.view.activity.BandOtherSettingActivity;
import com.caltenex.band.my.view.activity.BandScanActivity;
import com.caltenex.band.my.view.activity.BandUpgradeActivity;
import com.caltenex.band.my.view.activity.BandWatchFaceActivity;
import com.caltenex.band.my.view.activity.GoogleCameraActivity;
import com.caltenex.band.my.view.adapter.BandOperationAdapter;
import com.caltenex.band.my.view.fragment.base.BaseFragement;
import com.orhanobut.logger.Logger;

import java.util.List;

/**
 * fragment - 设置
 */
public class BandSettingFragment extends BaseFragement implements BandSettingView, BaseQuickAdapter.OnItemClickListener, View.OnClickListener {
    /**
     * ButterKnife binding created in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.rcv_band_options)
    RecyclerView rcvBandOptions;
    /**
     * Filled part of the battery icon. It is not bound by ButterKnife: it is set only when
     * initBaseInfoViews runs, and showBattery resizes its width.
     */
    ImageView ivBandElectricity;

    private TextView tvBandName;
    private TextView tvBandConnectStatus;
    private TextView tvBandMacAddr;
    private TextView tvBandElectricity;
    /**
     * Outer frame of the battery icon; its background switches between the connected and
     * disconnected drawables.
     */
    private RelativeLayout bandElectricity;
    private ImageView ivBandScreenshot;
    private Button btnRemoveBand;
    private Button btnBoundBand;
    /**
     * Both header views are inflated at most once and then reused each time the presenter switches
     * headers.
     */
    private View headBoundBand;
    private View headBandBaseInfo;

    /**
     * Shared instance handed out by getInstance; onDestroy sets it back to null, so the next
     * getInstance call builds a fresh fragment.
     */
    private static BandSettingFragment instance;

    private BandOperationAdapter adapter = new BandOperationAdapter();
    private BandSettingPresenter presenter = new BandSettingPresenter();

    /**
     * Holds only the forced-upgrade dialog. The remove-band dialog is never stored, so
     * dismissDialog can close only the forced-upgrade one.
     */
    private MaterialDialog dialog = null;
    /**
     * Latest firmware state from the presenter, passed to BandUpgradeActivity; null once cleared
     * or when the presenter reports none.
     */
    private BandFirmwareModel firmwareModel;

    // width of the battery bar per percent of charge
    float batteryScale = 0f;

    /**
     * 显示电量
     *
     * @param batteryLevel 电量
     */
    final void showBattery(int batteryLevel) {
        // Both layers of the icon follow the live connection state, not the state when the level
        // was read.
        if (BandConnectionManager.getInstance().isConnected()) {
            bandElectricity.setBackgroundResource(R.drawable.ic_battery_0);
            ivBandElectricity.setBackgroundResource(R.drawable.ic_battery_1);
        } else {
            bandElectricity.setBackgroundResource(R.drawable.ic_battery_d_0);
            ivBandElectricity.setBackgroundResource(R.drawable.ic_battery_d_1);
        }
        // The label is the raw level followed by the percent-unit string, for example 75 becomes
        // "75" plus that unit.
        tvBandElectricity.setText(batteryLevel + getString(R.string.precent_unit));
        ViewGroup.LayoutParams params = ivBandElectricity.getLayoutParams();
        // Width is pixels-per-percent times level, truncated by the int cast. For example, a scale
        // of 1.5 and a level of 33 give 49.5, which becomes 49.
        params.width = (int) (batteryScale * batteryLevel);
        ivBandElectricity.setLayoutParams(params);
    }


    /**
     * Created lazily on first call. Later calls return the same object until onDestroy clears it.
     */
    public static BandSettingFragment getInstance() {
        if (instance == null) {
            instance = new BandSettingFragment();
        }
        return instance;
    }

    /**
     * 跳转到扫描界面
     */
    private void startScanActivity() {
        startActivity(BandScanActivity.newIntent(getContext()));
    }

    private void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rcvBandOptions.setLayoutManager(layoutManager);
        adapter.setOnItemClickListener(this);
        adapter.openLoadAnimation();
        rcvBandOptions.setAdapter(adapter);
    }

    private void loadBandInfo() {
        presenter.loadBandInfo();
    }

    private void startPresenter() {
        presenter.start();
    }

    /**
     * 断开手环连接
     */
    final void disconnectBand() {
        // The model is dropped after the disconnect request, so the upgrade item cannot open with
        // firmware data from the band that was removed.
        presenter.disconnectBand();
        clearFirmware();
    }

    private void clearFirmware() {
        firmwareModel = null;
    }

    private void showForcedUpgradeDialog() {
        Logger.d("showFirmwareForcedUpgrade");
        // Kept in the dialog field so onBandUnbound can close it if the band goes away while it is
        // open.
        dialog = new MaterialDialog.Builder(getActivity())
                .title(R.string.firmware_forced_upgrade_title)
                .content(R.string.firmware_forced_upgrade_hint)
                .negativeText(R.string.cancel)
                .positiveText(R.string.upgrade)
                .onPositive(new StartUpgradeDialogListener(this))
                .show();
    }

    private void showRemoveBandDialog() {
        // Confirming hands this fragment to DisconnectBandDialogListener; the dialog object itself
        // is not kept.
        new MaterialDialog.Builder(getContext())
                .title(R.string.remove_band_dialog_title)
                .positiveText(R.string.remove_band)
                .onPositive(new DisconnectBandDialogListener(this))
                .negativeText(R.string.cancel)
                .show();
    }

    final void startUpgradeActivity() {
        // firmwareModel may be null here if no state has arrived or it was cleared.
        startActivity(BandUpgradeActivity.newIntent(getContext(), firmwareModel));
    }

    @Override
    public void showBoundBandHeader() {
        // Inflated and wired only on first use; later calls just put the same view back as the
        // header.
        if (headBoundBand == null) {
            headBoundBand = getLayoutInflater().inflate(R.layout.head_bound_band, null);
            initBoundViews(headBoundBand);
        }

        adapter.setHeaderView(headBoundBand);
    }

    @Override
    public void onBandUnbound() {
        // Clears the new-version badge first, then the model, then closes any open forced-upgrade
        // dialog.
        updateFirmwareNewVersion(false);
        clearFirmware();

        dismissDialog();
    }

    /**
     * 刷新手环
     */
    public void refreshBand() {
        presenter.refreshBand();
    }

    @Override
    public void onInit(@Nullable Bundle savedInstanceState) {
        super.onInit(savedInstanceState);
        // The presenter is started only after the base class finishes its own onInit.
        startPresenter();
    }

    @Override
    public void showMacAddress(String macAddress) {
        // tvBandMacAddr exists only after the base-info header is inflated; until then the value
        // is ignored.
        if (tvBandMacAddr == null) {
            return;
        }

        tvBandMacAddr.setText(macAddress);
    }

    @Override
    public void showBandBaseInfo() {
        if (headBandBaseInfo == null) {
            headBandBaseInfo = getLayoutInflater().inflate(R.layout.head_band_base_info, null);
            initBaseInfoViews(headBandBaseInfo);
        }

        adapter.setHeaderView(headBandBaseInfo);
    }

    @Override
    public void onClick(View view) {
        // One listener serves both header buttons, and they live in different headers. Each id is
        // wired only when its header is first inflated.
        switch (view.getId()) {
            case R.id.btn_remove_band:
                showRemoveBandDialog();
                break;
            case R.id.btn_bound_band:
                startScanActivity();
                break;
            default:
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_band_setting, container, false);
        unbinder = ButterKnife.bind(this, view);

        // The view must be set before loadBandInfo, so the presenter has somewhere to send its
        // callbacks.
        presenter.setView(this);

        initRecyclerView();
        loadBandInfo();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.destroy();
        // Clearing the static field stops getInstance from returning a destroyed fragment.
        instance = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        List<BandOperationModel.BandOperationItem> operationItems = adapter.getData();
        // The item is looked up by position in the adapter's current data list.
        BandOperationModel.BandOperationItem operationItem = operationItems.get(position);
        Intent intent = null;
        switch (operationItem.getType()) {
            case DIAL_SELECTION:
                intent = BandWatchFaceActivity.newIntent(getContext());
                break;
            case ALARM_CLOCK:
                intent = BandAlarmActivity.newIntent(getContext());
                break;
            case MESSAGE_PUSH:
                intent = BandMessageManagerActivity.newIntent(getContext());
                break;
            case FUNCTION_SWITCH:
                intent = BandFunctionActivity.newIntent(getContext());
                break;
            case OTHER_SETTINGS:
                intent = BandOtherSettingActivity.newIntent(getContext());
                break;
            case FIRMWARE_UPGRADE:
                // Same path as the forced-upgrade dialog: the stored firmwareModel, possibly null,
                // goes to the upgrade screen.
                intent = BandUpgradeActivity.newIntent(getContext(), firmwareModel);
                break;
            case CAMERA_CONTROL:
                intent = GoogleCameraActivity.newIntent(getContext());
                break;
            default:
                break;
        }

        // Types without a case leave intent null, so nothing is started for them.
        if (intent != null) {
            getContext().startActivity(intent);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.resume();
    }

    @Override
    public void showConnectStatus(int stringId) {
        // Logged before the null check, so the state is logged even while the base-info header is
        // missing.
        Logger.d("state: " + getString(stringId));
        if (tvBandConnectStatus == null) {
            return;
        }

        tvBandConnectStatus.setText(stringId);
    }

    @Override
    public void showBatteryLevel(final int batteryLevel) {
        // tvBandElectricity and ivBandElectricity are both set in initBaseInfoViews, so this one
        // check also guards the image view used below.
        if (tvBandElectricity == null) {
            return;
        }

        // A scale of zero or less means the bar's pixels-per-percent has not been worked out yet.
        // Drawing waits for a layout pass, and the listener keeps this level; otherwise it draws
        // at once.
        if (batteryScale <= 0f) {
            ivBandElectricity.getViewTreeObserver().addOnGlobalLayoutListener(new BatteryScaleListener(this, batteryLevel));
        } else {
            showBattery(batteryLevel);
        }
    }

    private void initBaseInfoViews(View view) {
        btnRemoveBand = view.findViewById(R.id.btn_remove_band);
        tvBandName = view.findViewById(R.id.tv_band_name);
        tvBandMacAddr = view.findViewById(R.id.tv_band_macaddr);
        tvBandConnectStatus = view.findViewById(R.id.tv_band_connect_status);
        tvBandElectricity = view.findViewById(R.id.tv_band_electricity);
        ivBandElectricity = view.findViewById(R.id.iv_band_electricity);
        bandElectricity = view.findViewById(R.id.band_electricity);

        ivBandScreenshot = view.findViewById(R.id.iv_band_screenshot);

        // Only the remove button gets a click handler; the other views in this header are
        // display-only.
        btnRemoveBand.setOnClickListener(this);
    }

    private void updateFirmwareNewVersion(boolean hasNewVersion) {
        List<BandOperationModel.BandOperationItem> operationModelList = adapter.getData();

        // Items are changed in place, and then the same list is set again so the adapter redraws
        // them.
        for (int i = 0; i < operationModelList.size(); i++) {
            BandOperationModel.BandOperationItem operationModel = operationModelList.get(i);
            if (operationModel.getType() == BandOperationModel.OperationType.FIRMWARE_UPGRADE) {
                operationModel.setNewVersion(hasNewVersion);
            }
        }
        adapter.setNewData(operationModelList);
    }

    @Override
    public void showBandName(String bandName) {
        if (tvBandName == null) {
            return;
        }

        tvBandName.setText(bandName);
    }

    @Override
    public void showOperationItems(BandOperationModel operationItems) {
        List<BandOperationModel.BandOperationItem> operationItemList = adapter.getData();
        int newOperationCount = operationItems.getOperationItems().size();

        // Only item counts are compared. Six items shown and six arriving keeps the current list,
        // along with any new-version flag already on it; seven arriving replaces it.
        if (operationItemList != null && operationItemList.size() == newOperationCount) {
            return;
        }

        adapter.setNewData(operationItems.getOperationItems());
    }

    private void initBoundViews(View view) {
        btnBoundBand = view.findViewById(R.id.btn_bound_band);
        btnBoundBand.setOnClickListener(this);
    }

    @Override
    public void showBandSnapshot(BaseBandModel model) {
        if (ivBandScreenshot == null) {
            return;
        }

        // The band model draws its own snapshot into the image view.
        model.setBandSnapshot(ivBandScreenshot);
    }

    @Override
    public void showFirmwareState(BandFirmwareModel model) {
        // Stored before the null check, so a null report also clears the previous model.
        this.firmwareModel = model;
        if (model == null) {
            return;
        }

        // 0: new version available, 2: forced upgrade
        int firmwareState = model.getType();
        // Any other state value, for example 1, clears the badge and drops the model. State 2
        // opens the dialog and leaves the badge and model as they are.
        if (firmwareState == 0) {
            updateFirmwareNewVersion(true);
        } else if (firmwareState == 2) {
            showForcedUpgradeDialog();
        } else {
            updateFirmwareNewVersion(false);
            clearFirmware();
        }
    }

}
