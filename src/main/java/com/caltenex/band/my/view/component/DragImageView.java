/*
 * Lets a view be dragged sideways inside its parent by changing its translationX. Each move adds
 * the finger's raw x change since the last event, clamps the result between 0 and the parent's
 * width less the view's own, and reports it to the callback. setDragPosition applies the same
 * clamp when the position is set from code, without calling back.
 */
package com.caltenex.band.my.view.component;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A window the user drags sideways within its parent (over the ECG thumbnail). Its position is
 * its left edge in pixels; each drag is reported to the callback.
 */
public class DragImageView extends AppCompatImageView {

    private float lastX;
    private DragImageCallback callback;

    public DragImageView(Context context) {
        super(context);
    }

    public DragImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDragImageCallback(DragImageCallback callback) {
        this.callback = callback;
    }

    /**
     * The furthest position: the parent's width less this view's.
     */
    public int getMaxDragPosition() {
        // Clamped at 0 so a view as wide as or wider than its parent cannot move at all.
        return Math.max(0, ((View) getParent()).getWidth() - getWidth());
    }

    public int getDragPosition() {
        return Math.round(getTranslationX());
    }

    /**
     * Moves the window without calling back.
     */
    public void setDragPosition(int position) {
        setTranslationX(Math.max(0, Math.min(position, getMaxDragPosition())));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Raw screen x is used because the view moves during the drag, which would shift any x
            // measured relative to the view.
            lastX = event.getRawX();
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // When the clamp holds the view at an edge, lastX still follows the finger, so
            // reversing direction moves the view at once.
            setDragPosition(Math.round(getTranslationX() + event.getRawX() - lastX));
            lastX = event.getRawX();
            if (callback != null) {
                callback.onDragChanged(getDragPosition());
            }
        }
        // Consuming every event, including the down, keeps the later move events coming to this
        // view.
        return true;
    }

    public interface DragImageCallback {
        void onDragChanged(int position);
    }
}
