/*
 * A plain View with only the two-argument constructor, which is the one XML inflation calls. It
 * draws nothing of its own.
 */
package ru.dranovik.prizrak.screens.barcode.ui.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Слой поверх изображения камеры
 */
public class GraphicOverlay extends View {

    public GraphicOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
