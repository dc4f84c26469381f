// Stand-in for google cameraview (com.google.android.cameraview, not served by any registry).
// No camera is opened: takePicture() delivers a plain generated JPEG image.
package com.google.android.cameraview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Camera preview view. Between start() and stop(), takePicture() hands JPEG bytes to every
 * callback: a uniformly grey picture of the view's size (640 x 480 before layout).
 */
public class CameraView extends FrameLayout {
    public static final int FACING_BACK = 0;
    public static final int FACING_FRONT = 1;

    private final List<Callback> callbacks = new ArrayList<>();
    private boolean started;
    private int facing = FACING_BACK;

    public CameraView(Context context) {
        this(context, null);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    public void start() {
        started = true;
    }

    public void stop() {
        started = false;
    }

    public void setFacing(int facing) {
        // Only stores the value. The library's view switches to the camera on that side.
        this.facing = facing;
    }

    public int getFacing() {
        return facing;
    }

    public void addCallback(Callback callback) {
        callbacks.add(callback);
    }

    public void takePicture() {
        if (!started) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(getWidth() > 0 ? getWidth() : 640, getHeight() > 0 ? getHeight() : 480,
                Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GRAY);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        bitmap.recycle();
        byte[] data = out.toByteArray();
        // Callbacks run synchronously, inside takePicture. The library delivers the picture later,
        // once the capture finishes.
        for (Callback callback : callbacks) {
            callback.onPictureTaken(this, data);
        }
    }

    /**
     * Only onPictureTaken exists here. The library's Callback also has onCameraOpened and
     * onCameraClosed, which it calls as the camera opens and closes.
     */
    public abstract static class Callback {
        public void onPictureTaken(CameraView cameraView, byte[] data) {
        }
    }
}
