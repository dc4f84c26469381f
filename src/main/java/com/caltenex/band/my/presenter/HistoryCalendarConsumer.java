/*
 * Passes a calendar history completion model straight to showCompletion on the
 * BaseCalendarPresenter's view field. Neither the model nor the view is checked for null.
 */
package com.caltenex.band.my.presenter;

import com.caltenex.band.my.model.CalendarHistoryCompletionModel;

import io.reactivex.functions.Consumer;

class HistoryCalendarConsumer implements Consumer<CalendarHistoryCompletionModel> {

    final BaseCalendarPresenter presenter;

    HistoryCalendarConsumer(BaseCalendarPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(CalendarHistoryCompletionModel completionModel) throws Exception {
        presenter.view.showCompletion(completionModel);
    }
}
