/*
 * Edits one customizable face. loadWatchFace picks the stored or the default record and hands it
 * to WatchFaceConsumer. The package-private setters keep each layout field of the presenter and of
 * the view in step. A crop goes through UCrop, then CropResultToBitmap on the IO scheduler and
 * BitmapConsumer on the main thread. saveWatchFace writes a pending picture under its md5, sends
 * the layout and then the picture, and stores the record only after the band has accepted
 * everything. setView must come before any other call; destroy cancels pending Rx work.
 */
package com.caltenex.band.my.presenter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.caltenex.band.my.App;
import com.caltenex.band.my.R;
import com.caltenex.band.my.ble.bandmodel.BandModelManager;
import com.caltenex.band.my.ble.command.BandCommandManager;
import com.caltenex.band.my.model.band.BaseBandModel;
import com.caltenex.band.my.model.db.WatchFace;
import com.caltenex.band.my.model.db.operation.WatchFaceDaoOperation;
import com.caltenex.band.my.mvp.EditWatchFaceView;
import com.caltenex.band.my.support.watchface.WatchFaceHelper;
import com.caltenex.ble.conn.bean.CRPWatchFaceLayoutInfo;
import com.caltenex.ble.conn.listener.CRPWatchFaceTransListener;
import com.yalantis.ucrop.UCrop;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The watch face editor: the customisable face of the bound band (its stored layout or the
 * default), a cropped picture as background, and sending both to the band.
 */
public class EditWatchFacePresenter implements BasePresenter {

    /** Size in pixels of the band's face picture. */
    private static final int WATCH_FACE_WIDTH = 240;
    /**
     * Equal to the width, so the crop aspect is 1:1.
     */
    private static final int WATCH_FACE_HEIGHT = 240;

    private EditWatchFaceView view;
    /**
     * Collects the load and crop subscriptions, so destroy can cancel them together.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Slot of the face; it names the background files and selects the default face, so it must be
     * set before saving or resetting.
     */
    private int index;
    /**
     * md5 of the background picture; when it is null, DEFAULT_MD5 is sent and stored instead.
     */
    private String md5;
    /**
     * These four layout values are sent to the band exactly as held here, and the setters mirror
     * them to the view.
     */
    private int timePosition;
    private int topContent;
    private int bottomContent;
    private int textColor;
    /** A newly cropped picture, not yet sent. */
    private Bitmap background;

    public void setView(EditWatchFaceView view) {
        this.view = view;
    }

    /**
     * Shows the stored face of the bound band, or the default one of slot index.
     */
    public void loadWatchFace(int index) {
        // Stored first, because showBackground and storeWatchFace read it later.
        this.index = index;
        BaseBandModel bandModel = BandModelManager.getInstance().getBoundModel();
        // A missing bound band falls back to the square background.
        if (bandModel != null && bandModel.isCircleWatchFace()) {
            view.showCircleBackground();
        } else {
            view.showSquareBackground();
        }
        String broadcastName = BandModelManager.getInstance().getBroadcastName();
        // The lookup uses the broadcast name alone, so a stored face takes precedence over the
        // default face of the requested slot.
        WatchFace watchFace = WatchFaceDaoOperation.getInstance().getWatchFaceOfBroadcastName(broadcastName);
        if (watchFace == null) {
            watchFace = WatchFaceHelper.getDefaultWatchFace(broadcastName, index);
        }
        // With no scheduler, the consumer runs synchronously on this thread before loadWatchFace
        // returns.
        disposables.add(Observable.just(watchFace).subscribe(new WatchFaceConsumer(this)));
    }

    /** Keeps slot and background md5 and shows that background. */
    void showBackground(int index, String md5) {
        this.index = index;
        this.md5 = md5;
        showBackground();
    }

    /**
     * The saved picture of the face, else the band's own face image.
     */
    private void showBackground() {
        // The saved PNG for this slot and md5 comes first; if that file is missing, the band
        // model's own image for the slot is used; if neither file exists, the view keeps its
        // current background.
        File file = WatchFaceHelper.getWatchFaceFile(index, md5);
        if (!file.exists()) {
            file = BandModelManager.getInstance().getWatchFaceFile(index);
        }
        // The fallback may return null, so that case is checked as well.
        if (file != null && file.exists()) {
            view.setBackgroundBitmap(BitmapFactory.decodeFile(file.getPath()));
        }
    }

    /**
     * Each setter writes the field, then the view, so the view must not be null when it is called.
     */
    void setTimePosition(int timePosition) {
        this.timePosition = timePosition;
        view.updateTimePosition(timePosition);
    }

