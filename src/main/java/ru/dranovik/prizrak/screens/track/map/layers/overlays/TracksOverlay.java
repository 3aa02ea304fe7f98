/*
 * Draws many tracks as one combined path and lets a tap pick the tracks under it. Each track's
 * points come from pointsByTrackId, keyed by the track's id, and are projected into a single
 * OsmPath that is cached until the zoom level changes. On a tap, findTracksAt collects every track
 * with at least one point inside a square around the touch. One hit opens that track; several hits
 * place an end marker at the tap and open a list popup; with no hit the tap stays unhandled.
 */
package ru.dranovik.prizrak.screens.track.map.layers.overlays;

import timber.log.Timber;
import android.graphics.Canvas;
import android.graphics.Point;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;

import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.Projection;
import org.osmdroid.views.drawing.OsmPath;
import org.osmdroid.views.overlay.Overlay;

import ru.dranovik.prizrak.core.CarAvatars;
import ru.dranovik.prizrak.screens.track.map.MarkerIcons;
import ru.dranovik.prizrak.screens.track.map.TrackMapView;
import ru.dranovik.tecapi.api.entity.telematics.PointOfTrack;
import ru.dranovik.tecapi.api.entity.telematics.Track;

public class TracksOverlay extends Overlay {
    /**
     * The field is static, so all instances share it and each constructor sets it to 16 dp in
     * pixels.
     */
    private static int hitRadius;
    private List<Track> tracks;
    private LinkedHashMap<Long, List<PointOfTrack>>
            pointsByTrackId;
    private MapView mapView;
    private int color;
    private OsmPath path;
    private TrackMapView selectionListener;
    private double lastScale;

    public TracksOverlay(MapView mapView,
                         List<Track> tracks,
                         LinkedHashMap<Long, List<PointOfTrack>>
                                 pointsByTrackId, int color,
                         TrackMapView selectionListener) {
        super();
        this.pointsByTrackId = pointsByTrackId;
        this.tracks = tracks;
        this.mapView = mapView;
        this.color = color;
        this.selectionListener = selectionListener;
        hitRadius = CarAvatars.dpToPx(mapView.getContext(), 16.0F);
    }

    private List<Track> findTracksAt(float pixelX, float pixelY) {
        Projection projection = mapView.getProjection();
        // position1 is the upper-right (north-east) corner and position2 the lower-left
        // (south-west) corner of a square reaching hitRadius pixels on each side of the tap.
        GeoPoint position1 = (GeoPoint) projection.fromPixels(
                ((int) pixelX + hitRadius), ((int) pixelY - hitRadius));
        GeoPoint position2 = (GeoPoint) projection.fromPixels(
                ((int) pixelX - hitRadius), ((int) pixelY + hitRadius));

        List<Track> tracks = new ArrayList<>();

        if (position1 == null || position2 == null) {
            return tracks;
        }

        // The label lets a match skip the rest of that track's points, so each track is added at
        // most once and in the order of tracks.
        TrackLoop:
        for (Track track : this.tracks) {
            if (track == null) {
                continue;
            }
            // Unlike buildPath, this method does not consult isTrack(), so a match depends only on
            // the stored points.
            List<PointOfTrack> pointsOfTrack = pointsByTrackId.get(track.getTrackId());
            if (pointsOfTrack == null || pointsOfTrack.size() <= 0) {
                continue;
            }
            // Only the points are tested, not the segments between them, so a tap on a long
            // segment away from its ends finds nothing.
            for (PointOfTrack pointOfTrack : pointsOfTrack) {
                if (pointOfTrack.getLatitude() == null || pointOfTrack.getLongitude() == null) {
                    continue;
                }
                if (isInBounds(position2, position1, pointOfTrack)) {
                    tracks.add(track);
                    continue TrackLoop;
                }
            }
        }
        return tracks;
    }


    private boolean isInBounds(GeoPoint sw, GeoPoint ne,
                               PointOfTrack pointOfTrack) {
        boolean bounds =
                (pointOfTrack.getLatitude() >= sw.getLatitude())
                        && (pointOfTrack.getLatitude() <= ne.getLatitude())
                        && (pointOfTrack.getLongitude() >= sw.getLongitude())
                        && (pointOfTrack.getLongitude() <= ne.getLongitude());
        return bounds;
    }

