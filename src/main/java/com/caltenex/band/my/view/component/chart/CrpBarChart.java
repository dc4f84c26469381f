/*
 * Renders bars for a number of slots straight onto a Canvas. Data enters through showBars or
 * setBarData, which pass each series through fit so that none is longer than barCount. onDraw
 * divides the padded width into equal slots, stacks the series bottom-up in each slot, and then
 * draws the dashed limit lines and the selected slot's marker text in space reserved above the
 * bars. A touch maps x to a slot and calls selectBar, which only redraws. setup clears the data
 * and the selection, so data must be set again after it.
 */
package com.caltenex.band.my.view.component.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.caltenex.band.my.view.component.chart.formatter.DateXAxisFormatter;
import com.caltenex.band.my.view.component.chart.marker.HeartRateMarkerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A vertical bar chart drawn on the canvas: one or more stacked series, scaled to a maximum value,
 * with an optional grid background, horizontal limit lines, x labels from a formatter and a marker
 * over the selected bar (tap a bar to select it).
 */
public class CrpBarChart extends View {

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /** The most bars shown; a longer series is merged into this many bars. */
    private int barCount = 7;
    /**
     * The value that fills the whole plot height; larger values are capped at it.
     */
    private float maxValue = 100;
    /** Share of a slot the bar fills. */
    private float barWidthRatio = 0.6f;
    private DateXAxisFormatter xAxisFormatter;
    private boolean drawGridBackground;
    private int gridBackgroundColor = Color.TRANSPARENT;
    private int limitLineColor;
    private float[] limitLines = new float[0];

    private List<List<Float>> series = new ArrayList<>();
    /** One colour per series, or one per bar when perBarColors is set. */
    private int[] colors = {Color.GRAY};
    private boolean perBarColors;
    private int highlightColor = Color.DKGRAY;
    /**
     * -1 means nothing is selected, and no marker is drawn.
     */
    private int selectedIndex = -1;
    private HeartRateMarkerView markerView;
    /**
     * Height in pixels reserved above the bars for the marker text.
     */
    private float markerTextSize;

    public CrpBarChart(Context context) {
        this(context, null);
    }

