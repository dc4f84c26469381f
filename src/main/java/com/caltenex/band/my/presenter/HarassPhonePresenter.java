/*
 * Announces an incoming caller on the band. checkPhone first sends a matching contact name or the
 * raw number. If no contact matched and the network is up, it looks the number up online, and
 * HarassPhoneMapper and HarassPhoneConsumer send a second message. The cancelled flag and the
 * disposable are shared state. cancel sets the flag and drops the request, so late results are not
 * sent, and each checkPhone call clears the flag.
 */
package com.caltenex.band.my.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.caltenex.band.my.api.ApiClient;
import com.caltenex.band.my.ble.command.BandCommandManager;
import com.caltenex.band.my.ui.helper.ContactNameResolver;
import com.caltenex.band.my.util.ContextUtils;
import com.caltenex.band.my.util.NetworkUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 防骚扰电话功能。
 */
public class HarassPhonePresenter {

    private Disposable disposable;
    private boolean cancelled = false;

    private HarassPhonePresenter() {
    }

    /**
     * The holder class creates the single instance lazily, on first getInstance, with class
     * initialisation guarding its creation.
     */
    private static class SingletonHolder {
        private static final HarassPhonePresenter instance = new HarassPhonePresenter();
    }

    public static HarassPhonePresenter getInstance() {
        return SingletonHolder.instance;
    }

    public void checkPhone(Context context, String phone) {
        // A lookup still running for an earlier number must not reach the band.
        if (disposable != null) {
            disposable.dispose();
        }
        cancelled = false;
        if (TextUtils.isEmpty(phone)) {
            // A single space passes the isEmpty check in notifyBand, so the band still gets a
            // message when there is no number.
            notifyBand(" ");
            return;
        }

        String contactName = null;
        try {
            contactName = ContactNameResolver.resolve(context, phone);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A known contact ends the flow here, so only unknown numbers reach the online lookup.
        if (!TextUtils.isEmpty(contactName)) {
            notifyBand(contactName);
            return;
        } else {
            notifyBand(phone);
        }

        if (!NetworkUtils.isNetworkConnected() || !ContextUtils.isContextValid(context)) {
            return;
        }

        disposable = ApiClient.getInstance().getSogouApi()
                .searchSogou(phone)
                .map(new HarassPhoneMapper(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HarassPhoneConsumer(this));
    }

    /**
     * Every message, local or from the lookup, passes this check, so after cancel nothing more is
     * sent until the next checkPhone.
     */
    final void notifyBand(String msg) {
        if (!TextUtils.isEmpty(msg) && !cancelled) {
            BandCommandManager.getInstance().sendMessage(msg, 0);
        }
    }

    /**
     * 取消查询和通知。
     */
    public void cancel() {
        cancelled = true;
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            disposable = null;
        }
    }

}
