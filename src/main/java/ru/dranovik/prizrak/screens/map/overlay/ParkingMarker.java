/*
 * Shows one parking pin, taken from the first point of a track, in a map object collection of its
 * own. clear and setVisible act only on that collection, so they leave other overlays untouched.
 */
package ru.dranovik.prizrak.screens.map.overlay;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;

import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.map.IconStyle;
import com.yandex.mapkit.map.MapObjectCollection;
import com.yandex.mapkit.map.PlacemarkMapObject;
import com.yandex.mapkit.mapview.MapView;
import com.yandex.runtime.image.ImageProvider;

import java.util.List;

import ru.dranovik.black.R;
import ru.dranovik.tecapi.api.entity.telematics.PointOfTrack;

public class ParkingMarker {
    private MapObjectCollection trackOverlays;


    /**
     * points must hold at least one entry, or get(0) throws; only the first point is used, and
     * without coordinates it gets no pin.
     */
    public ParkingMarker(Context context, MapView mapView, List<PointOfTrack> points) {
        // Created before the coordinate check, so clear and setVisible still work when the
        // constructor returns without a pin.
        trackOverlays = mapView.getMap().getMapObjects().addCollection();
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_parking_map_label);
        if (points.get(0).getLatitude() == null || points.get(0).getLongitude() == null) {
            return;
        }
        PlacemarkMapObject mark = trackOverlays.addPlacemark(
                new Point(points.get(0).getLatitude(), points.get(0).getLongitude()),
                ImageProvider.fromBitmap(bitmap)
        );
        mark.setZIndex(3);
        // Anchor (0.5, 1) puts the bottom centre of the icon on the coordinate, so the tip of the
        // pin marks the spot.
        mark.setIconStyle(new IconStyle().setAnchor(new PointF((float)0.5, (float)1)));
    }


    public void clear() {
        trackOverlays.clear();
    }


    public void setVisible(boolean visibility) {
        trackOverlays.setVisible(visibility);
    }
}
