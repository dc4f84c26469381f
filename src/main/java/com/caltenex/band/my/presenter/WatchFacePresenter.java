/*
 * Keeps the band's watch-face style matched between the band, shared preferences and the view.
 * syncUiStyle asks the band through WatchFaceCallback and falls back to the saved style.
 * setBandUiStyle sends a chosen style and saves it only on success. Each style change reaches the
 * view through WatchFaceStyleConsumer on the main thread, and updateWatchFace picks the fragment
 * for the bound band model.
 */
package com.caltenex.band.my.presenter;

import android.content.Context;

import com.caltenex.band.my.R;
import com.caltenex.band.my.ble.bandmodel.BandModelManager;
import com.caltenex.band.my.ble.command.BandCommandManager;
import com.caltenex.band.my.model.band.BaseBandModel;
import com.caltenex.band.my.model.storage.SharedPreferencesHelper;
import com.caltenex.band.my.ui.BandWatchFaceView;
import com.caltenex.band.my.util.ToastUtils;
import com.caltenex.band.my.view.fragment.CustomizeWatchFaceFragment;
import com.caltenex.band.my.view.fragment.FixedWatchFaceFragment;
import com.caltenex.band.my.view.fragment.base.BaseFragement;
import com.caltenex.ble.conn.callback.CRPDeviceDisplayWatchFaceCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.lang.ref.WeakReference;

/** 表盘样式显示逻辑类 */
public class WatchFacePresenter implements BasePresenter {

    private static final int DEFAULT_UI_STYLE = 0;
    BandWatchFaceView view;

    /**
     * Holds this presenter only weakly, so a band reply after the presenter is gone is dropped.
     */
    private WatchFaceCallback callback = new WatchFaceCallback(this);

    /** 使用表盘样式*/
    public void applySavedStyle() {
        SharedPreferencesHelper helper = SharedPreferencesHelper.getInstance();
        // 0 when no style was ever saved.
        int style = helper.getInt("band_ui_style", DEFAULT_UI_STYLE);
        notifyStyleChanged(style);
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
    }

    public void updateWatchFace() {
        BaseBandModel bandModel =
                BandModelManager.getInstance().getBoundModel();
        if (bandModel == null) {
            // No bound band means no fragment is loaded.
            return;
        }

        BaseFragement fragement = bandModel.hasSquareWatchFace()?
                CustomizeWatchFaceFragment.newInstance():FixedWatchFaceFragment.newInstance();

        view.loadFragment(fragement);
    }

    public void setView(BandWatchFaceView view) {
        this.view = view;
    }

    /**
     * 设置表盘样式
     */
    public void setBandUiStyle(Context context, int style) {
        // A false send shows a toast and leaves both the view and the saved style unchanged.
        if (BandCommandManager.getInstance().sendDisplayWatchFace(style)) {
            notifyStyleChanged(style);
            saveUiStyle(style);
        } else {
            ToastUtils.show(context, context.getString(R.string.band_setting_send_fail));
        }
    }

    private void notifyStyleChanged(int style) {
        // Skips the post when there is no view, so setView must come first for the style to show.
        if (view == null) {
            return;
        }

        // observeOn hands the style over, so callers on any thread reach the view from the main
        // thread.
        io.reactivex.Observable.just(style)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WatchFaceStyleConsumer(this));
    }


    /** 查询手环当前表盘样式 */
    public void syncUiStyle() {
        // A true result means the answer arrives later in onDisplayWatchFace; false uses the saved
        // style at once.
        if (!BandCommandManager.getInstance().queryDisplayWatchFace(callback)) {
            applySavedStyle();
        }
    }

    private void saveUiStyle(int style) {
        SharedPreferencesHelper.getInstance().putInt("band_ui_style", style);
    }

    static class WatchFaceCallback
            implements CRPDeviceDisplayWatchFaceCallback {
        private WeakReference<WatchFacePresenter> presenterRef;

        public WatchFaceCallback(WatchFacePresenter presenter) {
            presenterRef = new WeakReference<>(presenter);
        }

        @Override
        public void onDisplayWatchFace(int style) {
            com.orhanobut.logger.Logger.d("onWatchFaces: " + style);
            WatchFacePresenter presenter = presenterRef.get();
            if (presenter == null) {
                return;
            }

            // The band's reported style is shown and saved, the same pair of steps setBandUiStyle
            // takes after a successful send.
            presenter.notifyStyleChanged(style);
            presenter.saveUiStyle(style);
        }
    }

}
