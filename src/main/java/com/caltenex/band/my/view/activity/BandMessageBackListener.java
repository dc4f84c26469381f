/*
 * Click handler for the band-message screen's back control. ButterKnife's debouncing base filters
 * rapid repeat taps, and each accepted tap calls onBackCilcked on the stored activity.
 */
package com.caltenex.band.my.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BandMessageBackListener extends DebouncingOnClickListener {
  final BandMessageManagerActivity_ViewBinding binding;

  BandMessageBackListener(BandMessageManagerActivity_ViewBinding binding,
      BandMessageManagerActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  final BandMessageManagerActivity activity;

  @Override
  public void doClick(View view) {
    activity.onBackCilcked();
  }
}
