/*
 * Draws one track as a polyline through its points. The points are projected to screen pixels into
 * an OsmPath that is cached and rebuilt only when the zoom level changes. Every draw then passes
 * the current projection to the path before painting it in the configured track colour.
 */
package ru.dranovik.prizrak.screens.track.map.layers.overlays;

import android.graphics.Canvas;
import android.graphics.Point;

import java.util.List;

import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.Projection;
import org.osmdroid.views.drawing.OsmPath;
import org.osmdroid.views.overlay.Overlay;

import ru.dranovik.prizrak.screens.track.map.MarkerIcons;
import ru.dranovik.tecapi.api.entity.telematics.PointOfTrack;

public class TrackOverlay extends Overlay {

    private List<PointOfTrack> points;
    private MapView mapView;

    private int color;

    private double lastScale;
    private OsmPath path;

    public TrackOverlay(MapView mapView, List<PointOfTrack> points,
                        int trackColor) {
        super();
        this.points = points;
        this.mapView = mapView;
        this.color = trackColor;
    }

    /**
     * Points without coordinates are skipped; with none left the path is empty. Each later point
     * adds a segment from the one before.
     */
    private OsmPath buildPath() {
        OsmPath path = new OsmPath();

        Projection projection = mapView.getProjection();
        int first = 0;
        while (first < points.size()
                && (points.get(first).getLatitude() == null
                || points.get(first).getLongitude() == null)) {
            first++;
        }
        if (first >= points.size()) {
            return path;
        }
        PointOfTrack firstPoint = points.get(first);

        // Passing null makes toPixels allocate the Point, and later calls pass it back in so it is
        // reused instead of allocating one per point.
        Point screenCoords = projection.toPixels(new GeoPoint(firstPoint.getLatitude(), firstPoint.getLongitude()),
                null);
        // The line starts at the first point that has coordinates, so the path does not begin with
        // a segment from the pixel origin.
        path.moveTo(screenCoords.x, screenCoords.y);

        for (int i = first + 1; i < points.size(); i++) {
            PointOfTrack point = points.get(i);
            PointOfTrack nextPoint = point;
            // A point without coordinates is skipped, so the line joins its neighbours directly.
            if (nextPoint.getLatitude() == null || nextPoint.getLongitude() == null) {
                continue;
            }

            screenCoords = projection.toPixels(
                    new GeoPoint(nextPoint.getLatitude(),
                            nextPoint.getLongitude()), screenCoords);

            //Build the line bit by back, but don't draw it
            path.lineTo(screenCoords.x, screenCoords.y);
        }

        return path;
    }

    @Override
    public void draw(Canvas canvas, MapView mapView, boolean shadow) {
        if (shadow) {
            return;
        }

        Projection projection = mapView.getProjection();

        // Screen coordinates are recomputed only when projection.getZoomLevel() changes. Between
        // changes the cached path is reused.
        if (path == null || lastScale != projection.getZoomLevel()) {
            path = buildPath();
        }

        lastScale = projection.getZoomLevel();

        // Runs on every frame with the current projection, including frames that reuse the cached
        // path.
        path.onDrawCycle(projection);

        canvas.drawPath(path, MarkerIcons.getTrackPaint(color));
    }
}
