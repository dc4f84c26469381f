/*
 * Builds a month-by-month calendar grid for one data type and keeps the month label in step with
 * scrolling. onCreateView picks the presenter from the type argument, and onInit sets up the
 * seven-column grid and asks the presenter to load. The presenter answers through showCompletion,
 * which rebuilds the shared items list. Scroll stops arrive in updateCalendar, and onClick passes
 * the tapped view's Date tag on.
 */
package com.caltenex.band.my.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.caltenex.band.my.R;
import com.caltenex.band.my.model.CalendarHistoryCompletionModel;
import com.caltenex.band.my.presenter.BaseCalendarPresenter;
import com.caltenex.band.my.presenter.CalendarHistoryPresenter;
import com.caltenex.band.my.presenter.SleepCalendarPresenter;
import com.caltenex.band.my.ui.CalendarHistoryView;
import com.caltenex.band.my.util.DateFormatter;
import com.caltenex.band.my.view.activity.BandDataStatisticsActivity;
import com.caltenex.band.my.view.adapter.CalendarHistoryAdapter;
import com.caltenex.band.my.view.fragment.base.BaseFragement;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Calendar history of steps or sleep: every month from the first stored day to today with the
 * daily goal completion, or the nights marked; a day opens the statistics page of that date. The
 * month in view is shown above the list once scrolling stops.
 */
public class CalenderHistoryDataFragment extends BaseFragement implements CalendarHistoryView, View.OnClickListener {

    /**
     * Number of columns in the grid; a month header spans all of them, so it sits on its own row.
     */
    private static final int DAYS_OF_WEEK = 7;

    Unbinder unbinder;

    @BindView(R.id.tv_calendar_month)
    TextView tvCalendarMonth;
    @BindView(R.id.rcv_calendar)
    RecyclerView rcvCalendar;

    private BaseCalendarPresenter presenter;
    /**
     * The adapter and the span lookup both hold this list by reference. showCompletion clears and
     * refills this same list instead of replacing it, so both keep seeing the current cells.
     */
    private final List<CalendarHistoryAdapter.DayItem> items = new ArrayList<>();
    private GridLayoutManager layoutManager;
    private int dataType;

    public static CalenderHistoryDataFragment newInstance(int dataType) {
        CalenderHistoryDataFragment fragment = new CalenderHistoryDataFragment();
        Bundle args = new Bundle();
        args.putInt("measure_data_type", dataType);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_calender_history_data, container, false);
        unbinder = ButterKnife.bind(this, view);
        dataType = getArguments().getInt("measure_data_type");
        // Type 3 gets SleepCalendarPresenter and every other value gets CalendarHistoryPresenter.
        // The view must be set before onInit calls loadHistory.
        presenter = dataType == 3 ? new SleepCalendarPresenter() : new CalendarHistoryPresenter();
        presenter.setView(this);
        return view;
    }

    @Override
    public void onInit(@Nullable Bundle savedInstanceState) {
        super.onInit(savedInstanceState);
        layoutManager = new GridLayoutManager(getContext(), DAYS_OF_WEEK);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return items.get(position).month ? DAYS_OF_WEEK : 1;
            }
        });
        rcvCalendar.setLayoutManager(layoutManager);
        rcvCalendar.setAdapter(new CalendarHistoryAdapter(getContext(), items, this, dataType != 3));
        rcvCalendar.addOnScrollListener(new CalenderScrollListener(this));
        presenter.loadHistory();
    }

    @Override
    public void showCompletion(CalendarHistoryCompletionModel completionModel) {
        Map<Long, CalendarHistoryCompletionModel.MonthCompletion> months = completionModel.getMonthCompletions();
        long lastMonth = DateFormatter.getMonthTime(new Date());
        Calendar month = Calendar.getInstance();
        // Starts at the earliest stored month, or at the current one when nothing is stored. Keys
        // later than the current month never become the start. The loop below always emits at
        // least the current month, so items is never empty afterwards.
        month.setTimeInMillis(months.isEmpty() ? lastMonth : Math.min(lastMonth, Collections.min(months.keySet())));

        items.clear();
        while (month.getTimeInMillis() <= lastMonth) {
            long monthTime = month.getTimeInMillis();
            items.add(new CalendarHistoryAdapter.DayItem(monthTime, true, null, null));
            // DAY_OF_WEEK counts from Sunday as 1, so a month that starts on a Wednesday (4) gets
            // three blank cells, which put day 1 under the right column.
            for (int i = 1; i < month.get(Calendar.DAY_OF_WEEK); i++) {
                items.add(new CalendarHistoryAdapter.DayItem(monthTime, false, null, null));
            }
            // A month with no stored entry, or with no per-day values, shows every day with a null
            // completion.
            CalendarHistoryCompletionModel.MonthCompletion completion = months.get(monthTime);
            Calendar day = (Calendar) month.clone();
            for (int d = 1; d <= month.getActualMaximum(Calendar.DAY_OF_MONTH); d++) {
                day.set(Calendar.DAY_OF_MONTH, d);
                Float dayCompletion = completion == null || completion.getCompletions() == null
                        ? null : completion.getCompletions().get(d);
                // One clone of day is reused for the whole month, but getTime() returns a fresh
                // Date each time, so every cell keeps its own date.
                items.add(new CalendarHistoryAdapter.DayItem(monthTime, false, day.getTime(), dayCompletion));
            }
            month.add(Calendar.MONTH, 1);
        }
        rcvCalendar.getAdapter().notifyDataSetChanged();
        // Jumps to the newest month at the bottom and labels it directly, instead of waiting for a
        // scroll to stop.
        rcvCalendar.scrollToPosition(items.size() - 1);
        showMonth(lastMonth);
    }

    void updateCalendar(RecyclerView recyclerView, int newState) {
        int position = layoutManager.findFirstVisibleItemPosition();
        // Acts only when scrolling has stopped; NO_POSITION comes back when nothing is laid out.
        // The label follows the month of the first visible cell, whether that cell is a header or
        // not.
        if (newState == RecyclerView.SCROLL_STATE_IDLE && position != RecyclerView.NO_POSITION) {
            showMonth(items.get(position).monthTime);
        }
    }

    private void showMonth(long monthTime) {
        tvCalendarMonth.setText(DateFormatter.format(new Date(monthTime), getString(R.string.year_month_format)));
    }

    /**
     * A day was tapped: open its statistics page.
     */
    @Override
    public void onClick(View view) {
        Intent intent = new Intent(getContext(), BandDataStatisticsActivity.class);
        intent.putExtra("measure_data_type", dataType);
        // The tag must be a Date or null, otherwise this cast throws. The activity receives both
        // the data type and the day.
        intent.putExtra("statistics_date", (Date) view.getTag());
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter lives until the fragment itself is destroyed, which is later than the view
        // unbound in onDestroyView.
        presenter.destroy();
    }
}
