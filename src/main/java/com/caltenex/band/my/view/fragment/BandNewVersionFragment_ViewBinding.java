/*
 * Looks up the version text, notes text and button of the new-version page, and keeps the button
 * so that unbind can detach its listener.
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

/**
 * Binds the new-version page and wires the update button to onUpgradeClick.
 */
public class BandNewVersionFragment_ViewBinding implements Unbinder {
  private BandNewVersionFragment target;

  /**
   * Kept apart from target.btnUpgrade, so the listener can still be removed after the target's
   * fields are cleared.
   */
  private View upgradeView;

  @UiThread
  public BandNewVersionFragment_ViewBinding(BandNewVersionFragment target, View source) {
    this.target = target;

    View view;
    target.tvFirmwareVersion = Utils.findRequiredViewAsType(source, R.id.tv_firmware_version, "field 'tvFirmwareVersion'", TextView.class);
    target.tvFirmwareNotes = Utils.findRequiredViewAsType(source, R.id.tv_firmware_notes, "field 'tvFirmwareNotes'", TextView.class);
    // The button is fetched untyped first, so one View serves both the field cast and the
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_upgrade, "field 'btnUpgrade' and method 'onUpgradeClick'");
    target.btnUpgrade = Utils.castView(view, R.id.btn_upgrade, "field 'btnUpgrade'", Button.class);
    upgradeView = view;
    view.setOnClickListener(new UpgradeClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    BandNewVersionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFirmwareVersion = null;
    target.tvFirmwareNotes = null;
    target.btnUpgrade = null;

    // Removing the listener drops the button's hold on this binding and on the fragment.
    upgradeView.setOnClickListener(null);
    upgradeView = null;
  }
}
