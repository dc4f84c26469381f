/*
 * Turns the adapter's check changes into presenter calls; only newPosition and isChecked decide
 * what is called.
 */
package com.caltenex.band.my.view.activity;

import com.caltenex.band.my.view.adapter.BandMessagePushAdapter;

class PushItemChangeListener implements BandMessagePushAdapter.ItemCheckedChangeListener {
  final BandMessageManagerActivity activity;

  PushItemChangeListener(BandMessageManagerActivity target) {
    this.activity = target;
  }

  @Override
  public void onItemChecked(int oldPosition, int newPosition, boolean isChecked) {
    // Unchecking an ordinary row calls nothing. Checking row 11 calls onPushItemChecked(11) first
    // and then onSpecialItemChanged(true).
    if (isChecked) {
      activity.presenter.onPushItemChecked(newPosition);
    }
    // item 11 is reported on both check and uncheck
    if (newPosition == 11) {
      activity.presenter.onSpecialItemChanged(isChecked);
    }
  }
}
