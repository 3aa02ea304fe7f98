/*
 * Keeps a plain list of OverlayItem objects for osmdroid's ItemizedOverlay to draw, and hands them
 * to the superclass again after each add.
 */
package ru.dranovik.prizrak.screens.track.map.layers.overlays;

import android.graphics.Point;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

import org.osmdroid.api.IMapView;
import org.osmdroid.views.overlay.ItemizedOverlay;
import org.osmdroid.views.overlay.OverlayItem;

/**
 * Items live in this class's own list, which size and createItem read.
 */
public class MarkerListOverlay extends ItemizedOverlay<OverlayItem> {

    private List<OverlayItem> items = new ArrayList<>();

    public MarkerListOverlay(Drawable defaultMarker) {
        super(defaultMarker);
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    protected OverlayItem createItem(int i) {
        return items.get(i);
    }

    /**
     * The superclass picks up a new item only through populate, so adding to items alone would not
     * show it.
     */
    public void addItem(OverlayItem item) {
        items.add(item);
        // populate() runs after every single add.
        populate();
    }

    @Override
    public boolean onSnapToItem(int index, int itemState, Point point,
                            IMapView view) {
        // Returning false means no item is ever snapped to.
        return false;
    }
}
