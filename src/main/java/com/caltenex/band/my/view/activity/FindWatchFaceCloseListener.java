/*
 * Debounced click handler. ButterKnife's base class drops rapid repeat taps, and each accepted tap
 * calls onCloseClicked on the find-watch-face activity given at construction.
 */
package com.caltenex.band.my.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FindWatchFaceCloseListener extends DebouncingOnClickListener {
  final FindWatchFaceActivity_ViewBinding binding;

  FindWatchFaceCloseListener(FindWatchFaceActivity_ViewBinding binding,
      FindWatchFaceActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  final FindWatchFaceActivity activity;

  @Override
  public void doClick(View view) {
    activity.onCloseClicked();
  }
}
