/*
 * Forwards a debounced back click on the band upgrade screen to the activity's onBackClicked
 * method.
 */
package com.caltenex.band.my.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BandUpgradeBackListener extends DebouncingOnClickListener {
  final BandUpgradeActivity_ViewBinding binding;

  final BandUpgradeActivity activity;

  BandUpgradeBackListener(BandUpgradeActivity_ViewBinding binding, BandUpgradeActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  /**
   * The base class filters out repeat clicks in the same frame first.
   */
  @Override
  public void doClick(View view) {
    activity.onBackClicked();
  }
}
