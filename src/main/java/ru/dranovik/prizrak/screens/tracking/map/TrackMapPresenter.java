/*
 * Drives an osmdroid MapView for the tracking screen: it configures tiles and gestures, builds
 * overlays for events, a single track or parking spot, and several tracks with parking labels, and
 * places two lazily created markers. Overlay objects live in fields and are reused across calls.
 * Each show method removes its own previous overlays before adding new ones, and the visibility
 * methods enable one group and disable the rest. The mapReady argument decides whether new
 * overlays start enabled and whether the camera moves to them. Several view calls draw nothing and
 * forward their arguments to the listener instead, so they are dropped until setListener has been
 * called.
 */
package ru.dranovik.prizrak.screens.tracking.map;

import timber.log.Timber;
import android.app.Application;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;

import java.util.LinkedHashMap;
import java.util.List;

import org.osmdroid.api.IMapController;
import org.osmdroid.config.Configuration;
import org.osmdroid.events.MapAdapter;
import org.osmdroid.events.ZoomEvent;
import org.osmdroid.tileprovider.tilesource.TileSourceFactory;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.CustomZoomButtonsController;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Overlay;
import org.osmdroid.views.overlay.OverlayItem;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.core.CarAvatars;
import ru.dranovik.prizrak.screens.track.map.TrackBounds;
import ru.dranovik.prizrak.screens.track.map.TrackMapView;
import ru.dranovik.prizrak.screens.map.cluster.ClusterMarker;
import ru.dranovik.prizrak.screens.track.map.layers.overlays.AnchoredMarker;
import ru.dranovik.prizrak.screens.track.map.layers.overlays.EventsOverlay;
import ru.dranovik.prizrak.screens.track.map.layers.overlays.MarkerListOverlay;
import ru.dranovik.prizrak.screens.track.map.layers.overlays.TrackOverlay;
import ru.dranovik.prizrak.screens.track.map.layers.overlays.TracksOverlay;
import ru.dranovik.tecapi.api.entity.telematics.Event;
import ru.dranovik.tecapi.api.entity.telematics.IEvent;
import ru.dranovik.tecapi.api.entity.telematics.PointOfTrack;
import ru.dranovik.tecapi.api.entity.telematics.Track;

public class TrackMapPresenter implements TrackMapView {
    /**
     * Kept so that a vehicle marker created later in moveMarkerTo gets an icon set before the
     * marker existed.
     */
    private Drawable vehicleIcon;
    private TrackMapView.Listener listener;
    private MapView mapView;
    private EventsOverlay eventsOverlay;
    /**
     * Both markers are created on first use and set back to null by showCurrentLocation, so the
     * next call builds them again.
     */
    private ClusterMarker userMarker;
    private ClusterMarker pointMarker;
    private TrackOverlay trackOverlay;
    private TracksOverlay multiTrackOverlay;
    private MarkerListOverlay parkingOverlay;
    private EventsOverlay trackPointsOverlay;
    private Overlay pointOverlay;

    private IMapController mapController;

    public TrackMapPresenter(Application application, MapView mapView) {
        // Loads osmdroid settings from the default shared preferences before the map is configured
        // and starts requesting tiles.
        Configuration.getInstance().load(application, PreferenceManager.getDefaultSharedPreferences(application));
        Timber.d(mapView.toString());
        this.mapView = mapView;
        mapView.setTileSource(TileSourceFactory.MAPNIK);
        this.mapView.setMultiTouchControls(true);
        this.mapView.setTilesScaledToDpi(true);
        // Hides the built-in zoom buttons; zooming happens through multitouch gestures and the
        // controller.
        this.mapView.getZoomController().setVisibility(CustomZoomButtonsController.Visibility.NEVER);
        // Each touch goes through onMapTouch, which never consumes it, so panning and pinching
        // still work.
        this.mapView.setOnTouchListener((view, motionEvent) -> onMapTouch(view, motionEvent));
        this.mapView.addMapListener(new MapAdapter() {
            @Override
            public boolean onZoom(ZoomEvent event) {
                if (listener != null) {
                    // osmdroid reports zoom as a double; it is narrowed to float for the listener.
                    listener.onZoomChanged((float) event.getZoomLevel());
                }
                return super.onZoom(event);
            }
        });
        mapController = mapView.getController();
    }

