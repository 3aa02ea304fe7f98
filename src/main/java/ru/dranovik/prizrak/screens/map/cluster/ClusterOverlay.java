package ru.dranovik.prizrak.screens.map.cluster;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.ListIterator;

import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Overlay;

/**
 * Groups added markers into clusters and draws one marker per cluster. Subclasses decide how
 * markers are grouped and which marker stands for each cluster.
 */
public abstract class ClusterOverlay extends Overlay {
    protected ArrayList<ClusterMarker> markers = new ArrayList<>();
    protected Bitmap icon;
    protected Point scratchPoint = new Point();
    protected ArrayList<Cluster> clusters;
    protected int lastZoom = -1;

    public ClusterOverlay() {
        clusters = new ArrayList<>();
    }


    public void setIcon(Bitmap icon) {
        this.icon = icon;
    }

    public abstract ArrayList<Cluster> createClusters(MapView map);
    public abstract void drawClusters(ArrayList<Cluster> clusters, Canvas canvas, MapView map);

    /**
     * Clusters are rebuilt only when the zoom differs from the last clustered zoom and map.isAnimating() is
     * false. Otherwise the cached clusters are redrawn, so markers added later appear only after a
     * zoom change.
     */
    @Override
    public void draw(Canvas canvas, MapView map, boolean shadow) {
        int zoom = map.getZoomLevel();

        if (zoom != lastZoom && !map.isAnimating()) {
            clusters = createClusters(map);
            drawClusters(clusters, canvas, map);
            // Recorded only after a rebuild, so a frame skipped while map.isAnimating() is true retries on
            // the next draw.
            lastZoom = zoom;
        }

        // Later clusters are drawn over earlier ones, which is why touch handling walks the list
        // in reverse.
        for (Cluster cluster : clusters) {
            cluster.getMarker().draw(canvas, map, shadow);
        }
    }

    @Override
    public boolean onLongPress(MotionEvent event, MapView map) {
        // The first marker that returns true consumes the event, and the markers below it are not
        // asked.
        for (Cluster cluster : iterateTopDown()) {
            boolean result = cluster.getMarker().onLongPress(event, map);
            if (result) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent event, MapView map) {
        for (Cluster cluster : iterateTopDown()) {
            boolean result = cluster.getMarker().onSingleTapConfirmed(event, map);
            if (result) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event, MapView map) {
        for (Cluster cluster : iterateTopDown()) {
            boolean result = cluster.getMarker().onTouchEvent(event, map);
            if (result) {
                return true;
            }
        }
        return false;
    }

    /**
     * A marker added here takes part only from the next rebuild, which needs a zoom change.
     */
    public void addMarker(ClusterMarker marker) {
        markers.add(marker);
    }

    /**
     * Return an Iterable for this set of clusters, which iterates through each item from top to
     * bottom.
     */
    public Iterable<Cluster> iterateTopDown() {
        // Walks from the end of clusters, and remove() deletes from clusters itself.
        return new Iterable<Cluster>() {
            @Override
            public Iterator<Cluster> iterator() {
                final ListIterator<Cluster> clusterIter = clusters.listIterator(clusters.size());
                return new Iterator<Cluster>() {
                    @Override
                    public Cluster next() {
                        return clusterIter.previous();
                    }
                    @Override
                    public boolean hasNext() {
                        return clusterIter.hasPrevious();
                    }
                    @Override
                    public void remove() {
                        clusterIter.remove();
                    }
                };
            }
        };
    }

}
