/*
 * Connects BandScanActivity's toolbar views and scan RecyclerView to the activity's fields and
 * sends back-arrow clicks to onBackClick(), using ButterKnife helpers. The constructor finds each
 * view by id under a root view. unbind() undoes this once by nulling the fields and removing the
 * single click listener.
 */
package com.caltenex.band.my.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltenex.band.my.R;

public class BandScanActivity_ViewBinding implements Unbinder {
  private BandScanActivity target;

  /**
   * The only view with a listener, kept so unbind() can detach it.
   */
  private View viewTitleBack;

  /**
   * Looks up views in the window's decor view, so the activity's layout must already be attached.
   */
  @UiThread
  public BandScanActivity_ViewBinding(BandScanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BandScanActivity_ViewBinding(final BandScanActivity target, View source) {
    this.target = target;

    View view;
    target.tvExpandedTitle = Utils.findRequiredViewAsType(source, R.id.tv_expanded_title, "field 'tvExpandedTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onBackClick'");
    target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    viewTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    // Only the reference is assigned; no adapter or layout manager is set here.
    target.rcvScanBand = Utils.findRequiredViewAsType(source, R.id.rcv_scan_band, "field 'rcvScanBand'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind() finds target already null and throws.
    BandScanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvExpandedTitle = null;
    target.ivTitleBack = null;
    target.tvTitle = null;
    target.toolbar = null;
    target.appbar = null;
    target.rcvScanBand = null;

    // Detaching the listener releases its captured reference to the activity.
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
  }
}
