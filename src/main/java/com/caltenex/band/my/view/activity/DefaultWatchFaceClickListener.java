/*
 * Forwards a debounced tap to the edit activity's onDefaultWatchFaceClicked. The view binding is
 * stored beside the activity, but doClick calls through the activity reference alone.
 */
package com.caltenex.band.my.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DefaultWatchFaceClickListener extends DebouncingOnClickListener {
  final EditWatchFaceActivity_ViewBinding binding;

  final EditWatchFaceActivity activity;

  DefaultWatchFaceClickListener (EditWatchFaceActivity_ViewBinding viewBinding, EditWatchFaceActivity target) {
    this.binding = viewBinding;
    this.activity = target;
  }

  @Override
  public void doClick(View view) {
    activity.onDefaultWatchFaceClicked();
  }
}
