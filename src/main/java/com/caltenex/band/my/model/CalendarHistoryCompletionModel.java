/*
 * Nests completion values two levels deep: months by their start time, then days by day of month.
 */
package com.caltenex.band.my.model;

import java.util.Map;

/**
 * Step goal completion (a night of sleep: 1) per day, grouped by month; keyed by the month's
 * start time (DateFormatter.getMonthTime).
 */
public class CalendarHistoryCompletionModel {

    /**
     * Kept as passed, so the caller's map and its ordering are used directly.
     */
    private final Map<Long, MonthCompletion> monthCompletions;

    public CalendarHistoryCompletionModel(Map<Long, MonthCompletion> monthCompletions) {
        this.monthCompletions = monthCompletions;
    }

    public Map<Long, MonthCompletion> getMonthCompletions() {
        return monthCompletions;
    }

    /**
     * Completion by day of month.
     */
    public static class MonthCompletion {

        /**
         * Null until setCompletions is called; callers reading it have to handle that.
         */
        private Map<Integer, Float> completions;

        public Map<Integer, Float> getCompletions() {
            return completions;
        }

        public void setCompletions(Map<Integer, Float> completions) {
            this.completions = completions;
        }
    }
}
