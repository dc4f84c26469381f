package com.caltenex.band.my.presenter;

import android.support.annotation.NonNull;

import com.caltenex.band.my.model.CalendarHistoryCompletionModel;
import com.caltenex.band.my.model.db.Step;
import com.caltenex.band.my.ui.util.StepCompletion;
import com.caltenex.band.my.util.DateFormatter;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CalendarHistoryPresenter extends BaseCalendarPresenter {

    //按月分组，转为map格式{月份，该月的数据}
    private Map<Long, List<Step>> groupStepsByDay(List<Step> allSteps) {
        Map<Long, List<Step>> stepsByDay = new HashMap<>();
        for (Step step : allSteps) {
            long dayTime = DateFormatter.getMonthTime(step.getDate());

            List<Step> daySteps = stepsByDay.get(dayTime);
            // An existing non-empty list is reused. An empty or absent one is replaced before the
            // step is added.
            if (daySteps == null || daySteps.isEmpty()) {
                daySteps = new ArrayList<>();
            }
            daySteps.add(step);
            stepsByDay.put(dayTime, daySteps);
        }
        return stepsByDay;
    }

    @Override
    public void loadHistory() {
        // The loader and the consumer both hold this presenter. The result is handed to
        // HistoryCalendarConsumer on the main thread.
        io.reactivex.Observable.create(new StepHistoryLoader(this))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HistoryCalendarConsumer(this));
    }

    /**
     * 转化为月格式
     */
    @NonNull
    Map<Long, CalendarHistoryCompletionModel.MonthCompletion> buildMonthCompletions(List<Step> allSteps) {

        Map<Long, CalendarHistoryCompletionModel.MonthCompletion> monthCompletions = new HashMap<>();
        Map<Long, List<Step>> stepsByDAy = groupStepsByDay(allSteps);
        for (Map.Entry<Long, List<Step>> stepsByDayEntry : stepsByDAy.entrySet()) {
            CalendarHistoryCompletionModel.MonthCompletion monthCompletion =
                    new CalendarHistoryCompletionModel.MonthCompletion();
            Map<Integer, Float> completions = new HashMap<>();
            List<Step> steps = stepsByDayEntry.getValue();
            // Within a month, completions are keyed by day of month. A later step for the same day
            // replaces the earlier one.
            for (Step step : steps) {
                int dayOfMonth = DateFormatter.getDayOfMonth(step.getDate());
                Float calories = StepCompletion.getCompletion(step);
                completions.put(dayOfMonth, calories);
            }
            monthCompletion.setCompletions(completions);

            monthCompletions.put(stepsByDayEntry.getKey(), monthCompletion);
        }
        return monthCompletions;
    }

}
