/*
 * Connects a BandFirmwareUpgradeFragment to its layout. The constructor fills the status text,
 * progress bar and done button fields by id and attaches an UpgradeCompleteClickListener to the
 * button. unbind nulls those fields and removes the listener. The binding is built on the UI
 * thread, and a second unbind throws.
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
 * Binds the firmware update page and wires the done button to onUpgradeCompleteClicked.
 */
public class BandFirmwareUpgradeFragment_ViewBinding implements Unbinder {
  private BandFirmwareUpgradeFragment target;

  private View upgradeCompleteView;

  @UiThread
  public BandFirmwareUpgradeFragment_ViewBinding(BandFirmwareUpgradeFragment target, View source) {
    this.target = target;

    View view;
    target.tvUpgradeState = Utils.findRequiredViewAsType(source, R.id.tv_upgrade_state, "field 'tvUpgradeState'", TextView.class);
    target.pbUpgrade = Utils.findRequiredViewAsType(source, R.id.pb_upgrade, "field 'pbUpgrade'", ProgressBar.class);
    // The button is fetched once as a View, so the field and the listener share the same instance.
    view = Utils.findRequiredView(source, R.id.btn_upgrade_complete, "field 'btnUpgradeComplete' and method 'onUpgradeCompleteClicked'");
    target.btnUpgradeComplete = Utils.castView(view, R.id.btn_upgrade_complete, "field 'btnUpgradeComplete'", Button.class);
    upgradeCompleteView = view;
    view.setOnClickListener(new UpgradeCompleteClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    BandFirmwareUpgradeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUpgradeState = null;
    target.pbUpgrade = null;
    target.btnUpgradeComplete = null;

    // The listener is removed through this binding's own reference, because the fragment's field
    // is already null.
    upgradeCompleteView.setOnClickListener(null);
    upgradeCompleteView = null;
  }
}
