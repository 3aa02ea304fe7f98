/* Stand-in for Yandex MapKit (a map renderer no registry serves): draws nothing, keeps what the app adds. */
package com.yandex.mapkit.map;

import android.view.View;

import com.yandex.mapkit.ScreenPoint;
import com.yandex.mapkit.geometry.Point;

/** Web Mercator with the camera target at the view's centre, 256 px tiles. */
public class MapWindow {
    private final View view;
    final Map map = new Map(this);

    public MapWindow(View view) { this.view = view; }

    public Map getMap() { return map; }

    /**
     * Unlike MapKit, whose map can be rotated and tilted, this projection ignores the camera's
     * azimuth and tilt, and screenToWorld does the same.
     */
    public ScreenPoint worldToScreen(Point point) {
        double scale = scale();
        Point target = map.getCameraPosition().getTarget();
        return new ScreenPoint((float) ((x(point) - x(target)) * scale + view.getWidth() / 2.0),
                (float) ((y(point) - y(target)) * scale + view.getHeight() / 2.0));
    }

    public Point screenToWorld(ScreenPoint screenPoint) {
        double scale = scale();
        Point target = map.getCameraPosition().getTarget();
        double x = x(target) + (screenPoint.getX() - view.getWidth() / 2.0) / scale;
        double y = y(target) + (screenPoint.getY() - view.getHeight() / 2.0) / scale;
        return new Point(Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y)))), x * 360 - 180);
    }

    int width() { return Math.max(1, view.getWidth()); }

    int height() { return Math.max(1, view.getHeight()); }

    private double scale() { return 256 * Math.pow(2, map.getCameraPosition().getZoom()); }

    private static double x(Point p) { return (p.getLongitude() + 180) / 360; }

    private static double y(Point p) {
        double lat = Math.toRadians(p.getLatitude());
        return (1 - Math.log(Math.tan(lat) + 1 / Math.cos(lat)) / Math.PI) / 2;
    }
}
