/*
 * Draws a track with two thumbs and turns touches into values between min and max, snapped to
 * step. setDatas sets the range and clamps the thumbs into it, while setNewDatas sets the thumbs
 * without clamping, so values given to setNewDatas after setDatas are not checked. On ACTION_DOWN
 * a thumb is picked, every event moves it, and low and high go to the listener.
 */
package com.ixvera.treasurydepartment.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A bar with two thumbs choosing a range of whole values between min and max (in steps);
 * every move of a thumb reports the range to the listener.
 */
public class RangeBarView extends View {

    public interface OnMoveValueListener {
        void onMoveValue(int min, int max);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Thumb radius of 10dp; the track is inset by it at both ends, and the view asks for at least
     * three radii of height.
     */
    private final float radius;
    private int min = 0;
    private int max = 100;
    private int step = 1;
    private int low = 0;
    private int high = 100;
    private boolean draggingLow;
    private OnMoveValueListener listener;

    public RangeBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = Utils.dp2px(context, 10);
        setMinimumHeight((int) (radius * 3));
    }

    /** The thumbs' start values. */
    public void setNewDatas(int low, int high) {
        this.low = low;
        this.high = high;
        invalidate();
    }

    public void setDatas(int min, int max, int step, OnMoveValueListener listener) {
        this.min = min;
        this.max = max;
        // A step below 1 becomes 1, so valueAt never divides by zero.
        this.step = Math.max(1, step);
        this.listener = listener;
        // Clamps low into [min, max] and then high into [low, max], keeping min <= low <= high <=
        // max; for example min 0 and max 50 turn low 0, high 100 into 0 and 50.
        low = Math.max(min, Math.min(low, max));
        high = Math.max(low, Math.min(high, max));
        invalidate();
    }

    private float xOf(int value) {
        // Linear map onto the inset track: width 220, radius 10, min 0, max 100 puts value 50 at
        // 10 + 200*50/100 = 110; the span is floored at 1.
        return radius + (getWidth() - 2 * radius) * (value - min) / Math.max(1, max - min);
    }

    private int valueAt(float x) {
        float ratio = (x - radius) / Math.max(1, getWidth() - 2 * radius);
        // Inverse of xOf, rounded to the nearest step: with those numbers and step 5, x 113 gives
        // ratio 0.515, 51.5/5 = 10.3 rounds to 10, so the value is 50; off-track results are
        // clamped.
        int value = min + Math.round(ratio * (max - min) / step) * step;
        return Math.max(min, Math.min(max, value));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        paint.setStrokeWidth(radius / 3);
        paint.setColor(0xFFDDDDDD);
        canvas.drawLine(radius, y, getWidth() - radius, y, paint);
        paint.setColor(0xFF2D7CF6);
        canvas.drawLine(xOf(low), y, xOf(high), y, paint);
        canvas.drawCircle(xOf(low), y, radius, paint);
        canvas.drawCircle(xOf(high), y, radius, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Keeps a scrolling parent from taking the gesture once it starts here.
            getParent().requestDisallowInterceptTouchEvent(true);
            // The thumb nearer the touch is dragged for the whole gesture; when both sit together,
            // a touch left of them takes low and any other takes high, so the pair can be pulled
            // apart either way.
            draggingLow = Math.abs(x - xOf(low)) < Math.abs(x - xOf(high))
                    || (low == high && x < xOf(low));
        }
        int value = valueAt(x);
        if (draggingLow) {
            // Neither thumb can pass the other: low stops at high and high stops at low.
            low = Math.min(value, high);
        } else {
            high = Math.max(value, low);
        }
        invalidate();
        // Called for every touch event, MOVE and UP included, even when the values did not change.
        if (listener != null) {
            listener.onMoveValue(low, high);
        }
        return true;
    }
}
