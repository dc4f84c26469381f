/*
 * Builds the sleep calendar off the main thread: loadNights reads every Sleep row on an io thread
 * and keys each one by its month start time and its day of month. HistoryCalendarConsumer then
 * receives the finished model on the main thread.
 */
package com.caltenex.band.my.presenter;

import com.caltenex.band.my.manager.db.DatabaseSessionHolder;
import com.caltenex.band.my.model.CalendarHistoryCompletionModel;
import com.caltenex.band.my.model.db.Sleep;
import com.caltenex.band.my.util.DateFormatter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * The sleep calendar: every night of the Sleep table marks its day (1), grouped by month.
 */
public class SleepCalendarPresenter extends BaseCalendarPresenter {

    @Override
    public void loadHistory() {
        Observable.fromCallable(SleepCalendarPresenter::loadNights)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HistoryCalendarConsumer(this));
    }

    private static CalendarHistoryCompletionModel loadNights() {
        Map<Long, CalendarHistoryCompletionModel.MonthCompletion> months = new HashMap<>();
        for (Sleep sleep : DatabaseSessionHolder.getInstance().getSession().getSleepDao().loadAll()) {
            long monthTime = DateFormatter.getMonthTime(sleep.getDate());
            // The first night of a month creates that month's entry with an empty day map.
            if (!months.containsKey(monthTime)) {
                months.put(monthTime, new CalendarHistoryCompletionModel.MonthCompletion());
                months.get(monthTime).setCompletions(new HashMap<>());
            }
            // Two rows on one day write the same 1f, so duplicates leave a single mark.
            months.get(monthTime).getCompletions().put(DateFormatter.getDayOfMonth(sleep.getDate()), 1f);
        }
        return new CalendarHistoryCompletionModel(months);
    }
}
