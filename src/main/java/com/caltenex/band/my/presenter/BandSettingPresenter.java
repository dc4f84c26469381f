/*
 * Drives the band tab. It shows the bound band, its connection state, its battery and the menu
 * rows its stored config allows, or the binding header when no address is stored. The presenter
 * registers with EventBus on construction and unregisters in destroy, and its three event handlers
 * redraw parts of the view while the view is set. loadBandInfo draws the whole tab from stored
 * values, start asks a connected band for fresh battery and firmware values, and refreshBand does
 * both.
 */
package com.caltenex.band.my.presenter;

import android.text.TextUtils;

import com.caltenex.band.my.R;
import com.caltenex.band.my.BandSettingView.BandSettingView;
import com.caltenex.band.my.ble.BandConnectionManager;
import com.caltenex.band.my.ble.bandmodel.BandModelManager;
import com.caltenex.band.my.ble.command.BandCommandManager;
import com.caltenex.band.my.ble.command.BandServiceController;
import com.caltenex.band.my.event.BandBatteryEvent;
import com.caltenex.band.my.event.BandConnectionStateEvent;
import com.caltenex.band.my.event.BandFirmwareEvent;
import com.caltenex.band.my.model.BandOperationModel;
import com.caltenex.band.my.model.BandOperationModel.BandOperationItem;
import com.caltenex.band.my.model.BandOperationModel.OperationType;
import com.caltenex.band.my.model.band.BaseBandModel;
import com.caltenex.band.my.model.band.provider.BandBatteryProvider;
import com.caltenex.band.my.model.band.provider.BandInfoManager;
import com.caltenex.band.my.model.db.BandConfig;
import com.caltenex.band.my.model.db.operation.BandConfigDaoOperation;
import com.caltenex.ble.conn.listener.CRPBleConnectionStateListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * The band tab: the bound band's name, address, connection state, battery and the menu rows its
 * model allows, or the "bind a band" header; follows the connection, battery and firmware check.
 */
public class BandSettingPresenter implements BasePresenter {

    BandSettingView view;

    public BandSettingPresenter() {
        // Events can arrive from this point on, even before setView, so every handler checks view
        // for null first.
        EventBus.getDefault().register(this);
    }

    public void setView(BandSettingView view) {
        this.view = view;
    }

    /**
     * Shows the bound band, or the "bind a band" header with no menu rows when none is bound.
     */
    public void loadBandInfo() {
        // An empty or null address means no band is bound; the view then gets an empty row list
        // rather than no call at all.
        String address = BandInfoManager.getBandAddress();
        if (TextUtils.isEmpty(address)) {
            view.showBoundBandHeader();
            view.showOperationItems(new BandOperationModel(new ArrayList<BandOperationItem>()));
            return;
        }
        BaseBandModel bandModel = BandModelManager.getInstance().getBoundModel();
        view.showBandBaseInfo();
        // Without a recognised model, the stored broadcast name serves as the title and no
        // snapshot is drawn.
        view.showBandName(bandModel != null ? bandModel.getBandName() : BandInfoManager.getBroadcastName());
        view.showMacAddress(address);
        if (bandModel != null) {
            view.showBandSnapshot(bandModel);
        }
        boolean connected = BandConnectionManager.getInstance().isConnected();
        view.showConnectStatus(connected ? R.string.band_state_connected : R.string.band_state_disconnected);
        showBattery();
        view.showOperationItems(createOperationModel(bandModel));
    }

    /**
     * While connected, asks the band for its battery and firmware version (which leads to the
     * firmware check).
     */
    public void start() {
        // Nothing is asked of a disconnected band, so the tab keeps showing the stored battery.
        if (BandConnectionManager.getInstance().isConnected()) {
            BandCommandManager.getInstance().queryBattery();
            BandCommandManager.getInstance().queryFirmwareVersion();
        }
    }

    public void refreshBand() {
        loadBandInfo();
        start();
    }

