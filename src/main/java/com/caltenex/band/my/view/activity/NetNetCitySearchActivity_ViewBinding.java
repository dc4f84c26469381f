/*
 * Connects the city search activity's four view fields to the layout, and routes cancel taps to
 * onCancelClicked through ButterKnife's debouncing listener. The cancel view is kept in its own
 * field so that unbind can detach its listener after the target's fields are cleared. Construction
 * needs all four ids to be present with matching types.
 */
package com.caltenex.band.my.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltenex.band.my.R;

public class NetNetCitySearchActivity_ViewBinding implements Unbinder {
  private NetNetCitySearchActivity target;

  private View cancelView;

  @UiThread
  public NetNetCitySearchActivity_ViewBinding(NetNetCitySearchActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NetNetCitySearchActivity_ViewBinding(final NetNetCitySearchActivity target,
      View source) {
    this.target = target;

    View view;
    target.searchview = Utils.findRequiredViewAsType(source, R.id.searchview, "field 'searchview'", SearchView.class);
    // The cancel view is looked up once and serves both the tvCancel field and the click binding.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onCancelClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onCancelClicked();
      }
    });
    target.llSearchView = Utils.findRequiredViewAsType(source, R.id.ll_search_view, "field 'llSearchView'", LinearLayout.class);
    target.rcvCityList = Utils.findRequiredViewAsType(source, R.id.rcv_city_list, "field 'rcvCityList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NetNetCitySearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchview = null;
    target.tvCancel = null;
    target.llSearchView = null;
    target.rcvCityList = null;

    // Removing the listener drops the reference to the activity held by the anonymous class.
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
