/*
 * Copies the fragment's history list and its no-history text out of the inflated layout into the
 * fragment's fields, and sets them back to null on unbind.
 */
package com.caltenex.band.my.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltenex.band.my.R;

/**
 * Binds the record list and its empty text.
 */
public class BandMeasureHistoryFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; once it is null, the bindings count as released.
   */
  private BandMeasureHistoryFragment target;

  @UiThread
  public BandMeasureHistoryFragment_ViewBinding(BandMeasureHistoryFragment target, View source) {
    this.target = target;

    target.rcvMeasureHistory = Utils.findRequiredViewAsType(source, R.id.rcv_measure_history, "field 'rcvMeasureHistory'", RecyclerView.class);
    target.tvNoHistory = Utils.findRequiredViewAsType(source, R.id.tv_no_history, "field 'tvNoHistory'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BandMeasureHistoryFragment target = this.target;
    // A second unbind finds target null and throws, so the fields are never cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvMeasureHistory = null;
    target.tvNoHistory = null;
  }
}
