/*
 * Receives a month's goal-completion data as one model for the calendar to draw.
 */
package com.caltenex.band.my.ui;

import com.caltenex.band.my.model.CalendarHistoryCompletionModel;

/**
 * A calendar of the daily goal completion, month by month.
 */
public interface CalendarHistoryView {

    void showCompletion(CalendarHistoryCompletionModel completionModel);
}
