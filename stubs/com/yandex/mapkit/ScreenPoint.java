/* Stand-in for Yandex MapKit (a map renderer no registry serves): draws nothing, keeps what the app adds. */
package com.yandex.mapkit;

public class ScreenPoint {
    private final float x, y;

    public ScreenPoint(float x, float y) { this.x = x; this.y = y; }

    public float getX() { return x; }

    public float getY() { return y; }
}
