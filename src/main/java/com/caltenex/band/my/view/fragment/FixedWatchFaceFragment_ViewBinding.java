/*
 * Binds the six image views of FixedWatchFaceFragment and puts a click listener on each of its
 * three style areas; unbind nulls the fields, removes the listeners and throws if it is called
 * twice.
 */
package com.caltenex.band.my.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltenex.band.my.R;

public class FixedWatchFaceFragment_ViewBinding implements Unbinder {
  private FixedWatchFaceFragment target;

  private View classicPortraitView;

  private View modernPortraitView;

  private View classicLandscapeView;

  @UiThread
  public FixedWatchFaceFragment_ViewBinding(final FixedWatchFaceFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from source, naming the field in the message, so the
    // layout must contain all six images.
    target.ivUiStyle1Shadow = Utils.findRequiredViewAsType(source, R.id.iv_ui_style1_shadow, "field 'ivUiStyle1Shadow'", ImageView.class);
    target.ivUiStyle1 = Utils.findRequiredViewAsType(source, R.id.iv_ui_style1, "field 'ivUiStyle1'", ImageView.class);
    target.ivUiStyle2Shadow = Utils.findRequiredViewAsType(source, R.id.iv_ui_style2_shadow, "field 'ivUiStyle2Shadow'", ImageView.class);
    target.ivUiStyle2 = Utils.findRequiredViewAsType(source, R.id.iv_ui_style2, "field 'ivUiStyle2'", ImageView.class);
    target.ivUiStyle3Shadow = Utils.findRequiredViewAsType(source, R.id.iv_ui_style3_shadow, "field 'ivUiStyle3Shadow'", ImageView.class);
    target.ivUiStyle3 = Utils.findRequiredViewAsType(source, R.id.iv_ui_style3, "field 'ivUiStyle3'", ImageView.class);
    // Each area gets its own listener object built from this binding and the target; the
    // description names onClick for the error raised when the view is missing.
    view = Utils.findRequiredView(source, R.id.classic_portrait_area, "method 'onClick'");
    // The area views are held only so unbind can remove their listeners.
    classicPortraitView = view;
    view.setOnClickListener(new ClassicPortraitClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.modern_portrait_area, "method 'onClick'");
    modernPortraitView = view;
    view.setOnClickListener(new ModernPortraitClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.classic_landscape_area, "method 'onClick'");
    classicLandscapeView = view;
    view.setOnClickListener(new ClassicLandscapeClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    FixedWatchFaceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail at the check above.
    this.target = null;

    target.ivUiStyle1Shadow = null;
    target.ivUiStyle1 = null;
    target.ivUiStyle2Shadow = null;
    target.ivUiStyle2 = null;
    target.ivUiStyle3Shadow = null;
    target.ivUiStyle3 = null;

    // Listeners are removed so the views no longer reach the fragment after unbind.
    classicPortraitView.setOnClickListener(null);
    classicPortraitView = null;
    modernPortraitView.setOnClickListener(null);
    modernPortraitView = null;
    classicLandscapeView.setOnClickListener(null);
    classicLandscapeView = null;
  }
}
