/* Stand-in for Yandex MapKit (a map renderer no registry serves): draws nothing, keeps what the app adds. */
package com.yandex.mapkit.geometry;

public class BoundingBox {
    private final Point southWest, northEast;

    public BoundingBox(Point southWest, Point northEast) { this.southWest = southWest; this.northEast = northEast; }

    public Point getSouthWest() { return southWest; }

    public Point getNorthEast() { return northEast; }
}
