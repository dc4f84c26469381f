/*
 * Sends a debounced click on the alarm editor's weekViews[5] to BandAlarmEditActivity.onClick,
 * which flips that view's selected state; on save, the view sets bit 5, worth 32.
 */
package com.caltenex.band.my.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards the tapped view unchanged, so onClick in the activity must handle this view's case too.
 */
class BandAlarmEditFridayClickListener extends DebouncingOnClickListener {
  final BandAlarmEditActivity_ViewBinding binding;

  final BandAlarmEditActivity activity;

  BandAlarmEditFridayClickListener(BandAlarmEditActivity_ViewBinding binding,
      BandAlarmEditActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // The view passed in is the tapped TextView itself, so onClick toggles exactly this day.
    activity.onClick(view);
  }
}
