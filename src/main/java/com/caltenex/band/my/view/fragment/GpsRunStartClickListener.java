/*
 * Click listener that forwards to TodayGpsRunFragment.onStartRunClicked; as a
 * DebouncingOnClickListener it ignores rapid repeat clicks, so a quick double tap is handled once.
 */
package com.caltenex.band.my.view.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GpsRunStartClickListener extends DebouncingOnClickListener {
  final TodayGpsRunFragment_ViewBinding binding;
  final TodayGpsRunFragment fragment;

  GpsRunStartClickListener(TodayGpsRunFragment_ViewBinding binding, TodayGpsRunFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onStartRunClicked();
  }
}
