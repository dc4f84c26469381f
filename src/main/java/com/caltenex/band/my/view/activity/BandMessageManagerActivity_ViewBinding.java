/*
 * Binds the message screen's list, hint text and back view to a BandMessageManagerActivity. unbind
 * clears them all and throws if called a second time.
 */
package com.caltenex.band.my.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltenex.band.my.R;

public class BandMessageManagerActivity_ViewBinding implements Unbinder {
  private BandMessageManagerActivity target;

  private View backView;

  @UiThread
  public BandMessageManagerActivity_ViewBinding(BandMessageManagerActivity target) {
    // With no view given, the lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BandMessageManagerActivity_ViewBinding(final BandMessageManagerActivity target, View source) {
    this.target = target;

    target.rcvMessage = Utils.findRequiredViewAsType(source, R.id.rcv_message, "field 'rcvMessage'", RecyclerView.class);
    target.tvMessageHint = Utils.findRequiredViewAsType(source, R.id.tv_message_hint, "field 'tvMessageHint'", TextView.class);
    // The quoted method name only labels the error if iv_back is missing; the click is handled by
    // BandMessageBackListener.
    backView = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackCilcked'");
    backView.setOnClickListener(new BandMessageBackListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    BandMessageManagerActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvMessage = null;
    target.tvMessageHint = null;

    // Removing the listener stops the back view from holding the listener, which holds the
    // activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
