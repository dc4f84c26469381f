/*
 * Lets the history logic swap the shown fragment, set the title and close the hosting activity.
 */
package com.caltenex.band.my.mvpview;

import com.caltenex.band.my.view.fragment.base.BaseFragement;

/**
 * The host of one kind of history.
 */
public interface HistoryDataView {

    void showFragment(BaseFragement fragment);

    void showTitle(String title);

    void closeActivity();
}
