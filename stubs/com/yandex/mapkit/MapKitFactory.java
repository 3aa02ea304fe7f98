/* Stand-in for Yandex MapKit (a map renderer no registry serves): draws nothing, keeps what the app adds. */
package com.yandex.mapkit;

import android.content.Context;

public class MapKitFactory {
    private static final MapKit instance = new MapKit();
    private static String apiKey;

    public static void setApiKey(String key) { apiKey = key; }

    public static void initialize(Context context) { }

    public static MapKit getInstance() { return instance; }
}
