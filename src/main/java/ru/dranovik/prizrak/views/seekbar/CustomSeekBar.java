/*
 * A horizontal slider view that snaps to text labels and reports the label it lands on to a
 * SeekBarListener. It inflates a layout holding the knob, the label strip and two lines, and
 * routes touches on all of them to onTouch. The label view supplies one pixel point per label, but
 * only after it has been laid out with the labels from setValues. A drag moves the knob freely; a
 * release or a tap snaps the stored position to the nearest point, and checkValue maps that point
 * back to its label. setCurrentValue runs again on each changed layout, so the knob follows the
 * points when they move.
 */
package ru.dranovik.prizrak.views.seekbar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.List;

import timber.log.Timber;

import ru.dranovik.black.R;

public class CustomSeekBar extends RelativeLayout implements View.OnTouchListener {
    private CustomSeekBarSlider slider;
    private CustomSeekBarValues seek_bar_values;
    private View seek_bar_active_line,
            seek_bar_inactive_line;
    private List<String> values;
    private SeekBarListener seek_bar_listener;
    /**
     * Raw screen X of the last ACTION_DOWN; drag offsets are measured from it.
     */
    private float touch_down;
    /**
     * Offset of the current drag from touch_down, added to position on release; it is reset to 0
     * on each down and after a drag ends.
     */
    private float tpl_to_touch;
    /**
     * True only while a drag that began on the knob is in progress; moves are ignored otherwise.
     */
    private boolean freeze;
    /**
     * Left offset of the knob in pixels and also the active line's width; it changes on release,
     * tap or setCurrentValue, not during a drag.
     */
    private int position;
    /**
     * Empty until a value is set or selected; onLayout re-applies it only when it is non-empty.
     */
    private String current_value;
    private RelativeLayout root_layout;

