/*
 * Debounced click handler made by the watch face fragment's view binding; every accepted click is
 * forwarded with its view to the fragment's onClick, which tells the views apart.
 */
package com.caltenex.band.my.view.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ModernPortraitClickListener extends DebouncingOnClickListener {
  final FixedWatchFaceFragment_ViewBinding binding;

  final FixedWatchFaceFragment fragment;

  ModernPortraitClickListener(FixedWatchFaceFragment_ViewBinding binding,
      FixedWatchFaceFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClick(view);
  }
}
