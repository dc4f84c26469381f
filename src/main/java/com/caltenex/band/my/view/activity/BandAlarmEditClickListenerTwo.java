package com.caltenex.band.my.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Same as BandAlarmEditClickListener: the view is forwarded, and the activity's onClick branches
 * on which view fired.
 */
class BandAlarmEditClickListenerTwo extends DebouncingOnClickListener {
  final BandAlarmEditActivity_ViewBinding binding;

  final BandAlarmEditActivity activity;

  BandAlarmEditClickListenerTwo(BandAlarmEditActivity_ViewBinding binding,
      BandAlarmEditActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
