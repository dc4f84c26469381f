/*
 * Copies only the band option RecyclerView into the fragment on bind and sets it back to null on
 * unbind.
 */
package com.caltenex.band.my.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltenex.band.my.R;

/**
 * Binds the band option list; the two headers are looked up by the fragment itself.
 */
public class BandSettingFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind.
   */
  private BandSettingFragment target;

  @UiThread
  public BandSettingFragment_ViewBinding(BandSettingFragment target, View source) {
    this.target = target;

    // Throws at bind time if the layout lacks rcv_band_options or that view is not a RecyclerView;
    // the quoted text names the field in the error.
    target.rcvBandOptions = Utils.findRequiredViewAsType(source, R.id.rcv_band_options, "field 'rcvBandOptions'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BandSettingFragment target = this.target;
    // A second unbind throws; target is cleared right after so this check holds next time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvBandOptions = null;
  }
}
