/*
 * Draws a sample trace over a grid and lets the user drag it sideways. setData stores the samples,
 * sets the vertical scale and rewinds to the first sample. setFitWidth switches between two
 * horizontal scales: perGridNumber samples per cell, or all samples squeezed across the view.
 * getMaxPosition, onTouchEvent and onDraw all share sampleWidth, so the scroll limit, drag speed
 * and drawing stay in step. Drags move position through setPosition, which clamps it, and only
 * then call back.
 */
package com.caltenex.band.my.ecg.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * An ECG trace on the ECG grid: small cells of perGridNumber samples, a bold line every five
 * cells. At full size it scrolls horizontally (position: the first sample shown) and reports
 * each scroll to its callback; fitted to its width it shows the whole trace and stays clickable.
 */
public class EcgView extends View {

    /**
     * Cell edge in dp, turned into pixels once in the constructor: a 6 dp cell is 18 px at a
     * display density of 3.
     */
    private static final int CELL_DP = 6;
    private static final int CELLS_PER_BLOCK = 5;
    private static final int GRID_COLOR = 0xFFF8BBD0;
    private static final int TRACE_COLOR = 0xFF263238;

    private final Paint gridPaint = new Paint();
    private final Paint blockPaint = new Paint();
    private final Paint tracePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path trace = new Path();
    private final float cellSize;

    private int[] samples = new int[0];
    /** The largest absolute sample (at least 1), the trace's vertical scale. */
    private int amplitude = 1;
    /**
     * setData keeps this at 1 or more, because sampleWidth divides by it and onDraw takes position
     * modulo it.
     */
    private int perGridNumber = 5;
    private boolean fitWidth;
    private int position;
    /**
     * Finger x at the last whole-sample step. It only moves once a drag covers at least half a
     * sample, so slow drags add up instead of being lost to rounding.
     */
    private float lastX;
    private EcgViewCallback callback;

    public EcgView(Context context) {
        this(context, null);
    }

    public EcgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        cellSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, CELL_DP, getResources().getDisplayMetrics());
        gridPaint.setColor(GRID_COLOR);
        blockPaint.setColor(GRID_COLOR);
        // Bold lines are a quarter cell wide. gridPaint keeps the default width 0, which Android
        // draws as a one-pixel hairline.
        blockPaint.setStrokeWidth(cellSize / 4);
        tracePaint.setColor(TRACE_COLOR);
        tracePaint.setStyle(Paint.Style.STROKE);
        tracePaint.setStrokeWidth(cellSize / 4);
    }

    /**
     * The wave, scrolled back to its start.
     */
    public void setData(int[] samples, int perGridNumber) {
        // The caller's array is kept, not copied, so getData returns that same array and changes
        // to it show on the next redraw.
        this.samples = samples;
        // Starting at 1 keeps the scale in onDraw from dividing by zero when every sample is 0 or
        // the array is empty.
        amplitude = 1;
        for (int sample : samples) {
            amplitude = Math.max(amplitude, Math.abs(sample));
        }
        this.perGridNumber = Math.max(perGridNumber, 1);
        position = 0;
        invalidate();
    }

    /**
     * True: the whole trace fills the width (thumbnail); false: full size, scrollable.
     */
    public void setFitWidth(boolean fitWidth) {
        this.fitWidth = fitWidth;
        invalidate();
    }

    public void setEcgViewCallback(EcgViewCallback callback) {
        this.callback = callback;
    }

    public int[] getData() {
        return samples;
    }

    /**
     * The last first sample that still fills the view.
     */
    public int getMaxPosition() {
        // Samples that fit across the view are width / sampleWidth, rounded down. For example, an
        // 18 px cell of 5 samples gives 3.6 px per sample, so 300 samples fit in 1080 px and 1000
        // samples allow positions 0..700. Before layout the width is 0, so the limit is the sample
        // count.
        return fitWidth ? 0 : Math.max(0, samples.length - (int) (getWidth() / sampleWidth()));
    }

    /**
     * Scrolls to the first sample shown, without calling back.
     */
    public void setPosition(int position) {
        this.position = Math.max(0, Math.min(position, getMaxPosition()));
        invalidate();
    }

    private float sampleWidth() {
        if (fitWidth) {
            // Spreads n samples over n - 1 gaps, so the first sits at x 0 and the last at the
            // right edge. With one sample or none, the whole width is one step.
            return samples.length > 1 ? (float) getWidth() / (samples.length - 1) : getWidth();
        }
        return cellSize / perGridNumber;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (fitWidth) {
            // The fitted thumbnail keeps View's normal touch handling, so click listeners still
            // fire.
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // A drag to the left (x falling) gives a positive count and shows later samples. For
            // example, 10 px left at 3.6 px per sample rounds to 3.
            int moved = Math.round((lastX - event.getX()) / sampleWidth());
            if (moved != 0) {
                setPosition(position + moved);
                lastX = event.getX();
                if (callback != null) {
                    // Gets the clamped position, which at either end can equal the previous one.
                    callback.onEcgChanged(position);
                }
            }
        } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
            lastX = event.getX();
        }
        // Consuming the down event is what makes the view receive the moves that follow it.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        // When fitted, a cell spans perGridNumber squeezed steps, so the grid stays matched to the
        // trace. The horizontal lines below always use cellSize.
        float cell = fitWidth ? sampleWidth() * perGridNumber : cellSize;
        // Shifts the vertical lines by the part of a cell already scrolled, and firstCell keeps
        // bold lines on every fifth cell of the whole record. For example, perGridNumber 5 at
        // position 12 gives an offset of 2 samples and firstCell 2, so line i = 3 is bold and
        // falls on sample 25.
        float offset = fitWidth ? 0 : (position % perGridNumber) * sampleWidth();
        int firstCell = fitWidth ? 0 : position / perGridNumber;
        for (int i = 0; i * cell - offset <= width; i++) {
            float x = i * cell - offset;
            canvas.drawLine(x, 0, x, height, (firstCell + i) % CELLS_PER_BLOCK == 0 ? blockPaint : gridPaint);
        }
        for (int i = 0; i * cellSize <= height; i++) {
            canvas.drawLine(0, i * cellSize, width, i * cellSize, i % CELLS_PER_BLOCK == 0 ? blockPaint : gridPaint);
        }
        if (samples.length == 0) {
            return;
        }
        // The largest absolute sample reaches 40% of the height from the middle, so the trace
        // stays within the central 80%. y is subtracted because canvas y grows downward.
        float scale = height * 0.4f / amplitude;
        float step = sampleWidth();
        trace.reset();
        // Runs one step past the right edge so the line reaches it rather than stopping short.
        for (int i = position; i < samples.length && (i - position) * step <= width + step; i++) {
            float x = (i - position) * step;
            float y = height / 2f - samples[i] * scale;
            if (i == position) {
                trace.moveTo(x, y);
            } else {
                trace.lineTo(x, y);
            }
        }
        canvas.drawPath(trace, tracePaint);
    }

    /**
     * Scrolls made by the user.
     */
    public interface EcgViewCallback {
        void onEcgChanged(int position);
    }
}
