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

import me.yokeyword.fragmentation.b_2;
import me.yokeyword.fragmentation.d_2;
import me.yokeyword.fragmentation.e_2;
import me.yokeyword.fragmentation.g_2;
import me.yokeyword.fragmentation.o;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class BaseActivity extends RxAppCompatActivity implements d_2 {
    private static final float FONT_SCALE_DEFAULT = 1.0F;
    final g_2 mDelegate = new g_2(this);

    public BaseActivity() {
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The delegate sees each touch first; if it returns true, normal dispatch to the views is
        // skipped.
        return this.mDelegate.a(ev) || super.dispatchTouchEvent(ev);
    }

    @Override
    public void f() {
        this.mDelegate.f();
    }

    @Override
    public g_2 h() {
        return this.mDelegate;
    }

    public e_2 getTopFragment() {
        return o.c(this.getSupportFragmentManager());
    }

    /**
     * Resets the configuration so that the system font scale does not affect the layout.
     */
    @Override
    public Resources getResources() {
        // Every activity keeps a font scale of 1.0 so text sizes do not follow the system font
        // setting.
        Resources resources = super.getResources();
        if (resources.getConfiguration().fontScale != FONT_SCALE_DEFAULT) {
            Configuration configuration = new Configuration();
            // setToDefaults resets every configuration field, not only fontScale, before the
            // update is applied.
            configuration.setToDefaults();
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }

        return resources;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.mDelegate.a(savedInstanceState);
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        this.mDelegate.b(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // The delegate call runs before the superclass tears the activity down.
        this.mDelegate.h();
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Re-reading resources applies the font-scale reset before the superclass handles the new
        // configuration.
        if (newConfig.fontScale != FONT_SCALE_DEFAULT) {
            this.getResources();
        }

        super.onConfigurationChanged(newConfig);
    }

    @Override
    public FragmentAnimator g() {
        // Each call builds a new animator from the shared enter and exit animations.
        return new FragmentAnimator(R.anim.v_fragment_enter, R.anim.v_fragment_exit);
    }

    public void dispatchSupportVisible() {
        this.mDelegate.i();
    }

    public void setBackgroundRes(@DrawableRes int res) {
        this.mDelegate.a(res);
    }

    @Override
    public b_2 j() {
        return this.mDelegate.a();
    }

    @Override
    public FragmentAnimator k() {
        return this.mDelegate.c();
    }

    @Override
    public void a(FragmentAnimator fragmentAnimator) {
        this.mDelegate.a(fragmentAnimator);
    }

    @Override
    public void a(Runnable runnable) {
        this.mDelegate.a(runnable);
    }

    /**
     * Final, so subclasses cannot change back handling; every back press goes to the delegate.
     */
    @Override
    public final void onBackPressed() {
        this.mDelegate.e();
    }

    public void pushChildFragment(e_2 to) {
        this.mDelegate.b(to);
    }

    public void popChildFragment(e_2 supportFragment) {
        this.mDelegate.c(supportFragment);
    }

    public void replaceFragment(e_2 toFragment, int containerId) {
        this.mDelegate.b(toFragment, containerId);
    }

    public void loadRootFragment(int containerId, @NonNull e_2 toFragment) {
        this.mDelegate.a(containerId, toFragment);
    }

    public void loadFragment(int containerId, e_2 toFragment, boolean addToBack, boolean showHideAnimation) {
        this.mDelegate.a(containerId, toFragment, addToBack, showHideAnimation);
    }

    public void loadMultiRootFragment(int containerId, int showPosition, e_2... toFragments) {
        this.mDelegate.a(containerId, showPosition, toFragments);
    }

    public void startFragment(e_2 toFragment) {
        this.mDelegate.a(toFragment);
    }

    public void startWithFragment(e_2 startFragment, e_2 toFragment) {
        this.mDelegate.a(startFragment, toFragment);
    }

    public void startWithRequestCode(e_2 startFragment, int requestCode) {
        this.mDelegate.a(startFragment, requestCode);
    }

    public void popFragment(e_2 fromFragment, boolean addToBackStack) {
        this.mDelegate.a(fromFragment, addToBackStack);
    }

    public void popToFragment(Class<?> targetFragmentClass, boolean includeTargetFragment) {
        this.mDelegate.a(targetFragmentClass, includeTargetFragment);
    }

    public void popToFragmentAnd(Class<?> targetFragmentClass, boolean includeTargetFragment, Runnable afterPopTransactionRunnable) {
        this.mDelegate.a(targetFragmentClass, includeTargetFragment, afterPopTransactionRunnable);
    }

    public void popToFragmentWithAfter(Class<?> targetFragmentClass, boolean includeTargetFragment, Runnable afterPopTransactionRunnable, int popAnim) {
        this.mDelegate.a(targetFragmentClass, includeTargetFragment, afterPopTransactionRunnable, popAnim);
    }

    public <T extends e_2> T findFragment(Class<T> tClass) {
        return o.a(this.getSupportFragmentManager(), tClass);
    }
}
