/*
 * Assigns the forty-one views of the sleep statistics page to the fragment's fields in the
 * constructor and sets each back to null in unbind, so the fields are usable only between the two
 * calls. Every lookup is required, so the layout must contain each id with a matching view class.
 * Field names and ids mostly match, but a few differ, and the id in each call is what decides
 * which view a field gets.
 */
package com.caltenex.band.my.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltenex.band.my.R;
import com.caltenex.band.my.view.component.chart.CrpBarChart;
import com.caltenex.band.my.view.component.segmentedbar.SegmentedBarView;

/**
 * Binds the sleep statistics page's views into the fragment's fields.
 */
public class BandSleepStatisticsFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are written; unbind clears it, and a second unbind then throws.
   */
  private BandSleepStatisticsFragment target;

  @UiThread
  public BandSleepStatisticsFragment_ViewBinding(BandSleepStatisticsFragment target, View source) {
    this.target = target;

    // The first four are containers for whole sections of the page, including the no-data hint,
    // and are bound by their layout class rather than as plain View.
    target.sleepDegreeView = Utils.findRequiredViewAsType(source, R.id.sleep_degree_view, "field 'sleepDegreeView'", LinearLayout.class);
    target.sleepTimeDistributeView = Utils.findRequiredViewAsType(source, R.id.sleep_time_distribute_view, "field 'sleepTimeDistributeView'", LinearLayout.class);
    target.sleepTimeSegmentView = Utils.findRequiredViewAsType(source, R.id.sleep_time_segment_view, "field 'sleepTimeSegmentView'", RelativeLayout.class);
    target.noDataHint = Utils.findRequiredViewAsType(source, R.id.no_data_hint, "field 'noDataHint'", LinearLayout.class);
    // Five charts, all CrpBarChart: three same-group comparisons, the seven-day trend and the
    // heart-rate chart. A different chart class in the layout fails the cast here.
    target.sleepEarlySameGroupComparedChart = Utils.findRequiredViewAsType(source, R.id.sleep_early_same_group_compared_chart, "field 'sleepEarlySameGroupComparedChart'", CrpBarChart.class);
    target.lessSleepSameGroupComparedChart = Utils.findRequiredViewAsType(source, R.id.less_sleep_same_group_compared_chart, "field 'lessSleepSameGroupComparedChart'", CrpBarChart.class);
    target.getUpSameGroupComparedChart = Utils.findRequiredViewAsType(source, R.id.get_up_same_group_compared_chart, "field 'getUpSameGroupComparedChart'", CrpBarChart.class);
    target.last7DaySleepTrendChart = Utils.findRequiredViewAsType(source, R.id.last_7day_sleep_trend_chart, "field 'last7DaySleepTrendChart'", CrpBarChart.class);
    target.heartRateChart = Utils.findRequiredViewAsType(source, R.id.heart_rate_chart, "field 'heartRateChart'", CrpBarChart.class);
    // Each lookup is independent, so their order does not matter. The first missing view throws
    // and stops the whole constructor.
    target.tvSyncDate = Utils.findRequiredViewAsType(source, R.id.tv_sync_date, "field 'tvSyncDate'", TextView.class);
    // Both segmented bars are SegmentedBarView: the sleep-time distribution bar and the quality
    // slider.
    target.sleepTimeDistributedBar = Utils.findRequiredViewAsType(source, R.id.sleep_time_distributed_bar, "field 'sleepTimeDistributedBar'", SegmentedBarView.class);
    target.tvStartSleepTime = Utils.findRequiredViewAsType(source, R.id.tv_start_sleep_time, "field 'tvStartSleepTime'", TextView.class);
    target.tvStopSleepTime = Utils.findRequiredViewAsType(source, R.id.tv_stop_sleep_time, "field 'tvStopSleepTime'", TextView.class);
    target.sleepQualitySliderBar = Utils.findRequiredViewAsType(source, R.id.sleep_quality_slider_bar, "field 'sleepQualitySliderBar'", SegmentedBarView.class);
    target.tvSleepQuality = Utils.findRequiredViewAsType(source, R.id.tv_sleep_quality, "field 'tvSleepQuality'", TextView.class);
    target.tvDataType = Utils.findRequiredViewAsType(source, R.id.tv_data_type, "field 'tvDataType'", TextView.class);
    // tvSleepTimeHour is taken from tv_date_first_part and its unit from tv_date_first_part_unit;
    // renaming the field does not change the id it reads.
    target.tvSleepTimeHour = Utils.findRequiredViewAsType(source, R.id.tv_date_first_part, "field 'tvSleepTimeHour'", TextView.class);
    target.tvDateFirstPartUnit = Utils.findRequiredViewAsType(source, R.id.tv_date_first_part_unit, "field 'tvDateFirstPartUnit'", TextView.class);
    // Likewise, tvSleepTimeMinute reads tv_date_second_part, which sits next to
    // tv_date_second_part_unit.
    target.tvSleepTimeMinute = Utils.findRequiredViewAsType(source, R.id.tv_date_second_part, "field 'tvSleepTimeMinute'", TextView.class);
    target.tvDateSecondPartUnit = Utils.findRequiredViewAsType(source, R.id.tv_date_second_part_unit, "field 'tvDateSecondPartUnit'", TextView.class);
    // Six views hold hour and minute pairs for restful, light and awake sleep.
    target.tvRestfulHour = Utils.findRequiredViewAsType(source, R.id.tv_restful_hour, "field 'tvRestfulHour'", TextView.class);
    target.tvRestfulMinute = Utils.findRequiredViewAsType(source, R.id.tv_restful_minute, "field 'tvRestfulMinute'", TextView.class);
    target.tvLightHour = Utils.findRequiredViewAsType(source, R.id.tv_light_hour, "field 'tvLightHour'", TextView.class);
    target.tvLightMinute = Utils.findRequiredViewAsType(source, R.id.tv_light_minute, "field 'tvLightMinute'", TextView.class);
    target.tvAwakeHour = Utils.findRequiredViewAsType(source, R.id.tv_awake_hour, "field 'tvAwakeHour'", TextView.class);
    target.tvAwakeMinute = Utils.findRequiredViewAsType(source, R.id.tv_awake_minute, "field 'tvAwakeMinute'", TextView.class);
    // The stop time is bound before the start time; the order has no effect.
    target.tvStopMeasureTime = Utils.findRequiredViewAsType(source, R.id.tv_stop_measure_time, "field 'tvStopMeasureTime'", TextView.class);
    target.tvStartMeasureTime = Utils.findRequiredViewAsType(source, R.id.tv_start_measure_time, "field 'tvStartMeasureTime'", TextView.class);
    // Each comparison id ends in _compared_percentage while its field ends in ComparedPercent, so
    // a search by field name alone misses the layout id.
    target.tvSleepEarlySameAgeGender = Utils.findRequiredViewAsType(source, R.id.tv_sleep_early_same_age_gender, "field 'tvSleepEarlySameAgeGender'", TextView.class);
    target.tvSleepEarlyComparedPercent = Utils.findRequiredViewAsType(source, R.id.tv_sleep_early_compared_percentage, "field 'tvSleepEarlyComparedPercent'", TextView.class);
    target.tvGetUpSameAgeGender = Utils.findRequiredViewAsType(source, R.id.tv_get_up_same_age_gender, "field 'tvGetUpSameAgeGender'", TextView.class);
    target.tvGetUpComparedPercent = Utils.findRequiredViewAsType(source, R.id.tv_get_up_compared_percentage, "field 'tvGetUpComparedPercent'", TextView.class);
    target.tvLessSleepSameAgeGender = Utils.findRequiredViewAsType(source, R.id.tv_less_sleep_same_age_gender, "field 'tvLessSleepSameAgeGender'", TextView.class);
    target.tvLessSleepComparedPercent = Utils.findRequiredViewAsType(source, R.id.tv_less_sleep_compared_percentage, "field 'tvLessSleepComparedPercent'", TextView.class);
    // Heart-rate figures: the lowest, the container and text of the average, and the highest.
    target.tvLowestHeartRate = Utils.findRequiredViewAsType(source, R.id.tv_lowest_heart_rate, "field 'tvLowestHeartRate'", TextView.class);
    // llSleepAverageHr is the LinearLayout around tvSleepAverageHr and is bound separately from
    // it.
    target.llSleepAverageHr = Utils.findRequiredViewAsType(source, R.id.ll_sleep_average_hr, "field 'llSleepAverageHr'", LinearLayout.class);
    target.tvSleepAverageHr = Utils.findRequiredViewAsType(source, R.id.tv_sleep_average_hr, "field 'tvSleepAverageHr'", TextView.class);
    target.tvHighestHeartRate = Utils.findRequiredViewAsType(source, R.id.tv_highest_heart_rate, "field 'tvHighestHeartRate'", TextView.class);
    // The three age-group blocks are RelativeLayouts, bound in the reverse order of the comparison
    // texts above.
    target.getUpSameAgeGroup = Utils.findRequiredViewAsType(source, R.id.get_up_same_age_group, "field 'getUpSameAgeGroup'", RelativeLayout.class);
    target.lessSleepSameAgeGroup = Utils.findRequiredViewAsType(source, R.id.less_sleep_same_age_group, "field 'lessSleepSameAgeGroup'", RelativeLayout.class);
    target.sleepEarlySameAgeGroup = Utils.findRequiredViewAsType(source, R.id.sleep_early_same_age_group, "field 'sleepEarlySameAgeGroup'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BandSleepStatisticsFragment target = this.target;
    // Refuses a second call before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound in the constructor is nulled here; a field added above but left out here
    // would keep its view after the page is destroyed.
    target.sleepDegreeView = null;
    target.sleepTimeDistributeView = null;
    target.sleepTimeSegmentView = null;
    target.noDataHint = null;
    target.sleepEarlySameGroupComparedChart = null;
    target.lessSleepSameGroupComparedChart = null;
    target.getUpSameGroupComparedChart = null;
    target.last7DaySleepTrendChart = null;
    // This heartRateChart belongs to the sleep fragment, not to the sport page's field of the same
    // name.
    target.heartRateChart = null;
    target.tvSyncDate = null;
    target.sleepTimeDistributedBar = null;
    target.tvStartSleepTime = null;
    target.tvStopSleepTime = null;
    target.sleepQualitySliderBar = null;
    target.tvSleepQuality = null;
    target.tvDataType = null;
    // Cleared by field name, whatever id it was bound from.
    target.tvSleepTimeHour = null;
    target.tvDateFirstPartUnit = null;
    target.tvSleepTimeMinute = null;
    target.tvDateSecondPartUnit = null;
    target.tvRestfulHour = null;
    target.tvRestfulMinute = null;
    target.tvLightHour = null;
    target.tvLightMinute = null;
    target.tvAwakeHour = null;
    target.tvAwakeMinute = null;
    target.tvStopMeasureTime = null;
    target.tvStartMeasureTime = null;
    target.tvSleepEarlySameAgeGender = null;
    target.tvSleepEarlyComparedPercent = null;
    target.tvGetUpSameAgeGender = null;
    target.tvGetUpComparedPercent = null;
    target.tvLessSleepSameAgeGender = null;
    target.tvLessSleepComparedPercent = null;
    target.tvLowestHeartRate = null;
    target.llSleepAverageHr = null;
    target.tvSleepAverageHr = null;
    target.tvHighestHeartRate = null;
    target.getUpSameAgeGroup = null;
    target.lessSleepSameAgeGroup = null;
    target.sleepEarlySameAgeGroup = null;
  }
}
