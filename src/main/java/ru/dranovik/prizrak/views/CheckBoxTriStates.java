package ru.dranovik.prizrak.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.InverseBindingListener;

/**
 * A check box for one flag, or for a group of flags with three states: 1 all on, 0 all off, -1
 * some on (drawn unchecked and faded). A tap on a group box turns the whole group on, or off when
 * it was all on. The static methods are the binding adapters the filter screen's binding calls.
 */
public class CheckBoxTriStates extends AppCompatCheckBox {
    private int state;
    private InverseBindingListener stateListener;

    public CheckBoxTriStates(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void toggle() {
        applyState(state == 1 ? 0 : 1);
        if (stateListener != null) {
            stateListener.onChange();
        }
    }

    private void applyState(int state) {
        this.state = state;
        setChecked(state == 1);
        setAlpha(state == -1 ? 0.5f : 1f);
    }

    public static int getState(CheckBoxTriStates view) {
        return view.state;
    }

    public static void setState(CheckBoxTriStates view, int state) {
        if (view.state != state || view.isChecked() != (state == 1)) {
            view.applyState(state);
        }
    }

    /**
     * For a group box: the listener hears each tap.
     */
    public static void setOnStateListener(CheckBoxTriStates view, InverseBindingListener listener) {
        view.stateListener = listener;
    }

    public static boolean isChecked(CheckBoxTriStates view) {
        return view.isChecked();
    }

    public static void setChecked(CheckBoxTriStates view, boolean checked) {
        if (view.isChecked() != checked) {
            view.applyState(checked ? 1 : 0);
        }
    }

    /**
     * For a box of one flag: the listener hears each change of the checked state.
     */
    public static void setOnCheckedListener(CheckBoxTriStates view, InverseBindingListener listener) {
        view.setOnCheckedChangeListener(listener == null ? null : (button, checked) -> listener.onChange());
    }
}
