package com.caltenex.band.my.view.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click from the new-version screen; calls onUpgradeClick.
 */
class UpgradeClickListener extends DebouncingOnClickListener {
  final BandNewVersionFragment_ViewBinding binding;

  final BandNewVersionFragment fragment;

  UpgradeClickListener(BandNewVersionFragment_ViewBinding binding,
      BandNewVersionFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onUpgradeClick();
  }
}
