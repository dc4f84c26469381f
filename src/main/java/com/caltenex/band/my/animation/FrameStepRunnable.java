/*
 * Performs one animation step on the animator's view: it shows the frame at its index, then posts
 * the next step, going back to frame 0 after the last frame unless one-shot is set.
 */
package com.caltenex.band.my.animation;

/* package */
class FrameStepRunnable implements Runnable {
    final FrameAnimator animator;
    final int index;

    FrameStepRunnable(FrameAnimator animator, int index) {
        this.animator = animator;
        this.index = index;
    }

    @Override
    public void run() {
        if (!animator.running) {
            animator.view.removeCallbacks(this);
            return;
        }
        if (index >= animator.frames.length) {
            return;
        }
        animator.view.setBackgroundResource(animator.frames[index]);
        // Clickable is set true on the last frame and false on every other step.
        if (index == animator.lastIndex) {
            animator.view.setClickable(true);
            if (animator.oneShot) {
                animator.view.removeCallbacks(this);
            } else {
                // restart from the first frame
                animator.scheduleFrame(0);
            }
        } else {
            animator.view.setClickable(false);
            animator.scheduleFrame(index + 1);
        }
    }
}
