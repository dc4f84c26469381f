/*
 * Forwards a debounced click on the watch face upload screen to the activity's onUploadClicked
 * method.
 */
package com.caltenex.band.my.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WatchFaceUploadListener extends DebouncingOnClickListener {
  final WatchFaceUploadActivity_ViewBinding binding;

  final WatchFaceUploadActivity activity;

  WatchFaceUploadListener(WatchFaceUploadActivity_ViewBinding binding,
      WatchFaceUploadActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  /**
   * The base class drops a repeat click in the same frame, so it does not call onUploadClicked
   * again.
   */
  @Override
  public void doClick(View view) {
    activity.onUploadClicked();
  }
}
