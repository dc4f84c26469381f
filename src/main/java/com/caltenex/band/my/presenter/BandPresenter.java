/*
 * Abstract base that holds the view a band value presenter draws on. View lists the refresh,
 * update and show calls such a presenter may make.
 */
package com.caltenex.band.my.presenter;

/**
 * A presenter whose consumers push a band value to its view on each emission. Nothing in the app
 * creates one yet: the view is declared with only the calls its consumers make.
 */
public abstract class BandPresenter {

    View view;

    /** The screen a BandPresenter shows its values on. */
    public interface View {

        void refresh();

        void update();

        void showValue(Integer value);

        void showText(String text);
    }
}
