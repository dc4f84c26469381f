/*
 * Forwards a debounced back click on the physiological calendar screen to the activity's
 * onBackClicked method.
 */
package com.caltenex.band.my.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PhysiologicalCalendarBackListener extends DebouncingOnClickListener {
  final PhysiologicalCalendarActivity_ViewBinding binding;

  final PhysiologicalCalendarActivity activity;

  PhysiologicalCalendarBackListener(PhysiologicalCalendarActivity_ViewBinding binding,
      PhysiologicalCalendarActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  /**
   * The base class drops repeat clicks in the same frame before this method runs.
   */
  @Override
  public void doClick(View view) {
    activity.onBackClicked();
  }
}
