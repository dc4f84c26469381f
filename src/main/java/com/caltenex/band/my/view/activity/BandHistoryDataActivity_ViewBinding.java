/*
 * Binds the history screen's title view and back view to a BandHistoryDataActivity and later
 * clears both bindings.
 */
package com.caltenex.band.my.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltenex.band.my.R;

/**
 * Binds the history screen's title and sends back taps to the activity. unbind may run only once.
 */
public class BandHistoryDataActivity_ViewBinding implements Unbinder {
  private BandHistoryDataActivity target;

  private View ivBackView;

  @UiThread
  public BandHistoryDataActivity_ViewBinding(BandHistoryDataActivity target) {
    // With no view given, the lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BandHistoryDataActivity_ViewBinding(final BandHistoryDataActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    ivBackView = Utils.findRequiredView(source, R.id.iv_back, "method 'onCloseCilck'");
    ivBackView.setOnClickListener(new BandHistoryDataCloseListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    BandHistoryDataActivity target = this.target;
    // A null target shows unbind already ran, which triggers the exception for a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;

    // Removing the listener stops the view from holding the close listener, which holds the
    // activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
