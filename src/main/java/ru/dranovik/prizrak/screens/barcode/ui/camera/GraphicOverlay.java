package ru.dranovik.prizrak.screens.barcode.ui.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The layer drawn over the camera preview of the barcode scan layout. The binding holds it as a
 * view and calls nothing on it.
 */
public class GraphicOverlay extends View {

    public GraphicOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
