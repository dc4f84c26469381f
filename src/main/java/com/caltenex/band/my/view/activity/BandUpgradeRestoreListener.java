/*
 * Forwards a debounced click on the band upgrade screen to the activity's onRestoreClicked method.
 */
package com.caltenex.band.my.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BandUpgradeRestoreListener extends DebouncingOnClickListener {
  final BandUpgradeActivity_ViewBinding binding;

  final BandUpgradeActivity activity;

  BandUpgradeRestoreListener(BandUpgradeActivity_ViewBinding binding,
      BandUpgradeActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  /**
   * A second tap in the same frame is dropped, so onRestoreClicked is not called again for it.
   */
  @Override
  public void doClick(View view) {
    activity.onRestoreClicked();
  }
}
