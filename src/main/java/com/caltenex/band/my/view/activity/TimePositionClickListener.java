/*
 * Forwards a debounced tap to the edit activity's onWatchFaceTimePositionClicked. The view binding
 * is kept in a field, and doClick goes through the activity reference alone.
 */
package com.caltenex.band.my.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TimePositionClickListener extends DebouncingOnClickListener {
  final EditWatchFaceActivity_ViewBinding binding;

  final EditWatchFaceActivity activity;

  TimePositionClickListener (EditWatchFaceActivity_ViewBinding viewBinding, EditWatchFaceActivity target) {
    this.binding = viewBinding;
    this.activity = target;
  }

  @Override
  public void doClick(View view) {
    activity.onWatchFaceTimePositionClicked();
  }
}
