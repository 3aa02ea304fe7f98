/* Stand-in for Yandex MapKit (a map renderer no registry serves): draws nothing, keeps what the app adds. */
package com.yandex.mapkit.map;

import java.util.ArrayList;
import java.util.List;

public class Cluster {
    private final List<PlacemarkMapObject> placemarks;
    private final PlacemarkMapObject appearance;
    private final List<ClusterTapListener> tapListeners = new ArrayList<>();

    Cluster(List<PlacemarkMapObject> placemarks) {
        this.placemarks = placemarks;
        appearance = new PlacemarkMapObject(placemarks.get(0).getGeometry(), null);
    }

    public PlacemarkMapObject getAppearance() { return appearance; }

    public int getSize() { return placemarks.size(); }

    public List<PlacemarkMapObject> getPlacemarks() { return placemarks; }

    public void addClusterTapListener(ClusterTapListener listener) { tapListeners.add(listener); }

    /** A tap on the cluster, as the renderer would report it: true when a listener took it. */
    public boolean tap() {
        for (ClusterTapListener listener : tapListeners)
            if (listener.onClusterTap(this))
                return true;
        return false;
    }
}
