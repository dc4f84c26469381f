/*
 * One-shot layout listener that, once the battery image has been measured, stores a scale derived
 * from its width in the fragment and then shows the battery for position.
 */
package com.caltenex.band.my.view.fragment;

import android.view.ViewTreeObserver;
import android.widget.ImageView;

class BatteryScaleListener implements ViewTreeObserver.OnGlobalLayoutListener {
  final BandSettingFragment fragment;

  final int position;

  BatteryScaleListener(BandSettingFragment fragment, int position) {
    this.fragment = fragment;
    this.position = position;
  }

  @Override
  public void onGlobalLayout() {
    ImageView view = fragment.ivBandElectricity;
    // Removed before anything else so later layout passes don't recompute the scale and redraw
    // again.
    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    int width = view.getMeasuredWidth();
    // The width is split into 100 steps, e.g. 250 pixels gives 2.5 per step.
    fragment.batteryScale = width / 100f;
    fragment.showBattery(position);
  }
}
