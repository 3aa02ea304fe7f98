/*
 * Drives a Yandex MapKit MapView behind the TrackMapView interface. It keeps one placemark
 * collection for a user marker and a vehicle marker, plus separate overlay objects for events,
 * multi-track routes, and a single track's route line, events and parking points. The show*
 * methods clear and rebuild an overlay and may fit the camera to the data's bounds. Other
 * interface methods switch overlay groups on or off, shift or set the zoom, recenter the camera,
 * or forward calls to the registered Listener. A camera listener reports gesture-driven zoom
 * changes back to that Listener. setMarkerIcon has to run before the first moveMarkerTo, because
 * the vehicle placemark is built from the stored icon.
 */
package ru.dranovik.prizrak.screens.map;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.yandex.mapkit.Animation;
import com.yandex.mapkit.geometry.BoundingBox;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.map.CameraListener;
import com.yandex.mapkit.map.CameraPosition;
import com.yandex.mapkit.map.CameraUpdateReason;
import com.yandex.mapkit.map.IconStyle;
import com.yandex.mapkit.map.Map;
import com.yandex.mapkit.map.MapObjectCollection;
import com.yandex.mapkit.map.PlacemarkMapObject;
import com.yandex.mapkit.mapview.MapView;
import com.yandex.runtime.image.ImageProvider;

import java.util.LinkedHashMap;
import java.util.List;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.screens.map.overlay.EventClusterOverlay;
import ru.dranovik.prizrak.screens.map.overlay.ParkingMarker;
import ru.dranovik.prizrak.screens.map.overlay.RouteLine;
import ru.dranovik.prizrak.screens.map.overlay.TrackMarkers;
import ru.dranovik.prizrak.screens.map.overlay.TrackRouteOverlay;
import ru.dranovik.prizrak.screens.track.map.TrackBounds;
import ru.dranovik.prizrak.screens.track.map.TrackMapView;
import ru.dranovik.tecapi.api.entity.telematics.Event;
import ru.dranovik.tecapi.api.entity.telematics.IEvent;
import ru.dranovik.tecapi.api.entity.telematics.PointOfTrack;
import ru.dranovik.tecapi.api.entity.telematics.Track;

public class MapController implements TrackMapView {

    private MapView mapView;

    /**
     * Child collection added in the constructor that holds only the user and vehicle placemarks.
     * Overlays receive the MapView instead of this collection, so clearing it in
     * showCurrentLocation leaves them in place.
     */
    private MapObjectCollection mapObjects;
    private PlacemarkMapObject userMarker;
    private PlacemarkMapObject vehicleMarker;

    /**
     * Stored so moveMarkerTo can build the vehicle placemark later; both places that use it cast
     * it to BitmapDrawable, so other Drawable types fail there.
     */
    private Drawable vehicleIcon;

    /**
     * eventOverlay is built by showEvents, tracksOverlay by showTrackPoints; each stays null until
     * its method first runs, which is why every visibility toggle checks for null.
     */
    private EventClusterOverlay eventOverlay;
    private TrackRouteOverlay tracksOverlay;

    /**
     * pointsOverlay, trackEventOverlay and routeOverlay come from showTrackDetails, trackOverlay
     * from showTrackPoints.
     */
    private ParkingMarker pointsOverlay;
    private TrackMarkers trackOverlay;
    private EventClusterOverlay trackEventOverlay;
    private RouteLine routeOverlay;
    /**
     * Last zoom seen at the end of a user gesture; it starts at 0, so the first finished gesture
     * reports a change unless the zoom is exactly 0.
     */
    private float zoom;

    private Listener listener;

    private Context context;

    private CameraListener cameraListener = new CameraListener() {
        @Override
        public void onCameraPositionChanged(Map map, CameraPosition cameraPosition, CameraUpdateReason cameraUpdateReason, boolean finished) {
            // Only finished gesture moves count, so camera moves made by this class never update
            // zoom or notify the listener. onMapReady fires after every finished gesture, even
            // when the zoom is unchanged.
            if (finished && cameraUpdateReason == CameraUpdateReason.GESTURES) {
                float newZoom = cameraPosition.getZoom();
                if (newZoom != zoom) {
                    zoom = newZoom;

                    if (listener != null) {
                        listener.onZoomChanged(zoom);
                    }
                }

                if (listener != null) {
                    listener.onMapReady();
                }
            }
        }
    };

