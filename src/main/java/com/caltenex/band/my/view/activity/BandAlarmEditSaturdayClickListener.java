/*
 * Sends a debounced click on the alarm editor's weekViews[6] to BandAlarmEditActivity.onClick,
 * which flips its selected state; on save, that view sets bit 6, worth 64.
 */
package com.caltenex.band.my.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Another bound view routed to the shared onClick. The activity decides what to do from the view
 * it receives.
 */
class BandAlarmEditSaturdayClickListener extends DebouncingOnClickListener {
  final BandAlarmEditActivity_ViewBinding binding;

  final BandAlarmEditActivity activity;

  BandAlarmEditSaturdayClickListener(BandAlarmEditActivity_ViewBinding binding,
      BandAlarmEditActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // The view received is the tapped TextView itself, so only this day's selected flag changes.
    activity.onClick(view);
  }
}