    void setTimeTopContent(int topContent) {
        this.topContent = topContent;
        view.updateTopTimePosition(topContent);
    }

    void setTimeBottomContent(int bottomContent) {
        this.bottomContent = bottomContent;
        view.updateBottomTimePosition(bottomContent);
    }

    void setTextColor(int textColor) {
        this.textColor = textColor;
        view.updateTextColor(textColor);
    }

    /**
     * The picker handlers run through the same setters that loading uses, so both paths keep the
     * fields and the view in step.
     */
    public void onTimePositionSelected(int timePosition) {
        setTimePosition(timePosition);
    }

    public void onTopContentSelected(int topContent) {
        setTimeTopContent(topContent);
    }

    public void onBottomContentSelected(int bottomContent) {
        setTimeBottomContent(bottomContent);
    }

    public void updateTextColor(int textColor) {
        setTextColor(textColor);
    }

    public int getTimePosition() {
        return timePosition;
    }

    public int getTopContent() {
        return topContent;
    }

    public int getBottomContent() {
        return bottomContent;
    }

    public int getTextColor() {
        return textColor;
    }

    public String getWatchFaceMd5() {
        return md5;
    }

    /**
     * The consumers read the face size through these getters; both return 240.
     */
    int getWatchFaceWidth() {
        return WATCH_FACE_WIDTH;
    }

    int getWatchFaceHeight() {
        return WATCH_FACE_HEIGHT;
    }

