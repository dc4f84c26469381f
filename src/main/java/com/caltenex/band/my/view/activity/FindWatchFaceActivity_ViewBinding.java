/*
 * Binds FindWatchFaceActivity's annotated fields to views in its layout, looked up by id, and puts
 * a FindWatchFaceCloseListener on the back icon. The constructor fills every field and throws if a
 * required view is missing or has the wrong type. unbind undoes this by nulling the fields and
 * removing the click listener. It works only once.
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

public class FindWatchFaceActivity_ViewBinding implements Unbinder {
  private FindWatchFaceActivity target;

  /**
   * Kept so that unbind can remove the click listener it set on the back icon.
   */
  private View titleBackView;
  @UiThread
  public FindWatchFaceActivity_ViewBinding(FindWatchFaceActivity target) {
    // With no view given, the search starts from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindWatchFaceActivity_ViewBinding(final FindWatchFaceActivity target, View source) {
    this.target = target;

    target.tvExpandedTitle = Utils.findRequiredViewAsType(source, R.id.tv_expanded_title, "field 'tvExpandedTitle'", TextView.class);
    // The back icon is looked up once as a plain View, then used both for the cast field and for
    // the click listener.
    View titleBack = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onCloseClicked'");
    target.ivTitleBack = Utils.castView(titleBack, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    titleBackView = titleBack;
    titleBack.setOnClickListener(new FindWatchFaceCloseListener(this, target));
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivHistory = Utils.findRequiredViewAsType(source, R.id.iv_history, "field 'ivHistory'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.rcvWatchFace = Utils.findRequiredViewAsType(source, R.id.rcv_watch_face, "field 'rcvWatchFace'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindWatchFaceActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvExpandedTitle = null;
    target.ivTitleBack = null;
    target.tvTitle = null;
    target.ivHistory = null;
    target.toolbar = null;
    target.toolbarLayout = null;
    target.appbar = null;
    target.rcvWatchFace = null;

    // Removing the listener stops the view from holding a reference to this binding and its
    // activity.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
