/*
 * Binds BandAlarmActivity's RecyclerView field and routes taps on the back view to onBackClicked.
 * unbind clears both and throws if it is called a second time.
 */
package com.caltenex.band.my.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltenex.band.my.R;

public class BandAlarmActivity_ViewBinding implements Unbinder {
  private BandAlarmActivity target;

  private View backView;

  @UiThread
  public BandAlarmActivity_ViewBinding(BandAlarmActivity target) {
    // When no root is given, the ids are looked up under the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BandAlarmActivity_ViewBinding(final BandAlarmActivity target, View source) {
    this.target = target;

    target.rcvAlarm = Utils.findRequiredViewAsType(source, R.id.rcv_alarm, "field 'rcvAlarm'", RecyclerView.class);
    backView = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClicked'");
    backView.setOnClickListener(new BandAlarmBackClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    BandAlarmActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvAlarm = null;

    // Detaching the listener stops the back view from holding on to the activity after unbind.
    backView.setOnClickListener(null);
    backView = null;
  }
}
