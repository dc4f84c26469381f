/*
 * Reads every Step row when an observer subscribes, has the presenter group the rows by month
 * through buildMonthCompletions, emits that single model and completes. An exception from the
 * query or the grouping reaches the observer through onError, since Observable.create routes it
 * there.
 */
package com.caltenex.band.my.presenter;

import com.caltenex.band.my.manager.db.DatabaseSessionHolder;
import com.caltenex.band.my.model.CalendarHistoryCompletionModel;
import com.caltenex.band.my.model.db.Step;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;

/**
 * Loads every stored day of steps and emits their completion grouped by month, once.
 */
class StepHistoryLoader implements ObservableOnSubscribe<CalendarHistoryCompletionModel> {

    final CalendarHistoryPresenter presenter;

    StepHistoryLoader(CalendarHistoryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void subscribe(ObservableEmitter<CalendarHistoryCompletionModel> emitter) throws Exception {
        List<Step> steps = DatabaseSessionHolder.getInstance().getSession().getStepDao().loadAll();
        emitter.onNext(new CalendarHistoryCompletionModel(presenter.buildMonthCompletions(steps)));
        emitter.onComplete();
    }
}
