/*
 * Keeps the radio buttons laid out in a GridLayout mutually exclusive. Each RadioButton added gets
 * one shared child listener, and check(id) sets every button's checked state from the id, stores
 * the id in checkedId, then tells the group listener. The updating flag stops the setChecked calls
 * made inside check from re-entering check through the child listener.
 */
package ru.dranovik.prizrak.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.GridLayout;
import android.widget.RadioButton;

/**
 * A grid of radio buttons of which one at a time is checked, as in a RadioGroup.
 */
public class RadioGridGroup extends GridLayout {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(RadioGridGroup group, int checkedId);
    }

    private OnCheckedChangeListener listener;
    /**
     * Stays NO_ID until a button is checked; check compares against it to skip a repeated id.
     */
    private int checkedId = View.NO_ID;
    private boolean updating;

    private final CompoundButton.OnCheckedChangeListener childListener = (button, isChecked) -> {
        // Only a button turning on starts a check; buttons turning off are a result of check
        // itself.
        if (isChecked && !updating) {
            check(button.getId());
        }
    };

    public RadioGridGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        if (child instanceof RadioButton) {
            ((RadioButton) child).setOnCheckedChangeListener(childListener);
            // A button already checked when added becomes the selection; if several are, the last
            // one added wins.
            if (((RadioButton) child).isChecked()) {
                check(child.getId());
            }
        }
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Checks the button with this id and unchecks the others; the listener hears of a change only.
     */
    public void check(int id) {
        if (id == checkedId) {
            return;
        }
        // Set before the loop because setChecked(true) fires childListener, which would call check
        // again while checkedId still holds the old id.
        updating = true;
        // Only direct children are visited, the same views whose addView attached the child
        // listener.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RadioButton) {
                ((RadioButton) child).setChecked(child.getId() == id);
            }
        }
        updating = false;
        checkedId = id;
        if (listener != null) {
            listener.onCheckedChanged(this, id);
        }
    }
}
