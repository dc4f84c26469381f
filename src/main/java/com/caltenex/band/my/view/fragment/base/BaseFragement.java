/*
 * Gives every fragment two startup hooks, onInit and then onViewPrepared, both called from
 * onActivityCreated with the same saved state. It also supplies a default back-press answer for
 * the Fragmentation library's ISupportFragment.
 */
package com.caltenex.band.my.view.fragment.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import me.yokeyword.fragmentation.ISupportFragment;

/**
 * Base of every fragment the activities load. Subclasses bind their views in onCreateView and
 * start loading in {@link #onInit} or {@link #onViewPrepared}, which run once per created view.
 */
public class BaseFragement extends Fragment implements ISupportFragment {

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The order is fixed. Subclasses start presenters in onInit and rely on those presenters,
        // and on the views bound in onCreateView, being ready by onViewPrepared.
        onInit(savedInstanceState);
        onViewPrepared(savedInstanceState);
    }

    /**
     * The view is bound and the host activity created: start presenters and the first load.
     */
    public void onInit(@Nullable Bundle savedInstanceState) {
    }

    /**
     * Runs right after {@link #onInit}: fill the bound views.
     */
    public void onViewPrepared(@Nullable Bundle savedInstanceState) {
    }

    /**
     * Fragments leave the back press to the activity unless they override this.
     */
    @Override
    public boolean onBackPressedSupport() {
        return false;
    }
}
