/* Stand-in for Yandex MapKit (a map renderer no registry serves): draws nothing, keeps what the app adds. */
package com.yandex.mapkit;

public class MapKit {
    private boolean started;

    public void onStart() { started = true; }

    public void onStop() { started = false; }
}
