/* Stand-in for Yandex MapKit (a map renderer no registry serves): draws nothing, keeps what the app adds. */
package com.yandex.mapkit.map;

import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.geometry.Polyline;
import com.yandex.runtime.image.ImageProvider;

import java.util.ArrayList;
import java.util.List;

public class MapObjectCollection extends MapObject {
    final Map map;
    final List<MapObject> children = new ArrayList<>();
    final List<MapObjectTapListener> tapListeners = new ArrayList<>();

    MapObjectCollection(Map map) { this.map = map; }

    public PlacemarkMapObject addPlacemark(Point point, ImageProvider image) {
        return add(new PlacemarkMapObject(point, image));
    }

    public PolylineMapObject addPolyline(Polyline polyline) { return add(new PolylineMapObject(polyline)); }

    public MapObjectCollection addCollection() { return add(new MapObjectCollection(map)); }

    public ClusterizedPlacemarkCollection addClusterizedPlacemarkCollection(ClusterListener listener) {
        return add(new ClusterizedPlacemarkCollection(map, listener));
    }

    /**
     * Listeners are only stored and never called here, unlike MapKit, which calls them when an
     * object in the collection is tapped.
     */
    public void addTapListener(MapObjectTapListener listener) { tapListeners.add(listener); }

    public void clear() { children.clear(); }

    /** What the app has added here, in order. */
    public List<MapObject> getChildren() { return children; }

    private <T extends MapObject> T add(T object) {
        children.add(object);
        return object;
    }
}
