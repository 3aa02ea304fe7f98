package ru.dranovik.prizrak.screens.map.cluster;

import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;

public class ClusterMarker extends Marker {
    public ClusterMarker(MapView mapView) {
        super(mapView);
        // The callback passed to setOnMarkerClickListener returns false for every marker and map.
        setOnMarkerClickListener((marker, map) -> false);
    }

}
