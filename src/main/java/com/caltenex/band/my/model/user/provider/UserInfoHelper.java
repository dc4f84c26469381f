/*
 * Seeds each profile key with its provider's default the first time, so that later reads find
 * stored values. Keys already present are left alone whatever they hold, so repeated calls change
 * nothing.
 */
package com.caltenex.band.my.model.user.provider;

import com.caltenex.band.my.model.storage.SharedPreferencesHelper;

/**
 * First-run profile values.
 */
public class UserInfoHelper {

    /**
     * Writes the default gender, birth year, height, weight, step length and step goal where no
     * value is stored yet.
     */
    public void setDefaultUserInfo() {
        putDefault(UserGenderProvider.KEY_GENDER, UserGenderProvider.DEFAULT_GENDER);
        putDefault(UserAgeProvider.KEY_BIRTH_YEAR, UserAgeProvider.DEFAULT_BIRTH_YEAR);
        putDefault(UserHeightProvider.KEY_HEIGHT, UserHeightProvider.DEFAULT_HEIGHT_CM);
        putDefault(UserWeightProvider.KEY_WEIGHT, UserWeightProvider.DEFAULT_WEIGHT_GRAMS);
        putDefault(UserStepLengthProvider.KEY_STEP_LENGTH, UserStepLengthProvider.DEFAULT_STEP_LENGTH_CM);
        // The goal comes from getRecommendSteps, the same number getUserGoalSteps falls back to,
        // so seeding doesn't change what is read.
        putDefault(UserGoalStepProvider.KEY_GOAL_STEPS, UserGoalStepProvider.getRecommendSteps());
    }

    private void putDefault(String key, int value) {
        SharedPreferencesHelper helper = SharedPreferencesHelper.getInstance();
        // contains checks only whether a key is present, not its value, so a stored 0 is kept.
        if (!helper.contains(key)) {
            helper.putInt(key, value);
        }
    }
}