    /**
     * Every ACTION_DOWN calls onMapReady, so the listener hears it on each new touch, not just
     * once.
     */
    private boolean onMapTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (listener != null) {
                listener.onMapReady();
            }
        }
        return false;
    }

    /**
     * Removing and re-adding moves each overlay to the end of the list, so they are drawn on top
     * in this order: track, track points, parking point, events, multiple tracks, parking labels
     * last and topmost.
     */
    private void refreshOverlays() {
        if (trackOverlay != null) {
            mapView.getOverlayManager().remove(trackOverlay);
            mapView.getOverlayManager().add(trackOverlay);
        }
        if (trackPointsOverlay != null) {
            mapView.getOverlayManager().remove(trackPointsOverlay);
            mapView.getOverlayManager().add(trackPointsOverlay);
        }
        if (pointOverlay != null) {
            mapView.getOverlayManager().remove(pointOverlay);
            mapView.getOverlayManager().add(pointOverlay);
        }
        if (eventsOverlay != null) {
            mapView.getOverlayManager().remove(eventsOverlay);
            mapView.getOverlayManager().add(eventsOverlay);
        }
        if (multiTrackOverlay != null) {
            mapView.getOverlayManager().remove(multiTrackOverlay);
            mapView.getOverlayManager().add(multiTrackOverlay);
        }
        if (parkingOverlay != null) {
            mapView.getOverlayManager().remove(parkingOverlay);
            mapView.getOverlayManager().add(parkingOverlay);
        }
        mapView.invalidate();
    }

    @Override
    public void showTrack(Track track) {
        if (listener != null) {
            listener.onTrackClicked(track);
        }
    }

    @Override
    public void hideLoading() {
        // Zooms the camera out one level.
        mapController.zoomOut();
    }

    @Override
    public void showLoading() {
        refreshOverlays();
    }


    @Override
    public void clearMap() {
        // Zooms the camera in one level.
        mapController.zoomIn();
    }

    /**
     * Enables the single-track group (track line, its points, parking point) and disables events,
     * multiple tracks and parking labels; invalidate forces a redraw with the new flags.
     */
    @Override
    public void zoomToFit() {
        Timber.d("showTrackOverlay");
        if (eventsOverlay != null) {
            eventsOverlay.setEnabled(false);
        }
        if (trackOverlay != null) {
            trackOverlay.setEnabled(true);
        }
        if (trackPointsOverlay != null) {
            trackPointsOverlay.setEnabled(true);
        }
        if (pointOverlay != null) {
            pointOverlay.setEnabled(true);
        }
        if (multiTrackOverlay != null) {
            multiTrackOverlay.setEnabled(false);
        }
        if (parkingOverlay != null) {
            parkingOverlay.setEnabled(false);
        }
        mapView.invalidate();
    }

    @Override
    public void moveCameraTo(Double lat, Double lon) {
        // stopAnimation(false) halts any running animateTo where it is, so it cannot move the
        // camera away after setCenter.
        mapController.stopAnimation(false);
        mapController.setCenter(new GeoPoint(lat, lon));
    }

    @Override
    public void addStartMarker(Double lat, Double lon) {
        // The first call builds the marker; later calls only move it, keeping icon and anchor.
        if (userMarker == null) {
            userMarker = new ClusterMarker(mapView);
            userMarker.setOnMarkerClickListener((marker, mapView) -> false);
            userMarker.setPosition(new GeoPoint(lat, lon));
            // Anchor (0.5, 1.0) puts the bottom centre of the icon on the coordinate.
            userMarker.setAnchor(0.5f, 1.0f);
            userMarker.setIcon(mapView.getContext().getResources().getDrawable(R.drawable.point_user));
            mapView.getOverlays().add(userMarker);
            mapView.invalidate();
        } else {
            userMarker.setPosition(new GeoPoint(lat, lon));
        }
    }

    @Override
    public void showEvents(List<Event> events, String type, boolean mapReady) {
        Timber.d("loadEvents");
        // Any previous events overlay is removed first, so only one exists at a time; it starts
        // enabled only when the map is ready.
        if (eventsOverlay != null) {
            mapView.getOverlayManager().remove(eventsOverlay);
            eventsOverlay = null;
        }
        eventsOverlay = new EventsOverlay(mapView, events, type, this);
        eventsOverlay.setEnabled(mapReady);
        mapView.getOverlayManager().add(eventsOverlay);
        mapView.invalidate();
    }

    @Override
    public void showTracks(List<Track> tracks, int background, int foreground, int backgroundInactive) {
        if (listener != null) {
            listener.onTracksClicked(tracks, background, foreground, backgroundInactive);
        }
    }


    @Override
    public void showTrackPoints(List<Track> tracks, LinkedHashMap<Long, List<PointOfTrack>> points, String model, boolean mapReady) {
        // Replaces both the multi-track overlay and the parking-label overlay; the single-track
        // overlays are left alone.
        if (multiTrackOverlay != null) {
            mapView.getOverlayManager().remove(multiTrackOverlay);
            multiTrackOverlay = null;
        }
        if (parkingOverlay != null) {
            mapView.getOverlayManager().remove(parkingOverlay);
            parkingOverlay = null;
        }

        multiTrackOverlay = new TracksOverlay(mapView, tracks, points, CarAvatars.getCarColor(mapView.getContext(), model), this);
        multiTrackOverlay.setEnabled(mapReady);
        mapView.getOverlayManager().add(multiTrackOverlay);
        if (mapReady) {
            // When ready, zooms to the span of all points and animates to its centre, with centerX
            // passed as latitude and centerY as longitude.
            TrackBounds bounds = new TrackBounds(points);
            mapController.zoomToSpan(bounds.width, bounds.height);
            addEndMarker(bounds.centerX, bounds.centerY);
        }
        Drawable parkingIcon = mapView.getContext().getResources().getDrawable(R.drawable.ic_parking_map_label);
        // The parking overlay is added before it gets items, so it is present even when no track
        // is a parking.
        parkingOverlay = new MarkerListOverlay(parkingIcon);
        parkingOverlay.setEnabled(mapReady);
        mapView.getOverlayManager().add(parkingOverlay);
        for (Track track : tracks) {
            if (track.isParking()) {
                // Points are keyed by track id; a parking with no entry or an empty list gets no
                // label, otherwise its first point is used.
                List<PointOfTrack> support = points.get(track.getTrackId());
                if (support != null && !support.isEmpty()) {
                    PointOfTrack poi = support.get(0);
                    OverlayItem parkingMarker =
                            new OverlayItem("", "",
                                    new GeoPoint(poi.getLatitude(), poi.getLongitude()));
                    parkingMarker.setMarker(parkingIcon);
                    parkingOverlay.addItem(parkingMarker);
                }
            }
        }
    }

    @Override
    public void showEventsOverlay() {
        Timber.d("showEventsOverlay");
        if (eventsOverlay != null) {
            eventsOverlay.setEnabled(true);
        }
        if (trackOverlay != null) {
            trackOverlay.setEnabled(false);
        }
        if (trackPointsOverlay != null) {
            trackPointsOverlay.setEnabled(false);
        }
        if (pointOverlay != null) {
            pointOverlay.setEnabled(false);
        }
        if (multiTrackOverlay != null) {
            multiTrackOverlay.setEnabled(false);
        }
        if (parkingOverlay != null) {
            parkingOverlay.setEnabled(false);
        }
        mapView.invalidate();
    }

    @Override
    public void setZoom(float zoom) {
        // Math.round turns the float into an int zoom level: 14.5 becomes 15, 14.4 becomes 14.
        mapController.setZoom(Math.round(zoom));
    }

    @Override
    public void setMarkerIcon(Drawable vehicleIcon) {
        // Stored even without a marker so moveMarkerTo can use it later; an existing marker is
        // updated and redrawn.
        this.vehicleIcon = vehicleIcon;
        if (pointMarker != null) {
            pointMarker.setIcon(vehicleIcon);
            mapView.invalidate();
        }
    }

    @Override
    public void showEventMarkers(List<? extends IEvent> events, int background, int foreground, int backgroundInactive) {
        if (listener != null) {
            listener.onEventsClicked(events, background, foreground, backgroundInactive);
        }
    }

    @Override
    public void showTrackDetails(Track track, List<PointOfTrack> pois, String model, boolean mapReady) {
        // Null or empty points leave every current overlay untouched.
        if (pois != null && pois.size() > 0) {
            if (trackOverlay != null) {
                mapView.getOverlayManager().remove(trackOverlay);
                trackOverlay = null;
            }
            if (trackPointsOverlay != null) {
                mapView.getOverlayManager().remove(trackPointsOverlay);
                trackPointsOverlay = null;
            }
            if (pointOverlay != null) {
                mapView.getOverlayManager().remove(pointOverlay);
                pointOverlay = null;
            }
            // A track gets a line overlay plus a points overlay; anything else is shown as one
            // parking icon at the first point.
            if (track.isTrack()) {
                trackOverlay = new TrackOverlay(mapView, pois, CarAvatars.getCarColor(mapView.getContext(), model));
                trackOverlay.setEnabled(mapReady);
                mapView.getOverlayManager().add(trackOverlay);
                if (mapReady) {
                    TrackBounds bounds = new TrackBounds(pois);
                    mapController.zoomToSpan(bounds.width, bounds.height);
                    addEndMarker(bounds.centerX, bounds.centerY);
                }
                // The model string is passed as the events overlay's type argument, and this
                // presenter as its callback.
                trackPointsOverlay = new EventsOverlay(mapView, pois, model, this);
                trackPointsOverlay.setEnabled(mapReady);
                mapView.getOverlayManager().add(trackPointsOverlay);
            } else {
                Drawable parkingIcon = mapView.getContext().getResources().getDrawable(R.drawable.ic_parking_map_label);
                // The parking icon is anchored at its bottom centre on the first point.
                pointOverlay = new AnchoredMarker(new GeoPoint(pois.get(0).getLatitude(), pois.get(0).getLongitude()),
                        parkingIcon, 0.5f, 1.0f);
                pointOverlay.setEnabled(mapReady);
                mapView.getOverlays().add(pointOverlay);
                if (mapReady) {
                    addEndMarker(pois.get(0).getLatitude(), pois.get(0).getLongitude());
                }
            }
            mapView.invalidate();
        }
    }

    @Override
    public void addEndMarker(Double lat, Double lon) {
        // Adds no marker: it stops any running animation and animates the camera centre to the
        // point.
        mapController.stopAnimation(false);
        mapController.animateTo(new GeoPoint(lat, lon));
    }

    @Override
    public void showCurrentLocation() {
        // Removes every overlay from the map, but the overlay fields keep their objects, so a
        // later refreshOverlays adds any non-null ones back; the marker fields are cleared so both
        // markers are rebuilt.
        mapView.getOverlays().clear();
        userMarker = null;
        pointMarker = null;
    }

    @Override
    public void moveMarkerTo(Double lat, Double lon) {
        // Builds the vehicle marker on first use with the stored vehicleIcon; later calls only
        // update its position.
        if (pointMarker == null) {
            pointMarker = new ClusterMarker(mapView);
            pointMarker.setOnMarkerClickListener((marker, mapView) -> false);
            pointMarker.setPosition(new GeoPoint(lat, lon));
            pointMarker.setAnchor(0.5f, 1.0f);
            pointMarker.setIcon(vehicleIcon);
            mapView.getOverlays().add(pointMarker);
            mapView.invalidate();
        } else {
            pointMarker.setPosition(new GeoPoint(lat, lon));
        }
    }

    /**
     * Leaves the camera alone: it shows the multi-track and parking-label group and hides events
     * and the single-track group.
     */
    @Override
    public void resetCamera() {
        if (eventsOverlay != null) {
            eventsOverlay.setEnabled(false);
        }
        if (trackOverlay != null) {
            trackOverlay.setEnabled(false);
        }
        if (trackPointsOverlay != null) {
            trackPointsOverlay.setEnabled(false);
        }
        if (pointOverlay != null) {
            pointOverlay.setEnabled(false);
        }
        if (multiTrackOverlay != null) {
            multiTrackOverlay.setEnabled(true);
        }
        if (parkingOverlay != null) {
            parkingOverlay.setEnabled(true);
        }
        mapView.invalidate();
    }

    @Override
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Disables every overlay group; the user and vehicle markers are not touched.
     */
    @Override
    public void hideCurrentLocation() {
        if (eventsOverlay != null) {
            eventsOverlay.setEnabled(false);
        }
        if (trackOverlay != null) {
            trackOverlay.setEnabled(false);
        }
        if (trackPointsOverlay != null) {
            trackPointsOverlay.setEnabled(false);
        }
        if (pointOverlay != null) {
            pointOverlay.setEnabled(false);
        }
        if (multiTrackOverlay != null) {
            multiTrackOverlay.setEnabled(false);
        }
        if (parkingOverlay != null) {
            parkingOverlay.setEnabled(false);
        }
        mapView.invalidate();
    }

    /**
     * Returns false whatever overlays are enabled.
     */
    @Override
    public boolean isTrackVisible() {
        return false;
    }

    @Override
    public List<String> getAddressLines() {
        return null;
    }

    @Override
    public void setLoadingVisible(boolean b) {

    }

    @Override
    public void setPadding(int i) {

    }

    @Override
    public boolean isNightMode() {
        return false;
    }

    /**
     * Returns false regardless of how often onMapReady has been sent to the listener.
     */
    @Override
    public boolean isMapReady() {
        return false;
    }

    @Override
    public void setNightMode(boolean b) {

    }

    @Override
    public boolean isLoading() {
        return false;
    }
}
