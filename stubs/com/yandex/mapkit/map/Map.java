/* Stand-in for Yandex MapKit (a map renderer no registry serves): draws nothing, keeps what the app adds. */
package com.yandex.mapkit.map;

import com.yandex.mapkit.Animation;
import com.yandex.mapkit.ScreenPoint;
import com.yandex.mapkit.geometry.BoundingBox;
import com.yandex.mapkit.geometry.Point;

import java.util.ArrayList;
import java.util.List;

public class Map {
    public interface CameraCallback {
        void onMoveFinished(boolean completed);
    }

    final MapWindow window;
    private final MapObjectCollection mapObjects = new MapObjectCollection(this);
    private final List<CameraListener> cameraListeners = new ArrayList<>();
    private CameraPosition cameraPosition = new CameraPosition(new Point(0, 0), 1, 0, 0);
    private boolean nightModeEnabled, scrollGesturesEnabled = true, zoomGesturesEnabled = true,
            rotateGesturesEnabled = true, tiltGesturesEnabled = true;

    Map(MapWindow window) { this.window = window; }

    public MapObjectCollection getMapObjects() { return mapObjects; }

    public CameraPosition getCameraPosition() { return cameraPosition; }

    public void move(CameraPosition position) { move(position, null, null); }

    /**
     * The animation argument is ignored: MapKit moves the camera over the animation's duration,
     * while this stub sets the position at once, tells each camera listener once with finished
     * true, and calls the callback with true before returning.
     */
    public void move(CameraPosition position, Animation animation, CameraCallback callback) {
        cameraPosition = position;
        for (CameraListener listener : new ArrayList<>(cameraListeners))
            listener.onCameraPositionChanged(this, position, CameraUpdateReason.APPLICATION, true);
        if (callback != null)
            callback.onMoveFinished(true);
    }

    /** The highest whole zoom at which the box fits the view, centred on the box. */
    public CameraPosition cameraPosition(BoundingBox box) {
        Point sw = box.getSouthWest(), ne = box.getNorthEast();
        Point centre = new Point((sw.getLatitude() + ne.getLatitude()) / 2, (sw.getLongitude() + ne.getLongitude()) / 2);
        CameraPosition saved = cameraPosition;
        float zoom = 21;
        for (; zoom > 0; zoom--) {
            cameraPosition = new CameraPosition(centre, zoom, 0, 0);
            ScreenPoint a = window.worldToScreen(sw), b = window.worldToScreen(ne);
            if (Math.abs(b.getX() - a.getX()) <= window.width() && Math.abs(a.getY() - b.getY()) <= window.height())
                break;
        }
        cameraPosition = saved;
        return new CameraPosition(centre, zoom, 0, 0);
    }

    public void addCameraListener(CameraListener listener) { cameraListeners.add(listener); }

    public boolean isNightModeEnabled() { return nightModeEnabled; }

    public void setNightModeEnabled(boolean enabled) { nightModeEnabled = enabled; }

    public void setScrollGesturesEnabled(boolean enabled) { scrollGesturesEnabled = enabled; }

    public void setZoomGesturesEnabled(boolean enabled) { zoomGesturesEnabled = enabled; }

    public void setRotateGesturesEnabled(boolean enabled) { rotateGesturesEnabled = enabled; }

    public void setTiltGesturesEnabled(boolean enabled) { tiltGesturesEnabled = enabled; }
}
