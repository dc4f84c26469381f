/*
 * Shows the chosen start and end as hour and minute, and reports a cross-day error or a send
 * error, or closes the page.
 */
package com.caltenex.band.my.ui;

/**
 * The do-not-disturb or quick-view period page.
 */
public interface PeriodView {

    void showStartTime(int hour, int minute);

    void showEndTime(int hour, int minute);

    void showCrossDaysError();

    void hideDoNotDisturbHint();

    void showSendError();

    void closePage();
}
