/*
 * Base screen that joins RxAppCompatActivity's lifecycle events with the Fragmentation library.
 * Nearly every navigation, back and animation method forwards to one SupportActivityDelegate,
 * which is created with the activity and started and stopped from the lifecycle callbacks.
 * Resource lookups also reset the configuration whenever the font scale is not 1.0, so layouts
 * ignore the system font size.
 */
package com.caltenex.band.my.view.activity.base;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.MotionEvent;

import com.caltenex.band.my.R;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import me.yokeyword.fragmentation.ExtraTransaction;
import me.yokeyword.fragmentation.ISupportActivity;
import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.SupportActivityDelegate;
import me.yokeyword.fragmentation.SupportHelper;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class BaseActivity extends RxAppCompatActivity implements ISupportActivity {
    /**
     * Compared with exact float equality, so any scale except exactly 1.0 triggers the reset.
     */
    private static final float FONT_SCALE_DEFAULT = 1.0F;
    /**
     * Built during field initialisation, so it exists before onCreate, but the navigation helpers
     * below depend on mDelegate.onCreate having run.
     */
    final SupportActivityDelegate mDelegate = new SupportActivityDelegate(this);

    public BaseActivity() {
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The delegate sees the touch first. If it returns true, the normal dispatch is skipped
        // and views get no event.
        return this.mDelegate.dispatchTouchEvent(ev) || super.dispatchTouchEvent(ev);
    }

    @Override
    public void onBackPressedSupport() {
        this.mDelegate.onBackPressedSupport();
    }

    @Override
    public SupportActivityDelegate getSupportDelegate() {
        return this.mDelegate;
    }

    public ISupportFragment getTopFragment() {
        return SupportHelper.getTopFragment(this.getSupportFragmentManager());
    }

    /**
     * Resets the configuration so that the system font scale does not affect the layout.
     */
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        if (resources.getConfiguration().fontScale != FONT_SCALE_DEFAULT) {
            Configuration configuration = new Configuration();
            // setToDefaults replaces the whole configuration, not only fontScale. For example, a
            // scale of 1.3 is reset to 1.0, and later calls then skip this block.
            configuration.setToDefaults();
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }

        return resources;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate so the activity's fragment manager already exists.
        this.mDelegate.onCreate(savedInstanceState);
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        this.mDelegate.onPostCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // The delegate is torn down before the activity's own destroy logic runs.
        this.mDelegate.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (newConfig.fontScale != FONT_SCALE_DEFAULT) {
            // Called only for its side effect of resetting the font scale; the returned Resources
            // is discarded.
            this.getResources();
        }

        super.onConfigurationChanged(newConfig);
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        // Default enter and exit animations for fragment transactions, unless setFragmentAnimator
        // replaces them.
        return new FragmentAnimator(R.anim.v_fragment_enter, R.anim.v_fragment_exit);
    }

    public void pop() {
        this.mDelegate.pop();
    }

    public void setBackgroundRes(@DrawableRes int res) {
        this.mDelegate.setDefaultFragmentBackground(res);
    }

    @Override
    public ExtraTransaction extraTransaction() {
        return this.mDelegate.extraTransaction();
    }

    @Override
    public FragmentAnimator getFragmentAnimator() {
        return this.mDelegate.getFragmentAnimator();
    }

    @Override
    public void setFragmentAnimator(FragmentAnimator fragmentAnimator) {
        this.mDelegate.setFragmentAnimator(fragmentAnimator);
    }

    @Override
    public void post(Runnable runnable) {
        this.mDelegate.post(runnable);
    }

    @Override
    public final void onBackPressed() {
        // Final, so subclasses cannot bypass the delegate here; back handling is customised
        // through onBackPressedSupport.
        this.mDelegate.onBackPressed();
    }

    public void pushChildFragment(ISupportFragment to) {
        // Uses the delegate's start with its default launch mode.
        this.mDelegate.start(to);
    }

    public void startWithPop(ISupportFragment supportFragment) {
        this.mDelegate.startWithPop(supportFragment);
    }

    public void startForResult(ISupportFragment toFragment, int requestCode) {
        this.mDelegate.startForResult(toFragment, requestCode);
    }

    public void loadRootFragment(int containerId, @NonNull ISupportFragment toFragment) {
        this.mDelegate.loadRootFragment(containerId, toFragment);
    }

    public void loadFragment(int containerId, ISupportFragment toFragment, boolean addToBack, boolean showHideAnimation) {
        // Despite its name, this also loads a root fragment, with the back-stack and show/hide
        // animation flags passed through.
        this.mDelegate.loadRootFragment(containerId, toFragment, addToBack, showHideAnimation);
    }

    public void loadMultiRootFragment(int containerId, int showPosition, ISupportFragment... toFragments) {
        // showPosition indexes toFragments and picks the fragment left visible.
        this.mDelegate.loadMultipleRootFragment(containerId, showPosition, toFragments);
    }

    public void showHideFragment(ISupportFragment showFragment) {
        this.mDelegate.showHideFragment(showFragment);
    }

    public void showHideFragment(ISupportFragment showFragment, ISupportFragment hideFragment) {
        this.mDelegate.showHideFragment(showFragment, hideFragment);
    }

    public void start(ISupportFragment toFragment, int launchMode) {
        this.mDelegate.start(toFragment, launchMode);
    }

    public void replaceFragment(ISupportFragment toFragment, boolean addToBackStack) {
        this.mDelegate.replaceFragment(toFragment, addToBackStack);
    }

    public void popToFragment(Class<?> targetFragmentClass, boolean includeTargetFragment) {
        // When includeTargetFragment is true, the target fragment is popped too, not just the
        // fragments above it.
        this.mDelegate.popTo(targetFragmentClass, includeTargetFragment);
    }

    public void popToFragmentAnd(Class<?> targetFragmentClass, boolean includeTargetFragment, Runnable afterPopTransactionRunnable) {
        this.mDelegate.popTo(targetFragmentClass, includeTargetFragment, afterPopTransactionRunnable);
    }

    public void popToFragmentWithAfter(Class<?> targetFragmentClass, boolean includeTargetFragment, Runnable afterPopTransactionRunnable, int popAnim) {
        this.mDelegate.popTo(targetFragmentClass, includeTargetFragment, afterPopTransactionRunnable, popAnim);
    }

    public <T extends ISupportFragment> T findFragment(Class<T> tClass) {
        // Looks only in the activity's own fragment manager.
        return SupportHelper.findFragment(this.getSupportFragmentManager(), tClass);
    }

    /**
     * Finishes the screen; SplashActivity and BandHistoryDataActivity override it.
     */
    public void closeActivity() {
        finish();
    }

    /**
     * Finishes the screen, for screens that close themselves when their work is done.
     */
    public void closePage() {
        // Behaves the same as closeActivity in this class.
        finish();
    }

    /**
     * Back arrow of the title bar: pops the top fragment, or finishes with only the root left.
     */
    public void goBack() {
        onBackPressedSupport();
    }
}
