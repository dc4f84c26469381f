/*
 * Animator listener that keeps an EcgBreatheView's animationFinished flag in step with one
 * animation run and, when the run ends, asks the view for the next breath in the opposite
 * direction.
 */
package com.caltenex.band.my.view.component.ecgbreatheanim;

import android.animation.Animator;

class EcgBreatheEndListener implements Animator.AnimatorListener {

    final boolean expand;
    final EcgBreatheView view;

    EcgBreatheEndListener(EcgBreatheView view, boolean expand) {
        this.view = view;
        this.expand = expand;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        view.animationFinished = true;
        // Negating expand makes the phases alternate: an expanding run ends by requesting a
        // contracting one, and a contracting run ends by requesting an expanding one.
        view.nextBreathe(!expand);
    }

    @Override
    public void onAnimationStart(Animator animator) {
        view.animationFinished = false;
    }

    @Override
    public void onAnimationCancel(Animator animator) {}

    @Override
    public void onAnimationRepeat(Animator animator) {}
}
