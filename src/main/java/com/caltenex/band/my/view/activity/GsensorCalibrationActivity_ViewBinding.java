/*
 * Wires GsensorCalibrationActivity's views. The constructor looks up each required view in the
 * given root, stores it in the activity's fields, and attaches click listeners that call the back
 * and calibration handlers. The two clickable views are also kept here so that unbind can detach
 * their listeners. unbind clears the activity's fields and the listeners, and it may run only
 * once.
 */
package com.caltenex.band.my.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltenex.band.my.R;

public class GsensorCalibrationActivity_ViewBinding implements Unbinder {
  private GsensorCalibrationActivity target;

  private View view2131296508;

  private View view2131296333;

  @UiThread
  public GsensorCalibrationActivity_ViewBinding(GsensorCalibrationActivity target) {
    // The decor view is the lookup root, so the activity's layout must already be set when this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GsensorCalibrationActivity_ViewBinding(final GsensorCalibrationActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // text names the field in that error.
    target.tvExpandedTitle = Utils.findRequiredViewAsType(source, R.id.tv_expanded_title, "field 'tvExpandedTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onBackClicked'");
    target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    // Held so that unbind can remove this view's listener later.
    view2131296508 = view;
    view.setOnClickListener(new GsensorCalibrationBackClickListener(this, target));
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivHistory = Utils.findRequiredViewAsType(source, R.id.iv_history, "field 'ivHistory'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_calibration, "method 'onCalibration'");
    view2131296333 = view;
    view.setOnClickListener(new GsensorCalibrationStartClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    GsensorCalibrationActivity target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvExpandedTitle = null;
    target.ivTitleBack = null;
    target.tvTitle = null;
    target.ivHistory = null;
    target.toolbar = null;
    target.toolbarLayout = null;
    target.appbar = null;

    // Removing the listeners stops later clicks from calling into the unbound activity.
    view2131296508.setOnClickListener(null);
    view2131296508 = null;
    view2131296333.setOnClickListener(null);
    view2131296333 = null;
  }
}
