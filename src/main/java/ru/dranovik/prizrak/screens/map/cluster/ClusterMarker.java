package ru.dranovik.prizrak.screens.map.cluster;

import org.osmdroid.views.MapView;

public class ClusterMarker extends org.osmdroid.views.g.d_2 {
    public ClusterMarker(MapView mapView) {
        super(mapView);
        // The callback passed to O returns false for every marker and map.
        O((marker, map) -> false);
    }

}
