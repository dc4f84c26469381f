// Stand-in for indexablerecyclerview (me.yokeyword.indexablerv, not served by any registry).
package me.yokeyword.indexablerv;

/**
 * An entry of an IndexableAdapter; it is sorted and grouped by the first letter of the field it
 * names in getFieldIndexBy().
 */
public interface IndexableEntity {
    String getFieldIndexBy();

    void setFieldIndexBy(String indexField);

    /**
     * Receives the sort key computed from the index field.
     */
    void setFieldPinyinIndexBy(String pinyin);
}
