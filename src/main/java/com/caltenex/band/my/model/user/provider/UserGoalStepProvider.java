/*
 * Stores the daily step goal in preferences, falling back to the recommended 8000, and serves a
 * picker of whole thousands. A goal's row is its count of thousands minus one.
 */
package com.caltenex.band.my.model.user.provider;

import com.caltenex.band.my.model.storage.SharedPreferencesHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The daily step goal, stored under "user_goal_steps".
 */
public class UserGoalStepProvider {

    static final String KEY_GOAL_STEPS = "user_goal_steps";
    private static final int RECOMMEND_STEPS = 8000;
    private static final int GOAL_STEP_UNIT = 1000;
    private static final int MAX_GOAL_STEPS = 30000;

    private UserGoalStepProvider() {
    }

    public static int getRecommendSteps() {
        return RECOMMEND_STEPS;
    }

    /**
     * The recommended steps until the user picks a goal.
     */
    public static int getUserGoalSteps() {
        return SharedPreferencesHelper.getInstance().getInt(KEY_GOAL_STEPS, RECOMMEND_STEPS);
    }

    /**
     * Goals from 1000 to 30000 in steps of 1000.
     */
    public static List<Integer> getGoalStepList() {
        List<Integer> goals = new ArrayList<>();
        // Thirty rows, where row i holds (i + 1) * 1000, so 8000 sits at row 7.
        for (int goal = GOAL_STEP_UNIT; goal <= MAX_GOAL_STEPS; goal += GOAL_STEP_UNIT) {
            goals.add(goal);
        }
        return goals;
    }

    public static int getUserGoalStepPosition() {
        // Rounds to the nearest thousand first: 8400 gives 8 - 1 = 7, and 8500 gives
        // Math.round(8.5f) = 9, minus 1 = 8.
        int position = Math.round(getUserGoalSteps() / (float) GOAL_STEP_UNIT) - 1;
        // Clamps into 0..29, so a goal of 0 or 400 lands on the 1000 row and anything above 30000
        // lands on the last row.
        return Math.max(0, Math.min(MAX_GOAL_STEPS / GOAL_STEP_UNIT - 1, position));
    }
}
