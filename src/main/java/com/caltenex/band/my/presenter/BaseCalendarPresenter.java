/*
 * Keeps the calendar history view for subclasses, whose loadHistory fills it; setView must come
 * first, and after destroy the view field is null.
 */
package com.caltenex.band.my.presenter;

import com.caltenex.band.my.ui.CalendarHistoryView;

/**
 * Base of the calendar histories: loadHistory delivers the completion model to the view.
 */
public abstract class BaseCalendarPresenter implements BasePresenter {

    CalendarHistoryView view;

    public void setView(CalendarHistoryView view) {
        this.view = view;
    }

    public abstract void loadHistory();

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void destroy() {
        view = null;
    }
}
