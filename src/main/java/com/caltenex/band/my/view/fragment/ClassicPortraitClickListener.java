/*
 * Debounced click handler made by the watch face fragment's view binding; each accepted click
 * goes, together with its view, to the fragment's shared onClick.
 */
package com.caltenex.band.my.view.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ClassicPortraitClickListener extends DebouncingOnClickListener {
  final FixedWatchFaceFragment_ViewBinding binding;

  final FixedWatchFaceFragment fragment;

  ClassicPortraitClickListener(FixedWatchFaceFragment_ViewBinding binding,
      FixedWatchFaceFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClick(view);
  }
}
