/*
 * Debounced click handler made by the customize watch face fragment's view binding; each accepted
 * click asks the fragment to find more watch faces through onFindMoreWatchFace.
 */
package com.caltenex.band.my.view.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MoreWatchFaceClickListener extends DebouncingOnClickListener {
  final CustomizeWatchFaceFragment_ViewBinding binding;

  final CustomizeWatchFaceFragment fragment;

  MoreWatchFaceClickListener(CustomizeWatchFaceFragment_ViewBinding binding,
      CustomizeWatchFaceFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onFindMoreWatchFace();
  }
}
