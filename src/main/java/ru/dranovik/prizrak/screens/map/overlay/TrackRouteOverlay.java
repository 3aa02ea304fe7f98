/*
 * Draws each driving track as a polyline and lets the user pick tracks by tapping them. The
 * constructor looks up each track's points by id, adds one polyline per track in the car-style
 * colour, and attaches tapListener to the collection. A tap goes to onMapTap, which asks
 * tracksNear for every track with a point in a square around the tap. One hit is shown straight
 * away through the TrackMapView panel; several open a picker at the view centre while the camera
 * moves to the tap. The tracks list and point map are kept by reference and read again at each
 * tap.
 */
package ru.dranovik.prizrak.screens.map.overlay;

import android.content.Context;

import com.yandex.mapkit.Animation;
import com.yandex.mapkit.ScreenPoint;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.geometry.Polyline;
import com.yandex.mapkit.map.CameraPosition;
import com.yandex.mapkit.map.MapObject;
import com.yandex.mapkit.map.MapObjectCollection;
import com.yandex.mapkit.map.MapObjectTapListener;
import com.yandex.mapkit.map.PolylineMapObject;
import com.yandex.mapkit.mapview.MapView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import ru.dranovik.prizrak.core.CarAvatars;
import ru.dranovik.prizrak.screens.track.map.TrackMapView;
import ru.dranovik.tecapi.api.entity.telematics.IEvent;
import ru.dranovik.tecapi.api.entity.telematics.PointOfTrack;
import ru.dranovik.tecapi.api.entity.telematics.Track;

public class TrackRouteOverlay {
    private MapObjectCollection trackOverlays;
    private MapView mapView;
    private Context context;
    private List<Track> tracks;
    private LinkedHashMap<Long, List<PointOfTrack>> pointsByTrackId;
    private TrackMapView selectionPanel;
    /**
     * Static, so each new overlay overwrites the radius shared by all instances of this class.
     */
    private static int tapRadius;


    public TrackRouteOverlay(Context context, MapView mapView, List<Track> tracks,
                             LinkedHashMap<Long, List<PointOfTrack>> pointsByTrackId,
                             String style, TrackMapView selectionPanel)
    {
        this.context = context;
        this.mapView = mapView;
        this.tracks = tracks;
        this.pointsByTrackId = pointsByTrackId;
        this.selectionPanel = selectionPanel;

        trackOverlays = mapView.getMap().getMapObjects().addCollection();
        int trackColor = CarAvatars.getCarColor(context, style);
        // Set before the listener is attached, since tracksNear and openTracksAt read it on every
        // tap.
        tapRadius = dpToPx(16);
        for (Track track : tracks) {
            // Only tracks where isTrack holds get a line; every polyline gets the same colour and
            // a width of 5.
            if (track.isTrack()) {
                List<PointOfTrack> points = pointsByTrackId.get(track.getTrackId());
                List<Point> pointList = new ArrayList<>();
                for (PointOfTrack point : points) {
                    if (point.getLatitude() == null || point.getLongitude() == null) {
                        continue;
                    }
                    pointList.add(new Point(point.getLatitude(), point.getLongitude()));
                }
                PolylineMapObject route = trackOverlays.addPolyline(new Polyline(pointList));
                route.setStrokeColor(trackColor);
                route.setStrokeWidth(5f);
                route.setZIndex(2f);
            }
        }
        // One listener on the whole collection handles taps on any of its polylines; tapListener
        // is initialised before the constructor body runs, so it is non-null here.
        trackOverlays.addTapListener(tapListener);
    }


    /**
     * Rounds to the nearest pixel: 16 dp at density 3 gives 48.5, truncated to 48.
     */
    private int dpToPx(int dpValue) {
        float d = context.getResources().getDisplayMetrics().density;
        return (int)(dpValue * d + 0.5f);
    }


    /**
     * Builds a square of 2 × tapRadius pixels around the tap, converts its corners to coordinates,
     * and tests each track's points against it. The loop covers every track, not only the drawn
     * ones, so any track with a point in the square is returned. The break after the first hit
     * adds each track at most once. Tracks without points are skipped, and a tap with no screen
     * mapping yields an empty list.
     */
    private List<Track> tracksNear(Point point) {
        List<Track> touched = new ArrayList<>();
        ScreenPoint screenPoint = mapView.getMapWindow().worldToScreen(point);
        if (screenPoint == null)
            return touched;
        Point topRight =
                mapView.getMapWindow().screenToWorld(new ScreenPoint(screenPoint.getX() + tapRadius, screenPoint.getY() - tapRadius));
        Point bottomLeft =
                mapView.getMapWindow().screenToWorld(new ScreenPoint(screenPoint.getX() - tapRadius, screenPoint.getY() + tapRadius));
        if (topRight == null || bottomLeft == null)
            return touched;
        for (Track track : tracks) {
            if (track == null)
                continue;
            List<PointOfTrack> trackPoints = pointsByTrackId.get(track.getTrackId());
            if (trackPoints == null || trackPoints.size() <= 0)
                continue;
            for (PointOfTrack trackPoint : trackPoints) {
                if (trackPoint.getLatitude() != null
                        && trackPoint.getLongitude() != null
                        && isInBounds(bottomLeft, topRight, trackPoint) )
                {
                    touched.add(track);
                    break;
                }
            }
        }
        return touched;
    }


    /**
     * Takes the track point as an IEvent; the check is inclusive on all four edges.
     */
    private boolean isInBounds(Point bottomLeft, Point topRight, IEvent event) {
        return event.getLatitude() >= bottomLeft.getLatitude() && event.getLatitude() <= topRight.getLatitude()
            && event.getLongitude() >= bottomLeft.getLongitude() && event.getLongitude() <= topRight.getLongitude();
    }


    private boolean onMapTap(MapObject mapObject, Point point) {
        List<Track> selectedTracks = tracksNear(point);
        if (selectedTracks.size() > 0) {
            // A single track skips the picker and goes straight to the panel.
            if (selectedTracks.size() == 1)
                selectionPanel.showTrack(selectedTracks.get(0));
            else
                openTracksAt(selectedTracks, point);
            return true;
        }
        return false;
    }


    /**
     * Centres the picker square on the view, where the move below brings point: a 1080 × 1920 view
     * with tapRadius 42 gives left 498, top 918, side 84. Zoom, azimuth and tilt stay as they
     * were.
     */
    private void openTracksAt(List<Track> selectedTracks, Point point) {
        int left = Math.round(mapView.getWidth() / 2) - tapRadius;
        int top = Math.round(mapView.getHeight() / 2) - tapRadius;
        selectionPanel.showTracks(selectedTracks, left, top,  tapRadius * 2);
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
        trackOverlays.clear();
    }


    public void setVisible(boolean visibility) {
        trackOverlays.setVisible(visibility);
    }


    ////////////////
    // Транзитные сообщения

    private MapObjectTapListener tapListener = (mapObject, point) -> onMapTap(mapObject, point);
}
