/*
 * Debounced click handler made by the ECG start-measure fragment's view binding; each accepted
 * click calls the fragment's onStartMeasureClicked to begin a measurement.
 */
package com.caltenex.band.my.view.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class StartMeasureClickListener extends DebouncingOnClickListener {
  final BandEcgStartMeasureFragment_ViewBinding binding;

  final BandEcgStartMeasureFragment fragment;

  StartMeasureClickListener(BandEcgStartMeasureFragment_ViewBinding binding,
      BandEcgStartMeasureFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onStartMeasureClicked();
  }
}
