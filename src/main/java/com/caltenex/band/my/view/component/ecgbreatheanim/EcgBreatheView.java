/*
 * Animates four arrow images outward and back in a loop of timed phases. startBreathe runs one
 * 3-second phase and hands its end to EcgBreatheEndListener. nextBreathe waits the hold on the
 * main thread before handing the next phase to EcgBreatheRestartTask. The running flag, checked
 * before each hold, is what ends the loop, and stop or detaching clear the pending timer and
 * animation and snap the arrows home.
 */
package com.caltenex.band.my.view.component.ecgbreatheanim;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltenex.band.my.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * Four arrows that move outward while breathing in and back while breathing out, with a short
 * hold after each phase, until stopped.
 */
public class EcgBreatheView extends FrameLayout {

    private static final long BREATHE_MS = 3000;
    private static final long HOLD_MS = 1000;
    private static final int DISTANCE_DP = 32;

    @BindView(R.id.iv_top)
    ImageView ivTop;
    @BindView(R.id.iv_bottom)
    ImageView ivBottom;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    boolean animationFinished = true;

    private final float distance;
    private boolean running;
    private Animator animator;
    private Disposable holdTimer;

    public EcgBreatheView(Context context) {
        this(context, null);
    }

    public EcgBreatheView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_ecg_breathe, this);
        ButterKnife.bind(this);
        // 32 dp converted to pixels, e.g. 64 px at a density of 2; this is how far each arrow
        // moves outward.
        distance = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DISTANCE_DP, getResources().getDisplayMetrics());
    }

    public void start() {
        // The guard stops a second start from beginning a parallel chain of phases.
        if (!running) {
            running = true;
            startBreathe(true);
        }
    }

    public void stop() {
        // running is cleared first so that any nextBreathe reached while cancelling schedules no
        // further hold.
        running = false;
        if (holdTimer != null) {
            holdTimer.dispose();
        }
        if (animator != null) {
            animator.cancel();
        }
        // Cancelling leaves the arrows wherever the phase had moved them, so their offsets are
        // reset to rest here.
        for (View arrow : new View[]{ivTop, ivBottom, ivLeft, ivRight}) {
            arrow.setTranslationX(0);
            arrow.setTranslationY(0);
        }
    }

    void startBreathe(boolean expand) {
        // Each animator gets only a target value, so it starts from the arrow's current offset.
        // Expanding moves every arrow outward by distance (top and left negative, bottom and right
        // positive); collapsing brings all of them back to 0.
        float to = expand ? distance : 0;
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(ivTop, View.TRANSLATION_Y, -to),
                ObjectAnimator.ofFloat(ivBottom, View.TRANSLATION_Y, to),
                ObjectAnimator.ofFloat(ivLeft, View.TRANSLATION_X, -to),
                ObjectAnimator.ofFloat(ivRight, View.TRANSLATION_X, to));
        set.setDuration(BREATHE_MS);
        set.addListener(new EcgBreatheEndListener(this, expand));
        animator = set;
        set.start();
    }

    /**
     * The hold is scheduled only while running, so after stop no next phase is started.
     */
    void nextBreathe(boolean expand) {
        if (running) {
            holdTimer = Observable.timer(HOLD_MS, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                    .subscribe(new EcgBreatheRestartTask(this, expand));
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stopping before detach keeps the hold timer from firing on a view that has left the
        // window.
        stop();
        super.onDetachedFromWindow();
    }
}