    /**
     * All tracks go into one path so they can be drawn with a single call. Tracks with isTrack()
     * false or without points are skipped, and so are points without coordinates.
     */
    private OsmPath buildPath() {
        OsmPath path = new OsmPath();

        Projection projection = mapView.getProjection();

        // One Point is reused for every projection across all tracks, and the first toPixels call,
        // given null, allocates it.
        Point screenCoords = null;
        for (Track track : this.tracks) {
            if (!track.isTrack()) {
                continue;
            }
            List<PointOfTrack> pointsOfTrack = pointsByTrackId.get(track.getTrackId());
            if (pointsOfTrack == null || pointsOfTrack.isEmpty()) {
                continue;
            }

            int first = 0;
            while (first < pointsOfTrack.size()
                    && (pointsOfTrack.get(first).getLatitude() == null
                    || pointsOfTrack.get(first).getLongitude() == null)) {
                first++;
            }
            if (first >= pointsOfTrack.size()) {
                continue;
            }
            PointOfTrack startPoint = pointsOfTrack.get(first);
            screenCoords = projection.toPixels(
                    new GeoPoint(startPoint.getLatitude(),
                    startPoint.getLongitude()),
                    screenCoords);
            //Build the line bit by back, but don't draw it so we can draw all of the lines at the same time
            path.moveTo(screenCoords.x, screenCoords.y);


            for (int i = first + 1; i < pointsOfTrack.size(); i++) {
                PointOfTrack point = pointsOfTrack.get(i);
                PointOfTrack nextPoint = point;
                // Missing coordinates are skipped, so the line runs straight to the next valid
                // point.
                if (nextPoint.getLatitude() == null || nextPoint.getLongitude() == null) {
                    continue;
                }

                screenCoords = projection.toPixels(
                        new GeoPoint(nextPoint.getLatitude(),
                                nextPoint.getLongitude()), screenCoords);

                //Build the path, but don't draw it yet
                path.lineTo(screenCoords.x, screenCoords.y);
            }
        }

        return path;
    }

    @Override
    public void draw(Canvas canvas, MapView mapView, boolean shadow) {
        if (shadow) {
            return;
        }

        Projection projection = mapView.getProjection();

        // Screen coordinates are recomputed only when projection.getZoomLevel() changes. Otherwise
        // the cached path is reused.
        if (path == null || lastScale != projection.getZoomLevel()) {
            path = buildPath();
        }

        lastScale = projection.getZoomLevel();

        // Runs on every frame with the current projection, including frames that reuse the cached
        // path.
        path.onDrawCycle(projection);

        //Draw all tracks at once as a single path
        canvas.drawPath(path, MarkerIcons.getTrackPaint(color));
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e, MapView mapView) {
        if (isEnabled()) {
            // The Calendar timestamps around the search only feed the debug log of how long the
            // search took.
            long start = Calendar.getInstance().getTimeInMillis();
            List<Track> tracks = findTracksAt(e.getX(), e.getY());
            long finish = Calendar.getInstance().getTimeInMillis();
            Timber.d("Time to find track/tracks is %d ms", finish - start);
            // Exactly one match opens that track directly, with no end marker.
            if (tracks.size() == 1) {
                selectionListener.showTrack(tracks.get(0));
                return true;
            } else if (tracks.size() > 1) {
                GeoPoint pointToMarker = (GeoPoint)
                        mapView.getProjection().fromPixels((int) e.getX(), (int) e.getY());
                selectionListener.addEndMarker(pointToMarker.getLatitude(),
                        pointToMarker.getLongitude());
                // The integer division happens before the float conversion; for example, a
                // 1080x1920 view with hitRadius 48 puts a 96 px popup box at (492, 912).
                float clusterPopupX = mapView.getWidth() / 2;
                float clusterPopupY = mapView.getHeight() / 2;
                selectionListener.showTracks(tracks,
                        Math.round(clusterPopupX) - hitRadius,
                        Math.round(clusterPopupY) - hitRadius,
                        hitRadius * 2);
                return true;
            }
        }
        // With no match, or with the overlay disabled, the method returns false so the tap reaches
        // other overlays.
        return false;
    }
}
