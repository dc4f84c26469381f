/*
 * Click listener for the continue view, attached by the view binding.
 */
package com.caltenex.band.my.view.activity.base;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BaseMapRunContinueClickListener extends DebouncingOnClickListener {
  final BaseMapRunActivity_ViewBinding binding;
  final BaseMapRunActivity activity;

  BaseMapRunContinueClickListener(BaseMapRunActivity_ViewBinding binding, BaseMapRunActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  /**
   * Ignores the clicked view and calls onRunContinueClicked once the base class has let the click
   * through.
   */
  @Override
  public void doClick(View view) {
    activity.onRunContinueClicked();
  }
}
