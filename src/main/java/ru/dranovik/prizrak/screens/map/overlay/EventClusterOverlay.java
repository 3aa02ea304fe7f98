/*
 * Puts event markers on a MapKit map as a clustered placemark collection and turns taps into a
 * selection shown on the TrackMapView panel. The constructor keeps only events with a type and
 * both coordinates, adds one placemark per kept event with the event as user data, then clusters
 * them. A tap on a single placemark goes through tapListener to onMapTap, which gathers every kept
 * event within a square around the tap. A tap on a cluster arrives at onClusterTap, which takes
 * the events of that cluster. Both paths end in openEventsAt, which opens the panel and recentres
 * the camera on the tapped spot.
 */
package ru.dranovik.prizrak.screens.map.overlay;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;

import com.yandex.mapkit.Animation;
import com.yandex.mapkit.ScreenPoint;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.map.CameraPosition;
import com.yandex.mapkit.map.Cluster;
import com.yandex.mapkit.map.ClusterListener;
import com.yandex.mapkit.map.ClusterTapListener;
import com.yandex.mapkit.map.ClusterizedPlacemarkCollection;
import com.yandex.mapkit.map.MapObject;
import com.yandex.mapkit.map.MapObjectTapListener;
import com.yandex.mapkit.map.PlacemarkMapObject;
import com.yandex.mapkit.mapview.MapView;
import com.yandex.runtime.image.ImageProvider;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

import ru.dranovik.prizrak.screens.track.map.MarkerIcons;
import ru.dranovik.prizrak.screens.track.map.TrackMapView;
import ru.dranovik.tecapi.api.entity.telematics.IEvent;

public class EventClusterOverlay implements ClusterListener, ClusterTapListener {
    private ClusterizedPlacemarkCollection clusterCollection;

    private MapView mapView;
    private Context context;
    /**
     * Holds the same filtered events as the placemarks, in input order; eventsNear searches this
     * list rather than the map objects.
     */
    private List<IEvent> events;
    private String style;
    private TrackMapView selectionPanel;
    /**
     * Static, so every construction overwrites the one value shared by all instances of this
     * class.
     */
    private static int tapRadius;


    public EventClusterOverlay(Context context, MapView mapView, List<? extends IEvent> events, String style, TrackMapView selectionPanel) {
        this.context=context;
        this.style=style;
        this.mapView = mapView;
        this.selectionPanel=selectionPanel;
        this.events = new ArrayList<>();
        this.tapRadius = dpToPx(16);
        // Passing this registers the overlay as ClusterListener, so onClusterAdded styles each
        // cluster the collection makes.
        clusterCollection = mapView.getMap().getMapObjects().addClusterizedPlacemarkCollection(this);
        for (IEvent event : events) {
            if (event.getEventType() != null
                && event.getLatitude() != null
                && event.getLongitude() != null)
            {
                this.events.add(event);

                BitmapDrawable bitmapDrawable= (BitmapDrawable) MarkerIcons.getMarkerWithIcon(context,this.style,event.getEventType());

                PlacemarkMapObject mark = clusterCollection.addPlacemark(
                        new Point(event.getLatitude(), event.getLongitude()),
                        ImageProvider.fromBitmap(bitmapDrawable.getBitmap())
                );
                mark.setUserData(event);
                mark.setZIndex(3);
            }
        }
        // Runs after the loop so the clustering covers every placemark just added; 60 and 15 are
        // the radius and zoom arguments of MapKit's clusterPlacemarks.
        clusterCollection.clusterPlacemarks(60, 15);
        // tapListener is a field, and field initialisers run before the constructor body, so it is
        // already non-null here.
        clusterCollection.addTapListener(tapListener);
    }


    /**
     * Rounds to the nearest pixel: 16 dp at density 2.625 gives 42 + 0.5 = 42.5, truncated to 42.
     */
    private int dpToPx(int dpValue) {
        float d = context.getResources().getDisplayMetrics().density;
        return (int)(dpValue * d + 0.5f);
    }


