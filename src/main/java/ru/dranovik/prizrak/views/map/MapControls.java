/*
 * Declares the contract between the map's on-screen controls and the code that drives them. The
 * driver pushes visibility, enabled and mode flags in through the setters, and user actions come
 * back out through a single Listener.
 */
package ru.dranovik.prizrak.views.map;

import java.util.List;

public interface MapControls {
    /**
     * Callbacks for user actions. onLayerSelected receives a zero-based position in the list last
     * passed to setMapLayers.
     */
    interface Listener {
        void onLocateToUser();

        void onLocateToCar();

        void onZoomIn();

        void onZoomOut();

        void onHdChecked(boolean enabled);

        void onNightChecked(boolean enabled);

        void onUpdateCoordinates();

        void onLayerSelected(int layerIndex);
    }

    boolean isLocateToCarEnabled();

    boolean isLocateToUserEnabled();

    void setCachedCoordinates(boolean enabled);

    void setGPSCoordinates(boolean enabled);

    void setHdMode(boolean enabled);

    void setHdModeSupport(boolean enabled);

    void setLBSCoordinates(boolean enabled);

    void setLBSCoordinatesUpdateInProgress(boolean enabled);

    void setListener(Listener listener);

    void setLocateToCarEnabled(boolean enabled);

    void setLocateToCarVisible(boolean enabled);

    void setLocateToUserEnabled(boolean enabled);

    void setLocateToUserVisible(boolean enabled);

    void setMapLayers(List<String> layers);

    void setNightMode(boolean enabled);

    void setNightModeSupport(boolean enabled);

    void setOldCoordinates(boolean enabled);

    void setUpdateLBSVisible(boolean enabled);
}
