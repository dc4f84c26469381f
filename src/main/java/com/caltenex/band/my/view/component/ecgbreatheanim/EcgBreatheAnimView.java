/*
 * Inflates two breathing-arrow views from one layout and starts or stops them together so their
 * phases stay aligned.
 */
package com.caltenex.band.my.view.component.ecgbreatheanim;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltenex.band.my.R;

/**
 * The breathing guide of the ECG measurement: an upright and a diagonal EcgBreatheView in step.
 */
public class EcgBreatheAnimView extends FrameLayout {

    @BindView(R.id.positive_ecg_breathe_view)
    EcgBreatheView positiveEcgBreatheView;
    @BindView(R.id.oblique_ecg_breathe_view)
    EcgBreatheView obliqueEcgBreatheView;

    public EcgBreatheAnimView(Context context) {
        this(context, null);
    }

    public EcgBreatheAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout is inflated into this view before binding, since ButterKnife looks the two
        // child views up in it.
        inflate(context, R.layout.view_ecg_breathe_anim, this);
        ButterKnife.bind(this);
    }

    /**
     * Each child's start ignores repeated calls, so calling this twice does not double the
     * animation.
     */
    public void start() {
        positiveEcgBreatheView.start();
        obliqueEcgBreatheView.start();
    }

    public void stop() {
        positiveEcgBreatheView.stop();
        obliqueEcgBreatheView.stop();
    }
}
