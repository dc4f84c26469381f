/*
 * Runs a timed Bluetooth scan through the shared BLE client, wraps each reported device in a
 * BaseBandModel and appends it to the adapter on the main thread. A tap ends the scan, stores the
 * chosen band's address and name, sets the bound model and asks the band service to connect, then
 * closes the screen. The scan is started from onCreate, or from onScanDialogConfirmed when the
 * radio was off. It is cancelled both on a tap and in onDestroy, so leaving without choosing also
 * stops it.
 */
package com.caltenex.band.my.view.activity;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caltenex.band.my.R;
import com.caltenex.band.my.ble.BleClientHolder;
import com.caltenex.band.my.ble.bandmodel.BandModelManager;
import com.caltenex.band.my.ble.command.BandServiceController;
import com.caltenex.band.my.model.band.BandModelConverter;
import com.caltenex.band.my.model.band.BaseBandModel;
import com.caltenex.band.my.model.band.provider.BandInfoManager;
import com.caltenex.band.my.view.activity.base.BaseActivity;
import com.caltenex.band.my.view.adapter.BandScanAdapter;
import com.caltenex.band.my.view.component.AppBarTitleHelper;
import com.caltenex.ble.conn.bean.CRPScanDevice;
import com.caltenex.ble.conn.callback.CRPScanCallback;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Scans for bands and lists them; a tap binds the band and starts its connection. With
 * Bluetooth off it first asks to turn it on.
 */
public class BandScanActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

    /**
     * Scan length handed to scanDevice, in milliseconds: 10000 is ten seconds.
     */
    private static final long SCAN_PERIOD_MS = 10000;

    @BindView(R.id.tv_expanded_title)
    TextView tvExpandedTitle;
    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.rcv_scan_band)
    RecyclerView rcvScanBand;

    /**
     * Holds the listed models in scan order; onItemClick reads the tapped one back by its
     * position.
     */
    BandScanAdapter adapter = new BandScanAdapter();

    public static Intent newIntent(Context context) {
        return new Intent(context, BandScanActivity.class);
    }

    /**
     * Adds a band found by the scan to the list.
     */
    static void addScannedBand(BandScanActivity activity, BaseBandModel model) {
        // Appends through the adapter field; being static, it lets a separate helper class add to
        // this activity's list.
        activity.adapter.addData(model);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_band_scan);
        ButterKnife.bind(this);
        new AppBarTitleHelper(appbar).setTitleView(tvTitle);
        setSupportActionBar(toolbar);
        tvTitle.setText(R.string.band_scan_title);
        tvExpandedTitle.setText(R.string.band_scan_title);

        rcvScanBand.setLayoutManager(new LinearLayoutManager(this));
        adapter.setOnItemClickListener(this);
        rcvScanBand.setAdapter(adapter);

        // getDefaultAdapter gives null on a device without Bluetooth; that case skips the dialog
        // and goes straight to the scan in the else branch.
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter != null && !bluetoothAdapter.isEnabled()) {
            // Not cancelable, so the dialog closes only through one of its two buttons; both
            // listeners are handed this activity.
            new MaterialDialog.Builder(this)
                    .content(R.string.band_scan_bluetooth_off)
                    .positiveText(R.string.band_scan_turn_on)
                    .negativeText(R.string.cancel)
                    .onPositive(new BandScanDialogConfirmListener(this))
                    .onNegative(new BandScanDialogDismissListener(this))
                    .cancelable(false)
                    .show();
        } else {
            startScan();
        }
    }

    void onScanDialogConfirmed() {
        // enable() only starts switching the radio on and returns; startScan is called right after
        // it without waiting for the radio.
        BluetoothAdapter.getDefaultAdapter().enable();
        startScan();
    }

    void startScan() {
        // Devices are listed only as onScanning reports them; the final list given to
        // onScanComplete is ignored, so the list never gets a second pass.
        BleClientHolder.getClient().scanDevice(new CRPScanCallback() {
            @Override
            public void onScanning(CRPScanDevice device) {
                onBandFound(device);
            }

            @Override
            public void onScanComplete(List<CRPScanDevice> results) {
            }
        }, SCAN_PERIOD_MS);
    }

    /**
     * Builds the band's model where the scan reports it, and lists it on the main thread.
     */
    void onBandFound(CRPScanDevice device) {
        // bindUntilEvent(DESTROY) drops a device that arrives after the activity is destroyed, so
        // nothing is added to a dead list.
        Observable.just(new BaseBandModel(device.getName(), device.getMacAddress(), device.getRssi()))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<BaseBandModel>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BandScanModelConsumer(this));
    }

    /**
     * Binds the tapped band: stores its address and name, makes it the bound model and connects.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter's data is untyped, so the element at the tapped position is cast back to the
        // model that onBandFound put there.
        BaseBandModel model = (BaseBandModel) adapter.getData().get(position);
        // The scan is stopped before the connection is started.
        BleClientHolder.getClient().cancelScan();
        // Address and name are stored first, and then BandModelConverter builds the bound band;
        // connectBand runs only after that model is set.
        BandInfoManager.setBandAddress(model.getMacaddr());
        BandInfoManager.setBroadcastName(model.getBroadcastName());
        BandModelManager.getInstance().setBoundModel(new BandModelConverter().getBoundBand());
        BandServiceController.connectBand();
        finish();
    }

    void onBackClick() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Stops a scan that is still running when the screen closes without a tap; after a tap
        // this is a second cancel.
        BleClientHolder.getClient().cancelScan();
        super.onDestroy();
    }
}
