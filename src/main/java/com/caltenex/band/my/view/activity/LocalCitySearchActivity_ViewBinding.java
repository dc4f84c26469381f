/*
 * Binds LocalCitySearchActivity's back icon and title. The back view is looked up once, stored
 * both in the activity and here, and given a listener that calls onBackClicked. unbind, allowed
 * once, nulls both fields and detaches that listener.
 */
package com.caltenex.band.my.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltenex.band.my.R;

public class LocalCitySearchActivity_ViewBinding implements Unbinder {
  private LocalCitySearchActivity target;

  private View view2131296476;

  @UiThread
  public LocalCitySearchActivity_ViewBinding(LocalCitySearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LocalCitySearchActivity_ViewBinding(final LocalCitySearchActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onBackClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296476 = view;
    view.setOnClickListener(new LocalCitySearchBackClickListener(this, target));
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocalCitySearchActivity target = this.target;
    // Throws on a second call, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;

    // Detached so that clicks after unbinding cannot reach the activity.
    view2131296476.setOnClickListener(null);
    view2131296476 = null;
  }
}
