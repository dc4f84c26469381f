/*
 * Builds the watch face list of the bound band and keeps a local record of the face the band
 * displays. requestSupportWatchFaces asks the band which faces it supports; the weakly held
 * callback routes the reply to onSupportWatchFaceInfo. That method updates the record stored under
 * the broadcast name and fetches a preview URL when it has none. loadWatchFaceList and the
 * upload-complete event read the same record back as an extra preview entry. Every view update is
 * moved to the main thread through small consumers; the constructor registers with EventBus, so
 * destroy must run to unregister.
 */
package com.caltenex.band.my.presenter;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.caltenex.band.my.api.ApiClient;
import com.caltenex.band.my.ble.bandmodel.BandModelManager;
import com.caltenex.band.my.ble.command.BandCommandManager;
import com.caltenex.band.my.event.BandSupportWatchFaceUploadCompleteEvent;
import com.caltenex.band.my.model.WatchFaceModel;
import com.caltenex.band.my.model.band.BaseBandModel;
import com.caltenex.band.my.model.band.CustomizeBandModel;
import com.caltenex.band.my.model.db.SupportWatchFace;
import com.caltenex.band.my.model.db.operation.SupportWatchFaceDaoOperation;
import com.caltenex.band.my.model.storage.SharedPreferencesHelper;
import com.caltenex.band.my.util.ListFormatter;
import com.caltenex.band.my.view.CustomizeWatchFaceView;
import com.caltenex.ble.conn.bean.CRPSupportWatchFaceInfo;
import com.caltenex.ble.conn.callback.CRPDeviceSupportWatchFaceCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CustomizeWatchFacePresenter implements BasePresenter {

    /**
     * Config value that marks a face as customizable; any other value, or a missing config list,
     * gives a fixed face.
     */
    private static final int CONFIG_CUSTOMIZABLE = 1;

    /**
     * Package-private so the consumers can reach the view; it is null before setView and after
     * destroy.
     */
    CustomizeWatchFaceView view;
    /**
     * One callback per presenter, created once and reused for every support query.
     */
    private WatchFaceSupportCallback supportCallback;

    public CustomizeWatchFacePresenter() {
        supportCallback = new WatchFaceSupportCallback(this);
        // The default bus keeps a reference to this presenter and keeps delivering upload events
        // until destroy unregisters it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void destroy() {
        view = null;
        // After this, upload-complete events no longer reach the presenter.
        EventBus.getDefault().unregister(this);
    }

    public void setView(CustomizeWatchFaceView view) {
        this.view = view;
    }

    private void showMoreWatchFaceButton() {
        // Emits one dummy value on the main thread, so MoreWatchFaceButtonConsumer can touch the
        // view whatever thread requestSupportWatchFaces was called on.
        io.reactivex.Observable.just(0)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MoreWatchFaceButtonConsumer(this));
    }

    public void showSelectedWatchFace() {
        // The stored UI style index, 0 when none was ever saved; WatchFaceIndexConsumer receives
        // it on the main thread.
        int defaultStyle = SharedPreferencesHelper.getInstance().getInt("band_ui_style",
                0);
        io.reactivex.Observable.just(defaultStyle)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WatchFaceIndexConsumer(this));
    }

    /**
     * Runs on the caller's thread, including the database read in findCurrentModel, and calls the
     * view directly, so setView must have been called.
     */
    public void loadWatchFaceList() {
        List<WatchFaceModel> watchFaceList = new ArrayList<>();

        BaseBandModel boundBand = BandModelManager.getInstance().getBoundModel();
        if (boundBand instanceof CustomizeBandModel) {
            CustomizeBandModel customizeBandModel = (CustomizeBandModel) boundBand;
            List<String> watchFaceUrls = customizeBandModel.getBandWatchFaceUrls();
            List<Integer> watchFaceConfigList = customizeBandModel.getWatchFaceConfigList();
            int size = watchFaceConfigList != null ? watchFaceConfigList.size() : 0;
            // Config values repeat over the URLs by index modulo their count. Example: 5 URLs and
            // config [1, 0] give faces 1 to 5 with customize true, false, true, false, true; with
            // a null or empty config every face is fixed.
            for (int i = 0; i < watchFaceUrls.size(); i++) {
                int watchFaceItemType = size > 0
                        ? watchFaceConfigList.get(i % size)
                        : 0;

                boolean customize = watchFaceItemType == CONFIG_CUSTOMIZABLE;

                watchFaceList.add(new WatchFaceModel(i + 1, false, customize));
            }
        }

        // The preview of the displayed face is appended after the band's faces, only when a record
        // for the broadcast name exists and holds a non-empty preview URL.
        WatchFaceModel currentModel = findCurrentModel();
        if (currentModel != null) {
            watchFaceList.add(currentModel);
        }
        showWatchFaces(watchFaceList);
    }

    /**
     * Null when there is no broadcast name, no stored record, or no preview URL.
     */
    private WatchFaceModel findCurrentModel() {
        SupportWatchFace watchFace = findCurrentFace();
        if (watchFace == null) {
            return null;
        }
        return buildPreviewModel(watchFace.getPreviewUrl());
    }

    @NonNull
    private WatchFaceModel buildPreviewModel(String previewUrl) {
        if (TextUtils.isEmpty(previewUrl)) {
            return null;
        }

        WatchFaceModel model = new WatchFaceModel(4, false, false);
        model.setUrl(previewUrl);
        return model;
    }

    /**
     * Records are keyed by the broadcast name of the bound band; without a name nothing is looked
     * up.
     */
    private SupportWatchFace findCurrentFace() {
        String broadcastName = BandModelManager.getInstance().getBroadcastName();
        if (TextUtils.isEmpty(broadcastName)) {
            return null;
        }

        SupportWatchFaceDaoOperation dao = new SupportWatchFaceDaoOperation();
        return dao.getSupportWatchFace(broadcastName);
    }

    private void showWatchFaces(List<WatchFaceModel> supportCardList) {
        view.showWatchFaces(supportCardList);
    }

    /**
     * Runs on an EventBus background thread, so the database read happens off the main thread;
     * both show methods move their view work to the main thread themselves.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onBandSupportWatchFaceUploadCompleteEvent(
            BandSupportWatchFaceUploadCompleteEvent event) {
        WatchFaceModel model = findCurrentModel();
        if (model == null) {
            return;
        }
        showWatchFace(model);
        showSelectedWatchFace();
    }

    public void requestSupportWatchFaces() {
        // Bands without a watch face store get neither the query nor the button.
        if (!BandModelManager.getInstance().isWatchFaceStoreSupported()) {
            return;
        }

        BandCommandManager.getInstance().querySupportWatchFace(supportCallback);
        // The button is shown right after the query is sent, without waiting for the band's reply.
        showMoreWatchFaceButton();
    }

    /**
     * Called through WatchFaceSupportCallback with the band's reply. The displayed face id and the
     * supported face list are written into the stored record, or into a new record for the
     * broadcast name; the record is saved at once and a preview download follows whenever no
     * preview URL is known.
     */
    private void onSupportWatchFaceInfo(CRPSupportWatchFaceInfo supportWatchFaceInfo) {
        String broadcastName = BandModelManager.getInstance().getBroadcastName();
        SupportWatchFace supportWatchFace = findCurrentFace();
        String previewUrl = null;
        int displayWatchFace = supportWatchFaceInfo.getDisplayWatchFace();
        com.orhanobut.logger.Logger.d("displayWatchFace: " + displayWatchFace);

        if (supportWatchFace == null) {
            supportWatchFace = new SupportWatchFace();
            supportWatchFace.setBroadcastName(broadcastName);
        } else {
            int watchFaceId = supportWatchFace.getWatchFaceId();
            // The band still displays the stored face, so its preview URL is reused and no
            // download is needed unless that URL is empty.
            if (displayWatchFace == watchFaceId) {
                previewUrl = supportWatchFace.getPreviewUrl();
            } else {
                // The stored preview is of the face shown before; the new one is downloaded.
                supportWatchFace.setPreviewUrl(null);
            }
        }

        // The displayed face id is written in every case, so the record always describes the
        // band's current face.
        supportWatchFace.setWatchFaceId(displayWatchFace);
        List<Integer> info = supportWatchFaceInfo.getSupportWatchFaceList();
        // The supported face ids are stored as one string built by ListFormatter.
        String tpls = ListFormatter.format(info);
        com.orhanobut.logger.Logger.d("support watch face type: " + displayWatchFace);
        supportWatchFace.setTpls(tpls);

        // Saved before any download, so a new or changed record exists with a null preview;
        // nothing is shown for it yet, because buildPreviewModel returns null for an empty URL and
        // showWatchFace ignores null.
        saveAndShowPreview(supportWatchFace);

        // previewUrl is still null for a new record, for a changed face, or when the stored URL of
        // the same face is empty.
        if (TextUtils.isEmpty(previewUrl)) {
            downloadPreview(displayWatchFace, supportWatchFace);
        }
    }

    /**
     * Shows the preview entry when the record has a URL, then inserts the record through the DAO.
     */
    void saveAndShowPreview(SupportWatchFace supportWatchFace) {
        WatchFaceModel model = buildPreviewModel(supportWatchFace.getPreviewUrl());
        showWatchFace(model);
        saveWatchFace(supportWatchFace);
    }

    private void saveWatchFace(SupportWatchFace supportWatchFace) {
        new SupportWatchFaceDaoOperation().insert(supportWatchFace);
    }

    /**
     * The face detail is requested by the displayed face id; observeOn moves
     * WatchFaceDownloadConsumer to the IO scheduler, and it receives this presenter together with
     * the record to fill.
     */
    private void downloadPreview(int displayWatchFace, SupportWatchFace supportWatchFace) {
        ApiClient.getInstance()
                .getCaltenexApi()
                .getFaceDetail(displayWatchFace)
                .observeOn(Schedulers.io())
                .subscribe(new WatchFaceDownloadConsumer(this, supportWatchFace));
    }

    /**
     * A null model is ignored; any other model is delivered to WatchFaceModelConsumer on the main
     * thread.
     */
    private void showWatchFace(final WatchFaceModel model) {
        if (model == null) {
            return;
        }
        io.reactivex.Observable.just(model)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WatchFaceModelConsumer(this));
    }

    /**
     * Holds the presenter weakly, so a pending band query does not keep a destroyed presenter
     * alive.
     */
    private static class WatchFaceSupportCallback implements CRPDeviceSupportWatchFaceCallback {

        private WeakReference<CustomizeWatchFacePresenter> presenterRef;

        public WatchFaceSupportCallback(CustomizeWatchFacePresenter presenter) {
            presenterRef = new WeakReference<>(presenter);
        }

        @Override
        public void onSupportWatchFace(CRPSupportWatchFaceInfo supportWatchFaceInfo) {
            // Null once the presenter has been collected; the reply is then dropped.
            CustomizeWatchFacePresenter presenter = presenterRef.get();
            if (presenter != null) {
                presenter.onSupportWatchFaceInfo(supportWatchFaceInfo);
            }
        }
    }
}
