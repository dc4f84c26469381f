/*
 * Finds the profile screen's title, done view and list in the given root view, stores them in the
 * activity's fields, and wires the done and back views to their listeners; unbind reverses all of
 * this. The one-argument constructor uses the window's decor view as the root, so setContentView
 * must have run first. Each lookup throws if its view is missing from the layout.
 */
package com.caltenex.band.my.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltenex.band.my.R;

/**
 * Binds the profile screen's title, done view and list, and wires the back and done clicks.
 */
public class UserInfoActivity_ViewBinding implements Unbinder {
    private UserInfoActivity target;
    private View backView;
    private View doneView;

    @UiThread
    public UserInfoActivity_ViewBinding(UserInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // The done view is also kept as a plain View so its listener can be cleared in unbind. The
        // back view has no field on the activity at all.
        doneView = Utils.findRequiredView(source, R.id.tv_done, "field 'tvDone' and method 'onDoneClicked'");
        target.tvDone = Utils.castView(doneView, R.id.tv_done, "field 'tvDone'", TextView.class);
        doneView.setOnClickListener(new UserInfoDoneListener(this, target));
        target.rcvUserInfo = Utils.findRequiredViewAsType(source, R.id.rcv_user_info, "field 'rcvUserInfo'", RecyclerView.class);
        backView = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
        backView.setOnClickListener(new UserInfoBackListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        UserInfoActivity target = this.target;
        // A second unbind throws, because target is cleared on the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvDone = null;
        target.rcvUserInfo = null;

        doneView.setOnClickListener(null);
        doneView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
