/*
 * Copies the city list page's views, from the indexed list to the location and search areas, into
 * the fragment's fields when the layout is inflated. It releases them all on unbind, so the
 * fragment keeps no view after its layout is gone.
 */
package com.caltenex.band.my.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltenex.band.my.R;
import com.kyleduo.switchbutton.SwitchButton;

import me.yokeyword.indexablerv.IndexableLayout;

/**
 * Binds the city list page's views into the fragment's fields.
 */
public class CityListFragment_ViewBinding implements Unbinder {
  private CityListFragment target;

  @UiThread
  public CityListFragment_ViewBinding(CityListFragment target, View source) {
    this.target = target;

    // Every lookup is required. An id absent from the layout, or a view whose class differs from
    // the field's type, throws at bind time with the quoted field description, so the layout and
    // the fields must change together.
    target.indexableLayout = Utils.findRequiredViewAsType(source, R.id.indexableLayout, "field 'indexableLayout'", IndexableLayout.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.sbtnAutoCity = Utils.findRequiredViewAsType(source, R.id.sbtn_auto_city, "field 'sbtnAutoCity'", SwitchButton.class);
    target.locationCityArea = Utils.findRequiredViewAsType(source, R.id.location_city_area, "field 'locationCityArea'", RelativeLayout.class);
    target.searchview = Utils.findRequiredViewAsType(source, R.id.searchview, "field 'searchview'", SearchView.class);
    target.searchviewArea = Utils.findRequiredViewAsType(source, R.id.searchview_area, "field 'searchviewArea'", RelativeLayout.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
    target.autoLocationArea = Utils.findRequiredViewAsType(source, R.id.auto_location_area, "field 'autoLocationArea'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CityListFragment target = this.target;
    // Unbind may run only once. Target is cleared first, so a repeat call throws instead of
    // touching freed fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound in the constructor is nulled here; a field added there needs a matching
    // line in this list.
    target.indexableLayout = null;
    target.tvLocation = null;
    target.sbtnAutoCity = null;
    target.locationCityArea = null;
    target.searchview = null;
    target.searchviewArea = null;
    target.progress = null;
    target.flContainer = null;
    target.autoLocationArea = null;
  }
}
