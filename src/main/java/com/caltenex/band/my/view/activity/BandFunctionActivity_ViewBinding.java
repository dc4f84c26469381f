/*
 * Binds the function-list activity's collapsing app bar parts, title texts, history icon, back
 * icon and RecyclerView to its fields. Only the back icon gets a click listener; the history icon
 * is bound as a field but receives no listener here. Lookups run under the given root, defaulting
 * to the window's decor view, and throw an exception naming the field when an id is missing or its
 * view is mistyped. unbind nulls all eight fields, detaches the back listener and throws on a
 * second call.
 */
package com.caltenex.band.my.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltenex.band.my.R;

public class BandFunctionActivity_ViewBinding implements Unbinder {
  private BandFunctionActivity target;

  /**
   * Kept only so unbind can remove the click listener set in the constructor.
   */
  private View ivTitleBackView;

  @UiThread
  public BandFunctionActivity_ViewBinding(BandFunctionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BandFunctionActivity_ViewBinding(final BandFunctionActivity target, View source) {
    this.target = target;

    View view;
    target.tvExpandedTitle = Utils.findRequiredViewAsType(source, R.id.tv_expanded_title, "field 'tvExpandedTitle'", TextView.class);
    // Looked up once as a View and then cast to ImageView, so the field and the listener share one
    // instance.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onBackClicked'");
    target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    ivTitleBackView = view;
    view.setOnClickListener(new BandFunctionBackClickListener(this, target));
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Here ivHistory is a field only; unlike on the statistics screen, no click listener is
    // attached to it.
    target.ivHistory = Utils.findRequiredViewAsType(source, R.id.iv_history, "field 'ivHistory'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.rcvBandFunction = Utils.findRequiredViewAsType(source, R.id.rcv_band_function, "field 'rcvBandFunction'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BandFunctionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvExpandedTitle = null;
    target.ivTitleBack = null;
    target.tvTitle = null;
    target.ivHistory = null;
    target.toolbar = null;
    target.toolbarLayout = null;
    target.appbar = null;
    target.rcvBandFunction = null;

    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
  }
}
