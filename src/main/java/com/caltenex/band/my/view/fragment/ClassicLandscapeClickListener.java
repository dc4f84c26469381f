/*
 * Debounced click handler made by the watch face fragment's view binding; each accepted click is
 * passed, with the clicked view, to the fragment's shared onClick handler.
 */
package com.caltenex.band.my.view.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ClassicLandscapeClickListener extends DebouncingOnClickListener {
  final FixedWatchFaceFragment_ViewBinding binding;

  final FixedWatchFaceFragment fragment;

  ClassicLandscapeClickListener(FixedWatchFaceFragment_ViewBinding binding,
      FixedWatchFaceFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClick(view);
  }
}
