// Stand-in for the fragmentation library (me.yokeyword.fragmentation, not served by any registry).
package me.yokeyword.fragmentation.anim;

import android.support.annotation.AnimRes;

/**
 * Enter and exit animations used when a fragment is started over another one.
 */
public class FragmentAnimator {
    private final int enter;
    private final int exit;

    /**
     * Only enter and exit are held, while the library's FragmentAnimator also takes pop-enter and
     * pop-exit animations.
     */
    public FragmentAnimator(@AnimRes int enter, @AnimRes int exit) {
        this.enter = enter;
        this.exit = exit;
    }

    public int getEnter() {
        return enter;
    }

    public int getExit() {
        return exit;
    }
}