    /**
     * Opens the crop screen on the picked picture, cut to the face's size; the result comes back
     * with UCrop.REQUEST_CROP.
     */
    public void startCrop(Activity activity, Uri source) {
        UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.PNG);
        // The crop output has a fixed name in the cache directory, so each crop overwrites the
        // previous one; larger pictures are scaled down to at most 240 by 240.
        UCrop.of(source, Uri.fromFile(new File(activity.getCacheDir(), "watch_face_crop.png")))
                .withAspectRatio(WATCH_FACE_WIDTH, WATCH_FACE_HEIGHT)
                .withMaxResultSize(WATCH_FACE_WIDTH, WATCH_FACE_HEIGHT)
                .withOptions(options)
                .start(activity);
    }

    public void handleCropResult(Intent result) {
        // Decoding runs on the IO scheduler; any error in the chain ends in onCropFailed with the
        // generic message.
        disposables.add(Observable.just(result)
                .map(new CropResultToBitmap(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BitmapConsumer(this), throwable -> onCropFailed()));
    }

    public void handleCropError(Intent result) {
        Throwable error = UCrop.getError(result);
        // UCrop may give no error object; the generic string is shown in that case.
        view.showError(error != null ? error.getMessage() : App.getAppContext().getString(R.string.cannot_retrieve_selected_image));
    }

    void setBackground(Bitmap bitmap) {
        // A non-null value marks a picture that saveWatchFace still has to write and send.
        background = bitmap;
        view.setBackgroundBitmap(bitmap);
    }

    void onCropFailed() {
        // The view may already be gone when the crop error arrives.
        if (view != null) {
            view.showError(App.getAppContext().getString(R.string.cannot_retrieve_selected_image));
        }
    }

    /**
     * Sends the layout and, when a new picture was cropped, the picture (its file is kept under
     * its md5); the face is stored once the band has it all.
     */
    public void saveWatchFace() {
        // The picture is written first because the layout carries its md5; a write failure stops
        // the save before anything is sent.
        if (background != null) {
            try {
                md5 = saveBackground(background);
            } catch (IOException e) {
                view.showError(e.getMessage());
                return;
            }
        }
        if (!BandCommandManager.getInstance().sendWatchFaceLayout(buildLayoutInfo())) {
            view.showSendFailure();
            return;
        }
        // Without a new picture, the layout alone completes the change, so the record is stored at
        // once.
        if (background == null) {
            storeWatchFace();
            view.onTransCompleted();
        } else if (!BandCommandManager.getInstance().sendWatchFaceImage(background, new WatchFaceTransListener(this))) {
            view.showSendFailure();
        }
    }

    /**
     * Back to the default face: default layout and the band's own background.
     */
    public void resetWatchFace() {
        WatchFace watchFace = WatchFaceHelper.getDefaultWatchFace(BandModelManager.getInstance().getBroadcastName(), index);
        md5 = watchFace.getMd5();
        timePosition = watchFace.getTimePosition();
        topContent = watchFace.getTimeTopContent();
        bottomContent = watchFace.getTimeBottomComtent();
        textColor = watchFace.getTextColor();
        // Drops any pending crop, so a later save does not send it.
        background = null;
        // Only the layout is sent here; the band shows its own background for the default md5, and
        // nothing goes to the view on success.
        if (BandCommandManager.getInstance().sendWatchFaceLayout(buildLayoutInfo())) {
            storeWatchFace();
        } else {
            view.showSendFailure();
        }
    }

    private CRPWatchFaceLayoutInfo buildLayoutInfo() {
        CRPWatchFaceLayoutInfo info = new CRPWatchFaceLayoutInfo();
        info.setTimePosition(timePosition);
        info.setTimeTopContent(topContent);
        info.setTimeBottomContent(bottomContent);
        info.setTextColor(textColor);
        // A null md5 is replaced by DEFAULT_MD5; storeWatchFace applies the same rule, so the band
        // and the record agree.
        info.setBackgroundPictureMd5(md5 != null ? md5 : WatchFaceHelper.DEFAULT_MD5);
        return info;
    }

    /**
     * A new record with the current slot and layout is inserted under the broadcast name;
     * loadWatchFace finds it by that name.
     */
    private void storeWatchFace() {
        WatchFace watchFace = new WatchFace();
        watchFace.setBroadcastName(BandModelManager.getInstance().getBroadcastName());
        watchFace.setIndex(index);
        watchFace.setMd5(md5 != null ? md5 : WatchFaceHelper.DEFAULT_MD5);
        watchFace.setTimePosition(timePosition);
        watchFace.setTimeTopContent(topContent);
        watchFace.setTimeBottomComtent(bottomContent);
        watchFace.setTextColor(textColor);
        WatchFaceDaoOperation.getInstance().insert(watchFace);
    }

    /**
     * Writes the picture as PNG to the face's file; returns its md5 (lower-case hex).
     */
    private String saveBackground(Bitmap bitmap) throws IOException {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // PNG is lossless, so identical pictures give identical bytes and the same md5.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        String pngMd5;
        try {
            StringBuilder hex = new StringBuilder();
            // Each byte becomes two lower-case hex digits, leading zero kept: 0x0a gives "0a" and
            // the byte -1 gives "ff", so the string always has 32 characters.
            for (byte b : MessageDigest.getInstance("MD5").digest(png.toByteArray())) {
                hex.append(String.format("%02x", b));
            }
            pngMd5 = hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // A missing MD5 algorithm surfaces as IOException, so saveWatchFace's catch reports it
            // like a write error.
            throw new IOException(e);
        }
        // The file name comes from the slot and the md5, the same pair showBackground uses to find
        // it again.
        try (OutputStream out = new FileOutputStream(WatchFaceHelper.getWatchFaceFile(index, pngMd5))) {
            png.writeTo(out);
        }
        return pngMd5;
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void destroy() {
        // clear cancels pending subscriptions but leaves the composite usable for later calls.
        disposables.clear();
        // Band transfers keep running after this; the listener checks for a missing presenter or
        // view.
        view = null;
    }

    /**
     * Passes the picture transfer to the view; the face is stored when it completes. Holds the
     * presenter weakly, so a running transfer does not keep a closed editor alive.
     */
    static class WatchFaceTransListener implements CRPWatchFaceTransListener {
        private final WeakReference<EditWatchFacePresenter> presenterRef;

        WatchFaceTransListener(EditWatchFacePresenter presenter) {
            presenterRef = new WeakReference<>(presenter);
        }

        /**
         * Null once the presenter is collected or its view has been dropped by destroy.
         */
        private EditWatchFaceView view() {
            EditWatchFacePresenter presenter = presenterRef.get();
            return presenter != null ? presenter.view : null;
        }

        @Override
        public void onTransProgressStarting() {
            if (view() != null) {
                view().onTransProgressStarting();
            }
        }

        @Override
        public void onTransProgressChanged(int progress) {
            if (view() != null) {
                view().onTransProgressChanged(progress);
            }
        }

        @Override
        public void onTransCompleted() {
            // The record is still stored when the view is gone, because the band now holds the
            // picture.
            EditWatchFacePresenter presenter = presenterRef.get();
            if (presenter == null) {
                return;
            }
            // Cleared before storing, so a later save does not resend the same picture.
            presenter.background = null;
            presenter.storeWatchFace();
            if (presenter.view != null) {
                presenter.view.onTransCompleted();
            }
        }

        @Override
        public void onError(String message) {
            // The message is not passed on; the view gets only the error state.
            if (view() != null) {
                view().onTransError();
            }
        }
    }
}
