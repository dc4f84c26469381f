// Stand-in for indexablerecyclerview (me.yokeyword.indexablerv, not served by any registry).
package me.yokeyword.indexablerv;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView of the adapter's titles and entries, with a bar of the index letters on the
 * right edge: touching a letter scrolls its title to the top.
 */
public class IndexableLayout extends FrameLayout {
    /** Sorts by the first letter only, keeping the given order inside a letter. */
    public static final int MODE_FAST = 0;
    /** Sorts by the whole index field. */
    public static final int MODE_ALL_LETTERS = 1;

    private final RecyclerView recyclerView;
    private final IndexBar indexBar;
    int compareMode = MODE_FAST;
    private IndexableAdapter<?> adapter;

    public IndexableLayout(Context context) {
        this(context, null);
    }

    public IndexableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only the list and the letter bar are built, so unlike the library's layout no title
        // sticks to the top while the list scrolls.
        recyclerView = new RecyclerView(context);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indexBar = new IndexBar(context);
        addView(indexBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END));
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    public void setCompareMode(int mode) {
        compareMode = mode;
    }

    public <T extends IndexableEntity> void setAdapter(IndexableAdapter<T> adapter) {
        this.adapter = adapter;
        adapter.layout = this;
        recyclerView.setAdapter(new RowAdapter<>(adapter));
        onDataChanged();
    }

    void onDataChanged() {
        recyclerView.getAdapter().notifyDataSetChanged();
        List<String> letters = new ArrayList<>();
        for (EntityWrapper<?> item : adapter.items) {
            if (item.isTitle()) {
                letters.add(item.index);
            }
        }
        indexBar.setLetters(letters);
    }

    private void scrollToIndex(String letter) {
        List<? extends EntityWrapper<?>> items = adapter.items;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).isTitle() && items.get(i).index.equals(letter)) {
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(i, 0);
                } else {
                    recyclerView.scrollToPosition(i);
                }
                return;
            }
        }
    }

    private static final class RowAdapter<T extends IndexableEntity> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private static final int TYPE_TITLE = 1;
        private static final int TYPE_CONTENT = 2;
        private final IndexableAdapter<T> adapter;

        RowAdapter(IndexableAdapter<T> adapter) {
            this.adapter = adapter;
        }

        @Override
        public int getItemCount() {
            return adapter.items.size();
        }

        @Override
        public int getItemViewType(int position) {
            return adapter.items.get(position).isTitle() ? TYPE_TITLE : TYPE_CONTENT;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_TITLE) {
                return adapter.onCreateTitleViewHolder(parent);
            }
            final RecyclerView.ViewHolder holder = adapter.onCreateContentViewHolder(parent);
            holder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = holder.getAdapterPosition();
                    if (adapter.onItemContentClickListener != null && position != RecyclerView.NO_POSITION) {
                        EntityWrapper<T> item = adapter.items.get(position);
                        adapter.onItemContentClickListener.onItemClick(v, item.originalPosition, position, item.data);
                    }
                }
            });
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            EntityWrapper<T> item = adapter.items.get(position);
            if (item.isTitle()) {
                adapter.onBindTitleViewHolder(holder, item.index);
            } else {
                adapter.onBindContentViewHolder(holder, item.data);
            }
        }
    }

    /**
     * The column of index letters, centred vertically.
     */
    private final class IndexBar extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final float slotHeight;
        private List<String> letters = new ArrayList<>();

        IndexBar(Context context) {
            super(context);
            paint.setColor(Color.GRAY);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
            slotHeight = paint.getTextSize() * 1.5f;
        }

        void setLetters(List<String> letters) {
            this.letters = letters;
            invalidate();
        }

        private float top() {
            return (getHeight() - slotHeight * letters.size()) / 2;
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            setMeasuredDimension(resolveSize((int) (slotHeight * 1.5f), widthMeasureSpec),
                    getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float top = top();
            for (int i = 0; i < letters.size(); i++) {
                canvas.drawText(letters.get(i), getWidth() / 2f, top + slotHeight * (i + 0.75f), paint);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            int slot = (int) ((event.getY() - top()) / slotHeight);
            if (slot >= 0 && slot < letters.size()) {
                scrollToIndex(letters.get(slot));
            }
            return !letters.isEmpty();
        }
    }
}
