/*
 * Turns a day's Step record into a goal fraction, using the goal that UserGoalStepProvider holds
 * at the time of the call.
 */
package com.caltenex.band.my.ui.util;

import com.caltenex.band.my.model.db.Step;
import com.caltenex.band.my.model.user.provider.UserGoalStepProvider;

public class StepCompletion {

    private StepCompletion() {
    }

    /**
     * The day's steps as a fraction of the user's goal: 0.5 is half the goal, above 1 is beyond
     * it. A step with no count gives 0.
     */
    public static float getCompletion(Step step) {
        Integer steps = step.getSteps();
        if (steps == null) {
            return 0;
        }
        // Float division keeps the fraction, e.g. 6000 steps with a goal of 8000 give 0.75.
        return steps / (float) UserGoalStepProvider.getUserGoalSteps();
    }
}
