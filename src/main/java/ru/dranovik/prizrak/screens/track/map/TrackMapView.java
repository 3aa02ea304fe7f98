package ru.dranovik.prizrak.screens.track.map;

import android.graphics.drawable.Drawable;

import java.util.LinkedHashMap;
import java.util.List;

import ru.dranovik.tecapi.api.entity.telematics.Event;
import ru.dranovik.tecapi.api.entity.telematics.IEvent;
import ru.dranovik.tecapi.api.entity.telematics.PointOfTrack;
import ru.dranovik.tecapi.api.entity.telematics.Track;

/**
 * A map that shows the car, the user, tracks and events: MapController draws it on MapKit,
 * TrackMapPresenter on osmdroid. The four show* mode methods switch which layers are visible:
 * hideCurrentLocation (none, the plain map), resetCamera (all tracks), showEventsOverlay (events)
 * and zoomToFit (one track).
 */
public interface TrackMapView {

    void showTrack(Track track);

    void showTracks(List<Track> tracks, int left, int top, int diameter);

    void showTrackPoints(List<Track> tracks, LinkedHashMap<Long, List<PointOfTrack>> pointsByTrack, String color, boolean fit);

    void showTrackDetails(Track track, List<PointOfTrack> points, String color, boolean fit);

    void showEvents(List<Event> events, String color, boolean fit);

    void showEventMarkers(List<? extends IEvent> events, int left, int top, int diameter);

    void addStartMarker(Double lat, Double lon);

    void addEndMarker(Double lat, Double lon);

    void moveCameraTo(Double lat, Double lon);

    void moveMarkerTo(Double lat, Double lon);

    void setMarkerIcon(Drawable drawable);

    void setNightMode(boolean nightMode);

    boolean isNightMode();

    void setPadding(int dp);

    void setZoom(float zoom);

    void zoomToFit();

    void resetCamera();

    void showEventsOverlay();

    void hideCurrentLocation();

    void showCurrentLocation();

    void clearMap();

    void showLoading();

    void hideLoading();

    void setLoadingVisible(boolean loadingVisible);

    boolean isLoading();

    boolean isMapReady();

    boolean isTrackVisible();

    List<String> getAddressLines();

    void setListener(Listener listener);

    interface Listener {
        void onMapReady();

        void onZoomChanged(float zoom);

        void onTrackClicked(Track track);

        void onTracksClicked(List<Track> tracks, int left, int top, int diameter);

        void onEventsClicked(List<? extends IEvent> events, int left, int top, int diameter);
    }
}
