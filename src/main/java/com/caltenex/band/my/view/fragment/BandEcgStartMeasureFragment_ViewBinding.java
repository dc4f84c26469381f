/*
 * Connects a BandEcgStartMeasureFragment to its layout. The constructor fills the fragment's four
 * view fields by id and attaches a StartMeasureClickListener to the button, and unbind reverses
 * both. The button view is also kept in startMeasureView so unbind can still remove the listener
 * after the fragment's own field has been cleared.
 */
package com.caltenex.band.my.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltenex.band.my.R;
import com.caltenex.band.my.view.component.ecgbreatheanim.EcgBreatheAnimView;

/**
 * Binds the ECG start page and wires the start button's click to onStartMeasureClicked.
 */
public class BandEcgStartMeasureFragment_ViewBinding implements Unbinder {
  private BandEcgStartMeasureFragment target;

  private View startMeasureView;

  @UiThread
  public BandEcgStartMeasureFragment_ViewBinding(final BandEcgStartMeasureFragment target, View source) {
    this.target = target;

    View view;
    target.tvEcgMeasureHint = Utils.findRequiredViewAsType(source, R.id.tv_ecg_measure_hint, "field 'tvEcgMeasureHint'", TextView.class);
    target.ecgBreatheAnimView = Utils.findRequiredViewAsType(source, R.id.ecg_breathe_anim_view, "field 'ecgBreatheAnimView'", EcgBreatheAnimView.class);
    target.tvEcgMeasureState = Utils.findRequiredViewAsType(source, R.id.tv_ecg_measure_state, "field 'tvEcgMeasureState'", TextView.class);
    // The button is looked up once as a plain View and then cast for the field, so the field and
    // the click listener share the same instance.
    view = Utils.findRequiredView(source, R.id.btn_start_measure, "field 'btnStartMeasure' and method 'onStartMeasureClicked'");
    target.btnStartMeasure = Utils.castView(view, R.id.btn_start_measure, "field 'btnStartMeasure'", Button.class);
    startMeasureView = view;
    view.setOnClickListener(new StartMeasureClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    BandEcgStartMeasureFragment target = this.target;
    // Calling unbind twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEcgMeasureHint = null;
    target.ecgBreatheAnimView = null;
    target.tvEcgMeasureState = null;
    target.btnStartMeasure = null;

    // Removing the listener stops the view from keeping this binding and the fragment reachable
    // after unbinding.
    startMeasureView.setOnClickListener(null);
    startMeasureView = null;
  }
}
