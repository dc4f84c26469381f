/*
 * Wires the period screen's four text fields and its four clickable views (cancel, save, start
 * time and end time) to the activity. Each clickable view is found by id, stored in its own field
 * and given a debouncing listener that calls the matching handler. unbind clears the text fields,
 * then detaches and drops each listener. The clickable views are not assigned to fields on the
 * activity.
 */
package com.caltenex.band.my.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltenex.band.my.R;

public class PeriodChooceActivity_ViewBinding implements Unbinder {
  private PeriodChooceActivity target;

  private View cancelView;

  private View saveView;

  private View startTimeView;

  private View endTimeView;

  @UiThread
  public PeriodChooceActivity_ViewBinding(PeriodChooceActivity target) {
    // Searches from the window's decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PeriodChooceActivity_ViewBinding(final PeriodChooceActivity target, View source) {
    this.target = target;

    // view is reused as a working variable for each click target in turn.
    View view;
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.tvDoNotDisturbHint = Utils.findRequiredViewAsType(source, R.id.tv_do_not_disturb_hint, "field 'tvDoNotDisturbHint'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The description names the handler, so a missing view produces an error that says which
    // method needed it.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onBackClicked'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onBackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onSaveClicked'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onSaveClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.start_time, "method 'onStartTimeClicked'");
    startTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onStartTimeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.end_time, "method 'onEndTimeClicked'");
    endTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onEndTimeClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PeriodChooceActivity target = this.target;
    // Calling unbind twice throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvDoNotDisturbHint = null;
    target.tvTitle = null;

    // Listeners are removed before the fields are cleared, since these fields are the only way to
    // reach the clickable views.
    cancelView.setOnClickListener(null);
    cancelView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
  }
}
