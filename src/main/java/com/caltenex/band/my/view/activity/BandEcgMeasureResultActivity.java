/*
 * Shows one ECG record, passed as a Serializable extra. onCreate reads the sample file off the
 * main thread and hands the samples to a consumer on the main thread; showEcgWave and
 * showThumbnailWave put them into the two EcgViews and the average heart rate. Scrolling the large
 * trace and dragging the window over the thumbnail are kept in step by proportional mapping
 * between their positions. Sharing exports the record to a file in the background and offers it
 * through the system share sheet.
 */
package com.caltenex.band.my.view.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caltenex.band.my.R;
import com.caltenex.band.my.ecg.EcgAnalyzer;
import com.caltenex.band.my.ecg.view.EcgView;
import com.caltenex.band.my.model.db.Ecg;
import com.caltenex.band.my.view.activity.base.BaseActivity;
import com.caltenex.band.my.view.component.DragImageView;

import com.orhanobut.logger.Logger;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

/**
 * The full wave of an ECG record: a large, scrollable trace and a thumbnail of the whole wave with
 * a window that follows it (drag the window to scroll), the average heart rate, and sharing the
 * record as a file.
 */
public class BandEcgMeasureResultActivity extends BaseActivity {

    private static final String KEY_ECG = "ecg";

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ecgview)
    EcgView ecgview;
    @BindView(R.id.thumbnail_ecgview)
    EcgView thumbnailEcgview;
    @BindView(R.id.tv_ecg_average_heart_rate)
    TextView tvEcgAverageHeartRate;
    @BindView(R.id.iv_drag)
    DragImageView ivDrag;
    @BindView(R.id.btn_title_back)
    Button btnTitleBack;
    @BindView(R.id.btn_title_history)
    Button btnTitleHistory;

    private Ecg ecg;

    public static Intent getStartIntent(Context context, Ecg ecg) {
        return new Intent(context, BandEcgMeasureResultActivity.class).putExtra(KEY_ECG, ecg);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_band_ecg_measure_result);
        ButterKnife.bind(this);
        // The intent must carry the record under KEY_ECG; getStartIntent puts it there.
        ecg = (Ecg) getIntent().getSerializableExtra(KEY_ECG);
        thumbnailEcgview.setFitWidth(true);
        ecgview.setEcgViewCallback(new EcgViewListener(this));
        ivDrag.setDragImageCallback(new EcgDragListener(this));

        // The file is parsed on an io thread and the result is delivered on the main thread; a
        // read failure is only logged, which leaves both views without data.
        Observable.just(ecg.getPath())
                .map(new EcgStringToIntArrayFunction(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<int[]>bindToLifecycle())
                .subscribe(new EcgMeasureResultConsumer(this), error -> Logger.e(error, "ECG wave not read"));
    }

    void showEcgWave(int[] samples) {
        // Both views scale with the record's own per-grid number, so they draw the same samples on
        // the same grid.
        ecgview.setData(samples, ecg.getPerGridNumber());
    }

    void showThumbnailWave(int[] samples) {
        thumbnailEcgview.setData(samples, ecg.getPerGridNumber());
        // The average heart rate is computed from the samples by EcgAnalyzer, not read from the
        // record.
        tvEcgAverageHeartRate.setText(String.valueOf(EcgAnalyzer.heartRate(samples)));
    }

    @OnClick(R.id.btn_title_back)
    void onBackClicked() {
        finish();
    }

    /**
     * Exports the record off the main thread; the button waits until the file is ready.
     */
    @OnClick(R.id.btn_title_history)
    void onShareClicked() {
        // Disabled first so a second tap cannot start another export; the error path below turns
        // it back on through onEcgFileCreated.
        btnTitleHistory.setEnabled(false);
        Observable.just(ecg)
                .map(new EcgShareFileFunction(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<File>bindToLifecycle())
                .subscribe(new EcgFileConsumer(this), error -> {
                    Logger.e(error, "ECG file not exported");
                    onEcgFileCreated();
                });
    }

    void onEcgFileCreated() {
        btnTitleHistory.setEnabled(true);
    }

    /**
     * Offers the exported file to the apps that take it (share sheet).
     */
    void shareEcgFile(File file) {
        // The authority is the package name plus ".fileprovider", which must match a FileProvider
        // declared for this app, and the file must lie in a path that provider exposes.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
        // The read grant lets the receiving app open the content URI without any storage
        // permission of its own.
        Intent intent = new Intent(Intent.ACTION_SEND)
                .setType("text/csv")
                .putExtra(Intent.EXTRA_STREAM, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(intent, getString(R.string.share_ecg_file)));
    }

    /**
     * The large trace was scrolled: the window over the thumbnail follows.
     */
    void onEcgViewChanged(int position) {
        int maxPosition = ecgview.getMaxPosition();
        // Maps the position proportionally, using a long product so that large values cannot
        // overflow int: position 500 of a max of 2000, with a drag range of 400, gives 100. A zero
        // max gives 0 instead of dividing by zero.
        ivDrag.setDragPosition(maxPosition == 0 ? 0 : (int) ((long) position * ivDrag.getMaxDragPosition() / maxPosition));
    }

    /**
     * The window was dragged: the large trace scrolls to the same place.
     */
    void onDragImageChanged(int position) {
        int maxDragPosition = ivDrag.getMaxDragPosition();
        // The inverse mapping: a drag of 100 out of 400, with a trace max of 2000, scrolls the
        // trace to 500; a zero drag range gives 0.
        ecgview.setPosition(maxDragPosition == 0 ? 0 : (int) ((long) position * ecgview.getMaxPosition() / maxDragPosition));
    }
}
