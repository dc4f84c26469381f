/*
 * Forwards a debounced save click on the sport QR code screen to the activity's onSaveQrCode
 * method.
 */
package com.caltenex.band.my.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WechatSportQrCodeSaveListener extends DebouncingOnClickListener {
  final WechatSportQrCodeActivity_ViewBinding binding;

  final WechatSportQrCodeActivity activity;

  WechatSportQrCodeSaveListener(WechatSportQrCodeActivity_ViewBinding binding,
      WechatSportQrCodeActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  /**
   * A repeat tap in the same frame is dropped, so onSaveQrCode is not called again for it.
   */
  @Override
  public void doClick(View view) {
    activity.onSaveQrCode();
  }
}
