/*
 * Wires the upgrade screen's views into the fields of a BandUpgradeActivity. It sends taps on the
 * back icon to onBackClicked and taps on the edit text to onRestoreClicked. The constructor looks
 * up every view by id under one source view. unbind later clears each assignment and detaches both
 * click listeners, and it may run only once per binding.
 */
package com.caltenex.band.my.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltenex.band.my.R;

public class BandUpgradeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private BandUpgradeActivity target;

  /**
   * Kept so unbind can still reach the back icon and remove its listener after the activity's
   * fields are cleared.
   */
  private View viewTitleBack;

  private View viewEdit;

  @UiThread
  public BandUpgradeActivity_ViewBinding(BandUpgradeActivity target) {
    // The window's decor view is the root searched for every id, so the activity must have set its
    // content view before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BandUpgradeActivity_ViewBinding(final BandUpgradeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, so the
    // layout must contain every id bound here, including band_upgrade_content as a FrameLayout.
    target.tvExpandedTitle = Utils.findRequiredViewAsType(source, R.id.tv_expanded_title, "field 'tvExpandedTitle'", TextView.class);
    // The view is looked up once and used for both the typed field and the click listener; the
    // message names both so a failure points at either.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onBackClicked'");
    target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    viewTitleBack = view;
    // The debouncing listener drops a tap that arrives while an earlier tap is still being
    // handled, so a quick double tap calls onBackClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivHistory = Utils.findRequiredViewAsType(source, R.id.iv_history, "field 'ivHistory'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onRestoreClicked'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    viewEdit = view;
    // Same debounced routing as the back icon, here to onRestoreClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRestoreClicked();
      }
    });
    target.bandUpgradeContent = Utils.findRequiredViewAsType(source, R.id.band_upgrade_content, "field 'bandUpgradeContent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BandUpgradeActivity target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvExpandedTitle = null;
    target.ivTitleBack = null;
    target.tvTitle = null;
    target.ivHistory = null;
    target.toolbar = null;
    target.toolbarLayout = null;
    target.appbar = null;
    target.tvEdit = null;
    target.bandUpgradeContent = null;

    // Removing the listeners stops the views from keeping the activity reachable through the inner
    // click classes after unbind.
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewEdit.setOnClickListener(null);
    viewEdit = null;
  }
}
