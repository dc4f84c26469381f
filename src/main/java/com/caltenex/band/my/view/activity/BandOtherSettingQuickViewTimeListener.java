/*
 * Passes a debounced click from the other-settings screen to the activity's onQuickViewTimeClicked
 * method.
 */
package com.caltenex.band.my.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BandOtherSettingQuickViewTimeListener extends DebouncingOnClickListener {
  final BandOtherSettingActivity_ViewBinding binding;

  final BandOtherSettingActivity activity;

  BandOtherSettingQuickViewTimeListener(BandOtherSettingActivity_ViewBinding binding,
      BandOtherSettingActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  /**
   * Any view bound to this listener triggers the same handler, since the view argument is never
   * read.
   */
  @Override
  public void doClick(View view) {
    activity.onQuickViewTimeClicked();
  }
}
