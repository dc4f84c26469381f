/*
 * Forwards a debounced click on the physiological calendar screen to the activity's onTodayClicked
 * method.
 */
package com.caltenex.band.my.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PhysiologicalCalendarTodayListener extends DebouncingOnClickListener {
  final PhysiologicalCalendarActivity_ViewBinding binding;

  final PhysiologicalCalendarActivity activity;

  PhysiologicalCalendarTodayListener(PhysiologicalCalendarActivity_ViewBinding binding,
      PhysiologicalCalendarActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  /**
   * A repeat click landing in the same frame as a prior one is dropped and does not reach this
   * method.
   */
  @Override
  public void doClick(View view) {
    activity.onTodayClicked();
  }
}
