/*
 * Immutable carrier of today's step total as reported, read back through getSteps.
 */
package com.caltenex.band.my.event;

/**
 * Posted when the band reports today's step total.
 */
public class StepChangeEvent {

    private final int steps;

    public StepChangeEvent(int steps) {
        this.steps = steps;
    }

    public int getSteps() {
        return steps;
    }
}
