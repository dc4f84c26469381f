/*
 * Turns a flat list of DayItem entries into calendar cells, each one a centred TextView built in
 * code. Month entries get the year-and-month title, entries without a date stay blank, and day
 * entries show the day number plus an optional completion. The view type comes only from the
 * entry's month flag, and a single holder class serves both types.
 */
package com.caltenex.band.my.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caltenex.band.my.R;
import com.caltenex.band.my.util.DateFormatter;

import java.util.Date;
import java.util.List;

/**
 * The days of a calendar in rows of seven, each month under its title. A day shows its goal
 * completion (with percent on); a reached goal or a marked day (1) is highlighted. Tapping a past
 * day passes it (the view's tag is its Date) to the click listener.
 */
public class CalendarHistoryAdapter extends RecyclerView.Adapter<CalendarHistoryAdapter.ItemHolder> {

    public static final int TYPE_MONTH = 0;
    public static final int TYPE_DAY = 1;

    private final Context context;
    private final List<DayItem> items;
    private final View.OnClickListener dayClickListener;
    private final boolean percent;

    public CalendarHistoryAdapter(Context context, List<DayItem> items, View.OnClickListener dayClickListener, boolean percent) {
        this.context = context;
        this.items = items;
        this.dayClickListener = dayClickListener;
        this.percent = percent;
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).month ? TYPE_MONTH : TYPE_DAY;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        // Eight density-independent pixels above and below; at density 2.0 that is 16 pixels.
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        textView.setPadding(0, padding, 0, padding);
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ItemHolder(textView);
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        DayItem item = items.get(position);
        TextView textView = holder.textView;
        // Holders are recycled between month, blank and day cells, so the listener, background and
        // tag are reset before each bind. Without this, a future day could keep an old click
        // listener or highlight. Month and blank cells end up with a null tag.
        textView.setOnClickListener(null);
        textView.setBackgroundColor(Color.TRANSPARENT);
        textView.setTag(item.date);
        if (getItemViewType(position) == TYPE_MONTH) {
            // Month titles are formatted from monthTime; their date field is not read here.
            textView.setText(DateFormatter.format(new Date(item.monthTime), context.getString(R.string.year_month_format)));
            return;
        }
        // A day cell without a date is a blank filler: no text, no highlight and no click.
        if (item.date == null) {
            textView.setText("");
            return;
        }
        String text = DateFormatter.format(item.date, "d");
        if (item.completion != null) {
            if (percent) {
                // A completion of 0.456 gives Math.round(45.6) = 46 for the percent text.
                text += "\n" + context.getString(R.string.completion_percent_format, Math.round(item.completion * 100));
            }
            // A completion of 1 or more counts as reached. A null completion leaves out both the
            // percent text and the highlight.
            if (item.completion >= 1) {
                textView.setBackgroundColor(ContextCompat.getColor(context, R.color.light_teal));
            }
        }
        textView.setText(text);
        // Today and earlier days are clickable; a date after the current moment gets no listener.
        if (!item.date.after(new Date())) {
            textView.setOnClickListener(dayClickListener);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ItemHolder extends RecyclerView.ViewHolder {

        final TextView textView;

        ItemHolder(TextView textView) {
            super(textView);
            this.textView = textView;
        }
    }

    /**
     * A month title (month set, no date), a blank cell before the first day (no date) or a day
     * with its completion (null without data).
     */
    public static class DayItem {

        public final long monthTime;
        public final boolean month;
        public final Date date;
        public final Float completion;

        public DayItem(long monthTime, boolean month, Date date, Float completion) {
            this.monthTime = monthTime;
            this.month = month;
            this.date = date;
            this.completion = completion;
        }
    }
}
