package ru.dranovik.prizrak.screens.track.map.layers.overlays;

import android.graphics.drawable.Drawable;

import org.osmdroid.api.IGeoPoint;
import org.osmdroid.views.overlay.IconOverlay;

public class AnchoredMarker extends IconOverlay {
    public AnchoredMarker(IGeoPoint mapView, Drawable icon, float anchorU, float anchorV) {
        super(mapView, icon);
        // Written after super, so these anchors replace whatever the superclass left in mAnchorU and mAnchorV.
        this.mAnchorU = anchorU;
        this.mAnchorV = anchorV;
    }
}
