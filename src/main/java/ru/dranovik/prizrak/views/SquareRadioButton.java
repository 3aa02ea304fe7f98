package ru.dranovik.prizrak.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

/**
 * Square cell whose height always follows the width the parent offers, whatever height is
 * requested.
 */
public class SquareRadioButton extends AppCompatRadioButton {
    public SquareRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // The width spec is used for both dimensions so the button stays square.
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
