package ru.dranovik.prizrak.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import ru.dranovik.prizrak.core.CarAvatars;

/**
 * A frame that draws a soft shadow in the device's colour behind its content.
 */
public class ShadowLayout extends FrameLayout {

    private final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        setShadowColor(CarAvatars.getCarColor(context, null));
    }

    /**
     * Binding adapter: the shadow takes the colour of the named device colour ("blue", "red", ...).
     */
    public static void setShadowColor(ShadowLayout layout, String colorName) {
        layout.setShadowColor(CarAvatars.getCarColor(layout.getContext(), colorName));
    }

    private void setShadowColor(int color) {
        shadowPaint.setColor(color);
        shadowPaint.setAlpha(96);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = CarAvatars.dpToPx(getContext(), 4);
        canvas.drawRoundRect(inset, inset, getWidth() - inset, getHeight() - inset, inset * 2, inset * 2, shadowPaint);
        super.onDraw(canvas);
    }
}
