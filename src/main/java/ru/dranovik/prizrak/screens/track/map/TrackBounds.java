/*
 * Computes the smallest latitude/longitude box holding the track points, from one list or from a
 * map of lists, with its width, height and centre. Both public constructors hand their points to
 * the private one, which scans each point once and fills the public fields.
 */
package ru.dranovik.prizrak.screens.track.map;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

import ru.dranovik.tecapi.api.entity.telematics.PointOfTrack;

/**
 * The box around track points: X is latitude and Y is longitude. Points without coordinates are
 * skipped; with none left, every value is 0.
 */
public class TrackBounds {
    public double minX;
    public double minY;
    public double maxX;
    public double maxY;
    public double width;
    public double height;
    public double centerX;
    public double centerY;

    public TrackBounds(LinkedHashMap<Long, List<PointOfTrack>> pointsByTrack) {
        // Only the map's values are read, in the map's insertion order; the track ids are not
        // used.
        this(pointsByTrack.values());
    }

    public TrackBounds(List<PointOfTrack> points) {
        // Wrapping the single list lets one track go through the same multi-track scan.
        this(java.util.Collections.singletonList(points));
    }

    private TrackBounds(Collection<List<PointOfTrack>> tracks) {
        // any records whether a point has been seen, so the first point sets min and max directly
        // instead of being compared with the fields' default 0.
        boolean any = false;
        for (List<PointOfTrack> points : tracks) {
            for (PointOfTrack point : points) {
                if (point.getLatitude() == null || point.getLongitude() == null) {
                    continue;
                }
                double x = point.getLatitude();
                double y = point.getLongitude();
                minX = any ? Math.min(minX, x) : x;
                maxX = any ? Math.max(maxX, x) : x;
                minY = any ? Math.min(minY, y) : y;
                maxY = any ? Math.max(maxY, y) : y;
                any = true;
            }
        }
        // Derived after the scan; with no usable points every bound stays 0, so these are 0 too.
        // Example: latitudes 55.7 and 55.9 give width 0.2 and centerX 55.8.
        width = maxX - minX;
        height = maxY - minY;
        centerX = (minX + maxX) / 2;
        centerY = (minY + maxY) / 2;
    }
}