    public CustomSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_custom_seekbar, this);

        freeze = false;
        values = null;
        seek_bar_listener = null;
        position = 0;
        current_value = "";

        Paint paint = new Paint();
        paint.setFlags(Paint.LINEAR_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.LEFT);

        root_layout = this;

        slider = findViewById(R.id.seekBarSlider);
        seek_bar_values = findViewById(R.id.seekBarValues);
        seek_bar_active_line = findViewById(R.id.seekBarActiveLine);
        seek_bar_inactive_line = findViewById(R.id.seekBarInactiveLine);

        slider.setOnTouchListener(this);
        seek_bar_values.setOnTouchListener(this);
        seek_bar_active_line.setOnTouchListener(this);
        seek_bar_inactive_line.setOnTouchListener(this);
        setOnTouchListener(this);

        // Runs after each global layout so that requestRootLayout can ask for the pass that gives
        // the labels their points.
        getViewTreeObserver().addOnGlobalLayoutListener(() -> requestRootLayout());
    }

    /**
     * Returns the point closest to position, or 0 when there are no points, and on a tie the
     * earlier point wins. For example, points 0, 180 and 360 with position 250 give distances 250,
     * 70 and 110, so the result is 180.
     */
    private int getPositionWithMinimialDistance(int position) {
        int res = 0;
        if (seek_bar_values != null) {
            List<Integer> values_points = seek_bar_values.getValuesPoints();
            int min_diff = 0xffffff;
            Timber.d("values_points size=%d", values_points.size());
            for (int i = 0; i < values_points.size(); i++) {
                if (Math.abs(position - values_points.get(i)) < min_diff) {
                    min_diff = Math.abs(position - values_points.get(i));
                    res = values_points.get(i);
                }
            }
        }
        return res;
    }

    private void requestRootLayout() {
        // One more layout once the labels have their points; a layout after every layout never ends.
        // A hidden slider is never laid out and gets no points, so it asks for none.
        // Without labels there are no points to wait for, so it asks for none either.
        if (root_layout != null && isShown() && values != null && !values.isEmpty()
                && seek_bar_values.getValuesPoints().isEmpty())
            root_layout.requestLayout();
    }

    /**
     * Walks labels and points in step, up to the shorter list, and for each index whose point
     * equals position it sets current_value and notifies the listener; a position that is on no
     * point leaves the value as it was.
     */
    private void checkValue() {
        if (seek_bar_values != null) {
            List<Integer> values_points = seek_bar_values.getValuesPoints();
            if (values_points != null) {
                int idx = 0;
                while (values != null && idx < values.size() && idx < values_points.size()) {
                    if (values_points.get(idx) == position) {
                        current_value = values.get(idx);
                        if (seek_bar_listener != null)
                            seek_bar_listener.onValueSelected(this, current_value);
                    }
                    idx++;
                }
            }
        }
    }

    // Snaps the slider to the value point nearest to the current position.
    private void setSliderPosition() {
        if (slider != null && seek_bar_active_line != null) {
            Timber.d("setSliderPosition %d", position);
            // With no points yet, this snaps position to 0.
            position = getPositionWithMinimialDistance(position);
            Timber.d("getPositionWithMinimialDistance %d", position);
            RelativeLayout.LayoutParams slider_params = (RelativeLayout.LayoutParams) slider.getLayoutParams();
            // The knob's left margin and the active line's width both equal the snapped position,
            // so the line ends at the knob's left edge.
            slider_params.setMargins(position, 0, 0, 0);
            slider.setLayoutParams(slider_params);

            RelativeLayout.LayoutParams active_line_params = (RelativeLayout.LayoutParams) seek_bar_active_line.getLayoutParams();
            active_line_params.width = position;
            seek_bar_active_line.setLayoutParams(active_line_params);
            requestLayout();
            checkValue();
        }
    }

    public String getCurrentValue() {
        return current_value;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Only a changed layout can move the points, so the stored value is applied again to put
        // the knob on its new point.
        if (changed && current_value.length() > 0) {
            setCurrentValue(current_value);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Only a press on the knob starts a drag; a press anywhere else is handled as a tap on
            // release.
            if (v == slider)
                freeze = true;
            tpl_to_touch = 0;
            touch_down = event.getRawX();
            // DOWN must be consumed so that the MOVE and UP events that follow arrive here.
            return true;
        }

        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            if (event.getAction() == MotionEvent.ACTION_UP)
                v.performClick();
            if (freeze) {
                freeze = false;
                // Folds the drag offset into position before snapping; for example, position 180
                // dragged by 95 px gives 275, which snaps to 360 with points 0, 180 and 360.
                position = (int) (position + tpl_to_touch);
                setSliderPosition();
                tpl_to_touch = 0;
            } else {
                // A tap jumps to the touch X, measured in the coordinates of the view that
                // received the event, and then snaps.
                position = (int) (event.getX());
                setSliderPosition();
            }
            return true;
        }

        if (freeze && event.getAction() == MotionEvent.ACTION_MOVE) {
            // Raw coordinates keep the offset stable while the knob itself moves under the finger.
            tpl_to_touch = event.getRawX() - touch_down;
            // The knob follows the finger without snapping; position stays as it was until
            // release.
            setSliderPosition((int) (position + tpl_to_touch));
            return true;
        }

        return false;
    }

    /**
     * Stores value even when no label matches it; for each matching label it moves position to
     * that label's point and posts the snap to run later. Before the labels have points nothing
     * moves, and onLayout repeats the call.
     */
    public void setCurrentValue(String value) {
        Timber.d("setCurrentValue %s", value);
        if (seek_bar_values != null && value != null) {
            List<Integer> values_points = seek_bar_values.getValuesPoints();
            current_value = value;
            int idx = 0;
            while (values_points != null && values != null && idx < values.size() && idx < values_points.size()) {
                if (values.get(idx).compareTo(value) == 0) {
                    current_value = values.get(idx);
                    position = values_points.get(idx);
                    post(this::setSliderPosition);
                }
                idx++;
            }
        }
    }

    // Moves the slider while dragging; offsets outside the track leave the layout unchanged.
    private void setSliderPosition(int width) {
        if (slider != null && seek_bar_active_line != null) {
            RelativeLayout.LayoutParams slider_params = (RelativeLayout.LayoutParams) slider.getLayoutParams();
            if (width >= 0 && width <= seek_bar_inactive_line.getWidth() - 1)
                slider_params.setMargins(width, 0, 0, 0);
            slider.setLayoutParams(slider_params);

            RelativeLayout.LayoutParams active_line_params = (RelativeLayout.LayoutParams) seek_bar_active_line.getLayoutParams();
            if (width >= 0 && width <= seek_bar_inactive_line.getWidth() - 1)
                active_line_params.width = width;
            seek_bar_active_line.setLayoutParams(active_line_params);
            requestLayout();
            checkValue();
        }
    }

    public void setSeekBarListener(SeekBarListener seek_bar_listener) {
        this.seek_bar_listener = seek_bar_listener;
    }

    /**
     * The list must not be null, since size() is called for logging; the labels get their points
     * on their next changed layout.
     */
    public void setValues(List<String> values) {
        Timber.d("setValues size=%d", values.size());
        this.values = values;
        if (seek_bar_values != null) {
            Timber.d("seek_bar_values != null");
            seek_bar_values.setValues(values);
        }
    }
}
