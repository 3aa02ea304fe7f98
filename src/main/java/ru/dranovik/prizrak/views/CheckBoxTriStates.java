package ru.dranovik.prizrak.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.InverseBindingListener;

/**
 * Check box for a group of options: its state is 1 (all on), 0 (all off) or -1 (mixed, shown
 * half transparent). A click turns an off or mixed box on and an on box off, then tells the
 * binding. Two-state boxes use isChecked and setChecked, tri-state ones getState and setState.
 */
public class CheckBoxTriStates extends AppCompatCheckBox {

    private int state;
    private InverseBindingListener listener;

    public CheckBoxTriStates(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void toggle() {
        applyState(state == 1 ? 0 : 1);
        if (listener != null) {
            listener.onChange();
        }
    }

    private void applyState(int state) {
        this.state = state;
        setChecked(state != 0);
        setAlpha(state == -1 ? 0.5f : 1f);
    }

    public static int getState(CheckBoxTriStates view) {
        return view.state;
    }

    public static void setState(CheckBoxTriStates view, int state) {
        view.applyState(state);
    }

    public static boolean isChecked(CheckBoxTriStates view) {
        return view.state == 1;
    }

    public static void setChecked(CheckBoxTriStates view, boolean checked) {
        view.applyState(checked ? 1 : 0);
    }

    public static void setOnCheckedListener(CheckBoxTriStates view, InverseBindingListener listener) {
        view.listener = listener;
    }

    public static void setOnStateListener(CheckBoxTriStates view, InverseBindingListener listener) {
        view.listener = listener;
    }
}
