/*
 * Fills the twelve view fields of the sport heart-rate page from the inflated layout and nulls
 * them all on unbind; these are the fields the fragment declares with @BindView.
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
 * Binds the sport heart-rate page's views into the fragment's fields.
 */
public class BandMovementHeartRateStatisticsFragment_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; unbind tests it for null to refuse a second
   * release.
   */
  private BandMovementHeartRateStatisticsFragment target;

  @UiThread
  public BandMovementHeartRateStatisticsFragment_ViewBinding(BandMovementHeartRateStatisticsFragment target, View source) {
    this.target = target;

    // Each lookup throws at bind time, naming the field, if the id is missing from the layout or
    // the view has a different class. A layout change therefore fails at once, not later as a null
    // field.
    target.tvMovementTime = Utils.findRequiredViewAsType(source, R.id.tv_movement_time, "field 'tvMovementTime'", TextView.class);
    // The chart is bound as CrpBarChart, so the layout must use that view class for
    // heart_rate_chart.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    BandMovementHeartRateStatisticsFragment target = this.target;
    // The check runs before any field is touched, so a repeated call leaves the already nulled
    // fields alone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound in the constructor has to be cleared here too, or the fragment keeps
    // holding views that have been destroyed.
    target.tvMovementTime = null;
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
  }
}
