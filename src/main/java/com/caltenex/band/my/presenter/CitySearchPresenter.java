/*
 * Sends a city query to the remote API on the IO scheduler and hands the resulting list to the
 * view on the main thread. Only one search runs at a time: a new request or destroy disposes the
 * previous subscription.
 */
package com.caltenex.band.my.presenter;

import com.caltenex.band.my.api.ApiClient;
import com.caltenex.band.my.ui.CitySearchView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The online city search: each request replaces the one still running.
 */
public class CitySearchPresenter implements BasePresenter {

    private CitySearchView view;
    private Disposable disposable;

    public void setView(CitySearchView view) {
        this.view = view;
    }

    public void requestCitySearch(String city) {
        // Cancels the previous search, so a slow older reply cannot overwrite the list of a newer
        // query.
        dispose();
        disposable = ApiClient.getInstance().getCaltenexApi().searchCity(city)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(cities -> {
                    // destroy may have dropped the view while the reply was in flight; the list is
                    // then discarded.
                    if (view != null) {
                        view.showCityList(cities);
                    }
                });
    }

    private void dispose() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void destroy() {
        dispose();
        view = null;
    }
}