    /**
     * Builds a square of 2 × tapRadius pixels around the tap on screen, converts its corners back
     * to coordinates, and returns every kept event inside it, so a tap on one marker can also
     * select its close neighbours. Returns an empty list when the point or a corner has no screen
     * or world mapping.
     */
    private List<IEvent> eventsNear(Point point) {
        List<IEvent> touched = new ArrayList<>();
        ScreenPoint screenPoint = mapView.getMapWindow().worldToScreen(point);
        if (screenPoint == null)
            return touched;
        Point topRight =
                mapView.getMapWindow().screenToWorld(new ScreenPoint(screenPoint.getX() + tapRadius, screenPoint.getY() - tapRadius));
        Point bottomLeft =
                mapView.getMapWindow().screenToWorld(new ScreenPoint(screenPoint.getX() - tapRadius, screenPoint.getY() + tapRadius));
        if (topRight == null || bottomLeft == null)
            return touched;
        for (IEvent event : events)
            if (event != null && event.getLatitude() != null && event.getLongitude() != null && isInBounds(bottomLeft, topRight, event))
                touched.add(event);
        return touched;
    }


    private boolean isInBounds(Point bottomLeft, Point topRight, IEvent event) {
        return event.getLatitude() >= bottomLeft.getLatitude() && event.getLatitude() <= topRight.getLatitude()
                && event.getLongitude() >= bottomLeft.getLongitude() && event.getLongitude() <= topRight.getLongitude();
    }


    /**
     * Returning true consumes the tap; false lets the map handle it when no event lies in the
     * square.
     */
    private boolean onMapTap(MapObject mapObject, Point point) {
        List<IEvent> events = eventsNear(point);
        if (events.size() > 0) {
            openEventsAt(events, point);
            return true;
        }
        return false;
    }


    /**
     * The camera moves so that point sits at the view centre, so the square handed to the panel is
     * centred there too: with a 1080 × 1920 view and tapRadius 42 it gets left 498, top 918, side
     * 84. Zoom, azimuth and tilt are kept, and the move animates over half a second.
     */
    private void openEventsAt(List<IEvent> events, Point point) {
        int left = Math.round(mapView.getWidth() / 2) - tapRadius;
        int top = Math.round(mapView.getHeight() / 2) - tapRadius;
        selectionPanel.showEventMarkers(events, left, top,  tapRadius * 2);
        CameraPosition cameraPosition = mapView.getMap().getCameraPosition();
        CameraPosition newCameraPos = new CameraPosition(
                point,
                cameraPosition.getZoom(),
                cameraPosition.getAzimuth(),
                cameraPosition.getTilt());
        mapView.getMap().move(
                newCameraPos,
                new Animation(Animation.Type.SMOOTH, 0.5f),
                null);
    }


    public void clear() {
        clusterCollection.clear();
    }


    public boolean isVisible() {
        return clusterCollection.isVisible();
    }


    public void setVisible(boolean visibility) {
        clusterCollection.setVisible(visibility);
    }


    ////////////////
    // Транзитные сообщения

    private MapObjectTapListener tapListener = (mapObject, point) -> onMapTap(mapObject, point);


    ////////////////
    // ClusterListener


    @Override
    public void onClusterAdded(Cluster cluster) {
        // The icon text is the cluster's placemark count, so a cluster of 7 gets an id like
        // text_style_7 and equal counts in one style give equal ids.
        cluster.getAppearance().setIcon(new TextImageProvider(context,style,Integer.toString(cluster.getSize())));
        cluster.addClusterTapListener(this);
    }


    @Override
    public boolean onClusterTap(Cluster cluster) {
        Timber.d("onClusterTap");
        if (isVisible()) {
            List<PlacemarkMapObject> clusterGeometry = cluster.getPlacemarks();
            List<IEvent> events = new ArrayList<>();
            for (Object obj : clusterGeometry) {
                IEvent event = (IEvent) ((PlacemarkMapObject) obj).getUserData();
                if (event != null
                    && event.getEventType() != null
                    && event.getLatitude() != null
                    && event.getLongitude() != null)
                {
                    events.add(event);
                }
            }
            if (events.size() > 0) {
                openEventsAt(events, cluster.getAppearance().getGeometry());
                return true;
            }
        }
        return false;
    }
}
