/*
 * Draws a track as one polyline in its own map object collection, coloured by the car style; clear
 * and setVisible act on that collection alone.
 */
package ru.dranovik.prizrak.screens.map.overlay;

import android.content.Context;

import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.geometry.Polyline;
import com.yandex.mapkit.map.MapObjectCollection;
import com.yandex.mapkit.map.PolylineMapObject;
import com.yandex.mapkit.mapview.MapView;

import java.util.ArrayList;
import java.util.List;

import ru.dranovik.prizrak.core.CarAvatars;
import ru.dranovik.tecapi.api.entity.telematics.PointOfTrack;

public class RouteLine {
    private MapObjectCollection trackOverlays;


    public RouteLine(Context context, MapView mapView, List<PointOfTrack> points, String style) {
        trackOverlays = mapView.getMap().getMapObjects().addCollection();
        List<Point> pointList = new ArrayList<>();
        // Points missing either coordinate are skipped, so the line joins the remaining points
        // directly; an input with none still adds an empty polyline.
        for (PointOfTrack point : points) {
            if (point.getLatitude() == null || point.getLongitude() == null) {
                continue;
            }
            pointList.add(new Point(point.getLatitude(), point.getLongitude()));
        }
        PolylineMapObject route = trackOverlays.addPolyline(new Polyline(pointList));
        route.setStrokeColor(CarAvatars.getCarColor(context, style));
        // Z index 2 keeps the line under the placemarks this package adds at 3.
        route.setZIndex(2f);
    }


    public void clear() {
        trackOverlays.clear();
    }


    public void setVisible(boolean visibility) {
        trackOverlays.setVisible(visibility);
    }
}
