/*
 * Draws a row of text labels with equal gaps between them and records each label's left X as a
 * snap point for CustomSeekBar. The gap is computed in the first layout that has labels, points
 * are rebuilt on each layout whose bounds changed, and drawing uses the same X formula so that the
 * points and the text line up.
 */
package ru.dranovik.prizrak.views.seekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class CustomSeekBarValues extends AppCompatTextView {
    private Paint paint;
    /**
     * Left X of each label in pixels, in label order; CustomSeekBar reads this same list, which
     * stays empty until a layout with labels.
     */
    private List<Integer> values_points;
    private int text_position_y, text_position_x;
    private int spacing;
    private List<String> values;

    public CustomSeekBarValues(Context context, AttributeSet attrs) {
        super(context, attrs);
        values_points = new ArrayList<Integer>();
        values = null;
        // -1 means the gap has not been computed yet.
        spacing = -1;
        paint = new Paint();
        paint.setFlags(Paint.LINEAR_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setTextSize(getTextSize());
        paint.setTextAlign(Paint.Align.LEFT);
    }

    public List<Integer> getValuesPoints(){
        return values_points;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (spacing != -1 && values != null && values.size() > 0) {
            float sum_x = 0;
            for (int idx = 0; idx < values.size(); idx++) {
                text_position_x = (int) (getPaddingLeft() + sum_x + spacing * idx);
                // Centres the text vertically: ascent is negative, so subtracting half of ascent
                // plus descent from mid-height gives the baseline.
                text_position_y = (int) (getHeight() * 0.5f - paint.descent() * 0.5f - paint.ascent() * 0.5f);
                sum_x += paint.measureText(values.get(idx));
                canvas.drawText(values.get(idx), text_position_x, text_position_y, paint);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (spacing == -1 && values != null && values.size() > 0) {
            float pixels_count = 0;
            for (int idx = 0; idx < values.size(); idx++) {
                pixels_count += paint.measureText(values.get(idx));
            }
            // Space left after all the label widths, split over the gaps between labels; for
            // example, width 400, no padding and three 40 px labels give 280 / 2 = 140. It is
            // computed only once, so later width changes keep the first gap.
            spacing = (int) (getWidth() - getPaddingLeft() - getPaddingRight() - pixels_count) / (values.size() - 1);
        }
        if (spacing != -1 && values != null && values.size() > 0 && changed) {
            values_points.clear();
            float sum = 0;
            for (int idx = 0; idx < values.size(); idx++) {
                text_position_x = (int) (getPaddingLeft() + sum + spacing * idx);
                text_position_y = (int) (getHeight() * 0.5f - paint.descent() * 0.5f - paint.ascent() * 0.5f);
                Timber.d("text_position_x=%d, text_position_y=%d", text_position_x, text_position_y);
                // Point is left padding plus the widths of earlier labels plus gap times index,
                // which gives 0, 180 and 360 in the example above.
                int val = (int) (getPaddingLeft() + sum + spacing * idx);
                Timber.d("val=%d", val);
                values_points.add(val);
                sum += paint.measureText(values.get(idx));
            }
        }
    }

    /**
     * Only stores the list; points appear on the next changed layout, and a gap that is already
     * computed is kept.
     */
    public void setValues(List<String> values) {
        this.values = values;
    }
}
