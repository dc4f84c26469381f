// Stand-in for the fragmentation library (me.yokeyword.fragmentation, not served by any registry).
// The tree only names this type (BaseActivity.extraTransaction()), so it has no members.
package me.yokeyword.fragmentation;

/**
 * Handle for a fragment transaction with extra options; returned by
 * {@link SupportActivityDelegate#extraTransaction()}.
 */
public final class ExtraTransaction {
    /**
     * Holds no options, while the library's ExtraTransaction lets a caller set a tag, custom
     * animations or shared elements before starting a fragment.
     */
    ExtraTransaction() {
    }
}
