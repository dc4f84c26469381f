/*
 * Wires the statistics activity's fields to views in its layout and attaches click listeners to
 * the history icon, the measure button and the title back icon. The one-argument constructor
 * searches the activity's window decor view, and the two-argument one takes any root view. Each
 * lookup throws an exception naming the described field or method if the id is missing or the view
 * has the wrong type. The three clickable views are also kept in this object's own fields, so
 * unbind can later remove their listeners after it clears every bound field on the activity.
 */
package com.caltenex.band.my.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltenex.band.my.R;

public class BandDataStatisticsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets it to null, which is how a second unbind call
   * is detected.
   */
  private BandDataStatisticsActivity target;

  private View ivHistoryView;

  private View btnBandMeasureView;

  private View ivTitleBackView;

  @UiThread
  public BandDataStatisticsActivity_ViewBinding(BandDataStatisticsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BandDataStatisticsActivity_ViewBinding(final BandDataStatisticsActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The history icon is looked up once as a plain View and then cast, so the field, the listener
    // and the stored reference all share one instance.
    view = Utils.findRequiredView(source, R.id.iv_history, "field 'ivHistory' and method 'onHistoryClick'");
    target.ivHistory = Utils.castView(view, R.id.iv_history, "field 'ivHistory'", ImageView.class);
    ivHistoryView = view;
    view.setOnClickListener(new BandDataStatisticsHistoryListener(this, target));
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.tvExpandedTitle = Utils.findRequiredViewAsType(source, R.id.tv_expanded_title, "field 'tvExpandedTitle'", TextView.class);
    target.bandMeasureView = Utils.findRequiredViewAsType(source, R.id.band_measure_view, "field 'bandMeasureView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_band_measure, "field 'btnBandMeasure' and method 'onBandMeasureClick'");
    target.btnBandMeasure = Utils.castView(view, R.id.btn_band_measure, "field 'btnBandMeasure'", Button.class);
    btnBandMeasureView = view;
    view.setOnClickListener(new BandDataStatisticsMeasureListener(this, target));
    target.btnBandMeasureBlank = Utils.findRequiredView(source, R.id.btn_band_measure_blank, "field 'btnBandMeasureBlank'");
    // The back icon only gets a click listener; no activity field holds it, so ivTitleBackView is
    // the only reference kept.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onBackClick'");
    ivTitleBackView = view;
    view.setOnClickListener(new BandDataStatisticsBackListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    BandDataStatisticsActivity target = this.target;
    // Reading and nulling target before clearing anything makes a repeated unbind throw here
    // rather than fail partway through.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvTitle = null;
    target.ivHistory = null;
    target.appbar = null;
    target.tvExpandedTitle = null;
    target.bandMeasureView = null;
    target.btnBandMeasure = null;
    target.btnBandMeasureBlank = null;

    ivHistoryView.setOnClickListener(null);
    ivHistoryView = null;
    btnBandMeasureView.setOnClickListener(null);
    btnBandMeasureView = null;
    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
  }
}
