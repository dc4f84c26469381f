/*
 * Presenters implement these hooks; in this package only destroy does any work.
 */
package com.caltenex.band.my.presenter;

/**
 * The life-cycle hooks a screen forwards to its presenter.
 */
public interface BasePresenter {

    void pause();

    void resume();

    void destroy();
}
