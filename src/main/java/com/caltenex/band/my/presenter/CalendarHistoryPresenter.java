/*
 * Builds calendar history data from step records. loadHistory runs StepHistoryLoader on an io
 * thread and delivers its result to HistoryCalendarConsumer. buildMonthCompletions groups the
 * steps into months with groupStepsByMonth and turns each month into a MonthCompletion that maps
 * day of month to completion.
 */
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
    private Map<Long, List<Step>> groupStepsByMonth(List<Step> allSteps) {
        Map<Long, List<Step>> stepsByMonth = new HashMap<>();
        for (Step step : allSteps) {
            // All dates of one month yield the same key, so the steps of a month share one list;
            // the key is whatever DateFormatter.getMonthTime returns.
            long monthTime = DateFormatter.getMonthTime(step.getDate());

            List<Step> monthSteps = stepsByMonth.get(monthTime);
            // The first step of a month finds no list and starts one; later steps of that month
            // append to it, and the put just stores the same list again.
            if (monthSteps == null || monthSteps.isEmpty()) {
                monthSteps = new ArrayList<>();
            }
            monthSteps.add(step);
            stepsByMonth.put(monthTime, monthSteps);
        }
        return stepsByMonth;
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
        Map<Long, List<Step>> stepsByMonth = groupStepsByMonth(allSteps);
        for (Map.Entry<Long, List<Step>> stepsByMonthEntry : stepsByMonth.entrySet()) {
            CalendarHistoryCompletionModel.MonthCompletion monthCompletion =
                    new CalendarHistoryCompletionModel.MonthCompletion();
            // A fresh map per month, so days from different months never mix.
            Map<Integer, Float> completions = new HashMap<>();
            List<Step> steps = stepsByMonthEntry.getValue();
            for (Step step : steps) {
                int dayOfMonth = DateFormatter.getDayOfMonth(step.getDate());
                Float completion = StepCompletion.getCompletion(step);
                // Two steps on the same day overwrite: with completions 0.4 then 0.9 for day 5,
                // day 5 ends at 0.9, the later one in list order.
                completions.put(dayOfMonth, completion);
            }
            monthCompletion.setCompletions(completions);

            monthCompletions.put(stepsByMonthEntry.getKey(), monthCompletion);
        }
        return monthCompletions;
    }

}
