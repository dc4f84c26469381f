/*
 * Sets two of the search fragment's fields from the inflated layout and sets them back to null on
 * unbind.
 */
package com.caltenex.band.my.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltenex.band.my.R;

/**
 * Binds the city search panel's result list and its "no result" text.
 */
public class CitySearchFragment_ViewBinding implements Unbinder {
  private CitySearchFragment target;

  @UiThread
  public CitySearchFragment_ViewBinding(CitySearchFragment target, View source) {
    this.target = target;

    // Throws at bind time when either id is missing or belongs to another view class.
    target.rcvSearchCity = Utils.findRequiredViewAsType(source, R.id.rcv_search_city, "field 'rcvSearchCity'", RecyclerView.class);
    target.tvNoResult = Utils.findRequiredViewAsType(source, R.id.tv_no_result, "field 'tvNoResult'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CitySearchFragment target = this.target;
    // A repeated unbind throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's fields are null, so it must not use them once its view is
    // destroyed.
    target.rcvSearchCity = null;
    target.tvNoResult = null;
  }
}
