/*
 * Carries the new daily step goal as a plain count.
 */
package com.caltenex.band.my.event;

/**
 * Posted when the daily step goal changes.
 */
public class UserGoalStepEvent {

    private final int goalSteps;

    public UserGoalStepEvent(int goalSteps) {
        this.goalSteps = goalSteps;
    }
}
