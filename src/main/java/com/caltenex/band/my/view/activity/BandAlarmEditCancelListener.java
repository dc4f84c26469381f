/*
 * Routes a debounced click on the alarm edit screen to the activity's onCancleClicked handler.
 */
package com.caltenex.band.my.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BandAlarmEditCancelListener extends DebouncingOnClickListener {
  final BandAlarmEditActivity_ViewBinding binding;

  final BandAlarmEditActivity activity;

  BandAlarmEditCancelListener(BandAlarmEditActivity_ViewBinding binding,
      BandAlarmEditActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  /**
   * The base class drops a click arriving in the same frame as a prior one, so that repeat never
   * reaches doClick.
   */
  @Override
  public void doClick(View view) {
    activity.onCancleClicked();
  }
}
