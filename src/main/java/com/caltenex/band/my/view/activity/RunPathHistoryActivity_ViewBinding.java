/*
 * Binds the run path history activity's single container field to the layout view and clears it on
 * unbind; the one-argument constructor searches the window's decor view, so the layout must be set
 * first.
 */
package com.caltenex.band.my.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltenex.band.my.R;

public class RunPathHistoryActivity_ViewBinding implements Unbinder {
    private RunPathHistoryActivity target;

    @UiThread
    public RunPathHistoryActivity_ViewBinding(RunPathHistoryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RunPathHistoryActivity_ViewBinding(RunPathHistoryActivity target, View source) {
        this.target = target;

        target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        RunPathHistoryActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first turns a second unbind into an exception rather than a silent
        // repeat.
        this.target = null;

        target.flContainer = null;
    }
}
