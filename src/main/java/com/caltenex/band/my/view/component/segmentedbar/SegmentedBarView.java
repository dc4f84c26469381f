/*
 * Draws coloured segments side by side under a downward triangle that marks a value, with optional
 * text beneath. segmentWidth decides each segment's share of the padded width according to the
 * mode. positionOf walks the segments with the same widths to turn a value into an x coordinate,
 * and onDraw uses both for the bars, the label centres and the marker. onMeasure sizes the height
 * from the marker, the bar and, when hasLabels finds any, one line of text.
 */
package com.caltenex.band.my.view.component.segmentedbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.caltenex.band.my.view.component.segmentedbar.label.SegmentLabelProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * A horizontal bar of coloured ranges with a marker above the current value. In the fixed mode
 * every segment is equally wide; in the flexible mode the width follows the segment's range.
 * Labels (segment labels, or a label provider's texts) are drawn under the bar.
 */
public class SegmentedBarView extends View {

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final Path marker = new Path();
    private final float barHeight;
    private final float markerSize;

    private List<BarSegment> segments = new ArrayList<>();
    private SegmentLabelProvider labelProvider;
    private int mode = BarMode.MODE_FIXED;
    /**
     * Negative: no marker.
     */
    private float value = -1;

    public SegmentedBarView(Context context) {
        this(context, null);
    }

    public SegmentedBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        barHeight = dp(8);
        markerSize = dp(6);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
        textPaint.setColor(0xFF757575);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Labels can appear or vanish with the segments, which changes the measured height, so a new
     * layout is requested as well as a redraw.
     */
    public void setSegments(List<BarSegment> segments) {
        this.segments = segments;
        requestLayout();
        invalidate();
    }

    public void setValue(float value) {
        this.value = value;
        invalidate();
    }

    public void setMode(int mode) {
        this.mode = mode;
        invalidate();
    }

    public void setLabelProvider(SegmentLabelProvider labelProvider) {
        this.labelProvider = labelProvider;
        requestLayout();
        invalidate();
    }

    private float dp(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    private boolean hasLabels() {
        if (labelProvider != null) {
            return true;
        }
        for (BarSegment segment : segments) {
            if (segment.getLabel() != null) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // For example, with a 6 dp marker, an 8 dp bar and no padding the height is 14 dp; one
        // line of 11 sp text and a 2 dp gap are added when labels exist.
        float height = markerSize + barHeight + getPaddingTop() + getPaddingBottom();
        if (hasLabels()) {
            height += textPaint.getFontSpacing() + dp(2);
        }
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) Math.ceil(height), heightMeasureSpec));
    }

    /**
     * Fixed mode splits the width evenly, e.g. 300 px over three segments gives 100 px each.
     * Flexible mode scales by range over the span from the first segment's minimum to the last
     * one's maximum, so segments 0-60, 60-100 and 100-200 on 300 px get 90, 60 and 150 px.
     * Segments are expected in ascending, contiguous order.
     */
    private float segmentWidth(BarSegment segment) {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        if (mode != BarMode.MODE_FLEXIBLE) {
            return width / segments.size();
        }
        float total = segments.get(segments.size() - 1).getMaxValue() - segments.get(0).getMinValue();
        return width * (segment.getMaxValue() - segment.getMinValue()) / total;
    }

    /**
     * The x position of a value on the bar, or -1 when no segment holds it.
     */
    private float positionOf(float barValue) {
        float start = getPaddingLeft();
        for (BarSegment segment : segments) {
            float range = segment.getMaxValue() - segment.getMinValue();
            float segmentWidth = segmentWidth(segment);
            // Bounds are inclusive and the first match wins, so a shared bound such as 60 lands at
            // the end of the earlier segment, the same x as the start of the next. With the
            // flexible widths above, 80 lies in 60-100 and gives 90 + 60 × 20 / 40 = 120 px past
            // the left padding.
            if (barValue >= segment.getMinValue() && barValue <= segment.getMaxValue()) {
                // A zero-width range puts the value at the segment's start instead of dividing by
                // zero.
                return start + (range > 0 ? segmentWidth * (barValue - segment.getMinValue()) / range : 0);
            }
            start += segmentWidth;
        }
        return -1;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (segments.isEmpty()) {
            return;
        }
        float top = getPaddingTop() + markerSize;
        float x = getPaddingLeft();
        for (int i = 0; i < segments.size(); i++) {
            BarSegment segment = segments.get(i);
            float segmentWidth = segmentWidth(segment);
            rect.set(x, top, x + segmentWidth, top + barHeight);
            barPaint.setColor(segment.getColor());
            canvas.drawRect(rect, barPaint);
            // A provider, when set, replaces every segment's own label and supplies a value to
            // centre on, which positionOf converts to x; without one the label is centred under
            // its rectangle.
            String label = labelProvider != null ? labelProvider.getSegmentLabel(i) : segment.getLabel();
            if (label != null) {
                float center = labelProvider != null
                        ? positionOf(labelProvider.getSegmentCenter(i, segments)) : rect.centerX();
                // ascent is negative, so subtracting it places the baseline one ascent below the
                // bar plus 2 dp, which keeps the glyph tops just under the bar.
                canvas.drawText(label, center, top + barHeight + dp(2) - textPaint.ascent(), textPaint);
            }
            x += segmentWidth;
        }
        // A negative value, or one outside every segment, gives no marker.
        float markerX = value < 0 ? -1 : positionOf(value);
        if (markerX >= 0) {
            marker.reset();
            // The triangle's base spans markerSize along the top padding line, and its tip touches
            // the top of the bar at the value's x.
            marker.moveTo(markerX - markerSize / 2, getPaddingTop());
            marker.lineTo(markerX + markerSize / 2, getPaddingTop());
            marker.lineTo(markerX, top);
            marker.close();
            barPaint.setColor(0xFF424242);
            canvas.drawPath(marker, barPaint);
        }
    }
}
