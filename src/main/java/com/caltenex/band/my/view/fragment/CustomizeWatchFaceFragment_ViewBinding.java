/*
 * Looks up the fragment's list view and more-watch-faces view in the source view, wires the
 * latter's click to MoreWatchFaceClickListener, and undoes all of it in unbind.
 */
package com.caltenex.band.my.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltenex.band.my.R;

public class CustomizeWatchFaceFragment_ViewBinding implements Unbinder {
  private CustomizeWatchFaceFragment target;

  private View moreWatchFaceView;

  @UiThread
  public CustomizeWatchFaceFragment_ViewBinding(final CustomizeWatchFaceFragment target,
      View source) {
    this.target = target;

    View view;
    target.rcvWatchFaceList = Utils.findRequiredViewAsType(source, R.id.rcv_watch_face_list, "field 'rcvWatchFaceList'", RecyclerView.class);
    // The description string is used in the error thrown when the id is missing from source.
    view = Utils.findRequiredView(source, R.id.rl_more_watch_face, "field 'rlMoreWatchFace' and method 'onFindMoreWatchFace'");
    target.rlMoreWatchFace = Utils.castView(view, R.id.rl_more_watch_face, "field 'rlMoreWatchFace'", RelativeLayout.class);
    // Kept so unbind can remove the click listener.
    moreWatchFaceView = view;
    view.setOnClickListener(new MoreWatchFaceClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomizeWatchFaceFragment target = this.target;
    // A second unbind throws; clearing target first is what makes that check work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvWatchFaceList = null;
    target.rlMoreWatchFace = null;

    moreWatchFaceView.setOnClickListener(null);
    moreWatchFaceView = null;
  }
}
