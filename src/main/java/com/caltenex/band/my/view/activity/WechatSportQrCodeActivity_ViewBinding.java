/*
 * Binds WechatSportQrCodeActivity's views in the butterknife manner. The constructor looks up each
 * required view under a root view, stores it in the activity's fields, and attaches click
 * listeners to the back and save-QR-code buttons; each listener is built with this binding and the
 * activity. unbind undoes all of this in turn: it nulls the activity's view fields, then detaches
 * both listeners. The binding must be created once and unbound once, on the UI thread.
 */
package com.caltenex.band.my.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltenex.band.my.R;

public class WechatSportQrCodeActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null here to detect a second call.
     */
    private WechatSportQrCodeActivity activity;
    /**
     * This field and saveQrCodeView are kept only so that unbind can later detach the click
     * listeners from these two views.
     */
    private View backButtonView;
    private View saveQrCodeView;

    @UiThread
    public WechatSportQrCodeActivity_ViewBinding(WechatSportQrCodeActivity activity) {
        // Binds against the window's decor view, so every id below must be found somewhere in the
        // activity's whole window.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public WechatSportQrCodeActivity_ViewBinding(final WechatSportQrCodeActivity activity, View view) {
        this.activity = activity;

        // Each findRequired call throws if the id is absent or the view has another type, and the
        // error names the field, so a layout change fails at bind time rather than later.
        activity.tvExpandedTitle = Utils.findRequiredViewAsType(view, R.id.tv_expanded_title, "field 'tvExpandedTitle'", TextView.class);
        // The back button is both a field and a click target, so it is fetched once as a plain
        // View and then cast for the field.
        View view2 = Utils.findRequiredView(view, R.id.iv_title_back, "field 'ivTitleBack' and method 'onBackClick'");
        activity.ivTitleBack = Utils.castView(view2, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
        backButtonView = view2;
        view2.setOnClickListener(new WechatSportQrCodeBackListener(this, activity));

        activity.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        activity.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        activity.appbar = Utils.findRequiredViewAsType(view, R.id.appbar, "field 'appbar'", AppBarLayout.class);
        activity.ivQrCode = Utils.findRequiredViewAsType(view, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
        activity.wechatNotBoundBand = Utils.findRequiredViewAsType(view, R.id.wechat_not_bound_band, "field 'wechatNotBoundBand'", LinearLayout.class);
        activity.wechatSportQrCode = Utils.findRequiredViewAsType(view, R.id.wechat_sport_qr_code, "field 'wechatSportQrCode'", LinearLayout.class);
        // The save button has no activity field, so saveQrCodeView is the only reference kept to
        // it.
        View view3 = Utils.findRequiredView(view, R.id.btn_save_qr_code, "method 'onSaveQrCode'");
        saveQrCodeView = view3;
        view3.setOnClickListener(new WechatSportQrCodeSaveListener(this, activity));
    }

    @Override
    @CallSuper
    public void unbind() {
        WechatSportQrCodeActivity activity = this.activity;
        // A second unbind throws rather than silently doing nothing.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;

        activity.tvExpandedTitle = null;
        activity.ivTitleBack = null;
        activity.tvTitle = null;
        activity.toolbar = null;
        activity.appbar = null;
        activity.ivQrCode = null;
        activity.wechatNotBoundBand = null;
        activity.wechatSportQrCode = null;
        // Detaching removes the views' references to listeners that were given this binding and
        // the activity.
        backButtonView.setOnClickListener(null);
        backButtonView = null;
        saveQrCodeView.setOnClickListener(null);
        saveQrCodeView = null;
    }
}
