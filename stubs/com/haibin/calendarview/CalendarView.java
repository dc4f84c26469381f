// Stand-in for haibin calendarview (com.haibin.calendarview, not served by any registry): a month
// grid drawn by hand.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.text.DateFormatSymbols;
import java.util.HashMap;
import java.util.Map;

/**
 * One month as a grid of weeks starting on Sunday, under a row of weekday names. Marked days
 * (setSchemeDate) get a filled circle in their colour, the selected day a ring, today bold
 * text. A tap selects a day; a horizontal fling moves to the next or previous month.
 */
public class CalendarView extends View {
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final String[] weekdays = new DateFormatSymbols().getShortWeekdays();
    private final GestureDetector gestureDetector;
    private Map<String, Calendar> schemes = new HashMap<>();
    private OnMonthChangeListener onMonthChangeListener;
    private OnCalendarSelectListener onCalendarSelectListener;
    private int year;
    private int month;
    private int selectedDay;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(textPaint.getTextSize() / 8);
        ringPaint.setColor(Color.DKGRAY);
        java.util.Calendar today = java.util.Calendar.getInstance();
        year = today.get(java.util.Calendar.YEAR);
        month = today.get(java.util.Calendar.MONTH) + 1;
        selectedDay = today.get(java.util.Calendar.DAY_OF_MONTH);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                int day = dayAt(e.getX(), e.getY());
                if (day > 0) {
                    select(day, true);
                }
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (Math.abs(velocityX) <= Math.abs(velocityY)) {
                    return false;
                }
                // The month changes at once, with no paging animation, unlike the library's
                // swipeable month pager.
                int next = month + (velocityX < 0 ? 1 : -1);
                scrollToCalendar(next > 12 ? year + 1 : next < 1 ? year - 1 : year, (next + 11) % 12 + 1, 1);
                return true;
            }
        });
    }

    /**
     * Shows the month of the date and selects the day (not as a click).
     */
    public void scrollToCalendar(int year, int month, int day) {
        boolean monthChanged = year != this.year || month != this.month;
        this.year = year;
        this.month = month;
        if (monthChanged && onMonthChangeListener != null) {
            onMonthChangeListener.onMonthChange(year, month);
        }
        select(day, false);
    }

    public void scrollToCurrent() {
        java.util.Calendar today = java.util.Calendar.getInstance();
        scrollToCalendar(today.get(java.util.Calendar.YEAR), today.get(java.util.Calendar.MONTH) + 1,
                today.get(java.util.Calendar.DAY_OF_MONTH));
    }

    /**
     * Marks days; the keys are the days' Calendar.toString().
     */
    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        schemes = schemeDates;
        invalidate();
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        onMonthChangeListener = listener;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        onCalendarSelectListener = listener;
    }

    private void select(int day, boolean isClick) {
        selectedDay = day;
        invalidate();
        if (onCalendarSelectListener != null) {
            onCalendarSelectListener.onCalendarSelect(calendarOf(day), isClick);
        }
    }

    /**
     * The marked Calendar of the day if there is one, else a new unmarked one.
     */
    private Calendar calendarOf(int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        Calendar marked = schemes.get(calendar.toString());
        return marked != null ? marked : calendar;
    }

    /**
     * Grid cell of the first day of the month (0 = Sunday).
     */
    private int firstCell() {
        java.util.Calendar first = java.util.Calendar.getInstance();
        first.clear();
        first.set(year, month - 1, 1);
        return first.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY;
    }

    private int daysInMonth() {
        java.util.Calendar first = java.util.Calendar.getInstance();
        first.clear();
        first.set(year, month - 1, 1);
        return first.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    private int dayAt(float x, float y) {
        int row = (int) (y / (getHeight() / 7f));
        int column = (int) (x / (getWidth() / 7f));
        int day = (row - 1) * 7 + column - firstCell() + 1;
        return row >= 1 && column < 7 && day <= daysInMonth() ? day : 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        // Height follows width, so the grid comes out square when the parent allows it. The
        // library sizes each week row from its calendar_height attribute instead.
        setMeasuredDimension(width, resolveSize(width, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellWidth = getWidth() / 7f;
        float cellHeight = getHeight() / 7f;
        float radius = Math.min(cellWidth, cellHeight) * 0.4f;
        float textOffset = textPaint.getTextSize() / 3;
        textPaint.setColor(Color.GRAY);
        textPaint.setTypeface(Typeface.DEFAULT);
        for (int i = 0; i < 7; i++) {
            canvas.drawText(weekdays[java.util.Calendar.SUNDAY + i], cellWidth * (i + 0.5f), cellHeight / 2 + textOffset, textPaint);
        }
        java.util.Calendar today = java.util.Calendar.getInstance();
        boolean currentMonth = today.get(java.util.Calendar.YEAR) == year && today.get(java.util.Calendar.MONTH) + 1 == month;
        int firstCell = firstCell();
        // Only the shown month's days are drawn. The library's default month view also fills the
        // leading and trailing cells with days of the neighbouring months.
        for (int day = 1; day <= daysInMonth(); day++) {
            int cell = firstCell + day - 1;
            float cx = cellWidth * (cell % 7 + 0.5f);
            float cy = cellHeight * (cell / 7 + 1.5f);
            Calendar marked = calendarOf(day);
            if (marked.getScheme() != null) {
                markPaint.setColor(marked.getSchemeColor());
                canvas.drawCircle(cx, cy, radius, markPaint);
            }
            if (day == selectedDay) {
                canvas.drawCircle(cx, cy, radius, ringPaint);
            }
            textPaint.setColor(Color.DKGRAY);
            textPaint.setTypeface(currentMonth && day == today.get(java.util.Calendar.DAY_OF_MONTH) ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            canvas.drawText(String.valueOf(day), cx, cy + textOffset, textPaint);
        }
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnCalendarSelectListener {
        /**
         * isClick is true for a tap, false when the selection came from scrolling.
         */
        void onCalendarSelect(Calendar calendar, boolean isClick);
    }
}