    public CrpBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The text paint is shared by the x labels, limit-line labels and marker; the drawing code
        // changes its size, colour and alignment and then restores these defaults.
        textPaint.setTextSize(sp(10));
        textPaint.setColor(0xFF757575);
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setStrokeWidth(dp(1));
        linePaint.setStyle(Paint.Style.STROKE);
        // Limit lines are drawn as 4 dp dashes with 3 dp gaps.
        linePaint.setPathEffect(new DashPathEffect(new float[]{dp(4), dp(3)}, 0));
        markerTextSize = sp(12);
    }

    /**
     * The new bar count only affects data passed in afterwards, since fit runs when data is set.
     */
    public void setup(int barCount) {
        this.barCount = barCount;
        series = new ArrayList<>();
        selectedIndex = -1;
        invalidate();
    }

    public void setMaxValue(float maxValue) {
        this.maxValue = maxValue;
        invalidate();
    }

    /**
     * null: no x labels.
     */
    public void setXAxisValueFormatter(DateXAxisFormatter formatter) {
        this.xAxisFormatter = formatter;
        invalidate();
    }

    /**
     * The dense style of a time series: bars fill their slots, no limit lines yet.
     */
    public void initChartStyle() {
        // A ratio of 1 makes the bar inset zero, so neighbouring bars touch; limit lines added
        // earlier are dropped.
        barWidthRatio = 1f;
        limitLines = new float[0];
        invalidate();
    }

    public void setDrawGridBackground(boolean drawGridBackground) {
        this.drawGridBackground = drawGridBackground;
        invalidate();
    }

    public void setGridBackgroundColor(int color) {
        this.gridBackgroundColor = color;
        invalidate();
    }

    /**
     * Adds dashed horizontal lines at the values, labelled with them.
     */
    public void addLimitLines(int color, float[] values) {
        limitLineColor = color;
        // Values are appended to the existing lines, and the one colour applies to every line,
        // including earlier ones.
        float[] lines = Arrays.copyOf(limitLines, limitLines.length + values.length);
        System.arraycopy(values, 0, lines, limitLines.length, values.length);
        limitLines = lines;
        invalidate();
    }

    /**
     * One series gives plain bars, several give stacked bars; colors[i] colours series i, and a
     * selected bar of a single series is drawn in highlightColor. The average line is not drawn.
     */
    @SafeVarargs
    public final void showBars(boolean showAverage, int[] colors, int highlightColor, List<Float>... series) {
        // Each series is fitted to barCount; a null series becomes an empty one.
        this.series = fit(Arrays.asList(series));
        this.colors = colors;
        this.perBarColors = false;
        this.highlightColor = highlightColor;
        invalidate();
    }

    /**
     * A single series with one colour per bar; textColor is used for the marker.
     */
    public void setBarData(boolean showAverage, int[] barColors, int textColor, List<Float> values) {
        List<List<Float>> data = new ArrayList<>();
        data.add(values);
        this.series = fit(data);
        this.colors = barColors;
        // In this mode barColor spreads the colours across the slots, and the selected bar is not
        // recoloured.
        this.perBarColors = true;
        this.highlightColor = textColor;
        invalidate();
    }

    /**
     * The selected bar shows its value in this text size (sp).
     */
    public void setMarkerView(int textSizeSp) {
        // With no marker view, the marker shows the rounded total instead of formatted text.
        markerView = null;
        markerTextSize = sp(textSizeSp);
        invalidate();
    }

    public void setMarkerView(HeartRateMarkerView markerView) {
        this.markerView = markerView;
        invalidate();
    }

    public void selectBar(int index) {
        selectedIndex = index;
        invalidate();
    }

    /**
     * The series as drawn (after merging to the bar count).
     */
    public List<List<Float>> getData() {
        // Returns the chart's own list, not a copy.
        return series;
    }

    /**
     * Series longer than the bar count are merged: each bar is the average of its samples (and
     * takes the colour of its first sample).
     */
    private List<List<Float>> fit(List<List<Float>> data) {
        List<List<Float>> fitted = new ArrayList<>();
        for (List<Float> values : data) {
            // A null series becomes an empty list, and a series no longer than barCount is kept as
            // the same list.
            if (values == null || values.size() <= barCount) {
                fitted.add(values == null ? new ArrayList<Float>() : values);
                continue;
            }
            List<Float> merged = new ArrayList<>();
            for (int bar = 0; bar < barCount; bar++) {
                // Integer division spreads the samples evenly: 10 values into 7 bars gives bounds
                // 0, 1, 2, 4, 5, 7, 8, 10, so each bar averages 1 or 2 samples.
                int from = bar * values.size() / barCount;
                int to = (bar + 1) * values.size() / barCount;
                float sum = 0;
                for (int i = from; i < to; i++) {
                    sum += values.get(i);
                }
                merged.add(to > from ? sum / (to - from) : 0);
            }
            fitted.add(merged);
        }
        return fitted;
    }

    /**
     * The slot count is the length of the longest series, or barCount when there is no data, so an
     * empty chart still lays out barCount slots for its x labels.
     */
    private int slotCount() {
        int count = 0;
        for (List<Float> values : series) {
            count = Math.max(count, values.size());
        }
        return count > 0 ? count : barCount;
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }

    private float chartBottom() {
        float bottom = getHeight() - getPaddingBottom();
        // One text line plus 2 dp is reserved under the bars for the x labels, but only when a
        // formatter is set.
        return xAxisFormatter != null ? bottom - textPaint.getFontSpacing() - dp(2) : bottom;
    }

    private float chartTop() {
        // Room for the marker text plus 4 dp is reserved even when nothing is selected, so the
        // plot does not jump when a bar is selected.
        return getPaddingTop() + markerTextSize + dp(4);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float top = chartTop();
        float bottom = chartBottom();
        float height = bottom - top;
        // Returns early when padding leaves no room, which also keeps the division by maxValue
        // from producing a zero or negative plot height.
        if (width <= 0 || height <= 0) {
            return;
        }
        if (drawGridBackground) {
            barPaint.setColor(gridBackgroundColor);
            canvas.drawRect(left, top, left + width, bottom, barPaint);
        }
        // A 700 px width over 7 slots gives 100 px slots.
        float slot = width / slotCount();
        for (int i = 0; i < slotCount(); i++) {
            float base = bottom;
            for (int s = 0; s < series.size(); s++) {
                List<Float> values = series.get(s);
                // A missing or non-positive value draws nothing and leaves the stack base where it
                // is.
                if (i >= values.size() || values.get(i) <= 0) {
                    continue;
                }
                // With maxValue 100 and a 200 px plot, 50 gives 100 px and 150 is capped to 200
                // px.
                float barHeight = height * Math.min(values.get(i), maxValue) / maxValue;
                barPaint.setColor(barColor(i, s));
                // A ratio of 0.6 leaves 20% of the slot empty on each side, so 20 px of a 100 px
                // slot.
                float inset = slot * (1 - barWidthRatio) / 2;
                canvas.drawRect(left + i * slot + inset, base - barHeight, left + (i + 1) * slot - inset, base, barPaint);
                // The next series in this slot starts on top of this bar.
                base -= barHeight;
            }
            if (xAxisFormatter != null) {
                // Each label is centred in its slot on a baseline one descent above the bottom
                // padding; the formatter receives the slot index.
                canvas.drawText(xAxisFormatter.getFormattedValue(i), left + (i + 0.5f) * slot,
                        getHeight() - getPaddingBottom() - textPaint.descent(), textPaint);
            }
        }
        // The limit-line labels switch the shared text paint to left alignment in the line colour;
        // the defaults are restored after the loop, before the marker is drawn.
        textPaint.setTextAlign(Paint.Align.LEFT);
        linePaint.setColor(limitLineColor);
        textPaint.setColor(limitLineColor);
        for (float value : limitLines) {
            // A line's y position is scaled and capped the same way as a bar top.
            float y = bottom - height * Math.min(value, maxValue) / maxValue;
            canvas.drawLine(left, y, left + width, y, linePaint);
            // The label is the value truncated to an int, drawn 2 dp right of the plot's left edge
            // and 2 dp above the line.
            canvas.drawText(String.valueOf((int) value), left + dp(2), y - dp(2), textPaint);
        }
        textPaint.setColor(0xFF757575);
        textPaint.setTextAlign(Paint.Align.CENTER);
        drawMarker(canvas, left, slot, top);
    }

    private int barColor(int index, int seriesIndex) {
        if (perBarColors) {
            // Colours are spread across the slots in proportion: 3 colours over 7 slots colours
            // slots 0-2 with the first, 3-4 with the second and 5-6 with the third.
            return colors[Math.min(index * colors.length / slotCount(), colors.length - 1)];
        }
        // The highlight applies only to a single series; stacked bars keep their series colours.
        if (index == selectedIndex && series.size() == 1) {
            return highlightColor;
        }
        // Series beyond the end of the colour array reuse the last colour.
        return colors[Math.min(seriesIndex, colors.length - 1)];
    }

    private void drawMarker(Canvas canvas, float left, float slot, float top) {
        if (selectedIndex < 0 || selectedIndex >= slotCount()) {
            return;
        }
        // The marker value is the sum of every series at the slot, which is the height of the
        // stack.
        float total = 0;
        for (List<Float> values : series) {
            if (selectedIndex < values.size()) {
                total += values.get(selectedIndex);
            }
        }
        String text = markerView != null
                ? markerView.getMarkerText(selectedIndex, slotCount(), total)
                : String.valueOf(Math.round(total));
        float textSize = textPaint.getTextSize();
        textPaint.setTextSize(markerTextSize);
        textPaint.setColor(highlightColor);
        float x = left + (selectedIndex + 0.5f) * slot;
        float half = textPaint.measureText(text) / 2;
        // The centred text is clamped so that near either edge it stays within the padded width.
        x = Math.max(left + half, Math.min(x, getWidth() - getPaddingRight() - half));
        // The baseline sits 4 dp above the plot top, inside the space chartTop reserves.
        canvas.drawText(text, x, top - dp(4), textPaint);
        // The shared paint is restored so the next frame's x labels are unaffected.
        textPaint.setTextSize(textSize);
        textPaint.setColor(0xFF757575);
    }

    /**
     * A touch selects the bar under the finger.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        // Without data or width, touches fall through to View's default handling.
        if (width <= 0 || series.isEmpty()) {
            return super.onTouchEvent(event);
        }
        // With no left padding and 100 px slots, x 250 selects slot 2; touches in the padding are
        // clamped to the first or last slot, and move events keep updating the selection.
        int index = (int) ((event.getX() - getPaddingLeft()) / (width / slotCount()));
        selectBar(Math.max(0, Math.min(index, slotCount() - 1)));
        return true;
    }
}
