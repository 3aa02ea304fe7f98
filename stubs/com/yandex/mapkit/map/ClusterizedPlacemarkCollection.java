/* Stand-in for Yandex MapKit (a map renderer no registry serves): draws nothing, keeps what the app adds. */
package com.yandex.mapkit.map;

import com.yandex.mapkit.ScreenPoint;

import java.util.ArrayList;
import java.util.List;

public class ClusterizedPlacemarkCollection extends MapObjectCollection {
    private final ClusterListener listener;
    private final List<Cluster> clusters = new ArrayList<>();

    ClusterizedPlacemarkCollection(Map map, ClusterListener listener) {
        super(map);
        this.listener = listener;
    }

    /** Groups placemarks whose screen points lie within clusterRadius of a group's first one, below minZoom. */
    public void clusterPlacemarks(double clusterRadius, int minZoom) {
        // Clusters are built only at this call, from the camera as it stands then, and stay as
        // they are when the camera later moves, whereas MapKit's own collection re-clusters as the
        // camera changes.
        clusters.clear();
        if (map.getCameraPosition().getZoom() >= minZoom)
            return;
        List<List<PlacemarkMapObject>> groups = new ArrayList<>();
        List<ScreenPoint> centers = new ArrayList<>();
        for (MapObject child : children) {
            if (!(child instanceof PlacemarkMapObject))
                continue;
            PlacemarkMapObject placemark = (PlacemarkMapObject) child;
            ScreenPoint p = map.window.worldToScreen(placemark.getGeometry());
            int found = -1;
            for (int i = 0; i < centers.size() && found < 0; i++)
                if (Math.hypot(centers.get(i).getX() - p.getX(), centers.get(i).getY() - p.getY()) <= clusterRadius)
                    found = i;
            if (found < 0) {
                centers.add(p);
                groups.add(new ArrayList<>());
                found = groups.size() - 1;
            }
            groups.get(found).add(placemark);
        }
        for (List<PlacemarkMapObject> group : groups)
            if (group.size() > 1) {
                Cluster cluster = new Cluster(group);
                clusters.add(cluster);
                listener.onClusterAdded(cluster);
            }
    }

    /** The clusters the last clusterPlacemarks call made. */
    public List<Cluster> getClusters() { return clusters; }

    @Override
    public void clear() {
        super.clear();
        clusters.clear();
    }
}
