/*
 * Binds BandAlarmEditActivity's time picker and seven weekday views, and wires their clicks.
 * Cancel and save go to their own methods, while each weekday view gets its own listener class
 * that calls the shared onClick. The class keeps its own array of the weekday views so unbind can
 * detach their listeners after the activity's list is cleared.
 */
package com.caltenex.band.my.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltenex.band.my.R;

public class BandAlarmEditActivity_ViewBinding implements Unbinder {
  /**
   * Sunday comes first; position i here becomes weekViews index i and so bit i of the repeat mask.
   */
  private static final int[] WEEK_IDS = {R.id.tv_week_0, R.id.tv_week_1, R.id.tv_week_2,
      R.id.tv_week_3, R.id.tv_week_4, R.id.tv_week_5, R.id.tv_week_6};

  private BandAlarmEditActivity target;

  private View cancelView;

  private View saveView;

  private View[] weekViews = new View[WEEK_IDS.length];

  @UiThread
  public BandAlarmEditActivity_ViewBinding(BandAlarmEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BandAlarmEditActivity_ViewBinding(final BandAlarmEditActivity target, View source) {
    this.target = target;

    target.tpAlarmTime = Utils.findRequiredViewAsType(source, R.id.tp_alarm_time, "field 'tpAlarmTime'", TimePicker.class);
    cancelView = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onCancleClicked'");
    cancelView.setOnClickListener(new BandAlarmEditCancelListener(this, target));
    saveView = Utils.findRequiredView(source, R.id.tv_save, "method 'onSaveClicked'");
    saveView.setOnClickListener(new BandAlarmEditSaveListener(this, target));
    // Filled in the loop and only then turned into the activity's list, so the list holds all
    // seven views in WEEK_IDS order.
    TextView[] days = new TextView[WEEK_IDS.length];
    for (int i = 0; i < WEEK_IDS.length; i++) {
      // Each weekday id must exist as a TextView or binding fails; the message names both the list
      // field and the click method.
      days[i] = Utils.findRequiredViewAsType(source, WEEK_IDS[i], "field 'weekViews' and method 'onClick'", TextView.class);
      weekViews[i] = days[i];
    }
    // Index 0 is Sunday and index 6 is Saturday, matching the listener class names.
    weekViews[0].setOnClickListener(new BandAlarmEditSundayClickListener(this, target));
    weekViews[1].setOnClickListener(new BandAlarmEditMondayClickListener(this, target));
    weekViews[2].setOnClickListener(new BandAlarmEditTuesdayClickListener(this, target));
    weekViews[3].setOnClickListener(new BandAlarmEditWednesdayClickListener(this, target));
    weekViews[4].setOnClickListener(new BandAlarmEditThursdayClickListener(this, target));
    weekViews[5].setOnClickListener(new BandAlarmEditFridayClickListener(this, target));
    weekViews[6].setOnClickListener(new BandAlarmEditSaturdayClickListener(this, target));
    target.weekViews = Utils.listOf(days);
  }

  @Override
  @CallSuper
  public void unbind() {
    BandAlarmEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated unbind throws instead of touching views that were already
    // nulled.
    this.target = null;

    target.tpAlarmTime = null;
    target.weekViews = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    // Uses this class's own array, because target.weekViews has already been set to null above.
    for (int i = 0; i < weekViews.length; i++) {
      weekViews[i].setOnClickListener(null);
      weekViews[i] = null;
    }
  }
}
