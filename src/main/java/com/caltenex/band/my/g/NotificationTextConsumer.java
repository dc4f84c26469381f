/*
 * Passes each string emitted by an RxJava stream, treated as a phone number, to the
 * HarassPhonePresenter singleton along with the context captured at construction.
 */
package com.caltenex.band.my.g;

import android.content.Context;

import com.caltenex.band.my.presenter.HarassPhonePresenter;

import io.reactivex.functions.Consumer;

final class NotificationTextConsumer implements Consumer<String> {

    final Context context;

    NotificationTextConsumer(Context context) {
        this.context = context;
    }

    @Override
    public void accept(String phone) throws Exception {
        HarassPhonePresenter.getInstance().checkPhone(context, phone);
    }

}
