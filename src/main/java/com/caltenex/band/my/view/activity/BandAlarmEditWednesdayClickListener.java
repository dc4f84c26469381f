/*
 * Sends a debounced click on the alarm editor's weekViews[3] to BandAlarmEditActivity.onClick,
 * which flips its selected state; on save, that view sets bit 3, worth 8.
 */
package com.caltenex.band.my.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Passes the tapped view through, so the activity's shared onClick must tell the bound views apart
 * by the view.
 */
class BandAlarmEditWednesdayClickListener extends DebouncingOnClickListener {
  final BandAlarmEditActivity_ViewBinding binding;

  final BandAlarmEditActivity activity;

  BandAlarmEditWednesdayClickListener(BandAlarmEditActivity_ViewBinding binding,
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
