/*
 * Click listener for the location view, attached by the view binding.
 */
package com.caltenex.band.my.view.activity.base;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BaseMapRunLocationClickListener extends DebouncingOnClickListener {
  final BaseMapRunActivity_ViewBinding binding;
  final BaseMapRunActivity activity;

  BaseMapRunLocationClickListener(BaseMapRunActivity_ViewBinding binding, BaseMapRunActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  /**
   * Ignores the clicked view and calls onMapLocationClicked once the base class has let the click
   * through.
   */
  @Override
  public void doClick(View view) {
    activity.onMapLocationClicked();
  }
}
