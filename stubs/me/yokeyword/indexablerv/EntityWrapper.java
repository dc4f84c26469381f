// Stand-in for indexablerecyclerview (me.yokeyword.indexablerv, not served by any registry).
// The tree only names this type, so its members are package-private.
package me.yokeyword.indexablerv;

/**
 * One row of an IndexableLayout: a letter title (data null) or an entry with its position in
 * the list given to IndexableAdapter.setDatas.
 */
public class EntityWrapper<T> {
    final T data;
    final String index;
    final String sortKey;
    final int originalPosition;

    EntityWrapper(T data, String index, String sortKey, int originalPosition) {
        this.data = data;
        this.index = index;
        this.sortKey = sortKey;
        this.originalPosition = originalPosition;
    }

    boolean isTitle() {
        return data == null;
    }
}
