/*
 * Shows one store face's preview and lets the user install it. The install button disables itself
 * and downloads the face file on an I/O thread into the download folder. On the main thread, it
 * then hands the file to the band command manager, with this activity as the transfer listener.
 * The listener callbacks drive the progress bar. Completion saves the face for the connected band,
 * sets the shown style, posts an event and closes. Any failure shows a message and re-enables the
 * button. The download subscription is kept so that onDestroy can cancel it.
 */
package com.caltenex.band.my.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caltenex.band.my.R;
import com.caltenex.band.my.api.client.HttpClient;
import com.caltenex.band.my.bandconfig.StorageHelper;
import com.caltenex.band.my.ble.bandmodel.BandModelManager;
import com.caltenex.band.my.ble.command.BandCommandManager;
import com.caltenex.band.my.event.BandSupportWatchFaceUploadCompleteEvent;
import com.caltenex.band.my.model.db.SupportWatchFace;
import com.caltenex.band.my.model.db.operation.SupportWatchFaceDaoOperation;
import com.caltenex.band.my.model.storage.SharedPreferencesHelper;
import com.caltenex.band.my.util.ToastUtils;
import com.caltenex.band.my.view.activity.base.BaseActivity;
import com.caltenex.band.my.view.component.AppBarTitleHelper;
import com.caltenex.ble.conn.bean.CRPCustomizeWatchFaceInfo;
import com.caltenex.ble.conn.listener.CRPWatchFaceTransListener;
import com.squareup.picasso.Picasso;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * One face of the store: its preview and the install button, which downloads the face file and
 * sends it to the band with progress. Once the band has it, the face is saved as the band's store
 * face and the face page is told to show it.
 */
public class WatchFaceUploadActivity extends BaseActivity implements CRPWatchFaceTransListener {

    /**
     * Intent extra keys. The id, file and preview values are read back from the intent each time
     * they are needed, not copied into fields.
     */
    private static final String KEY_ID = "watch_face_id";
    private static final String KEY_FILE = "watch_face_file";
    private static final String KEY_PREVIEW = "watch_face_preview";

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_expanded_title)
    TextView tvExpandedTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.iv_watch_face_preview)
    ImageView ivWatchFacePreview;
    @BindView(R.id.pb_watch_face_upload)
    ProgressBar pbWatchFaceUpload;
    @BindView(R.id.btn_watch_face_upload)
    Button btnWatchFaceUpload;

    /**
     * Holds the latest download. The button stays disabled until a failure, so a second download
     * cannot start while one runs.
     */
    private Disposable disposable;

    public static Intent createIntent(Context context, int id, String fileUrl, String previewUrl) {
        return new Intent(context, WatchFaceUploadActivity.class)
                .putExtra(KEY_ID, id)
                .putExtra(KEY_FILE, fileUrl)
                .putExtra(KEY_PREVIEW, previewUrl);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_watch_face_upload);
        ButterKnife.bind(this);
        new AppBarTitleHelper(appbar).setTitleView(tvTitle);
        setSupportActionBar(toolbar);
        tvTitle.setText(R.string.find_watch_face);
        tvExpandedTitle.setText(R.string.find_watch_face);
        Picasso.get().load(getIntent().getStringExtra(KEY_PREVIEW)).fit().centerCrop().into(ivWatchFacePreview);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when install was never tapped. Disposing drops a pending result, so no callback
        // reaches the closed screen.
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @OnClick(R.id.iv_title_back)
    public void onBackClick() {
        finish();
    }

    /**
     * Downloads the face file off the main thread, then sends it.
     */
    @OnClick(R.id.btn_watch_face_upload)
    public void onUploadClicked() {
        btnWatchFaceUpload.setEnabled(false);
        String fileUrl = getIntent().getStringExtra(KEY_FILE);
        // The file name comes from the face id, so installing the same face again overwrites its
        // earlier download.
        File file = new File(StorageHelper.getDownloadPath(), "watch_face_" + getWatchFaceId() + ".bin");
        // fromCallable runs download on Schedulers.io(). A success hands the file to sendWatchFace
        // on the main thread, and any exception becomes the download error toast.
        disposable = Observable.fromCallable(() -> download(fileUrl, file))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::sendWatchFace, throwable -> onUploadFailed(getString(R.string.watch_face_download_error_msg)));
    }

    private int getWatchFaceId() {
        // 0 when the intent has no id extra.
        return getIntent().getIntExtra(KEY_ID, 0);
    }

    private static File download(String url, File file) throws IOException {
        // The result of mkdirs is not checked. If the folder cannot be made, opening the file
        // below throws an IOException, which ends in the error branch.
        file.getParentFile().mkdirs();
        // try-with-resources closes the response even when the status check throws.
        try (Response response = HttpClient.createClient().newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful()) {
                // Any status outside 200-299 becomes an IOException, which reaches the
                // subscriber's error branch.
                throw new IOException("HTTP " + response.code());
            }
            try (OutputStream out = new FileOutputStream(file)) {
                // The whole body is read into memory before it is written.
                out.write(response.body().bytes());
            }
        }
        return file;
    }

    private void sendWatchFace(File file) {
        // False means the send did not start. After a start, progress and the result arrive
        // through this activity's listener methods.
        if (!BandCommandManager.getInstance().sendCustomWatchFace(new CRPCustomizeWatchFaceInfo(getWatchFaceId(), file), this)) {
            onUploadFailed(getString(R.string.band_setting_send_fail));
        }
    }

    private void onUploadFailed(String message) {
        ToastUtils.showLong(this, message);
        // Hiding the progress bar and re-enabling the button lets the user try again from a clean
        // state.
        pbWatchFaceUpload.setVisibility(View.INVISIBLE);
        btnWatchFaceUpload.setEnabled(true);
    }

    @Override
    public void onTransProgressStarting() {
        // Reset to 0 because the bar can still hold the value from an earlier failed try.
        pbWatchFaceUpload.setProgress(0);
        pbWatchFaceUpload.setVisibility(View.VISIBLE);
    }

    @Override
    public void onTransProgressChanged(int progress) {
        pbWatchFaceUpload.setProgress(progress);
    }

    /**
     * Keeps the band's store face (its templates stay) as the face shown (4); tells the face page.
     */
    @Override
    public void onTransCompleted() {
        SupportWatchFaceDaoOperation dao = new SupportWatchFaceDaoOperation();
        String broadcastName = BandModelManager.getInstance().getBroadcastName();
        // There is one record per band broadcast name. An existing record is updated; otherwise a
        // new one is created for this band.
        SupportWatchFace supportWatchFace = dao.getSupportWatchFace(broadcastName);
        if (supportWatchFace == null) {
            supportWatchFace = new SupportWatchFace();
            supportWatchFace.setBroadcastName(broadcastName);
        }
        supportWatchFace.setWatchFaceId(getWatchFaceId());
        supportWatchFace.setPreviewUrl(getIntent().getStringExtra(KEY_PREVIEW));
        supportWatchFace.setWatchFaceUrl(getIntent().getStringExtra(KEY_FILE));
        dao.insert(supportWatchFace);
        SharedPreferencesHelper.getInstance().putInt("band_ui_style", 4);
        EventBus.getDefault().post(new BandSupportWatchFaceUploadCompleteEvent());
        finish();
    }

    @Override
    public void onError(String message) {
        // Band transfer errors share the download failure path: a toast, a hidden progress bar and
        // an enabled button.
        onUploadFailed(message);
    }
}
