// Stand-in for indexablerecyclerview (me.yokeyword.indexablerv, not served by any registry).
package me.yokeyword.indexablerv;

import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Entries of an IndexableLayout, grouped under letter titles A-Z and '#' (for entries whose
 * index field does not start with a Latin letter). Subclasses create and bind the title and
 * entry rows.
 */
public abstract class IndexableAdapter<T extends IndexableEntity> {
    private static final String OTHER_INDEX = "#";

    private final Handler handler = new Handler(Looper.getMainLooper());
    IndexableLayout layout;
    List<EntityWrapper<T>> items = new ArrayList<>();
    OnItemContentClickListener<T> onItemContentClickListener;

    public abstract RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent);

    public abstract RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent);

    public abstract void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle);

    public abstract void onBindContentViewHolder(RecyclerView.ViewHolder holder, T entity);

    /**
     * Sorts and groups the entries off the main thread, shows them, then calls back on the main
     * thread.
     */
    public void setDatas(final List<T> datas, final IndexCallback<T> callback) {
        final int compareMode = layout == null ? IndexableLayout.MODE_FAST : layout.compareMode;
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<EntityWrapper<T>> grouped = group(datas, compareMode);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        items = grouped;
                        if (layout != null) {
                            layout.onDataChanged();
                        }
                        if (callback != null) {
                            callback.onFinished(grouped);
                        }
                    }
                });
            }
        }).start();
    }

    public void setOnItemContentClickListener(OnItemContentClickListener<T> listener) {
        onItemContentClickListener = listener;
    }

    /**
     * MODE_FAST keeps the given order inside a letter; other modes sort by the whole field.
     */
    private static <T extends IndexableEntity> List<EntityWrapper<T>> group(List<T> datas, final int compareMode) {
        List<EntityWrapper<T>> entries = new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {
            T data = datas.get(i);
            // The key is only trimmed and upper-cased, while the library turns Chinese characters
            // into pinyin, so here a field starting with a Chinese character lands under '#'.
            String sortKey = data.getFieldIndexBy().trim().toUpperCase(Locale.ENGLISH);
            data.setFieldPinyinIndexBy(sortKey);
            char first = sortKey.isEmpty() ? ' ' : sortKey.charAt(0);
            String index = first >= 'A' && first <= 'Z' ? String.valueOf(first) : OTHER_INDEX;
            entries.add(new EntityWrapper<>(data, index, sortKey, i));
        }
        Collections.sort(entries, new Comparator<EntityWrapper<T>>() {
            @Override
            public int compare(EntityWrapper<T> a, EntityWrapper<T> b) {
                boolean aOther = OTHER_INDEX.equals(a.index);
                if (aOther != OTHER_INDEX.equals(b.index)) {
                    return aOther ? 1 : -1;
                }
                int byIndex = a.index.compareTo(b.index);
                return byIndex != 0 || compareMode == IndexableLayout.MODE_FAST ? byIndex : a.sortKey.compareTo(b.sortKey);
            }
        });
        List<EntityWrapper<T>> grouped = new ArrayList<>();
        for (EntityWrapper<T> entry : entries) {
            if (grouped.isEmpty() || !grouped.get(grouped.size() - 1).index.equals(entry.index)) {
                grouped.add(new EntityWrapper<T>(null, entry.index, entry.index, -1));
            }
            grouped.add(entry);
        }
        return grouped;
    }

    public interface IndexCallback<T> {
        void onFinished(List<EntityWrapper<T>> datas);
    }

    public interface OnItemContentClickListener<T> {
        /**
         * originalPosition is the entry's index in the list given to setDatas, currentPosition
         * its row in the shown list.
         */
        void onItemClick(View v, int originalPosition, int currentPosition, T entity);
    }
}
