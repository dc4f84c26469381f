/*
 * Both results are measured against the goal read from UserGoalStepProvider on every call.
 */
package com.caltenex.band.my.ui.util;

import com.caltenex.band.my.model.user.provider.UserGoalStepProvider;

/**
 * The step summary of a day measured against the user's goal.
 */
public class StepStatistics {

    private StepStatistics() {
    }

    /**
     * Percent of the goal reached, e.g. 6000 of 8000 steps gives 75.
     */
    public static int getPercentage(int steps) {
        // Multiplying by 100L first keeps the arithmetic in long and then truncates, e.g. 7999 of
        // 8000 gives 99.
        return (int) (steps * 100L / UserGoalStepProvider.getUserGoalSteps());
    }

    /**
     * Steps beyond the goal, 0 while the goal is not reached.
     */
    public static int getIncreased(int steps) {
        // e.g. 9000 steps with a goal of 8000 give 1000.
        return Math.max(0, steps - UserGoalStepProvider.getUserGoalSteps());
    }
}
