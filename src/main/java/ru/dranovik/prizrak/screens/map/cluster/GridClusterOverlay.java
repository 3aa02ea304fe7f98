/*
 * Groups the overlay's markers into clusters by distance and gives each group one marker to draw.
 * On a rebuild, createClusters first turns the pixel radius into metres for the current view. It
 * then copies all markers into a pending list and keeps seeding a cluster with the first pending
 * marker, taking in every pending marker within the radius of that seed. drawClusters reuses the
 * lone marker of a one-member cluster, and for larger clusters it paints the member count onto a
 * copy of the shared icon. Above clusterZoomLimit (17 by default) every marker forms its own
 * cluster.
 */
package ru.dranovik.prizrak.screens.map.cluster;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;

import java.util.ArrayList;
import java.util.Iterator;

import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;

public class GridClusterOverlay extends ClusterOverlay {
    /**
     * Only zoom levels strictly above this value skip grouping, so markers are still grouped at
     * exactly 17.
     */
    protected int clusterZoomLimit = 17;
    /**
     * Each cluster reaches this many screen pixels from its seed, and updateClusterRadius converts
     * that to metres at each rebuild.
     */
    protected int clusterSizePx = 100;

    public float markerAnchorU = 0.5f;
    public float markerAnchorV = 0.5f;

    public float textOffsetX = 0.5f;
    public float textOffsetY = 0.5f;

    protected Paint labelPaint;

    protected double clusterRadius;

    // markers not yet assigned to a cluster
    private ArrayList<ClusterMarker> pending;

    public GridClusterOverlay(Context context, Bitmap icon) {
        super();

        labelPaint = new Paint();
        labelPaint.setColor(Color.WHITE);
        labelPaint.setTextSize(15 * context.getResources().getDisplayMetrics().density);
        labelPaint.setFakeBoldText(true);
        labelPaint.setTextAlign(Paint.Align.CENTER);
        labelPaint.setAntiAlias(true);
        setIcon(icon);
    }

    /**
     * clusterRadius = clusterSizePx * diagonal metres / screen diagonal. E.g. a 1080x1920 view has a
     * diagonal of about 2203 px, so a diagonal of 4406 m gives 2 per pixel and a radius of 200. It must be in the
     * same units as the distanceToAsDouble distance it is compared with.
     */
    private void updateClusterRadius(MapView map) {
        Rect bounds = map.getIntrinsicScreenRect(null);
        int width = bounds.right - bounds.left;
        int height = bounds.bottom - bounds.top;
        double diag = Math.sqrt(width * width + height * height);
        double metersPerPixel = map.getBoundingBox().getDiagonalLengthInMeters() / diag;
        clusterRadius = clusterSizePx * metersPerPixel;
    }


    /**
     * The seed's own position becomes the cluster position, not a centroid. Members are measured
     * only against the seed, so two members of one cluster can lie up to twice the radius apart.
     */
    private Cluster buildCluster(ClusterMarker marker, MapView map) {
        GeoPoint center = marker.getPosition();
        Cluster cluster = new Cluster(center);
        cluster.addMarker(marker);
        pending.remove(marker);

        // above this zoom level markers are not grouped
        if (map.getZoomLevel() > clusterZoomLimit) return cluster;

        Iterator<ClusterMarker> iterator = pending.iterator();
        for (; iterator.hasNext();) {
            marker = iterator.next();
            GeoPoint position = marker.getPosition();
            if (center.distanceToAsDouble(position) <= clusterRadius) {
                cluster.addMarker(marker);
                iterator.remove();
            }
        }
        return cluster;
    }

    public ClusterMarker createClusterMarker(Cluster cluster, MapView map) {

        ClusterMarker marker = new ClusterMarker(map);
        marker.setPosition(cluster.getPosition());
        marker.setInfoWindow(null);
        marker.setAnchor(markerAnchorU, markerAnchorV);

        // Drawing onto a fresh bitmap for each cluster leaves the shared icon unchanged while the
        // count is painted on the copy.
        Bitmap clusterBitmap = Bitmap.createBitmap(
                icon.getWidth(),
                icon.getHeight(),
                icon.getConfig());

        Canvas icanvas = new Canvas(clusterBitmap);
        icanvas.drawBitmap(icon, 0, 0, null);

        String text = "" + cluster.getSize();

        // shifts the baseline so the label is centred vertically
        int baselineShift = (int) (labelPaint.descent() + labelPaint.ascent());
        float x = clusterBitmap.getWidth() * textOffsetX;
        float y = clusterBitmap.getHeight() * textOffsetY - baselineShift / 2;
        icanvas.drawText(text, x, y, labelPaint);

        marker.setIcon(new BitmapDrawable(map.getContext().getResources(), clusterBitmap));
        return marker;
    }

    @Override
    public ArrayList<Cluster> createClusters(MapView map) {
        ArrayList<Cluster> clusters = new ArrayList<>();

        updateClusterRadius(map);

        pending = new ArrayList<>(markers);

        // Each buildCluster call removes at least its seed from pending, so the loop ends after at
        // most one cluster per marker, and no markers give an empty list.
        while (!pending.isEmpty()) {
            ClusterMarker first = pending.get(0);
            Cluster cluster = buildCluster(first, map);
            clusters.add(cluster);
        }
        return clusters;

    }

    @Override
    public void drawClusters(ArrayList<Cluster> clusters, Canvas canvas, MapView map) {
        for (Cluster cluster : clusters) {
            if (cluster.getSize() == 1) {
                ClusterMarker marker = cluster.getMarkerAt(0);
                cluster.setMarker(marker);
            } else {
                ClusterMarker cm = createClusterMarker(cluster, map);
                cluster.setMarker(cm);
            }
        }
    }
}
