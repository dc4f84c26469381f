/*
 * Sets the settings fragment's one list field from its layout and clears it on unbind, so the
 * fragment holds no view past the layout's life.
 */
package com.caltenex.band.my.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltenex.band.my.R;

/**
 * Binds the settings list.
 */
public class UserSettingFragment_ViewBinding implements Unbinder {
  private UserSettingFragment target;

  @UiThread
  public UserSettingFragment_ViewBinding(UserSettingFragment target, View source) {
    this.target = target;

    // Throws during binding if the layout lacks this id or the view is not a RecyclerView.
    target.rcvUserSetting = Utils.findRequiredViewAsType(source, R.id.rcv_user_setting, "field 'rcvUserSetting'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserSettingFragment target = this.target;
    // A second unbind throws; target is cleared right after so this check holds next time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the fragment's field stays null until the next bind.
    target.rcvUserSetting = null;
  }
}
