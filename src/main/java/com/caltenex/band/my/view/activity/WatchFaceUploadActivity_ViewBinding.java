/*
 * Looks up the store face page's views in the given root, assigns them to the activity's fields,
 * and wires the back and install views. unbind clears all the fields and detaches both listeners.
 * The one-argument constructor searches the window's decor view, so the content view must be set
 * before the binding is built. A view missing from the layout makes its lookup throw, with a
 * message naming the field or method it was for.
 */
package com.caltenex.band.my.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltenex.band.my.R;

/**
 * Binds the store face page and routes the back and install taps to the activity.
 */
public class WatchFaceUploadActivity_ViewBinding implements Unbinder {
    private WatchFaceUploadActivity target;
    private View backView;
    /**
     * The raw views are kept so their click listeners can be removed in unbind.
     */
    private View uploadView;

    @UiThread
    public WatchFaceUploadActivity_ViewBinding(WatchFaceUploadActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WatchFaceUploadActivity_ViewBinding(final WatchFaceUploadActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvExpandedTitle = Utils.findRequiredViewAsType(source, R.id.tv_expanded_title, "field 'tvExpandedTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
        target.ivWatchFacePreview = Utils.findRequiredViewAsType(source, R.id.iv_watch_face_preview, "field 'ivWatchFacePreview'", ImageView.class);
        target.pbWatchFaceUpload = Utils.findRequiredViewAsType(source, R.id.pb_watch_face_upload, "field 'pbWatchFaceUpload'", ProgressBar.class);
        backView = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onBackClick'");
        // DebouncingOnClickListener drops a click that follows another too closely, so a quick
        // double tap on back calls onBackClick only once.
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onBackClick();
            }
        });
        uploadView = Utils.findRequiredView(source, R.id.btn_watch_face_upload, "field 'btnWatchFaceUpload' and method 'onUploadClicked'");
        // The install view is looked up once and then cast for the field, so the field and the
        // listened view are the same object.
        target.btnWatchFaceUpload = Utils.castView(uploadView, R.id.btn_watch_face_upload, "field 'btnWatchFaceUpload'", Button.class);
        // Install taps go through WatchFaceUploadListener, which receives both this binding and
        // the activity.
        uploadView.setOnClickListener(new WatchFaceUploadListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        WatchFaceUploadActivity target = this.target;
        // target is nulled before the fields are cleared, so any later unbind call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvExpandedTitle = null;
        target.toolbar = null;
        target.appbar = null;
        target.ivWatchFacePreview = null;
        target.pbWatchFaceUpload = null;
        // All view fields are dropped, so the activity keeps no reference to the views after
        // unbinding.
        target.btnWatchFaceUpload = null;

        backView.setOnClickListener(null);
        backView = null;
        uploadView.setOnClickListener(null);
        uploadView = null;
    }
}
