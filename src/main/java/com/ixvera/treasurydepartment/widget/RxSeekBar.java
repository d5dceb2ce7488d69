/*
 * Maps touches to float values between rangeMin and rangeMax and draws the chosen span with a
 * thumb at each end, the thumb radius being half the view's height. setRange resets both values to
 * the full range without notifying, while setValue orders and clamps the pair and always notifies;
 * touches go through setValue.
 */
package com.ixvera.treasurydepartment.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A two-thumb range bar: a drag moves the nearer thumb, and each change of either value is reported.
 */
public class RxSeekBar extends View {

    public interface OnRangeChangedListener {
        void onRangeChanged(RxSeekBar view, float min, float max);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float rangeMin = 0, rangeMax = 100, valueMin = 0, valueMax = 100;
    private OnRangeChangedListener listener;

    public RxSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Call before setValue, since setValue clamps against the range set here.
     */
    public void setRange(float min, float max) {
        rangeMin = min;
        rangeMax = max;
        valueMin = min;
        valueMax = max;
        invalidate();
    }

    public void setValue(float min, float max) {
        // Swaps reversed arguments and clamps them into the range: with range 0-100, setValue(120,
        // 30) gives 30 and 100.
        valueMin = Math.max(rangeMin, Math.min(min, max));
        valueMax = Math.min(rangeMax, Math.max(min, max));
        invalidate();
        if (listener != null) {
            listener.onRangeChanged(this, valueMin, valueMax);
        }
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    private float toX(float value) {
        float r = getHeight() / 2f;
        // Linear map onto the track inset by the radius: width 300, height 40, range 0-100 puts
        // value 25 at 20 + 260*0.25 = 85.
        return r + (getWidth() - 2 * r) * (value - rangeMin) / (rangeMax - rangeMin);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float r = getHeight() / 2f;
        // Inverse of toX, with the track length floored at 1px; the value closer to the touch
        // moves, a tie goes to the upper one, and points off the track are clamped by setValue.
        float value = rangeMin + (rangeMax - rangeMin) * (event.getX() - r) / Math.max(1, getWidth() - 2 * r);
        if (Math.abs(value - valueMin) < Math.abs(value - valueMax)) {
            setValue(value, valueMax);
        } else {
            setValue(valueMin, value);
        }
        // Consumes every action, so the thumbs follow DOWN and each MOVE.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = getHeight() / 2f;
        paint.setColor(0xFFDDDDDD);
        canvas.drawRect(r, r - 2, getWidth() - r, r + 2, paint);
        paint.setColor(0xFF2D7CF6);
        canvas.drawRect(toX(valueMin), r - 2, toX(valueMax), r + 2, paint);
        canvas.drawCircle(toX(valueMin), r, r, paint);
        canvas.drawCircle(toX(valueMax), r, r, paint);
    }
}
