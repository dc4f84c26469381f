package com.caltenex.band.my.animation;

import android.widget.ImageView;

/**
 * Animates the background of an ImageView through a series of
 * drawable resources.
 */
public class FrameAnimator {
    public static final int DEFAULT_DELAY = 40;
    /* package */ int[] frames;
    /* package */ int lastIndex;
    private int[] resources;
    private int frameDelay;
    /* package */ boolean oneShot = false;
    /* package */ boolean running = false;
    /* package */ ImageView view;

    /**
     * lastIndex is computed from this array only. setFrames() leaves it unchanged, so a
     * replacement array should keep the same length.
     */
    public FrameAnimator(ImageView view, int[] frameSrcArray, int delay) {
        this.view = view;
        frames = frameSrcArray;
        frameDelay = delay;
        lastIndex = frameSrcArray.length - 1;
    }

    /* package */ void scheduleFrame(int idx) {
        view.postDelayed(new FrameStepRunnable(this, idx), frameDelay);
    }

    /**
     * Halts the animation in its current state.
     */
    public void stop() {
        running = false;
    }

    /**
     * Starts the animation. Changes views background.
     *
     * @param oneShot true if the animation should stop after the last frame
     */
    public void start(boolean oneShot) {
        this.oneShot = oneShot;
        running = true;
        // Frame 0 shows at once, so an empty array throws here. Stepping continues from index 1
        // after frameDelay milliseconds.
        view.setBackgroundResource(frames[0]);
        scheduleFrame(1);
    }

    public boolean isRunning() {
        return running;
    }

    public void setFrames(int[] resources) {
        this.frames = resources;
    }
}
