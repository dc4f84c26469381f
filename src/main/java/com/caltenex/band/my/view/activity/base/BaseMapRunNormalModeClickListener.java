/*
 * Click listener for the normal-mode view, attached by the view binding.
 */
package com.caltenex.band.my.view.activity.base;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BaseMapRunNormalModeClickListener extends DebouncingOnClickListener {
  final BaseMapRunActivity_ViewBinding binding;
  final BaseMapRunActivity activity;

  BaseMapRunNormalModeClickListener(BaseMapRunActivity_ViewBinding binding, BaseMapRunActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  /**
   * Ignores the clicked view and calls onNormalModeClicked once the base class has let the click
   * through.
   */
  @Override
  public void doClick(View view) {
    activity.onNormalModeClicked();
  }
}
