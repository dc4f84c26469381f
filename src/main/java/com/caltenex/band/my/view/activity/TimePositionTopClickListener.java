/*
 * Forwards a debounced tap to the edit activity's onWatchFaceTimePositionTopContentClicked. The
 * view binding is stored too, but doClick calls through the activity reference only.
 */
package com.caltenex.band.my.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TimePositionTopClickListener extends DebouncingOnClickListener {
  final EditWatchFaceActivity_ViewBinding binding;

  final EditWatchFaceActivity activity;

  TimePositionTopClickListener (EditWatchFaceActivity_ViewBinding viewBinding,
      EditWatchFaceActivity target) {
    this.binding = viewBinding;
    this.activity = target;
  }

  @Override
  public void doClick(View view) {
    activity.onWatchFaceTimePositionTopContentClicked();
  }
}
