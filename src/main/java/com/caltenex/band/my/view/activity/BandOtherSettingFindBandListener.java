/*
 * Passes a debounced click from the other-settings screen to the activity's onFindBandClicked
 * method.
 */
package com.caltenex.band.my.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BandOtherSettingFindBandListener extends DebouncingOnClickListener {
  final BandOtherSettingActivity_ViewBinding binding;

  final BandOtherSettingActivity activity;

  BandOtherSettingFindBandListener(BandOtherSettingActivity_ViewBinding binding,
      BandOtherSettingActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  /**
   * The view is ignored, and the call relies only on the activity reference fixed at construction.
   */
  @Override
  public void doClick(View view) {
    activity.onFindBandClicked();
  }
}
