/*
 * Debounced click handler made by the ECG statistics fragment's view binding; each accepted click
 * asks the fragment to show the diagnosis through onSeeEcgDiagnosisClicked.
 */
package com.caltenex.band.my.view.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SeeEcgDiagnosisClickListener extends DebouncingOnClickListener {
  final BandEcgStatisticsFragment_ViewBinding binding;

  final BandEcgStatisticsFragment fragment;

  SeeEcgDiagnosisClickListener(BandEcgStatisticsFragment_ViewBinding binding,
      BandEcgStatisticsFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onSeeEcgDiagnosisClicked();
  }
}
