/*
 * Gives screen code direct references to the three views of a barcode scanning layout: a camera
 * preview, the overlay drawn over it and the layout that holds the preview. It declares no binding
 * variables, so its only job is to hand these views on.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import ru.dranovik.prizrak.screens.barcode.ui.camera.CameraSourcePreview;
import ru.dranovik.prizrak.screens.barcode.ui.camera.GraphicOverlay;

public abstract class BarcodeScannerBinding extends ViewDataBinding {
    // views
    @NonNull
    public final GraphicOverlay barcodeOverlay;
    @NonNull
    public final CameraSourcePreview cameraPreview;
    @NonNull
    public final LinearLayout previewLayout;
    protected BarcodeScannerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , GraphicOverlay barcodeOverlay
        , CameraSourcePreview cameraPreview
        , LinearLayout previewLayout
        ) {
        // Java requires the superclass call first; it records the root view and the count of
        // observed fields before the view references are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.barcodeOverlay = barcodeOverlay;
        this.cameraPreview = cameraPreview;
        this.previewLayout = previewLayout;
    }
}
