/*
 * Debounced click listener for the bottom-content row that forwards each click to the activity's
 * onWatchFaceTimePositionBottomContentClicked.
 */
package com.caltenex.band.my.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TimePositionBottomContentClickListener extends DebouncingOnClickListener {
  final EditWatchFaceActivity_ViewBinding binding;
  final EditWatchFaceActivity activity;

  TimePositionBottomContentClickListener(EditWatchFaceActivity_ViewBinding binding, EditWatchFaceActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View v) {
    activity.onWatchFaceTimePositionBottomContentClicked();
  }
}
