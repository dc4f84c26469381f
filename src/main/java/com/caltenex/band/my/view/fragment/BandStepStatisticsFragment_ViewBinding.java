/*
 * Copies the step statistics page's text views and two bar charts from an inflated layout into the
 * fragment's fields. It clears them again on unbind, so the fragment holds no views after its
 * layout goes away.
 */
package com.caltenex.band.my.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltenex.band.my.R;
import com.caltenex.band.my.view.component.chart.CrpBarChart;

/**
 * Binds the step statistics page's views into the fragment's fields.
 */
public class BandStepStatisticsFragment_ViewBinding implements Unbinder {
  private BandStepStatisticsFragment target;

  @UiThread
  public BandStepStatisticsFragment_ViewBinding(BandStepStatisticsFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is missing from the layout or
    // belongs to another view type. A layout change therefore fails here instead of showing up as
    // a null later.
    target.tvStepDate = Utils.findRequiredViewAsType(source, R.id.tv_step_date, "field 'tvStepDate'", TextView.class);
    target.tvStepCount = Utils.findRequiredViewAsType(source, R.id.tv_step_count, "field 'tvStepCount'", TextView.class);
    target.tvDayCalories = Utils.findRequiredViewAsType(source, R.id.tv_day_calories, "field 'tvDayCalories'", TextView.class);
    target.tvStepSummary = Utils.findRequiredViewAsType(source, R.id.tv_step_summary, "field 'tvStepSummary'", TextView.class);
    target.tvWeekCalories = Utils.findRequiredViewAsType(source, R.id.tv_week_calories, "field 'tvWeekCalories'", TextView.class);
    target.stepCompletionChart = Utils.findRequiredViewAsType(source, R.id.step_completion_chart, "field 'stepCompletionChart'", CrpBarChart.class);
    target.stepCaloriesChart = Utils.findRequiredViewAsType(source, R.id.step_calories_chart, "field 'stepCaloriesChart'", CrpBarChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BandStepStatisticsFragment target = this.target;
    // Unbinding twice throws. Target is set to null before the fields are cleared, so the next
    // call hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStepDate = null;
    target.tvStepCount = null;
    target.tvDayCalories = null;
    target.tvStepSummary = null;
    target.tvWeekCalories = null;
    target.stepCompletionChart = null;
    target.stepCaloriesChart = null;
  }
}
