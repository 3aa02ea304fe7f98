/* Stand-in for PinLockView's IndicatorDots (com.andrognito.pinlockview, not served by Maven Central):
 * one dot per pin digit, filled for those entered. */
package com.andrognito.pinlockview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class IndicatorDots extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int filled, total;

    public IndicatorDots(Context context, AttributeSet attrs) { super(context, attrs); }

    void show(int filled, int total) {
        this.filled = filled;
        this.total = total;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = getHeight() / 4f;
        for (int i = 0; i < total; i++) {
            paint.setStyle(i < filled ? Paint.Style.FILL : Paint.Style.STROKE);
            canvas.drawCircle(getWidth() * (i + 0.5f) / total, getHeight() / 2f, r, paint);
        }
    }
}
