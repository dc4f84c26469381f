/*
 * Binds the restore page's state text, progress bar and done button, and attaches a click listener
 * to the button that is removed again on unbind.
 */
package com.caltenex.band.my.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltenex.band.my.R;

/**
 * Binds the restore page and wires the done button to onDoneClicked.
 */
public class HsBandRestoreFragment_ViewBinding implements Unbinder {
  private HsBandRestoreFragment target;

  /**
   * Kept apart from the target's field, so unbind can still reach the button after target is set
   * to null.
   */
  private View restoreDoneView;

  @UiThread
  public HsBandRestoreFragment_ViewBinding(HsBandRestoreFragment target, View source) {
    this.target = target;

    View view;
    target.tvRestoreState = Utils.findRequiredViewAsType(source, R.id.tv_restore_state, "field 'tvRestoreState'", TextView.class);
    target.pbRestore = Utils.findRequiredViewAsType(source, R.id.pb_restore, "field 'pbRestore'", ProgressBar.class);
    // The button is found as a plain View first, so the same reference can receive the listener;
    // castView then throws if it is not a Button.
    view = Utils.findRequiredView(source, R.id.btn_restore_done, "field 'btnRestoreDone' and method 'onDoneClicked'");
    target.btnRestoreDone = Utils.castView(view, R.id.btn_restore_done, "field 'btnRestoreDone'", Button.class);
    restoreDoneView = view;
    view.setOnClickListener(new RestoreDoneClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    HsBandRestoreFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRestoreState = null;
    target.pbRestore = null;
    target.btnRestoreDone = null;

    // Removing the listener drops the button's reference to the listener built from this binding
    // and the fragment.
    restoreDoneView.setOnClickListener(null);
    restoreDoneView = null;
  }
}
