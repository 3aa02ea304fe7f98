package ru.dranovik.prizrak.screens.track.map;

import ru.dranovik.prizrak.core.AppPreferences;

/**
 * The map screen's display settings for the selected map type: the zoom and night mode are kept
 * in AppPreferences (map type 2 is osmdroid, any other MapKit), the HD mode and the layer only
 * while the screen lives.
 */
public class PlaybackModeHelper {
    private final int mapType;
    private final AppPreferences settings;
    private boolean supported;
    private int mode;

    public PlaybackModeHelper(int mapType, AppPreferences settings) {
        this.mapType = mapType;
        this.settings = settings;
    }

    public float getPlaybackSpeed() {
        return mapType == 2 ? settings.getOsmMapZoom() : settings.getYaMapZoom();
    }

    public void setPlaybackSpeed(float zoom) {
        if (mapType == 2) {
            settings.setOsmMapZoom(zoom);
        } else {
            settings.setYaMapZoom(zoom);
        }
    }

    public boolean isPlaybackActive() {
        return settings.isYaMapNightMode();
    }

    public void setPlaybackEnabled(boolean nightMode) {
        settings.setYaMapNightMode(nightMode);
    }

    public boolean isSupported() {
        return supported;
    }

    public void setSupported(boolean supported) {
        this.supported = supported;
    }

    public int getSupportedMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }
}
