/*
 * Remote camera screen. onCreate registers a local receiver for the band's take-photo broadcast,
 * switches the band to its camera view and requests camera permission through
 * GoogleCameraPermissions. openCamera marks capture as allowed and starts the preview; each
 * broadcast then goes to startCountdown, which runs a TextCountDownTimer that reports its end to
 * CameraCompleteListener. The CameraView callback sends each picture's bytes on the IO scheduler
 * to CameraBytesConsumer. renderCameraBytes writes them to the camera folder, has the media
 * scanner index the file and decodes a thumbnail that onBitmapReady shows on the main thread.
 * countdownRunning, captureEnabled and countDownTimer are shared by these steps.
 */
package com.caltenex.band.my.view.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.caltenex.band.my.R;
import com.caltenex.band.my.ble.command.BandCommandManager;
import com.caltenex.band.my.ble.listener.CameraOperationListener;
import com.caltenex.band.my.view.activity.base.BaseResquestPermissionActivity;
import com.caltenex.band.my.view.component.TextCountDownTimer;
import com.google.android.cameraview.CameraView;
import com.orhanobut.logger.Logger;

import de.hdodenhof.circleimageview.CircleImageView;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import permissions.dispatcher.PermissionRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Remote camera: the band is switched to its shutter screen; each press of it starts a short
 * countdown, then a photo is taken, saved to the phone's camera folder and shown as the thumbnail
 * (which opens the gallery).
 */
public class GoogleCameraActivity extends BaseResquestPermissionActivity {

    /**
     * A 3000 ms countdown ticking every 1000 ms, so it runs for three ticks before it finishes.
     */
    private static final long COUNTDOWN_MILLIS = 3000;
    private static final long COUNTDOWN_INTERVAL = 1000;

    CameraView cameraView;
    TextView tvCameraCountDown;
    Button btnSwitchCamera;
    CircleImageView ivHistoryPreview;

    /**
     * A countdown is on; presses of the shutter meanwhile are ignored.
     */
    boolean countdownRunning;
    /**
     * The camera may be used (permission granted).
     */
    boolean captureEnabled;
    /**
     * The pending countdown; null before the first press and after resetCountdown, and cancelled
     * in onDestroy if still set.
     */
    private TextCountDownTimer countDownTimer;

    /**
     * Registered with LocalBroadcastManager, so only broadcasts sent inside this app reach it.
     */
    private final BroadcastReceiver shutterReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            startCountdown();
        }
    };

    public static Intent newIntent(Context context) {
        return new Intent(context, GoogleCameraActivity.class);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_google_camera);
        ButterKnife.bind(this);
        cameraView.addCallback(new CameraView.Callback() {
            @Override
            public void onPictureTaken(CameraView view, byte[] data) {
                // observeOn(io) hands the bytes to the consumer on a background thread, so the
                // file write stays off the camera callback's thread.
                Observable.just(data).observeOn(Schedulers.io()).subscribe(new CameraBytesConsumer(GoogleCameraActivity.this));
            }
        });
        // Paired with unregisterReceiver in onDestroy; presses arrive for the whole life of the
        // activity, not only while it is in front.
        LocalBroadcastManager.getInstance(this).registerReceiver(shutterReceiver,
                new IntentFilter(CameraOperationListener.ACTION_TAKE_PHOTO));
        // Tells the band to show its camera view, the screen whose press is broadcast here.
        BandCommandManager.getInstance().switchCameraView();
        GoogleCameraPermissions.requestCamera(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, before the permission answer; captureEnabled is
        // still false then, so the preview waits for openCamera.
        if (captureEnabled) {
            cameraView.start();
        }
    }

    @Override
    protected void onPause() {
        // The preview is stopped whenever the screen leaves the front; onResume starts it again
        // only when capture is allowed.
        cameraView.stop();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(shutterReceiver);
        // A countdown still pending at destroy is cancelled, so its finish does not reach a closed
        // screen.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // GoogleCameraPermissions turns the result into openCamera, onCameraDenied or the other
        // permission callbacks.
        GoogleCameraPermissions.handleRequestResult(this, requestCode, grantResults);
    }

    void openCamera() {
        // Set before start so that later onResume calls also restart the preview.
        captureEnabled = true;
        cameraView.start();
    }

    void showCameraRationale(PermissionRequest request) {
        showRationaleDialog(R.string.camera_permission_rationale, request);
    }

    void onCameraNeverAskAgain() {
        showSettingsDialog(R.string.camera_permission_settings);
    }

    void onCameraDenied() {
        // Without the camera the screen cannot work, so a denial closes it.
        finish();
    }

    /**
     * The band's shutter was pressed.
     */
    void startCountdown() {
        // A press during a countdown, or before the camera is allowed, is dropped; no press is
        // queued.
        if (countdownRunning || !captureEnabled) {
            return;
        }
        countdownRunning = true;
        setCountdownVisibility(View.VISIBLE);
        // The timer draws its count into tvCameraCountDown and reports the end to
        // CameraCompleteListener, which gets this activity.
        countDownTimer = new TextCountDownTimer(COUNTDOWN_MILLIS, COUNTDOWN_INTERVAL)
                .setCountdownView(tvCameraCountDown)
                .setOnFinishListener(new CameraCompleteListener(this));
        countDownTimer.start();
    }

    void setCountdownVisibility(int visibility) {
        tvCameraCountDown.setVisibility(visibility);
    }

    void capturePhoto() {
        cameraView.takePicture();
    }

    void resetCountdown() {
        // Clears the count text and drops the timer, so onDestroy has no timer left to cancel.
        tvCameraCountDown.setText(null);
        countDownTimer = null;
    }

    /**
     * Saves the JPEG into the camera folder (off the main thread), then shows it as the thumbnail.
     */
    void renderCameraBytes(byte[] bytes) {
        // The public DCIM/Camera folder; mkdirs does nothing when it already exists, and its
        // result is not checked, since a missing folder makes the stream open fail below.
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        // Named from the local time down to milliseconds, so two photos taken in the same second
        // still get different names.
        File file = new File(dir, "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date()) + ".jpg");
        dir.mkdirs();
        // try-with-resources closes the stream on both paths; on failure the error is logged and
        // neither the media scan nor the thumbnail happens.
        try (FileOutputStream outputStream = new FileOutputStream(file)) {
            outputStream.write(bytes);
        } catch (IOException e) {
            Logger.e(e, "photo not saved");
            return;
        }
        // Indexes the new file so the gallery opened by onAlbumClicked can list it; no completion
        // callback is given.
        MediaScannerConnection.scanFile(getApplicationContext(), new String[]{file.getPath()}, null, null);
        // The thumbnail is decoded from the bytes already in memory, not read back from the file;
        // map runs on the current IO thread and only the result moves to the main thread.
        Observable.just(bytes)
                .map(new ByteArrayToBitmapFunction(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BitmapConsumer(this));
    }

    void onBitmapReady(Bitmap bitmap) {
        ivHistoryPreview.setImageBitmap(bitmap);
    }

    void onSwitchCameraClicked() {
        // Toggles between back and front: any facing other than back becomes back.
        cameraView.setFacing(cameraView.getFacing() == CameraView.FACING_BACK ? CameraView.FACING_FRONT : CameraView.FACING_BACK);
    }

    void onAlbumClicked() {
        // Opens a viewer for the external images collection, where the saved photo appears once
        // the media scan has indexed it.
        startActivity(new Intent(Intent.ACTION_VIEW, MediaStore.Images.Media.EXTERNAL_CONTENT_URI));
    }
}