    public MapController(MapView mapView) {
        this.mapView = mapView;
        this.context = mapView.getContext();

        this.mapObjects = mapView.getMap().getMapObjects().addCollection();

        // With rotate and tilt gestures off, azimuth and tilt change only through the moves this
        // class makes.
        mapView.getMap().setRotateGesturesEnabled(false);
        mapView.getMap().setTiltGesturesEnabled(false);
        mapView.getMap().addCameraListener(cameraListener);
    }

    @Override
    public void setPadding(int dp) {
    }

    @Override
    public boolean isLoading() {
        // Reports the map's night mode flag rather than any loading state.
        return mapView.getMap().isNightModeEnabled();
    }

    @Override
    public void setLoadingVisible(boolean loadingVisible) {
    }

    @Override
    public List<String> getAddressLines() {
        return null;
    }

    @Override
    public boolean isTrackVisible() {
        return false;
    }

    @Override
    public boolean isMapReady() {
        return true;
    }

    @Override
    public boolean isNightMode() {
        return false;
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void showTrack(Track track) {
        // Forwards to the listener only; nothing is drawn here.
        if(listener != null) {
            listener.onTrackClicked(track);
        }
    }

    @Override
    public void hideLoading() {
        // Zooms out one level around the current target, keeping azimuth and tilt, with a 0.5 s
        // smooth animation; for example zoom 14 becomes 13.
        CameraPosition cameraPosition = mapView.getMap().getCameraPosition();
        float newZoom = cameraPosition.getZoom() - 1f;
        CameraPosition newCameraPosition = new CameraPosition(
                cameraPosition.getTarget(),
                newZoom,
                cameraPosition.getAzimuth(),
                cameraPosition.getTilt()
        );
        mapView.getMap().move(newCameraPosition, new Animation(Animation.Type.SMOOTH, 0.5f), null);

    }

    @Override
    public void clearMap() {
        // Same move in the other direction: zoom 14 becomes 15.
        CameraPosition cameraPosition = mapView.getMap().getCameraPosition();
        float newZoom = cameraPosition.getZoom() + 1f;
        CameraPosition newCameraPosition = new CameraPosition(
                cameraPosition.getTarget(),
                newZoom,
                cameraPosition.getAzimuth(),
                cameraPosition.getTilt()
        );
        mapView.getMap().move(newCameraPosition, new Animation(Animation.Type.SMOOTH, 0.5f), null);
    }

    @Override
    public void zoomToFit() {
        // Shows the single-track group (route line, its event clusters, parking points) and hides
        // the multi-track and event overlays.
        if(tracksOverlay != null) {
            tracksOverlay.setVisible(false);
        }

        if(trackOverlay != null) {
            trackOverlay.setVisible(false);
        }

        if(routeOverlay != null) {
            routeOverlay.setVisible(true);
        }

        if(trackEventOverlay != null) {
            trackEventOverlay.setVisible(true);
        }

        if(pointsOverlay != null) {
            pointsOverlay.setVisible(true);
        }

        if(eventOverlay != null) {
            eventOverlay.setVisible(false);
        }
    }

    @Override
    public void moveCameraTo(Double lat, Double lon) {
        // Recenters without animation, keeping the zoom but resetting azimuth and tilt to 0.
        CameraPosition cameraPosition = mapView.getMap().getCameraPosition();
        CameraPosition newCameraPosition = new CameraPosition(
                new Point(lat, lon),
                cameraPosition.getZoom(),
                0,
                0
        );
        mapView.getMap().move(newCameraPosition);
    }

    @Override
    public void addStartMarker(Double lat, Double lon) {
        // Created once, then only moved. Z-index 10 keeps it under the vehicle marker at 11.
        if (userMarker == null) {
            userMarker = mapObjects.addPlacemark(
                    new Point(lat, lon),
                    ImageProvider.fromResource(mapView.getContext(), R.drawable.point_user)
            );
            userMarker.setZIndex(10f);
        } else {
            userMarker.setGeometry(new Point(lat, lon));
        }
    }

    @Override
    public void showEvents(List<Event> events, String vehicleName, boolean fit) {
        // The previous overlay is cleared before it is replaced, so its objects don't stay on the
        // map.
        if(eventOverlay != null) {
            eventOverlay.clear();
            eventOverlay = null;
        }

        eventOverlay = new EventClusterOverlay(context, mapView, events, vehicleName, this);
    }

    @Override
    public void showTracks(List<Track> tracks, int endHour, int endMinute, int startHour) {
        if(listener != null) {
            listener.onTracksClicked(tracks, endHour, endMinute, startHour);
        }
    }

    @Override
    public void showTrackPoints(List<Track> tracks, LinkedHashMap<Long, List<PointOfTrack>> pointsByTrack, String vehicleName, boolean fit) {
        // Both multi-track overlays are cleared together, because they are always rebuilt as a
        // pair.
        if(tracksOverlay != null) {
            tracksOverlay.clear();
            tracksOverlay = null;
        }

        if(trackOverlay != null) {
            trackOverlay.clear();
            trackOverlay = null;
        }
        tracksOverlay = new TrackRouteOverlay(context, mapView, tracks, pointsByTrack, vehicleName, this);
        // When fit is false, the overlays are built hidden and stay so until resetCamera shows
        // them.
        tracksOverlay.setVisible(fit);

        if(fit) {
            // The bounds' min and max values become the two BoundingBox corners, passed as
            // Point(latitude, longitude), with the smaller-valued corner first.
            TrackBounds bounds = new TrackBounds(pointsByTrack);
            BoundingBox boundingBox = new BoundingBox(
                    new Point(bounds.minX, bounds.minY),
                    new Point(bounds.maxX, bounds.maxY)
            );

            // The map computes a camera position that fits the box, and the move to it is animated
            // over 0.5 s.
            CameraPosition cameraPosition = mapView.getMap().cameraPosition(boundingBox);

            mapView.getMap().move(cameraPosition, new Animation(Animation.Type.SMOOTH, 0.5f), null);
        }


        trackOverlay = new TrackMarkers(context, mapView, tracks, pointsByTrack);
        trackOverlay.setVisible(fit);
    }

    @Override
    public void showEventsOverlay() {
        if(tracksOverlay != null) {
            tracksOverlay.setVisible(false);
        }

        if(trackOverlay != null) {
            trackOverlay.setVisible(false);
        }

        if(routeOverlay != null) {
            routeOverlay.setVisible(false);
        }

        if(trackEventOverlay != null) {
            trackEventOverlay.setVisible(false);
        }

        if(pointsOverlay != null) {
            pointsOverlay.setVisible(false);
        }

        if(eventOverlay != null) {
            eventOverlay.setVisible(true);
        }
    }

    @Override
    public void setZoom(float zoom) {
        // Sets an absolute zoom without animation. The zoom field is not updated, since only
        // gestures update it.
        CameraPosition cameraPosition = mapView.getMap().getCameraPosition();
        CameraPosition newCameraPosition = new CameraPosition(
                cameraPosition.getTarget(),
                zoom,
                cameraPosition.getAzimuth(),
                cameraPosition.getTilt()
        );
        mapView.getMap().move(newCameraPosition);
    }

    @Override
    public void setMarkerIcon(Drawable drawable) {
        this.vehicleIcon = drawable;
        // If the marker already exists, its icon is replaced at once; otherwise only the stored
        // icon changes. Anchor (0.5, 1) puts the icon's bottom centre on the point.
        if(vehicleMarker != null) {
            vehicleMarker.setIcon(ImageProvider.fromBitmap(((BitmapDrawable) drawable).getBitmap()));
            vehicleMarker.setIconStyle(new IconStyle().setAnchor(new PointF(0.5f, 1f)));
        }
    }

    @Override
    public void showEventMarkers(List<? extends IEvent> events, int i, int i2, int i3) {
        if(listener != null) {
            listener.onEventsClicked(events, i, i2, i3);
        }
    }

    @Override
    public void showTrackDetails(Track track, List<PointOfTrack> points, String vehicleName, boolean fit) {
        // A null or empty list returns without touching anything, so the previous detail overlays
        // stay.
        if(points != null && points.size() > 0) {
            if(routeOverlay != null) {
                routeOverlay.clear();
                routeOverlay = null;
            }
            if(pointsOverlay != null) {
                pointsOverlay.clear();
                pointsOverlay = null;
            }
            if(trackEventOverlay != null) {
                trackEventOverlay.clear();
                trackEventOverlay = null;
            }

            // All three detail overlays are cleared first, but only one kind is rebuilt: a route
            // line and its event clusters for a track, or a parking marker otherwise.
            if(track.isTrack()) {
                routeOverlay = new RouteLine(context, mapView, points, vehicleName);
                routeOverlay.setVisible(fit);

                if(fit) {
                    TrackBounds bounds = new TrackBounds(points);
                    BoundingBox boundingBox = new BoundingBox(
                            new Point(bounds.minX, bounds.minY),
                            new Point(bounds.maxX, bounds.maxY)
                    );

                    CameraPosition cameraPosition = mapView.getMap().cameraPosition(boundingBox);

                    mapView.getMap().move(cameraPosition, new Animation(Animation.Type.SMOOTH, 0.5f), null);
                }

                // Built from the track's points rather than from an event list, unlike
                // eventOverlay.
                trackEventOverlay = new EventClusterOverlay(context, mapView, points, vehicleName, this);
                trackEventOverlay.setVisible(fit);
            } else {
                pointsOverlay = new ParkingMarker(context, mapView, points);
                pointsOverlay.setVisible(fit);
            }
        }
    }

    @Override
    public void setNightMode(boolean nightMode) {
        mapView.getMap().setNightModeEnabled(nightMode);
    }

    @Override
    public void addEndMarker(Double lat, Double lon) {
        // Recenters on the point with a 0.5 s animation, resetting azimuth and tilt to 0; no
        // marker is added.
        CameraPosition cameraPosition = mapView.getMap().getCameraPosition();
        CameraPosition newCameraPosition = new CameraPosition(
                new Point(lat, lon),
                cameraPosition.getZoom(),
                0,
                0
        );
        mapView.getMap().move(newCameraPosition, new Animation(Animation.Type.SMOOTH, 0.5f), null);

    }

    @Override
    public void showCurrentLocation() {
        // Removes both placemarks. The fields are nulled so the next addStartMarker or
        // moveMarkerTo creates new placemarks instead of calling setGeometry on removed ones.
        mapObjects.clear();
        userMarker = null;
        vehicleMarker = null;
    }

    @Override
    public void moveMarkerTo(Double lat, Double lon) {
        // The first call creates the placemark from vehicleIcon, with the same bottom-centre
        // anchor as setMarkerIcon. Z-index 11 draws it above the user marker.
        if (vehicleMarker == null) {
            vehicleMarker = mapObjects.addPlacemark(
                    new Point(lat, lon),
                    ImageProvider.fromBitmap(((BitmapDrawable) vehicleIcon).getBitmap())
            );
            vehicleMarker.setIconStyle(new IconStyle().setAnchor(new PointF(0.5f, 1f)));
            vehicleMarker.setZIndex(11f);
        } else {
            vehicleMarker.setGeometry(new Point(lat, lon));
        }
    }

    @Override
    public void resetCamera() {
        // Shows the multi-track route and markers and hides the detail and event overlays.
        if(tracksOverlay != null) {
            tracksOverlay.setVisible(true);
        }

        if(trackOverlay != null) {
            trackOverlay.setVisible(true);
        }

        if(routeOverlay != null) {
            routeOverlay.setVisible(false);
        }

        if(trackEventOverlay != null) {
            trackEventOverlay.setVisible(false);
        }

        if(pointsOverlay != null) {
            pointsOverlay.setVisible(false);
        }

        if(eventOverlay != null) {
            eventOverlay.setVisible(false);
        }
    }

    @Override
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void hideCurrentLocation() {
        if(tracksOverlay != null) {
            tracksOverlay.setVisible(false);
        }

        if(trackOverlay != null) {
            trackOverlay.setVisible(false);
        }

        if(routeOverlay != null) {
            routeOverlay.setVisible(false);
        }

        if(trackEventOverlay != null) {
            trackEventOverlay.setVisible(false);
        }

        if(pointsOverlay != null) {
            pointsOverlay.setVisible(false);
        }

        if(eventOverlay != null) {
            eventOverlay.setVisible(false);
        }
    }
}
