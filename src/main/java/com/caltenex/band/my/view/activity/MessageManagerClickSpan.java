/*
 * Makes a stretch of text clickable. A tap asks the message manager activity's presenter to handle
 * the link and passes the activity itself as the argument.
 */
package com.caltenex.band.my.view.activity;

import android.text.style.ClickableSpan;
import android.view.View;

class MessageManagerClickSpan extends ClickableSpan {
    final BandMessageManagerActivity activity;

    MessageManagerClickSpan(BandMessageManagerActivity target) {
        this.activity = target;
    }

    @Override
    public void onClick(View view) {
        activity.presenter.onLinkClicked(activity);
    }
}
