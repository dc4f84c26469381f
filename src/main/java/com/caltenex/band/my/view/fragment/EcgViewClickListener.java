/*
 * Debounced click handler made by the ECG statistics fragment's view binding; each accepted click
 * on the bound view calls the fragment's onEcgViewClicked.
 */
package com.caltenex.band.my.view.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EcgViewClickListener extends DebouncingOnClickListener {
  final BandEcgStatisticsFragment_ViewBinding binding;

  final BandEcgStatisticsFragment fragment;

  EcgViewClickListener(BandEcgStatisticsFragment_ViewBinding binding,
      BandEcgStatisticsFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onEcgViewClicked();
  }
}
