/*
 * Butter Knife binding for an EcgBreatheView. The constructor finds the four ImageView children
 * (top, bottom, left, right) by resource id under source and writes them into the view's fields.
 * unbind nulls the same four fields, and it can succeed only once per binding.
 */
package com.caltenex.band.my.view.component.ecgbreatheanim;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltenex.band.my.R;

public class EcgBreatheView_ViewBinding implements Unbinder {
    private EcgBreatheView target;

    @UiThread
    public EcgBreatheView_ViewBinding(EcgBreatheView target) {
        // Uses the view as its own search root, so all four ids must be inside its inflated
        // layout.
        this(target, target);
    }

    @UiThread
    public EcgBreatheView_ViewBinding(EcgBreatheView target, View source) {
        this.target = target;

        // Each lookup is the required form, so binding fails if an id is absent or not an
        // ImageView.
        target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
        target.ivBottom = Utils.findRequiredViewAsType(source, R.id.iv_bottom, "field 'ivBottom'", ImageView.class);
        target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EcgBreatheView target = this.target;
        // The target is cleared before the fields, so a repeated unbind throws here instead of
        // running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivTop = null;
        target.ivBottom = null;
        target.ivLeft = null;
        target.ivRight = null;
    }
}
