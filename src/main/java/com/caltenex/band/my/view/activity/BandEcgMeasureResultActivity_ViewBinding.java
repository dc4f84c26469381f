/*
 * Binds the ECG result activity's title text, two EcgView instances, the average heart rate text
 * and a DragImageView to its fields, and attaches click listeners to the back and history buttons.
 * Construction looks up every id under the given root, by default the window's decor view, and
 * throws if an id is absent or its view has another type. The two buttons are also stored here, so
 * unbind can detach their listeners after nulling the activity's fields.
 */
package com.caltenex.band.my.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltenex.band.my.R;
import com.caltenex.band.my.ecg.view.EcgView;
import com.caltenex.band.my.view.component.DragImageView;

public class BandEcgMeasureResultActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the bindings are already gone and a further unbind
   * throws.
   */
  private BandEcgMeasureResultActivity target;

  private View btnTitleBackView;

  private View btnTitleHistoryView;

  @UiThread
  public BandEcgMeasureResultActivity_ViewBinding(BandEcgMeasureResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BandEcgMeasureResultActivity_ViewBinding(final BandEcgMeasureResultActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ecgview = Utils.findRequiredViewAsType(source, R.id.ecgview, "field 'ecgview'", EcgView.class);
    target.thumbnailEcgview = Utils.findRequiredViewAsType(source, R.id.thumbnail_ecgview, "field 'thumbnailEcgview'", EcgView.class);
    target.tvEcgAverageHeartRate = Utils.findRequiredViewAsType(source, R.id.tv_ecg_average_heart_rate, "field 'tvEcgAverageHeartRate'", TextView.class);
    target.ivDrag = Utils.findRequiredViewAsType(source, R.id.iv_drag, "field 'ivDrag'", DragImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_title_back, "field 'btnTitleBack' and method 'onBackClicked'");
    target.btnTitleBack = Utils.castView(view, R.id.btn_title_back, "field 'btnTitleBack'", Button.class);
    btnTitleBackView = view;
    view.setOnClickListener(new EcgMeasureResultBackListener(this, target));
    // The history button is paired with the share listener and the 'onShareClicked' description,
    // not with a history handler.
    view = Utils.findRequiredView(source, R.id.btn_title_history, "field 'btnTitleHistory' and method 'onShareClicked'");
    target.btnTitleHistory = Utils.castView(view, R.id.btn_title_history, "field 'btnTitleHistory'", Button.class);
    btnTitleHistoryView = view;
    view.setOnClickListener(new EcgMeasureResultShareListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    BandEcgMeasureResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ecgview = null;
    target.thumbnailEcgview = null;
    target.tvEcgAverageHeartRate = null;
    target.ivDrag = null;
    target.btnTitleBack = null;
    target.btnTitleHistory = null;

    // Detaching the listeners here is why the constructor kept the clickable views as fields of
    // this binding.
    btnTitleBackView.setOnClickListener(null);
    btnTitleBackView = null;
    btnTitleHistoryView.setOnClickListener(null);
    btnTitleHistoryView = null;
  }
}
