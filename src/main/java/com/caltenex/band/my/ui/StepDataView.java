/*
 * Display calls for step statistics: one day's record with its date and calories, a summary, and
 * the week's calories and completions as lists of floats.
 */
package com.caltenex.band.my.ui;

import com.caltenex.band.my.model.db.Step;

import java.util.Date;
import java.util.List;

/**
 * The day and week step statistics.
 */
public interface StepDataView {

    /** step may be null. */
    void showDayStep(Step step, Date date);

    void showDayCalories(int calories);

    void showStepSummary(int percentage, int increased);

    void showWeekTotalCalories(int calories);

    void showWeekCalories(List<Float> calories);

    /** Seven completions, the last one for date. */
    void showWeekCompletion(List<Float> completions, Date date);
}
