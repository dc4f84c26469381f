/*
 * Connects the views of BandOtherSettingActivity's settings screen to the activity's fields and
 * sends row clicks to the activity's handler methods, using ButterKnife helpers. The constructor
 * finds each view by resource id under a root view and assigns typed references to the activity.
 * Clickable rows also get a debounced listener that calls one handler, and each of those views is
 * kept in a field of this object. unbind() may run only once after that: it nulls the activity's
 * view fields, removes every listener and drops the views it kept, so those views no longer reach
 * the activity.
 */
package com.caltenex.band.my.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltenex.band.my.R;
import com.kyleduo.switchbutton.SwitchButton;

/**
 * Holds the click-listener views that unbind() needs in order to undo the constructor's work.
 */
public class BandOtherSettingActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields this object fills; it becomes null in unbind(), which is how a
   * second unbind() call is caught.
   */
  private BandOtherSettingActivity target;

  /**
   * Each view* field keeps a view that got a click listener so unbind() can detach it; rows such
   * as find_band that have no activity field can be reached only through these.
   */
  private View viewTitleBack;

  private View viewLocation;

  private View viewBandLanguage;

  private View viewDoNotDisturb;

  private View viewQuickViewPeriod;

  private View viewGsensorCalibrate;

  private View viewMeasurementSystem;

  private View viewWeatherTempSystem;

  private View viewFindBand;

  private View viewTimeSystem;

  private View viewPhysiologicalCycle;

  private View viewMenstrualPeriod;

  private View viewLastMenstrualDate;

  private View viewReminderTime;

  private View viewReminderMode;

  private View viewPhysiologicalCycleCalendar;

  /**
   * Searches the window's whole decor view, so it works only after the activity's layout is
   * attached; if any required id is missing, the lookup throws.
   */
  @UiThread
  public BandOtherSettingActivity_ViewBinding(BandOtherSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any root view that contains every id below can be passed as source, not just the window.
   */
  @UiThread
  public BandOtherSettingActivity_ViewBinding(final BandOtherSettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view is not of the requested
    // class; the quoted text names the field in that error message.
    target.tvExpandedTitle = Utils.findRequiredViewAsType(source, R.id.tv_expanded_title, "field 'tvExpandedTitle'", TextView.class);
    // A view that is both a field and a click target is looked up once and then cast, so the field
    // and the listener share one instance.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onBackClicked'");
    target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    viewTitleBack = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread handles its next
    // message, so a fast double tap calls onBackClicked once. That state is shared by all such
    // listeners, so two different rows tapped in that window also run only the first handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The listener captures target, so this view keeps the activity reachable until unbind()
        // clears the listener.
        target.onBackClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.tvTimeSystem = Utils.findRequiredViewAsType(source, R.id.tv_time_system, "field 'tvTimeSystem'", TextView.class);
    // The switch buttons get no listener in this class; only their references are assigned to the
    // activity.
    target.sbtnReminderToMove = Utils.findRequiredViewAsType(source, R.id.sbtn_reminder_to_move, "field 'sbtnReminderToMove'", SwitchButton.class);
    target.sbtnQuickView = Utils.findRequiredViewAsType(source, R.id.sbtn_quick_view, "field 'sbtnQuickView'", SwitchButton.class);
    target.sbtnWeather = Utils.findRequiredViewAsType(source, R.id.sbtn_weather, "field 'sbtnWeather'", SwitchButton.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.location, "field 'location' and method 'onLocationCityClicked'");
    target.location = Utils.castView(view, R.id.location, "field 'location'", RelativeLayout.class);
    viewLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLocationCityClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.band_display_language, "field 'bandLanguage' and method 'onDisplayLanguageClicked'");
    target.bandLanguage = Utils.castView(view, R.id.band_display_language, "field 'bandLanguage'", RelativeLayout.class);
    viewBandLanguage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDisplayLanguageClicked();
      }
    });
    target.tvDisplayLanguage = Utils.findRequiredViewAsType(source, R.id.tv_display_language, "field 'tvDisplayLanguage'", TextView.class);
    target.tvDoNotDisturb = Utils.findRequiredViewAsType(source, R.id.tv_do_not_disturb, "field 'tvDoNotDisturb'", TextView.class);
    view = Utils.findRequiredView(source, R.id.do_not_disturb, "field 'doNotDisturb' and method 'onDoNotDistrubClicked'");
    target.doNotDisturb = Utils.castView(view, R.id.do_not_disturb, "field 'doNotDisturb'", RelativeLayout.class);
    viewDoNotDisturb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDoNotDistrubClicked();
      }
    });
    target.tvQuickViewPeriod = Utils.findRequiredViewAsType(source, R.id.tv_quick_view_period, "field 'tvQuickViewPeriod'", TextView.class);
    // The field name effectivePeriod differs from the id quick_view_period; a failed lookup
    // reports the field name given in the description text.
    view = Utils.findRequiredView(source, R.id.quick_view_period, "field 'effectivePeriod' and method 'onQuickViewTimeClicked'");
    target.effectivePeriod = Utils.castView(view, R.id.quick_view_period, "field 'effectivePeriod'", RelativeLayout.class);
    viewQuickViewPeriod = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onQuickViewTimeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.gsensor_calibrate, "field 'gsensorCalibrate' and method 'onCalibrationGSensorClicked'");
    target.gsensorCalibrate = Utils.castView(view, R.id.gsensor_calibrate, "field 'gsensorCalibrate'", RelativeLayout.class);
    viewGsensorCalibrate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCalibrationGSensorClicked();
      }
    });
    target.tvQuickViewHint = Utils.findRequiredViewAsType(source, R.id.tv_quick_view_hint, "field 'tvQuickViewHint'", TextView.class);
    target.sbtnHeartRateTimingMeasure = Utils.findRequiredViewAsType(source, R.id.sbtn_heart_rate_timing_measure, "field 'sbtnHeartRateTimingMeasure'", SwitchButton.class);
    // This row is bound only as a field with no click handler, so it has no view* field and
    // unbind() does not touch its listener.
    target.heartRateTimingMeasure = Utils.findRequiredViewAsType(source, R.id.heart_rate_timing_measure, "field 'heartRateTimingMeasure'", RelativeLayout.class);
    target.tvWeatherTempSystem = Utils.findRequiredViewAsType(source, R.id.tv_weather_temp_system, "field 'tvWeatherTempSystem'", TextView.class);
    target.tvMeasurementSystem = Utils.findRequiredViewAsType(source, R.id.tv_measurement_system, "field 'tvMeasurementSystem'", TextView.class);
    view = Utils.findRequiredView(source, R.id.measurement_system, "field 'measurementSystem' and method 'onMeasurementSystemClicked'");
    target.measurementSystem = Utils.castView(view, R.id.measurement_system, "field 'measurementSystem'", RelativeLayout.class);
    viewMeasurementSystem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMeasurementSystemClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.weather_temp_system, "field 'weatherTempSystem' and method 'onWeatherTempSystemClicked'");
    target.weatherTempSystem = Utils.castView(view, R.id.weather_temp_system, "field 'weatherTempSystem'", RelativeLayout.class);
    viewWeatherTempSystem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWeatherTempSystemClicked();
      }
    });
    target.llWeather = Utils.findRequiredViewAsType(source, R.id.ll_weather, "field 'llWeather'", LinearLayout.class);
    target.sbtnPhysiologicalPeriod = Utils.findRequiredViewAsType(source, R.id.sbtn_physiological_period, "field 'sbtnPhysiologicalPeriod'", SwitchButton.class);
    target.tvPhysiologicalCycle = Utils.findRequiredViewAsType(source, R.id.tv_physiological_cycle, "field 'tvPhysiologicalCycle'", TextView.class);
    target.tvMenstrualPeriod = Utils.findRequiredViewAsType(source, R.id.tv_menstrual_period, "field 'tvMenstrualPeriod'", TextView.class);
    target.tvLastMenstrualPeriodDate = Utils.findRequiredViewAsType(source, R.id.tv_last_menstrual_period_date, "field 'tvLastMenstrualPeriodDate'", TextView.class);
    target.llPhysiologicalPeriod = Utils.findRequiredViewAsType(source, R.id.ll_physiological_period, "field 'llPhysiologicalPeriod'", LinearLayout.class);
    target.tvReminderTime = Utils.findRequiredViewAsType(source, R.id.tv_reminder_time, "field 'tvReminderTime'", TextView.class);
    // From here on, rows are bound only for clicks: no activity field is assigned, and the view*
    // field is the sole reference to each one.
    view = Utils.findRequiredView(source, R.id.find_band, "method 'onFindBandClicked'");
    viewFindBand = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFindBandClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.time_system, "method 'onTimeSystemClicked'");
    viewTimeSystem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTimeSystemClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_physiological_cycle, "method 'onPhysiologicalCycleClicked'");
    viewPhysiologicalCycle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPhysiologicalCycleClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_menstrual_period, "method 'onMenstrualPeriodClicked'");
    viewMenstrualPeriod = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMenstrualPeriodClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_last_menstrual_date, "method 'onLastMenstrualDateClicked'");
    viewLastMenstrualDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLastMenstrualDateClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_reminder_time, "method 'onReminderTimeClicked'");
    viewReminderTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onReminderTimeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_reminder_mode, "method 'onReminderModeClicked'");
    viewReminderMode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onReminderModeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_physiological_cycle_calendar, "method 'onPhysiologcalCalendarClicked'");
    viewPhysiologicalCycleCalendar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPhysiologcalCalendarClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied and set to null before any clearing, so a repeat call hits the null
    // check and throws IllegalStateException instead of clearing again.
    BandOtherSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, activity code that reads these fields gets null instead of a view from the
    // old hierarchy.
    target.tvExpandedTitle = null;
    target.ivTitleBack = null;
    target.tvTitle = null;
    target.toolbar = null;
    target.appbar = null;
    target.tvTimeSystem = null;
    target.sbtnReminderToMove = null;
    target.sbtnQuickView = null;
    target.sbtnWeather = null;
    target.tvLocation = null;
    target.location = null;
    target.bandLanguage = null;
    target.tvDisplayLanguage = null;
    target.tvDoNotDisturb = null;
    target.doNotDisturb = null;
    target.tvQuickViewPeriod = null;
    target.effectivePeriod = null;
    target.gsensorCalibrate = null;
    target.tvQuickViewHint = null;
    target.sbtnHeartRateTimingMeasure = null;
    target.heartRateTimingMeasure = null;
    target.tvWeatherTempSystem = null;
    target.tvMeasurementSystem = null;
    target.measurementSystem = null;
    target.weatherTempSystem = null;
    target.llWeather = null;
    target.sbtnPhysiologicalPeriod = null;
    target.tvPhysiologicalCycle = null;
    target.tvMenstrualPeriod = null;
    target.tvLastMenstrualPeriodDate = null;
    target.llPhysiologicalPeriod = null;
    target.tvReminderTime = null;

    // Removing each listener releases the anonymous class that holds the activity; without this,
    // the view would keep the activity alive. Then the kept reference itself is dropped.
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewLocation.setOnClickListener(null);
    viewLocation = null;
    viewBandLanguage.setOnClickListener(null);
    viewBandLanguage = null;
    viewDoNotDisturb.setOnClickListener(null);
    viewDoNotDisturb = null;
    viewQuickViewPeriod.setOnClickListener(null);
    viewQuickViewPeriod = null;
    viewGsensorCalibrate.setOnClickListener(null);
    viewGsensorCalibrate = null;
    viewMeasurementSystem.setOnClickListener(null);
    viewMeasurementSystem = null;
    viewWeatherTempSystem.setOnClickListener(null);
    viewWeatherTempSystem = null;
    viewFindBand.setOnClickListener(null);
    viewFindBand = null;
    viewTimeSystem.setOnClickListener(null);
    viewTimeSystem = null;
    viewPhysiologicalCycle.setOnClickListener(null);
    viewPhysiologicalCycle = null;
    viewMenstrualPeriod.setOnClickListener(null);
    viewMenstrualPeriod = null;
    viewLastMenstrualDate.setOnClickListener(null);
    viewLastMenstrualDate = null;
    viewReminderTime.setOnClickListener(null);
    viewReminderTime = null;
    viewReminderMode.setOnClickListener(null);
    viewReminderMode = null;
    viewPhysiologicalCycleCalendar.setOnClickListener(null);
    viewPhysiologicalCycleCalendar = null;
  }
}
