/*
 * Draws the slider knob as a filled circle in colorAccent2, centred in the view, with a radius of
 * a quarter of its width.
 */
package ru.dranovik.prizrak.views.seekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import ru.dranovik.black.R;

public class CustomSeekBarSlider extends View {
    private Paint paint;

    public CustomSeekBarSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(context.getResources().getColor(R.color.colorAccent2));
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The radius depends only on width, so a view less than half as tall as it is wide cuts
        // the circle off.
        canvas.drawCircle(getWidth() * 0.5f, getHeight() * 0.5f, getWidth() * 0.25f, paint);
    }
}
