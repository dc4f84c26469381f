/*
 * Binds the GPS run fragment's views: each of the three views is found by id, cast and stored in
 * the fragment's fields, and the start area's clicks go to a listener holding both binding and
 * fragment. unbind reverses this and works once only.
 */
package com.caltenex.band.my.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltenex.band.my.R;

public class TodayGpsRunFragment_ViewBinding implements Unbinder {
  private TodayGpsRunFragment target;

  private View runStartView;

  @UiThread
  public TodayGpsRunFragment_ViewBinding(final TodayGpsRunFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout; the message names the field and method that
    // need it.
    view = Utils.findRequiredView(source, R.id.rl_run_start, "field 'rlRunStart' and method 'onStartRunClicked'");
    target.rlRunStart = Utils.castView(view, R.id.rl_run_start, "field 'rlRunStart'", RelativeLayout.class);
    // Kept so unbind can detach the click listener later.
    runStartView = view;
    view.setOnClickListener(new GpsRunStartClickListener(this, target));
    target.tvGpsState = Utils.findRequiredViewAsType(source, R.id.tv_gps_state, "field 'tvGpsState'", TextView.class);
    target.tvRunCountdown = Utils.findRequiredViewAsType(source, R.id.tv_run_countdown, "field 'tvRunCountdown'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TodayGpsRunFragment target = this.target;
    // Nulling target first makes unbind single-use, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlRunStart = null;
    target.tvGpsState = null;
    target.tvRunCountdown = null;

    // Removing the listener drops its references to this binding and the fragment.
    runStartView.setOnClickListener(null);
    runStartView = null;
  }
}
