/*
 * Binds GoogleCameraActivity's camera view, countdown text, switch-camera button and round history
 * preview image to views in its layout. It puts a click listener on both the switch-camera button
 * and the preview image. The constructor throws if a required view is missing or has the wrong
 * type. unbind nulls the four fields and removes both listeners, and it can run only once.
 */
package com.caltenex.band.my.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltenex.band.my.R;
import com.google.android.cameraview.CameraView;

import de.hdodenhof.circleimageview.CircleImageView;

public class GoogleCameraActivity_ViewBinding implements Unbinder {
  private GoogleCameraActivity target;

  /**
   * One field for each clickable view, so that unbind can remove each listener.
   */
  private View switchCameraView;
  private View albumView;
  @UiThread
  public GoogleCameraActivity_ViewBinding(GoogleCameraActivity target) {
    // Without a source view, the lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoogleCameraActivity_ViewBinding(final GoogleCameraActivity target, View source) {
    this.target = target;

    target.cameraView = Utils.findRequiredViewAsType(source, R.id.camera_view, "field 'cameraView'", CameraView.class);
    target.tvCameraCountDown = Utils.findRequiredViewAsType(source, R.id.tv_camera_count_down, "field 'tvCameraCountDown'", TextView.class);
    View switchCamera = Utils.findRequiredView(source, R.id.btn_switch_camera, "field 'btnSwitchCamera' and method 'onSwitchCameraClicked'");
    target.btnSwitchCamera = Utils.castView(switchCamera, R.id.btn_switch_camera, "field 'btnSwitchCamera'", Button.class);
    switchCameraView = switchCamera;
    switchCamera.setOnClickListener(new SwitchCameraClickListener(this, target));
    // The preview image is looked up once and cast to CircleImageView. The same reference also
    // gets the album click listener.
    View album = Utils.findRequiredView(source, R.id.iv_history_preview, "field 'ivHistoryPreview' and method 'onAlbumClicked'");
    target.ivHistoryPreview = Utils.castView(album, R.id.iv_history_preview, "field 'ivHistoryPreview'", CircleImageView.class);
    albumView = album;
    album.setOnClickListener(new GoogleCameraAlbumClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    GoogleCameraActivity target = this.target;
    // A binding that has already been cleared throws instead of nulling its fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cameraView = null;
    target.tvCameraCountDown = null;
    target.btnSwitchCamera = null;
    target.ivHistoryPreview = null;

    // Both listeners are removed, so neither view keeps a reference to the activity.
    switchCameraView.setOnClickListener(null);
    switchCameraView = null;
    albumView.setOnClickListener(null);
    albumView = null;
  }
}
