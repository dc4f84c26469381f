/*
 * Binds the views of a run-tracking screen to fields of BaseMapRunActivity and routes five of them
 * to its click handlers. The two-argument constructor looks up every ID under a root view and
 * assigns the matching activity field. For the location, normal-mode, finish, continue and
 * map-mode views it also attaches a debouncing listener that calls the matching activity method.
 * Those five views are kept here as well, so that unbind can detach their listeners. unbind may be
 * called at most once after construction; it nulls every bound field on the activity and then
 * clears the listeners.
 */
package com.caltenex.band.my.view.activity.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltenex.band.my.R;
import com.caltenex.band.my.view.component.CircleProgressView;
import com.google.android.gms.maps.MapView;

public class BaseMapRunActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. The constructor sets it non-null and unbind clears it,
   * and unbind uses the null value to detect a second call.
   */
  private BaseMapRunActivity target;

  /**
   * The five View fields below keep the clickable views only so that unbind can remove their
   * listeners. The activity fields that point at the same views are nulled separately.
   */
  private View ivLocationView;

  private View llRuningOrdinaryView;

  private View tvRuningFinishView;

  private View tvRuningContinueView;

  private View llRuningMapView;

  /**
   * Uses the window's decor view as the lookup root, so every required ID must exist in the
   * activity's window. The content view therefore has to be set before this runs.
   */
  @UiThread
  public BaseMapRunActivity_ViewBinding(BaseMapRunActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws IllegalStateException naming the quoted field if its ID is absent under
   * source, and a wrong view type also throws. A missing or mistyped view in the layout therefore
   * fails here rather than later as a null field.
   */
  @UiThread
  public BaseMapRunActivity_ViewBinding(final BaseMapRunActivity target, View source) {
    // Stored before any lookup; unbind later reads this to know which activity's fields to clear.
    this.target = target;

    View view;
    target.googleMapView = Utils.findRequiredViewAsType(source, R.id.google_map_view, "field 'googleMapView'", MapView.class);
    // Clickable views are fetched as a plain View first. The same instance is then cast into the
    // activity field and also kept for listener removal.
    view = Utils.findRequiredView(source, R.id.iv_location, "field 'ivLocation' and method 'onMapLocationClicked'");
    target.ivLocation = Utils.castView(view, R.id.iv_location, "field 'ivLocation'", ImageView.class);
    ivLocationView = view;
    // The listener holds both this binding and the activity. Its debouncing base class suppresses
    // a second click that arrives in quick succession.
    view.setOnClickListener(new BaseMapRunLocationClickListener(this, target));
    target.tvRuningMapDistance = Utils.findRequiredViewAsType(source, R.id.tv_runing_map_distance, "field 'tvRuningMapDistance'", TextView.class);
    target.tvRuningMapHour = Utils.findRequiredViewAsType(source, R.id.tv_runing_map_hour, "field 'tvRuningMapHour'", TextView.class);
    target.tvRuningMapMinute = Utils.findRequiredViewAsType(source, R.id.tv_runing_map_minute, "field 'tvRuningMapMinute'", TextView.class);
    target.tvRuningMapSecond = Utils.findRequiredViewAsType(source, R.id.tv_runing_map_second, "field 'tvRuningMapSecond'", TextView.class);
    target.llRuningMapTime = Utils.findRequiredViewAsType(source, R.id.ll_runing_map_time, "field 'llRuningMapTime'", LinearLayout.class);
    target.tvRuningMapGpsState = Utils.findRequiredViewAsType(source, R.id.tv_runing_map_gps_state, "field 'tvRuningMapGpsState'", TextView.class);
    target.llRuningMapGps = Utils.findRequiredViewAsType(source, R.id.ll_runing_map_gps, "field 'llRuningMapGps'", LinearLayout.class);
    // Same pattern as the location view: the view goes into llRuningOrdinary and its clicks go to
    // onNormalModeClicked.
    view = Utils.findRequiredView(source, R.id.ll_runing_ordinary, "field 'llRuningOrdinary' and method 'onNormalModeClicked'");
    target.llRuningOrdinary = Utils.castView(view, R.id.ll_runing_ordinary, "field 'llRuningOrdinary'", LinearLayout.class);
    llRuningOrdinaryView = view;
    view.setOnClickListener(new BaseMapRunNormalModeClickListener(this, target));
    // flRuningMap is bound from fl_run_map, while flRuningStatistics further down comes from
    // fl_run_normal, so field names and ID names do not always match.
    target.flRuningMap = Utils.findRequiredViewAsType(source, R.id.fl_run_map, "field 'flRuningMap'", FrameLayout.class);
    target.tvRuningDistance = Utils.findRequiredViewAsType(source, R.id.tv_runing_distance, "field 'tvRuningDistance'", TextView.class);
    target.llRuningDistance = Utils.findRequiredViewAsType(source, R.id.ll_runing_distance, "field 'llRuningDistance'", LinearLayout.class);
    target.tvRuningHour = Utils.findRequiredViewAsType(source, R.id.tv_runing_hour, "field 'tvRuningHour'", TextView.class);
    target.tvRuningMinute = Utils.findRequiredViewAsType(source, R.id.tv_runing_minute, "field 'tvRuningMinute'", TextView.class);
    target.tvRuningSecond = Utils.findRequiredViewAsType(source, R.id.tv_runing_second, "field 'tvRuningSecond'", TextView.class);
    target.llRuningTime = Utils.findRequiredViewAsType(source, R.id.ll_runing_time, "field 'llRuningTime'", LinearLayout.class);
    target.tvRuningCalorie = Utils.findRequiredViewAsType(source, R.id.tv_runing_calorie, "field 'tvRuningCalorie'", TextView.class);
    target.tvRuningSpeed = Utils.findRequiredViewAsType(source, R.id.tv_runing_speed, "field 'tvRuningSpeed'", TextView.class);
    target.llRuningFirstline = Utils.findRequiredViewAsType(source, R.id.ll_runing_firstline, "field 'llRuningFirstline'", LinearLayout.class);
    target.tvRuningStep = Utils.findRequiredViewAsType(source, R.id.tv_runing_step, "field 'tvRuningStep'", TextView.class);
    target.tvRuningHeart = Utils.findRequiredViewAsType(source, R.id.tv_runing_heart, "field 'tvRuningHeart'", TextView.class);
    target.llRuningSecondline = Utils.findRequiredViewAsType(source, R.id.ll_runing_secondline, "field 'llRuningSecondline'", LinearLayout.class);
    target.ivRuningPause = Utils.findRequiredViewAsType(source, R.id.iv_runing_pause, "field 'ivRuningPause'", ImageView.class);
    target.rlRuningPause = Utils.findRequiredViewAsType(source, R.id.rl_runing_pause, "field 'rlRuningPause'", RelativeLayout.class);
    // The finish view's clicks go to onRunStopClicked, and the continue view below gets its own
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_runing_finish, "field 'tvRuningFinish' and method 'onRunStopClicked'");
    target.tvRuningFinish = Utils.castView(view, R.id.tv_runing_finish, "field 'tvRuningFinish'", TextView.class);
    tvRuningFinishView = view;
    view.setOnClickListener(new BaseMapRunStopClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_runing_continue, "field 'tvRuningContinue' and method 'onRunContinueClicked'");
    target.tvRuningContinue = Utils.castView(view, R.id.tv_runing_continue, "field 'tvRuningContinue'", TextView.class);
    tvRuningContinueView = view;
    view.setOnClickListener(new BaseMapRunContinueClickListener(this, target));
    target.llRuningOption = Utils.findRequiredViewAsType(source, R.id.ll_runing_option, "field 'llRuningOption'", LinearLayout.class);
    target.tvRuningGpsState = Utils.findRequiredViewAsType(source, R.id.tv_runing_gps_state, "field 'tvRuningGpsState'", TextView.class);
    target.llRuningGps = Utils.findRequiredViewAsType(source, R.id.ll_runing_gps, "field 'llRuningGps'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_runing_map, "field 'llRuningMap' and method 'onMapModeClicked'");
    target.llRuningMap = Utils.castView(view, R.id.ll_runing_map, "field 'llRuningMap'", LinearLayout.class);
    llRuningMapView = view;
    view.setOnClickListener(new BaseMapRunMapModeClickListener(this, target));
    target.flRuningStatistics = Utils.findRequiredViewAsType(source, R.id.fl_run_normal, "field 'flRuningStatistics'", FrameLayout.class);
    target.cpvRuningPasueProgress = Utils.findRequiredViewAsType(source, R.id.cpv_runing_pasue_progress, "field 'cpvRuningPasueProgress'", CircleProgressView.class);
    target.tvRuningMapDistanceUnit = Utils.findRequiredViewAsType(source, R.id.tv_runing_map_distance_unit, "field 'tvRuningMapDistanceUnit'", TextView.class);
    target.tvRuningDistanceUnit = Utils.findRequiredViewAsType(source, R.id.tv_runing_distance_unit, "field 'tvRuningDistanceUnit'", TextView.class);
    target.tvRuningSpeedUnit = Utils.findRequiredViewAsType(source, R.id.tv_runing_speed_unit, "field 'tvRuningSpeedUnit'", TextView.class);
  }

  /**
   * Marked CallSuper, so a subclass that overrides this must still call this version, or the
   * fields and listeners stay set.
   */
  @Override
  @CallSuper
  public void unbind() {
    BaseMapRunActivity target = this.target;
    // A second call finds target already null and throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the binding no longer refers to the activity once
    // this returns.
    this.target = null;

    // Nulls every field the constructor assigned. Any field added to the constructor needs a
    // matching line here.
    target.googleMapView = null;
    target.ivLocation = null;
    target.tvRuningMapDistance = null;
    target.tvRuningMapHour = null;
    target.tvRuningMapMinute = null;
    target.tvRuningMapSecond = null;
    target.llRuningMapTime = null;
    target.tvRuningMapGpsState = null;
    target.llRuningMapGps = null;
    target.llRuningOrdinary = null;
    target.flRuningMap = null;
    target.tvRuningDistance = null;
    target.llRuningDistance = null;
    target.tvRuningHour = null;
    target.tvRuningMinute = null;
    target.tvRuningSecond = null;
    target.llRuningTime = null;
    target.tvRuningCalorie = null;
    target.tvRuningSpeed = null;
    target.llRuningFirstline = null;
    target.tvRuningStep = null;
    target.tvRuningHeart = null;
    target.llRuningSecondline = null;
    target.ivRuningPause = null;
    target.rlRuningPause = null;
    target.tvRuningFinish = null;
    target.tvRuningContinue = null;
    target.llRuningOption = null;
    target.tvRuningGpsState = null;
    target.llRuningGps = null;
    target.llRuningMap = null;
    target.flRuningStatistics = null;
    target.cpvRuningPasueProgress = null;
    target.tvRuningMapDistanceUnit = null;
    target.tvRuningDistanceUnit = null;
    target.tvRuningSpeedUnit = null;

    // Removing the listeners drops the views' references to listener objects that hold the
    // activity and this binding; the saved views are then released as well.
    ivLocationView.setOnClickListener(null);
    ivLocationView = null;
    llRuningOrdinaryView.setOnClickListener(null);
    llRuningOrdinaryView = null;
    tvRuningFinishView.setOnClickListener(null);
    tvRuningFinishView = null;
    tvRuningContinueView.setOnClickListener(null);
    tvRuningContinueView = null;
    llRuningMapView.setOnClickListener(null);
    llRuningMapView = null;
  }
}
