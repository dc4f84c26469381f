// Stand-in for the fragmentation library (me.yokeyword.fragmentation, not served by any registry):
// the activity side, with the members BaseActivity implements.
package me.yokeyword.fragmentation;

import android.view.MotionEvent;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

/**
 * An activity that hosts {@link ISupportFragment}s through a {@link SupportActivityDelegate}.
 */
public interface ISupportActivity {
    SupportActivityDelegate getSupportDelegate();

    ExtraTransaction extraTransaction();

    FragmentAnimator getFragmentAnimator();

    void setFragmentAnimator(FragmentAnimator fragmentAnimator);

    FragmentAnimator onCreateFragmentAnimator();

    void post(Runnable runnable);

    void onBackPressed();

    /**
     * Called when no fragment took the back press.
     */
    void onBackPressedSupport();

    boolean dispatchTouchEvent(MotionEvent ev);
}
