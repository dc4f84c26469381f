/*
 * Connects AboutUsActivity to its layout. The constructor fills the activity's two TextView fields
 * and puts a listener on the back, rate and beta firmware views, each of which calls the matching
 * activity method. unbind undoes all of this and may run only once.
 */
package com.caltenex.band.my.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltenex.band.my.R;

/**
 * Binds the about page's title and version, and wires the back, rate and beta firmware clicks.
 */
public class AboutUsActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null here marks the bindings as already released.
     */
    private AboutUsActivity target;
    private View backView;
    private View appScoreView;
    private View firmwareUpdateBetaView;

    @UiThread
    public AboutUsActivity_ViewBinding(AboutUsActivity target) {
        // When only the activity is given, the ids are looked up under its window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AboutUsActivity_ViewBinding(final AboutUsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent or of another type; the quoted text
        // names the member in that error message.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvAppVersion = Utils.findRequiredViewAsType(source, R.id.tv_app_version, "field 'tvAppVersion'", TextView.class);
        backView = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
        backView.setOnClickListener(new AboutUsBackClickListener(this, target));
        appScoreView = Utils.findRequiredView(source, R.id.tv_app_score, "method 'onAppScoreClick'");
        appScoreView.setOnClickListener(new AppScoreClickListener(this, target));
        firmwareUpdateBetaView = Utils.findRequiredView(source, R.id.tv_firmware_update_beta, "method 'onFirmwareUpdateBeta'");
        firmwareUpdateBetaView.setOnClickListener(new FirmwareUpdateBetaClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        AboutUsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the views, so a second unbind hits the check above and
        // throws.
        this.target = null;

        target.tvTitle = null;
        target.tvAppVersion = null;

        // Removing the listeners drops their references to the activity, which the views would
        // otherwise keep.
        backView.setOnClickListener(null);
        backView = null;
        appScoreView.setOnClickListener(null);
        appScoreView = null;
        firmwareUpdateBetaView.setOnClickListener(null);
        firmwareUpdateBetaView = null;
    }
}
