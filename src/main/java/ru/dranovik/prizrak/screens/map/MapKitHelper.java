/*
 * Wraps MapKitFactory lifecycle calls so that initialize, onStart and onStop run only while the
 * stored map selection is 3, with each call logged. configureApiKey runs unconditionally, and
 * callers set the key before initialize, as MapKitFactory requires.
 */
package ru.dranovik.prizrak.screens.map;

import android.app.Activity;

import com.yandex.mapkit.MapKitFactory;
import com.yandex.mapkit.mapview.MapView;

import util.log.Logger;
import ru.dranovik.prizrak.core.AppPreferences;

public class MapKitHelper {

    private AppPreferences settings;

    public MapKitHelper(AppPreferences settings) {
        this.settings = settings;
    }

    /**
     * Initializes the MapKit factory with the activity when the stored selection is 3.
     */
    public void initialize(Activity activity) {
        // MapKit is only driven when the map type 3 is selected
        if (settings.getSelectedMap() == 3) {
            Logger.log("MapKitFactory.initialize");
            MapKitFactory.initialize(activity);
        }
    }

    public void configureApiKey() {
        Logger.log("MapKitFactory.setApiKey");
        MapKitFactory.setApiKey("YOUR_MAPKIT_API_KEY");
    }

    /**
     * The factory starts before the view, and stop reverses that order. The selection is read
     * again on each call.
     */
    public void start(MapView mapView) {
        if (settings.getSelectedMap() == 3) {
            Logger.log("MapKitFactory.onStart");
            MapKitFactory.getInstance().onStart();
            mapView.onStart();
        }
    }

    /**
     * Stops the view before the factory, the reverse of start, and only when the selection is 3.
     */
    public void stop(MapView mapView) {
        if (settings.getSelectedMap() == 3) {
            Logger.log("MapKitFactory.onStop");
            mapView.onStop();
            MapKitFactory.getInstance().onStop();
        }
    }
}
