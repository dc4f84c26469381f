/*
 * Sends a debounced click on the alarm editor's weekViews[4] to BandAlarmEditActivity.onClick,
 * which flips its selected state; on save, that view sets bit 4, worth 16.
 */
package com.caltenex.band.my.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Same as the other weekday listeners: the view is forwarded, and the activity's onClick branches
 * on which view fired.
 */
class BandAlarmEditThursdayClickListener extends DebouncingOnClickListener {
  final BandAlarmEditActivity_ViewBinding binding;

  final BandAlarmEditActivity activity;

  BandAlarmEditThursdayClickListener(BandAlarmEditActivity_ViewBinding binding,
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
