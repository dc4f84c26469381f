/*
 * Forwards a debounced back click on the sport QR code screen to the activity's onBackClick
 * method.
 */
package com.caltenex.band.my.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WechatSportQrCodeBackListener extends DebouncingOnClickListener {
  final WechatSportQrCodeActivity_ViewBinding binding;

  final WechatSportQrCodeActivity activity;

  WechatSportQrCodeBackListener(WechatSportQrCodeActivity_ViewBinding binding,
      WechatSportQrCodeActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  /**
   * The base class filters out a click in the same frame as an earlier one before this method is
   * called.
   */
  @Override
  public void doClick(View view) {
    activity.onBackClick();
  }
}
