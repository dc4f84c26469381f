/*
 * Forwards a debounced date click on the physiological calendar screen to the activity's
 * onDateClicked method.
 */
package com.caltenex.band.my.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PhysiologicalCalendarDateListener extends DebouncingOnClickListener {
  final PhysiologicalCalendarActivity_ViewBinding binding;

  final PhysiologicalCalendarActivity activity;

  PhysiologicalCalendarDateListener(PhysiologicalCalendarActivity_ViewBinding binding,
      PhysiologicalCalendarActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  /**
   * The tapped view is not passed on, so onDateClicked gets no information about which view fired.
   */
  @Override
  public void doClick(View view) {
    activity.onDateClicked();
  }
}
