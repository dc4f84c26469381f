/*
 * Connects a BandEcgStatisticsFragment to its report layout. The constructor fills fifteen view
 * fields by id and attaches click listeners to the wave view and the diagnosis entry, and unbind
 * reverses both. The two clickable views are also kept in fields of this binding, so their
 * listeners can be removed after the fragment's fields are nulled. Each lookup fails at bind time
 * if an id is missing from the layout or names a view of another type.
 */
package com.caltenex.band.my.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltenex.band.my.R;
import com.caltenex.band.my.ecg.view.EcgView;
import com.caltenex.band.my.view.component.segmentedbar.SegmentedBarView;

/**
 * Binds the ECG report; a click on the wave goes to onEcgViewClicked, a click on the diagnosis
 * entry to onSeeEcgDiagnosisClicked.
 */
public class BandEcgStatisticsFragment_ViewBinding implements Unbinder {
  /**
   * Null after the first unbind; the check in unbind relies on this.
   */
  private BandEcgStatisticsFragment target;

  /**
   * Held only so unbind can remove its click listener.
   */
  private View ecgViewView;

  private View seeDiagnosisView;

  @UiThread
  public BandEcgStatisticsFragment_ViewBinding(final BandEcgStatisticsFragment target, View source) {
    this.target = target;

    View view;
    target.tvEcgDate = Utils.findRequiredViewAsType(source, R.id.tv_ecg_date, "field 'tvEcgDate'", TextView.class);
    // Looked up as a plain View first, so one instance serves both the ecgView field and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.ecg_view, "field 'ecgView' and method 'onEcgViewClicked'");
    target.ecgView = Utils.castView(view, R.id.ecg_view, "field 'ecgView'", EcgView.class);
    ecgViewView = view;
    view.setOnClickListener(new EcgViewClickListener(this, target));
    target.tvHeartRateVariability = Utils.findRequiredViewAsType(source, R.id.tv_heart_rate_variability, "field 'tvHeartRateVariability'", TextView.class);
    target.sbvHeartRateVariability = Utils.findRequiredViewAsType(source, R.id.sbv_heart_rate_variability, "field 'sbvHeartRateVariability'", SegmentedBarView.class);
    target.tvFatigue = Utils.findRequiredViewAsType(source, R.id.tv_fatigue, "field 'tvFatigue'", TextView.class);
    target.sbvFatigue = Utils.findRequiredViewAsType(source, R.id.sbv_fatigue, "field 'sbvFatigue'", SegmentedBarView.class);
    target.tvMentalStress = Utils.findRequiredViewAsType(source, R.id.tv_mental_stress, "field 'tvMentalStress'", TextView.class);
    target.sbvMentalStress = Utils.findRequiredViewAsType(source, R.id.sbv_mental_stress, "field 'sbvMentalStress'", SegmentedBarView.class);
    target.tvHeartLoad = Utils.findRequiredViewAsType(source, R.id.tv_heart_load, "field 'tvHeartLoad'", TextView.class);
    target.sbvHeartLoad = Utils.findRequiredViewAsType(source, R.id.sbv_heart_load, "field 'sbvHeartLoad'", SegmentedBarView.class);
    target.tvHeartRateStrength = Utils.findRequiredViewAsType(source, R.id.tv_heart_rate_strength, "field 'tvHeartRateStrength'", TextView.class);
    target.sbvHeartRateStrength = Utils.findRequiredViewAsType(source, R.id.sbv_heart_rate_strength, "field 'sbvHeartRateStrength'", SegmentedBarView.class);
    target.tvEcgAnalysisTitle = Utils.findRequiredViewAsType(source, R.id.tv_ecg_analysis_title, "field 'tvEcgAnalysisTitle'", TextView.class);
    target.tvEcgAnalysisDescription = Utils.findRequiredViewAsType(source, R.id.tv_ecg_analysis_description, "field 'tvEcgAnalysisDescription'", TextView.class);
    // The diagnosis entry uses the same two-step lookup as the wave view.
    view = Utils.findRequiredView(source, R.id.tv_see_diagnosis, "field 'tvSeeDiagnosis' and method 'onSeeEcgDiagnosisClicked'");
    target.tvSeeDiagnosis = Utils.castView(view, R.id.tv_see_diagnosis, "field 'tvSeeDiagnosis'", TextView.class);
    seeDiagnosisView = view;
    view.setOnClickListener(new SeeEcgDiagnosisClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    BandEcgStatisticsFragment target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is reset so the fragment keeps no reference to the discarded view tree.
    target.tvEcgDate = null;
    target.ecgView = null;
    target.tvHeartRateVariability = null;
    target.sbvHeartRateVariability = null;
    target.tvFatigue = null;
    target.sbvFatigue = null;
    target.tvMentalStress = null;
    target.sbvMentalStress = null;
    target.tvHeartLoad = null;
    target.sbvHeartLoad = null;
    target.tvHeartRateStrength = null;
    target.sbvHeartRateStrength = null;
    target.tvEcgAnalysisTitle = null;
    target.tvEcgAnalysisDescription = null;
    target.tvSeeDiagnosis = null;

    // Listeners are removed through the binding's own references, because the fragment's fields
    // were nulled above.
    ecgViewView.setOnClickListener(null);
    ecgViewView = null;
    seeDiagnosisView.setOnClickListener(null);
    seeDiagnosisView = null;
  }
}
