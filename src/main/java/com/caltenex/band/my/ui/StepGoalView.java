/*
 * Shows a recommended step count and the goal list with its selected position.
 */
package com.caltenex.band.my.ui;

import java.util.List;

/**
 * The step goal picker.
 */
public interface StepGoalView {

    void showRecommendSteps(int steps);

    void showGoalStepList(List stepList, int selectedPosition);
}
