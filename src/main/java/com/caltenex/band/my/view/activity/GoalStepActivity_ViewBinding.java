/*
 * Binds GoalStepActivity's title views, toolbar parts, two wheel pickers and the goal hint text to
 * views in its layout, looked up by id. It also puts a GoalStepBackListener on the back icon. The
 * constructor throws if a required view is missing or has the wrong type. unbind nulls every bound
 * field and removes the listener, and it can run only once.
 */
package com.caltenex.band.my.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aigestudio.wheelpicker.WheelPicker;
import com.caltenex.band.my.R;

public class GoalStepActivity_ViewBinding implements Unbinder {
  private GoalStepActivity target;

  /**
   * Holds the back icon so that unbind can clear its click listener after the activity's fields
   * are nulled.
   */
  private View titleBackView;
  @UiThread
  public GoalStepActivity_ViewBinding(GoalStepActivity target) {
    // Without a source view, the lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoalStepActivity_ViewBinding(final GoalStepActivity target, View source) {
    this.target = target;

    target.tvExpandedTitle = Utils.findRequiredViewAsType(source, R.id.tv_expanded_title, "field 'tvExpandedTitle'", TextView.class);
    // The view is looked up once and shared by the field cast and the listener. The description
    // string names both the field and the click method, for use in any error message.
    View titleBack = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onBackClick'");
    target.ivTitleBack = Utils.castView(titleBack, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    titleBackView = titleBack;
    titleBack.setOnClickListener(new GoalStepBackListener(this, target));
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivHistory = Utils.findRequiredViewAsType(source, R.id.iv_history, "field 'ivHistory'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    // The step picker and the unit picker are separate views, bound to separate fields.
    target.wpGoalSteps = Utils.findRequiredViewAsType(source, R.id.wp_goal_steps, "field 'wpGoalSteps'", WheelPicker.class);
    target.tvGoalStepHint = Utils.findRequiredViewAsType(source, R.id.tv_goal_step_hint, "field 'tvGoalStepHint'", TextView.class);
    target.wpGoalStepsUnit = Utils.findRequiredViewAsType(source, R.id.wp_goal_steps_unit, "field 'wpGoalStepsUnit'", WheelPicker.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoalStepActivity target = this.target;
    // Guards against a second unbind, which would otherwise fail on nulled state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvExpandedTitle = null;
    target.ivTitleBack = null;
    target.tvTitle = null;
    target.ivHistory = null;
    target.toolbar = null;
    target.toolbarLayout = null;
    target.appbar = null;
    target.wpGoalSteps = null;
    target.tvGoalStepHint = null;
    target.wpGoalStepsUnit = null;

    // Clearing the listener drops the view's reference to the activity, so a leftover view does
    // not keep it alive.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
