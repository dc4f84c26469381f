/*
 * Connects the fragment's @BindView fields to the views of an inflated layout and disconnects them
 * again. The constructor looks up every id in the source view and assigns it to the matching
 * field. unbind, reached through the Unbinder the fragment keeps, sets the same fields back to
 * null so the fragment holds no views once its view is gone.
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
 * Binds the 24-hour heart-rate page's views into the fragment's fields.
 */
public class Band24HoursHeartRateStatisticsFragment_ViewBinding implements Unbinder {
  private Band24HoursHeartRateStatisticsFragment target;

  @UiThread
  public Band24HoursHeartRateStatisticsFragment_ViewBinding(Band24HoursHeartRateStatisticsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is missing or the
    // view has another type, so a layout without one of these views fails here at binding rather
    // than later.
    target.tvHeartRateDate = Utils.findRequiredViewAsType(source, R.id.tv_heart_rate_date, "field 'tvHeartRateDate'", TextView.class);
    target.heartRateChart = Utils.findRequiredViewAsType(source, R.id.heart_rate_chart, "field 'heartRateChart'", CrpBarChart.class);
    target.tvChartStartTime = Utils.findRequiredViewAsType(source, R.id.tv_chart_start_time, "field 'tvChartStartTime'", TextView.class);
    target.tvChartEndTime = Utils.findRequiredViewAsType(source, R.id.tv_chart_end_time, "field 'tvChartEndTime'", TextView.class);
    target.tvAverageHeartRate = Utils.findRequiredViewAsType(source, R.id.tv_average_heart_rate, "field 'tvAverageHeartRate'", TextView.class);
    target.tvMaxHeartRate = Utils.findRequiredViewAsType(source, R.id.tv_max_heart_rate, "field 'tvMaxHeartRate'", TextView.class);
    target.tvMinHeartRate = Utils.findRequiredViewAsType(source, R.id.tv_min_heart_rate, "field 'tvMinHeartRate'", TextView.class);
    target.tvZoneLight = Utils.findRequiredViewAsType(source, R.id.tv_zone_light, "field 'tvZoneLight'", TextView.class);
    target.tvZoneWeight = Utils.findRequiredViewAsType(source, R.id.tv_zone_weight, "field 'tvZoneWeight'", TextView.class);
    target.tvZoneAerobic = Utils.findRequiredViewAsType(source, R.id.tv_zone_aerobic, "field 'tvZoneAerobic'", TextView.class);
    target.tvZoneAnaerobic = Utils.findRequiredViewAsType(source, R.id.tv_zone_anaerobic, "field 'tvZoneAnaerobic'", TextView.class);
    target.tvZoneMax = Utils.findRequiredViewAsType(source, R.id.tv_zone_max, "field 'tvZoneMax'", TextView.class);
    target.weekHeartRateChart = Utils.findRequiredViewAsType(source, R.id.week_heart_rate_chart, "field 'weekHeartRateChart'", CrpBarChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Band24HoursHeartRateStatisticsFragment target = this.target;
    // A second unbind throws; target is cleared before the fields so that a repeated call is
    // caught.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here, so a field added to one list has to be
    // added to the other.
    target.tvHeartRateDate = null;
    target.heartRateChart = null;
    target.tvChartStartTime = null;
    target.tvChartEndTime = null;
    target.tvAverageHeartRate = null;
    target.tvMaxHeartRate = null;
    target.tvMinHeartRate = null;
    target.tvZoneLight = null;
    target.tvZoneWeight = null;
    target.tvZoneAerobic = null;
    target.tvZoneAnaerobic = null;
    target.tvZoneMax = null;
    target.weekHeartRateChart = null;
  }
}
