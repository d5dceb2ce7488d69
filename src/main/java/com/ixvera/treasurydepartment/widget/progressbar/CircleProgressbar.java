/*
 * Draws a full 3dp blue ring, inset by half its stroke so the outer edge meets the view bounds.
 */
package com.ixvera.treasurydepartment.widget.progressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆形进度条
 */
public class CircleProgressbar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final float strokeWidth;

    public CircleProgressbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        strokeWidth = 3 * context.getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(Color.parseColor("#2D7CF6"));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = strokeWidth / 2;
        // The stroke is centred on the arc path, hence the half inset: at density 2 the stroke is
        // 6px and the inset 3px.
        rect.set(half, half, getWidth() - half, getHeight() - half);
        // Starts at -90 degrees, the top, and sweeps 360, so the whole circle is drawn every time.
        canvas.drawArc(rect, -90, 360, false, paint);
    }
}
