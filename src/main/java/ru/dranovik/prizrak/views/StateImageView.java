package ru.dranovik.prizrak.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The image view that buttons with drawable states of their own extend.
 */
public class StateImageView extends AppCompatImageView {

    public StateImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
