/*
 * Adds a parking pin for every parking track, all in one map object collection, each placed at the
 * first point of that track's point list. Tracks are matched to their points by track id through
 * pointsByTrackId, and non-parking tracks are skipped. clear and setVisible act on this collection
 * only.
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

import java.util.LinkedHashMap;
import java.util.List;

import ru.dranovik.black.R;
import ru.dranovik.tecapi.api.entity.telematics.PointOfTrack;
import ru.dranovik.tecapi.api.entity.telematics.Track;

public class TrackMarkers {
    private MapObjectCollection trackOverlays;


    public TrackMarkers(Context context, MapView mapView, List<Track> tracks, LinkedHashMap<Long, List<PointOfTrack>> pointsByTrackId) {
        trackOverlays = mapView.getMap().getMapObjects().addCollection();

        // Decoded once and reused for every pin.
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_parking_map_label);
        for (Track track : tracks) {
            if (track.isParking()) {
                List<PointOfTrack> points = pointsByTrackId.get(track.getTrackId());
                // Parking tracks with no points, no entry in the map, or a first point without
                // coordinates get no pin.
                if (points != null && !points.isEmpty() && points.get(0).getLatitude() != null
                        && points.get(0).getLongitude() != null) {
                    PlacemarkMapObject mark = trackOverlays.addPlacemark(
                            new Point(points.get(0).getLatitude(), points.get(0).getLongitude()),
                            ImageProvider.fromBitmap(bitmap)
                    );
                    // The Track is stored as user data so a placemark can be mapped back to its
                    // track.
                    mark.setUserData(track);
                    mark.setZIndex(3);
                    // Bottom-centre anchor, as in ParkingMarker, so the tip of the pin sits on the
                    // parking point.
                    mark.setIconStyle(new IconStyle().setAnchor(new PointF((float) 0.5, (float) 1)));
                }
            }
        }
    }


    public void clear() {
        trackOverlays.clear();
    }


    public void setVisible(boolean visibility) {
        trackOverlays.setVisible(visibility);
    }
}
