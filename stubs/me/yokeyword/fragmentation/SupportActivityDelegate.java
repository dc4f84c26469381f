// Stand-in for the fragmentation library (me.yokeyword.fragmentation, not served by any registry):
// the activity delegate, on the support-library FragmentManager, with the members BaseActivity calls.
package me.yokeyword.fragmentation;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.DrawableRes;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.MotionEvent;
import android.view.View;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

/**
 * Loads, starts, shows, hides and pops {@link ISupportFragment}s of one activity. Every fragment
 * is added with its class name as tag and back-stack name, so popTo and findFragment can find it.
 */
public class SupportActivityDelegate {
    private final ISupportActivity support;
    private final FragmentActivity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private FragmentAnimator fragmentAnimator;
    private int containerId;
    private int defaultFragmentBackground;

    public SupportActivityDelegate(ISupportActivity support) {
        this.support = support;
        this.activity = (FragmentActivity) support;
    }

    private FragmentManager fm() {
        return activity.getSupportFragmentManager();
    }

    public void onCreate(Bundle savedInstanceState) {
        fragmentAnimator = support.onCreateFragmentAnimator();
        // Fragment views without a background of their own get the default one, so a fragment
        // started over another one does not show it through.
        fm().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle savedInstanceState) {
                if (defaultFragmentBackground != 0 && f instanceof ISupportFragment && v.getBackground() == null) {
                    v.setBackgroundResource(defaultFragmentBackground);
                }
            }
        }, true);
    }

    /**
     * Nothing is left to set up after onCreate in this stand-in.
     */
    public void onPostCreate(Bundle savedInstanceState) {
    }

    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Returns true to swallow a touch; this stand-in lets every touch through.
     */
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return false;
    }

    /**
     * Gives the back press to the top fragment first, else to the activity's onBackPressedSupport.
     */
    public void onBackPressed() {
        ISupportFragment top = SupportHelper.getTopFragment(fm());
        if (top == null || !top.onBackPressedSupport()) {
            support.onBackPressedSupport();
        }
    }

    /**
     * Pops the top fragment while more than the root is on the back stack, else finishes.
     */
    public void onBackPressedSupport() {
        if (fm().getBackStackEntryCount() > 1) {
            pop();
        } else {
            ActivityCompat.finishAfterTransition(activity);
        }
    }

    public FragmentAnimator getFragmentAnimator() {
        return fragmentAnimator;
    }

    public void setFragmentAnimator(FragmentAnimator fragmentAnimator) {
        this.fragmentAnimator = fragmentAnimator;
    }

    public ExtraTransaction extraTransaction() {
        return new ExtraTransaction();
    }

    public void post(Runnable runnable) {
        handler.post(runnable);
    }

    public void setDefaultFragmentBackground(@DrawableRes int backgroundRes) {
        defaultFragmentBackground = backgroundRes;
    }

    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        loadRootFragment(containerId, toFragment, true, false);
    }

    public void loadRootFragment(int containerId, ISupportFragment toFragment, boolean addToBackStack, boolean allowAnimation) {
        this.containerId = containerId;
        FragmentTransaction transaction = fm().beginTransaction();
        if (allowAnimation) {
            transaction.setCustomAnimations(fragmentAnimator.getEnter(), fragmentAnimator.getExit());
        }
        add(transaction, toFragment, addToBackStack);
    }

    /**
     * Adds all fragments to the container and shows only the one at showPosition.
     */
    public void loadMultipleRootFragment(int containerId, int showPosition, ISupportFragment... toFragments) {
        this.containerId = containerId;
        FragmentTransaction transaction = fm().beginTransaction();
        for (int i = 0; i < toFragments.length; i++) {
            Fragment fragment = (Fragment) toFragments[i];
            transaction.add(containerId, fragment, fragment.getClass().getName());
            if (i != showPosition) {
                transaction.hide(fragment);
            }
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * Adds the fragment over the top one, which is hidden; back pops it again.
     */
    public void start(ISupportFragment toFragment) {
        FragmentTransaction transaction = fm().beginTransaction()
                .setCustomAnimations(fragmentAnimator.getEnter(), fragmentAnimator.getExit());
        ISupportFragment top = SupportHelper.getTopFragment(fm());
        if (top != null) {
            transaction.hide((Fragment) top);
        }
        add(transaction, toFragment, true);
    }

    /**
     * SINGLETOP and SINGLETASK go back to a fragment of the same class when one is on the top or
     * on the stack; otherwise the fragment is started.
     */
    public void start(ISupportFragment toFragment, int launchMode) {
        ISupportFragment same = launchMode == ISupportFragment.SINGLETOP
                ? SupportHelper.getTopFragment(fm()) : SupportHelper.findFragment(fm(), toFragment.getClass());
        if (launchMode != ISupportFragment.STANDARD && same != null && same.getClass() == toFragment.getClass()) {
            // Unlike the library, the fragment already there receives no onNewBundle with
            // toFragment's arguments, and toFragment itself is dropped.
            popTo(toFragment.getClass(), false);
        } else {
            start(toFragment);
        }
    }

    /**
     * Starts the fragment; no fragment of the tree sets a result, so the request code is not
     * kept.
     */
    public void startForResult(ISupportFragment toFragment, int requestCode) {
        start(toFragment);
    }

    /**
     * Starts the fragment in place of the top one, which is popped first.
     */
    public void startWithPop(ISupportFragment toFragment) {
        fm().popBackStackImmediate();
        start(toFragment);
    }

    /**
     * Shows the fragment and hides every other support fragment.
     */
    public void showHideFragment(ISupportFragment showFragment) {
        showHideFragment(showFragment, null);
    }

    /**
     * Shows one fragment and hides the other; a null hideFragment hides all others.
     */
    public void showHideFragment(ISupportFragment showFragment, ISupportFragment hideFragment) {
        FragmentTransaction transaction = fm().beginTransaction().show((Fragment) showFragment);
        if (hideFragment != null) {
            transaction.hide((Fragment) hideFragment);
        } else {
            for (Fragment fragment : fm().getFragments()) {
                if (fragment != showFragment && fragment instanceof ISupportFragment) {
                    transaction.hide(fragment);
                }
            }
        }
        transaction.commitAllowingStateLoss();
    }

    public void replaceFragment(ISupportFragment toFragment, boolean addToBackStack) {
        String tag = toFragment.getClass().getName();
        FragmentTransaction transaction = fm().beginTransaction().replace(containerId, (Fragment) toFragment, tag);
        if (addToBackStack) {
            transaction.addToBackStack(tag);
        }
        transaction.commitAllowingStateLoss();
    }

    public void pop() {
        fm().popBackStack();
    }

    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment) {
        popTo(targetFragmentClass, includeTargetFragment, null);
    }

    /**
     * Pops back to the fragment of the class, then runs afterPopTransactionRunnable.
     */
    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment, Runnable afterPopTransactionRunnable) {
        fm().popBackStackImmediate(targetFragmentClass.getName(),
                includeTargetFragment ? FragmentManager.POP_BACK_STACK_INCLUSIVE : 0);
        if (afterPopTransactionRunnable != null) {
            afterPopTransactionRunnable.run();
        }
    }

    /**
     * As above; the popped fragments leave with the manager's own animation, popAnim is not
     * played by this stand-in.
     */
    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment, Runnable afterPopTransactionRunnable, int popAnim) {
        popTo(targetFragmentClass, includeTargetFragment, afterPopTransactionRunnable);
    }

    private void add(FragmentTransaction transaction, ISupportFragment toFragment, boolean addToBackStack) {
        String tag = toFragment.getClass().getName();
        transaction.add(containerId, (Fragment) toFragment, tag);
        if (addToBackStack) {
            transaction.addToBackStack(tag);
        }
        transaction.commitAllowingStateLoss();
    }
}
