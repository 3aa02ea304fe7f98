/*
 * Holds one group of markers gathered around a fixed position, plus the single marker picked to
 * draw the group. getSize counts the gathered markers, not the drawn one, and the drawn marker
 * stays null until setMarker is called.
 */
package ru.dranovik.prizrak.screens.map.cluster;

import java.util.ArrayList;

import org.osmdroid.util.GeoPoint;

public class Cluster {
    protected final ArrayList<ClusterMarker> markers;
    protected GeoPoint position;
    protected ClusterMarker marker;

    public Cluster(GeoPoint position) {
        this.markers = new ArrayList<>();
        this.position = position;
    }

    public boolean addMarker(ClusterMarker marker) {
        return markers.add(marker);
    }

    public ClusterMarker getMarkerAt(int i) {
        return markers.get(i);
    }

    public ClusterMarker getMarker() {
        return marker;
    }

    public GeoPoint getPosition() {
        return position;
    }

    public int getSize() {
        return markers.size();
    }

    public void setMarker(ClusterMarker marker) {
        this.marker = marker;
    }

}
