/*
 * Fills the calendar fragment's month label and grid fields from its inflated layout and nulls
 * them on unbind; after that the fragment must not touch them.
 */
package com.caltenex.band.my.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltenex.band.my.R;

/**
 * Binds the calendar history's views into the fragment's fields.
 */
public class CalenderHistoryDataFragment_ViewBinding implements Unbinder {
  private CalenderHistoryDataFragment target;

  @UiThread
  public CalenderHistoryDataFragment_ViewBinding(CalenderHistoryDataFragment target, View source) {
    this.target = target;

    // A missing or mistyped id throws here, with the quoted field name in the message.
    target.tvCalendarMonth = Utils.findRequiredViewAsType(source, R.id.tv_calendar_month, "field 'tvCalendarMonth'", TextView.class);
    target.rcvCalendar = Utils.findRequiredViewAsType(source, R.id.rcv_calendar, "field 'rcvCalendar'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CalenderHistoryDataFragment target = this.target;
    // A second unbind throws, because target is cleared before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCalendarMonth = null;
    target.rcvCalendar = null;
  }
}
