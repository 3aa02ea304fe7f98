package ru.dranovik.prizrak.screens.track.map.layers.overlays;

import android.graphics.Canvas;
import android.graphics.Point;

import java.util.List;

import org.osmdroid.views.MapView;
import org.osmdroid.views.f.b_2;

import ru.dranovik.prizrak.screens.track.map.MarkerIcons;
import ru.dranovik.tecapi.api.entity.telematics.PointOfTrack;

public class TrackOverlay extends org.osmdroid.views.g.e_2 {

    private List<PointOfTrack> points;
    private MapView mapView;

    private int color;

    private double lastScale;
    private b_2 path;

    public TrackOverlay(MapView mapView, List<PointOfTrack> points,
                        int trackColor) {
        super();
        this.points = points;
        this.mapView = mapView;
        this.color = trackColor;
    }

    /**
     * points must hold at least one entry, because get(0) throws on an empty list. Each later
     * point adds a segment from the one before.
     */
    private b_2 buildPath() {
        b_2 path = new b_2();

        org.osmdroid.views.e_2 projection = mapView.getProjection_2();
        PointOfTrack firstPoint = points.get(0);

        Point screenCoords = projection.K(new i.c.f.e_2(firstPoint.getLatitude(), firstPoint.getLongitude()),
                null);
        path.moveTo(screenCoords.x, screenCoords.y);

        for (int i = 1; i < points.size(); i++) {
            PointOfTrack point = points.get(i);
            PointOfTrack nextPoint = point;

            screenCoords = projection.K(
                    new i.c.f.e_2(nextPoint.getLatitude(),
                            nextPoint.getLongitude()), screenCoords);

            //Build the line bit by back, but don't draw it
            path.lineTo(screenCoords.x, screenCoords.y);
        }

        return path;
    }

    @Override
    public void a(Canvas canvas, MapView mapView, boolean shadow) {
        // Nothing is drawn on the shadow pass.
        if (shadow) {
            return;
        }

        org.osmdroid.views.e_2 projection = mapView.getProjection_2();

        // Screen coordinates are recomputed only when projection.D() changes. Between changes the
        // cached path is reused.
        if (path == null || lastScale != projection.D()) {
            path = buildPath();
        }

        lastScale = projection.D();

        path.a(projection);

        canvas.drawPath(path, MarkerIcons.getTrackPaint(color));
    }
}
