/*
 * Decides whether the current telematics device can show tracks and, if it cannot, which localized
 * message explains why. Each check fetches the device from the repository again and reads its
 * tracks mode ("All", "Update" or something else) and whether it supports the ShowTracks and
 * GPSSource functions, so results follow whichever device is current at call time. A null device
 * makes every check false, except in demo sessions, where canShowTracks and isTracksAllowedByAll
 * return true.
 */
package ru.dranovik.prizrak.screens.track.map;

import android.app.Application;
import android.content.Context;

import app.main.telematics.TelematicsRepository;
import app.core.session.SessionStore;

import ru.dranovik.black.R;
import ru.dranovik.tecapi.api.entity.telematics.Device;

public class TrackingRequirements {
    private TelematicsRepository deviceSource;
    private Context application;
    private SessionStore settings;

    public TrackingRequirements(Application application, TelematicsRepository deviceSource, SessionStore settings) {
        this.deviceSource = deviceSource;
        this.application = application;
        this.settings = settings;
    }

    /**
     * Checks run in priority order: the combined firmware-and-GPS message, then firmware, then
     * GPS, then an unsupported mode, else null. For example, mode "Update" with neither function
     * gives the combined text, "Update" with only ShowTracks gives the firmware text, and "All"
     * with neither gives the GPS text.
     */
    public String getMessage() {
        if (isFirmwareRequired() && isGpsRequired()) {
            return application.getString(R.string.firmware_and_gps_required);
        } else {
            if (isFirmwareRequired()) {
                return application.getString(R.string.firmware_required);
            }
            if (isGpsRequired()) {
                return application.getString(R.string.gps_required);
            }
        }
        if (isTracksNotSupported()) {
            return application.getString(R.string.tracks_not_supported);
        }
        return null;
    }

    public boolean isGpsRequired() {
        Device currentDevice = deviceSource.currentDevice();
        if (currentDevice != null) {
            boolean showTracks = currentDevice.supportsFunction("ShowTracks");
            boolean gpsSource = currentDevice.supportsFunction("GPSSource");
            String mode = currentDevice.getTracksMode();
            // Both branches test the same flags, so this is true for mode "All" or "Update" when
            // neither function is supported.
            if ("All".equals(mode) && !showTracks && !gpsSource) return true;
            else if ("Update".equals(mode) && !showTracks && !gpsSource) return true;
        }
        return false;
    }

    public boolean isTracksNotSupported() {
        Device currentDevice = deviceSource.currentDevice();
        if (currentDevice != null) {
            String mode = currentDevice.getTracksMode();
            // A null mode fails both equals checks, so it counts as unsupported.
            return !"Update".equals(mode) && !"All".equals(mode);
        }
        return false;
    }

    public boolean canShowTracks() {
        // Demo sessions skip the device lookup entirely.
        if (settings.isDemo()) return true;
        Device currentDevice = deviceSource.currentDevice();
        if (currentDevice != null)
            return "All".equals(currentDevice.getTracksMode()) ||
                    "Update".equals(currentDevice.getTracksMode());
        return false;
    }
    
    public boolean isTracksAvailable() {
        return canShowTracks();
    }

    public boolean isFirmwareRequired() {
        Device currentDevice = deviceSource.currentDevice();
        if (currentDevice != null) {
            boolean showTracks = currentDevice.supportsFunction("ShowTracks");
            boolean gpsSource = currentDevice.supportsFunction("GPSSource");
            String mode = currentDevice.getTracksMode();
            // Together the branches reduce to mode "Update" with GPSSource unsupported, whatever
            // ShowTracks reports.
            if ("Update".equals(mode) && !showTracks && !gpsSource) return true;
            else if ("Update".equals(mode) && showTracks && !gpsSource) return true;
        }
        return false;
    }

    public boolean isTracksAllowedByAll() {
        if (settings.isDemo()) return true;
        Device currentDevice = deviceSource.currentDevice();
        if (currentDevice != null) {
            String mode = currentDevice.getTracksMode();
            boolean showTracks = currentDevice.supportsFunction("ShowTracks");
            boolean gpsSource = currentDevice.supportsFunction("GPSSource");
            // Requires mode "All" plus at least one of the two functions.
            return "All".equals(mode) && (showTracks || gpsSource);
        }
        return false;
    }
}