    /**
     * Unbinds the band: forgets it, drops the link and stops the band service.
     */
    public void disconnectBand() {
        // The stored address is cleared first, so connection events raised while the link drops
        // hit the empty-address check in onBandConnectionStateEvent and change nothing. The final
        // loadBandInfo then takes the no-band path.
        BandInfoManager.setBandAddress(null);
        BandInfoManager.setBroadcastName(null);
        BandModelManager.getInstance().setBoundModel(null);
        BandServiceController.disconnectBand();
        BandServiceController.stopBandService();
        view.onBandUnbound();
        loadBandInfo();
    }

    private void showBattery() {
        int battery = BandBatteryProvider.getBandBattery();
        // A negative stored battery is not shown, and the view keeps its current level.
        if (battery >= 0) {
            view.showBatteryLevel(battery);
        }
    }

    /**
     * Watch faces only for models that switch faces, functions only for models that have them.
     */
    private BandOperationModel createOperationModel(BaseBandModel bandModel) {
        // The config row is found by the model's broadcast name. With no model or no row, the
        // watch face and function rows are left out and five fixed rows remain.
        BandConfig config = bandModel == null ? null
                : new BandConfigDaoOperation().getBandConfigOfBroadcastName(bandModel.getBroadcastName());
        List<BandOperationItem> items = new ArrayList<>();
        if (config != null && Boolean.TRUE.equals(config.getScreenSwitch())) {
            items.add(new BandOperationItem(OperationType.DIAL_SELECTION, R.string.watch_face, android.R.drawable.ic_menu_gallery));
        }
        // Rows appear in the order added: watch face, alarm, message push, functions, other
        // settings, firmware upgrade, camera.
        items.add(new BandOperationItem(OperationType.ALARM_CLOCK, R.string.band_operation_alarm_clock, android.R.drawable.ic_lock_idle_alarm));
        items.add(new BandOperationItem(OperationType.MESSAGE_PUSH, R.string.band_operation_message_push, android.R.drawable.ic_dialog_email));
        if (config != null && Boolean.TRUE.equals(config.getFunction())) {
            items.add(new BandOperationItem(OperationType.FUNCTION_SWITCH, R.string.band_operation_function_switch, android.R.drawable.ic_menu_manage));
        }
        items.add(new BandOperationItem(OperationType.OTHER_SETTINGS, R.string.band_operation_other_settings, android.R.drawable.ic_menu_preferences));
        items.add(new BandOperationItem(OperationType.FIRMWARE_UPGRADE, R.string.band_operation_firmware_upgrade, android.R.drawable.ic_popup_sync));
        items.add(new BandOperationItem(OperationType.CAMERA_CONTROL, R.string.band_operation_camera_control, android.R.drawable.ic_menu_camera));
        return new BandOperationModel(items);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBandConnectionStateEvent(BandConnectionStateEvent event) {
        // Skipped once the band is unbound, so a late event cannot show a state for a band that is
        // gone.
        if (view == null || TextUtils.isEmpty(BandInfoManager.getBandAddress())) {
            return;
        }
        int state = event.getConnectState();
        // STATE_CONNECTED and STATE_CONNECTING get their own text; any other state shows as
        // disconnected.
        view.showConnectStatus(state == CRPBleConnectionStateListener.STATE_CONNECTED ? R.string.band_state_connected
                : state == CRPBleConnectionStateListener.STATE_CONNECTING ? R.string.band_state_connecting
                : R.string.band_state_disconnected);
        // The battery bar is redrawn in the colours of the new state.
        showBattery();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBandBatteryEvent(BandBatteryEvent event) {
        if (view != null) {
            // The event's value is shown as it comes; unlike showBattery, this handler does not
            // filter out a negative value.
            view.showBatteryLevel(event.getBattery());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBandFirmwareEvent(BandFirmwareEvent event) {
        if (view != null) {
            view.showFirmwareState(event.getFirmwareModel());
        }
    }

    @Override
    public void pause() {
    }

    /**
     * The band may have been bound or removed on another screen.
     */
    @Override
    public void resume() {
        if (view != null) {
            loadBandInfo();
        }
    }

    @Override
    public void destroy() {
        // Unregistering is what ends event delivery; without it EventBus keeps a reference to this
        // presenter.
        view = null;
        EventBus.getDefault().unregister(this);
    }
}
