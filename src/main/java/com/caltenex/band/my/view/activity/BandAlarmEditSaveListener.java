/*
 * Routes a debounced click on the alarm edit screen to the activity's onSaveClicked handler.
 */
package com.caltenex.band.my.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BandAlarmEditSaveListener extends DebouncingOnClickListener {
  final BandAlarmEditActivity_ViewBinding binding;

  final BandAlarmEditActivity activity;

  BandAlarmEditSaveListener(BandAlarmEditActivity_ViewBinding binding,
      BandAlarmEditActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  /**
   * A second tap in the same frame is swallowed by the base class, so onSaveClicked is not called
   * twice for it.
   */
  @Override
  public void doClick(View view) {
    activity.onSaveClicked();
  }
}
