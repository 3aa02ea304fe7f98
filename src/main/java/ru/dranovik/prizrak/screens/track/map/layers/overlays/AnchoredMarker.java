package ru.dranovik.prizrak.screens.track.map.layers.overlays;

import android.graphics.drawable.Drawable;

public class AnchoredMarker extends org.osmdroid.views.g.b_2 {
    public AnchoredMarker(i.c.a.a mapView, Drawable icon, float anchorU, float anchorV) {
        super(mapView, icon);
        // Written after super, so these anchors replace whatever the superclass left in i and j.
        this.i = anchorU;
        this.j = anchorV;
    }
}
