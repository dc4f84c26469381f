package com.caltenex.band.my.view.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click that calls onUpgradeCompleteClicked on the firmware upgrade fragment.
 */
class UpgradeCompleteClickListener extends DebouncingOnClickListener {
  final BandFirmwareUpgradeFragment_ViewBinding binding;

  final BandFirmwareUpgradeFragment fragment;

  UpgradeCompleteClickListener(BandFirmwareUpgradeFragment_ViewBinding binding,
      BandFirmwareUpgradeFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onUpgradeCompleteClicked();
  }
}
