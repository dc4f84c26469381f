/*
 * Butter Knife binding for an EcgBreatheAnimView. The constructor looks up its two EcgBreatheView
 * children by resource id and stores them in the view's fields, and unbind clears those fields
 * again.
 */
package com.caltenex.band.my.view.component.ecgbreatheanim;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltenex.band.my.R;

public class EcgBreatheAnimView_ViewBinding implements Unbinder {
  private EcgBreatheAnimView target;

  @UiThread
  public EcgBreatheAnimView_ViewBinding(EcgBreatheAnimView target) {
    // Passes the view itself as the search root, so both ids must sit inside the view's own
    // hierarchy.
    this(target, target);
  }

  @UiThread
  public EcgBreatheAnimView_ViewBinding(EcgBreatheAnimView target, View source) {
    this.target = target;

    target.positiveEcgBreatheView = Utils.findRequiredViewAsType(source, R.id.positive_ecg_breathe_view, "field 'positiveEcgBreatheView'", EcgBreatheView.class);
    target.obliqueEcgBreatheView = Utils.findRequiredViewAsType(source, R.id.oblique_ecg_breathe_view, "field 'obliqueEcgBreatheView'", EcgBreatheView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EcgBreatheAnimView target = this.target;
    // The target is nulled on the first unbind, so a second call throws instead of silently
    // clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.positiveEcgBreatheView = null;
    target.obliqueEcgBreatheView = null;
  }
}
