/*
 * Connects a BandDataFragment to its inflated layout. The constructor looks up the RecyclerView by
 * id and stores it in the fragment's rcvBandData, and unbind clears that field again. The binding
 * is built on the UI thread and may be unbound only once.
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
 * Binds the home card list.
 */
public class BandDataFragment_ViewBinding implements Unbinder {
  private BandDataFragment target;

  @UiThread
  public BandDataFragment_ViewBinding(BandDataFragment target, View source) {
    this.target = target;

    // Fails at bind time if the id is absent from the layout or the view is not a RecyclerView.
    target.rcvBandData = Utils.findRequiredViewAsType(source, R.id.rcv_band_data, "field 'rcvBandData'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BandDataFragment target = this.target;
    // A second unbind throws; target is cleared right after so this check holds next time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvBandData = null;
  }
}
