/*
 * Holds a process-wide flag for the current incoming call in a singleton.
 */
package com.caltenex.band.my.call;

/**
 * Holds whether the current incoming call has been handled (answered or ended).
 */
public class IncomingCallManager {

    /**
     * volatile, so a write from one thread is seen by the others.
     */
    private volatile boolean callHandled;

    private IncomingCallManager() {
    }

    public static IncomingCallManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public void setCallHandled(boolean callHandled) {
        this.callHandled = callHandled;
    }

    private static class InstanceHolder {
        private static final IncomingCallManager INSTANCE = new IncomingCallManager();
    }
}
