/*
 * Binds the ECG measure activity's title text field and attaches a click listener to the back
 * icon, looking views up under the window's decor view unless another root is passed. unbind
 * clears the title field, detaches the listener and throws if it is called twice.
 */
package com.caltenex.band.my.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltenex.band.my.R;

public class BandEcgMesaureActivity_ViewBinding implements Unbinder {
  private BandEcgMesaureActivity target;

  private View ivBackView;

  @UiThread
  public BandEcgMesaureActivity_ViewBinding(BandEcgMesaureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BandEcgMesaureActivity_ViewBinding(final BandEcgMesaureActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The back icon has no field on the activity; ivBackView holds it only so unbind can remove
    // the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClicked'");
    ivBackView = view;
    view.setOnClickListener(new EcgMeasureBackClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    BandEcgMesaureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
