/*
 * Attaches the splash screen's store and back buttons to their handlers through
 * SplashAppStoreListener and SplashBackListener, keeping each view so unbind can detach it. No
 * view fields are set on the activity, so unbind only clears target and both listeners.
 */
package com.caltenex.band.my.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltenex.band.my.R;

public class SplashActivity_ViewBinding implements Unbinder {
    private SplashActivity target;

    @UiThread
    public SplashActivity_ViewBinding(SplashActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SplashActivity_ViewBinding(SplashActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_app_store, "method 'onAppStoreClicked'");
        viewView = view;
        view.setOnClickListener(new SplashAppStoreListener(this, target));
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBack'");
        viewView2 = view;
        view.setOnClickListener(new SplashBackListener(this, target));
    }
View viewView;
View viewView2;
    @CallSuper
    @Override
    public void unbind() {
        // Reads the field directly; once it is null a repeat call throws here before touching the
        // views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        viewView.setOnClickListener(null);
        viewView = null;
        viewView2.setOnClickListener(null);
        viewView2 = null;
    }
}
