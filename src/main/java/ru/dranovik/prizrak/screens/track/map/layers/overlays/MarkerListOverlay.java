package ru.dranovik.prizrak.screens.track.map.layers.overlays;

import android.graphics.Point;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

import org.osmdroid.views.g.f_2;

/**
 * Items live in this class's own list, which F and y read.
 */
public class MarkerListOverlay extends org.osmdroid.views.g.c_2<f_2> {

    private List<f_2> items = new ArrayList<>();

    public MarkerListOverlay(Drawable defaultMarker) {
        super(defaultMarker);
    }

    @Override
    public int F() {
        return items.size();
    }

    @Override
    protected f_2 y(int i) {
        return items.get(i);
    }

    public void addItem(f_2 item) {
        items.add(item);
        // E() runs after every single add.
        E();
    }

    /**
     * Returns false for every item.
     */
    @Override
    public boolean c(int index, int itemState, Point point,
                            i.c.a.c_2 view) {
        return false;
    }
}
