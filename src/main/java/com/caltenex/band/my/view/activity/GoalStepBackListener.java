/*
 * Debounced back-button handler for the step-goal screen. Each tap that passes the base class's
 * repeat filter calls the activity's onBackClick.
 */
package com.caltenex.band.my.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GoalStepBackListener extends DebouncingOnClickListener {
  final GoalStepActivity_ViewBinding binding;

  GoalStepBackListener(GoalStepActivity_ViewBinding binding, GoalStepActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  final GoalStepActivity activity;

  @Override
  public void doClick(View view) {
    activity.onBackClick();
  }
}
