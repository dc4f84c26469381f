/*
 * Carries a phone-state intent and its context from the receiver's onReceive to
 * handlePhoneStateChange, on the thread where the Observable delivers.
 */
package com.caltenex.band.my.broadcast;

import android.content.Context;
import android.content.Intent;

import io.reactivex.functions.Consumer;

class IncomingCallConsumer implements Consumer<Intent> {

    final IncomingReceiver receiver;
    final Context context;

    IncomingCallConsumer(IncomingReceiver receiver, Context context) {
        this.receiver = receiver;
        this.context = context;
    }

    @Override
    public void accept(Intent intent) throws Exception {
        receiver.handlePhoneStateChange(context, intent);
    }
}
