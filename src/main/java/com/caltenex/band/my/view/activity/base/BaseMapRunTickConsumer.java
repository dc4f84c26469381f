/*
 * Adapts an RxJava Consumer of Long to the activity: each emitted value is ignored and triggers
 * one call to onPauseTick.
 */
package com.caltenex.band.my.view.activity.base;

import io.reactivex.functions.Consumer;

class BaseMapRunTickConsumer implements Consumer<Long> {
  final BaseMapRunActivity activity;

  BaseMapRunTickConsumer(BaseMapRunActivity activity) {
    this.activity = activity;
  }

  @Override
  public void accept(Long tick) throws Exception {
    activity.onPauseTick();
  }
}
