/*
 * Finds six views in the inflated measurement layout and stores them in the fragment's
 * package-visible fields. On unbind it clears those fields so the fragment no longer holds the
 * view tree. The constructor must run after the layout is inflated, and unbind may run only once
 * per binding.
 */
package com.caltenex.band.my.view.fragment.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltenex.band.my.R;
import com.caltenex.band.my.view.component.segmentedbar.SegmentedBarView;

/**
 * Binds the value, unit, date, time and the two bars of a measurement page; ButterKnife uses it
 * for every subclass of BaseMeasureFragment.
 */
public class BaseMeasureFragment_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the fields; once it is null, this binding is spent.
   */
  private BaseMeasureFragment target;

  @UiThread
  public BaseMeasureFragment_ViewBinding(BaseMeasureFragment target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view has another type, and the quoted text
    // names the field. A layout without one of these six views therefore fails at bind time, not
    // later.
    target.tvMeasureData = Utils.findRequiredViewAsType(source, R.id.tv_measure_data, "field 'tvMeasureData'", TextView.class);
    target.tvMeasureUnit = Utils.findRequiredViewAsType(source, R.id.tv_measure_unit, "field 'tvMeasureUnit'", TextView.class);
    target.tvMeasureDate = Utils.findRequiredViewAsType(source, R.id.tv_measure_date, "field 'tvMeasureDate'", TextView.class);
    target.tvMeasureTime = Utils.findRequiredViewAsType(source, R.id.tv_measure_time, "field 'tvMeasureTime'", TextView.class);
    target.sbvMeasure = Utils.findRequiredViewAsType(source, R.id.sbv_measure, "field 'sbvMeasure'", SegmentedBarView.class);
    target.sbvMeasureSecond = Utils.findRequiredViewAsType(source, R.id.sbv_measure_second, "field 'sbvMeasureSecond'", SegmentedBarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseMeasureFragment target = this.target;
    // Reading target and then nulling it makes a second unbind throw instead of clearing fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMeasureData = null;
    target.tvMeasureUnit = null;
    target.tvMeasureDate = null;
    target.tvMeasureTime = null;
    target.sbvMeasure = null;
    target.sbvMeasureSecond = null;
  }
}
