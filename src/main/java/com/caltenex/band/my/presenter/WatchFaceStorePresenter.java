/*
 * Fetches the store list for the bound band in one request. The band's supported template string
 * is read from the database by broadcast name and passed to getFaceList, and the answer is
 * delivered on the main thread. Only the latest request is kept in disposable, and results and
 * errors reach the view through null checks.
 */
package com.caltenex.band.my.presenter;

import android.content.Context;

import com.caltenex.band.my.api.ApiClient;
import com.caltenex.band.my.ble.bandmodel.BandModelManager;
import com.caltenex.band.my.model.db.SupportWatchFace;
import com.caltenex.band.my.model.db.operation.SupportWatchFaceDaoOperation;
import com.caltenex.band.my.model.net.SupportWatchFaceListEntity;
import com.caltenex.band.my.mvp.WatchFaceStoreView;
import com.caltenex.band.my.util.ContextUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The watch face store: the faces the server offers for the templates the bound band supports
 * (saved by CustomizeWatchFacePresenter from the band's answer).
 */
public class WatchFaceStorePresenter implements BasePresenter {

    private WatchFaceStoreView view;
    private Disposable disposable;

    public void attachView(WatchFaceStoreView view) {
        this.view = view;
    }

    public void loadWatchFaces(Context context) {
        // No request is made while offline.
        if (!ContextUtils.isNetworkAvailable(context)) {
            view.showNetError();
            return;
        }
        SupportWatchFace supportWatchFace = new SupportWatchFaceDaoOperation()
                .getSupportWatchFace(BandModelManager.getInstance().getBroadcastName());
        // A band with no saved row sends a null template string.
        String tpls = supportWatchFace != null ? supportWatchFace.getTpls() : null;
        // Cancels any earlier request, so an older answer cannot overwrite a newer one.
        dispose();
        disposable = ApiClient.getInstance().getCaltenexApi().getFaceList(tpls)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showWatchFaces, throwable -> showNetError());
    }

    private void showWatchFaces(SupportWatchFaceListEntity entity) {
        // A non-zero code or a missing list counts as a network error.
        if (entity.getCode() != 0 || entity.getFaces() == null) {
            showNetError();
        } else if (view != null) {
            view.showWatchFaces(entity.getFaces());
        }
    }

    private void showNetError() {
        if (view != null) {
            view.showNetError();
        }
    }

    private void dispose() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void destroy() {
        // Disposing first means no callback runs after view is null.
        dispose();
        view = null;
    }
}
