/*
 * Shows telematics events as clustered map markers and turns a tap into a list of the events under
 * the finger. The constructor builds one marker for each event that has a type and coordinates,
 * and the superclass groups those markers by grid clustering. A tap is tested against the raw
 * event coordinates inside a small square around the touch point, not against the clusters. Any
 * hits go to the selection listener, along with an end marker at the tap.
 */
package ru.dranovik.prizrak.screens.track.map.layers.overlays;

import android.graphics.drawable.Drawable;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.Projection;

import ru.dranovik.prizrak.screens.map.cluster.ClusterMarker;
import ru.dranovik.prizrak.screens.map.cluster.GridClusterOverlay;
import ru.dranovik.prizrak.core.CarAvatars;
import ru.dranovik.prizrak.screens.track.map.MarkerIcons;
import ru.dranovik.prizrak.screens.track.map.TrackMapView;
import ru.dranovik.tecapi.api.entity.telematics.IEvent;

public class EventsOverlay extends GridClusterOverlay {

    /**
     * The field is static, so all instances share it and the latest constructor sets it to 16 dp
     * in pixels.
     */
    private static int hitRadius;
    private MapView mapView;
    private List<? extends IEvent> events;
    private TrackMapView selectionListener;

    public EventsOverlay(MapView mapView, List<? extends IEvent> events, String currentTrackerId,
                         TrackMapView selectionListener) {

        super(mapView.getContext(),
                MarkerIcons.getMarkerBitmap(mapView.getContext(), currentTrackerId));
        this.events = events;
        this.mapView = mapView;
        this.selectionListener = selectionListener;
        hitRadius = CarAvatars.dpToPx(mapView.getContext(), 16.0F);

        for (IEvent e : events) {
            if (e.getEventType() == null || e.getLatitude() == null
                    || e.getLongitude() == null) {
                continue;
            }

            Drawable icon = MarkerIcons.getMarkerWithIcon(
                    this.mapView.getContext(), currentTrackerId, e.getEventType());

            ClusterMarker marker = new ClusterMarker(mapView);
            marker.setIcon(icon);
            marker.setPosition(new GeoPoint(e.getLatitude(), e.getLongitude()));
            addMarker(marker);
        }

    }

    /**
     * The square reaches hitRadius pixels on each side of the tap. position1 is its upper-right
     * (north-east) corner and position2 its lower-left (south-west) corner; for example, a tap at
     * (500, 800) with hitRadius 48 gives corners at (548, 752) and (452, 848).
     */
    private List<IEvent> findEventsAt(float pixelX, float pixelY) {
        Projection projection = mapView.getProjection();
        GeoPoint position1 = (GeoPoint) projection.fromPixels(
                ((int) pixelX + hitRadius), ((int) pixelY - hitRadius));
        GeoPoint position2 = (GeoPoint) projection.fromPixels(
                ((int) pixelX - hitRadius), ((int) pixelY + hitRadius));

        List<IEvent> events = new ArrayList<>();

        if (position1 == null || position2 == null) {
            return events;
        }

        for (IEvent event : this.events) {

            // The same filter as in the constructor, so only events that received a marker can be
            // hit.
            if (event == null || event.getEventType() == null
                    || event.getLatitude() == null || event.getLongitude() == null) {
                continue;
            }

            if (isInBounds(position2, position1, event)) {
                events.add(event);
            }
        }
        return events;
    }

    private boolean isInBounds(GeoPoint sw, GeoPoint ne, IEvent event) {
        boolean bounds =
                (event.getLatitude() >= sw.getLatitude())
                        && (event.getLatitude() <= ne.getLatitude())
                        && (event.getLongitude() >= sw.getLongitude())
                        && (event.getLongitude() <= ne.getLongitude());
        return bounds;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e, MapView mapView) {
        // Taps are handled only while isEnabled() is true.
        if (isEnabled()) {

            List<IEvent> events = findEventsAt(e.getX(), e.getY());
            if (events.size() > 0) {
                GeoPoint pointToMarker = (GeoPoint)
                        mapView.getProjection().fromPixels((int) e.getX(), (int) e.getY());
                selectionListener.addEndMarker(pointToMarker.getLatitude(),
                        pointToMarker.getLongitude());
                // The popup is placed around the view centre, not at the tap; for example, a
                // 1080x1920 view with hitRadius 48 gives a 96 px box at (492, 912).
                float clusterPopupX = mapView.getWidth() / 2;
                float clusterPopupY = mapView.getHeight() / 2;
                selectionListener.showEventMarkers(events,
                        Math.round(clusterPopupX) - hitRadius,
                        Math.round(clusterPopupY) - hitRadius,
                        hitRadius * 2);
                // Returning true consumes the tap, and when no events are found the method falls
                // through to false so other overlays can handle it.
                return true;
            }
        }
        return false;
    }
}
