// Stand-in for the fragmentation library (me.yokeyword.fragmentation, not served by any registry):
// the fragment side. Implementers must be support-library Fragments.
package me.yokeyword.fragmentation;

/**
 * A fragment that the {@link SupportActivityDelegate} can load, start, show, hide and pop.
 */
public interface ISupportFragment {
    /** Launch modes of {@link SupportActivityDelegate#start(ISupportFragment, int)}. */
    int STANDARD = 0;
    int SINGLETOP = 1;
    int SINGLETASK = 2;

    /**
     * Back press on the top fragment; returns true when the fragment handled it.
     */
    boolean onBackPressedSupport();
}
