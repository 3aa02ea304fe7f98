/*
 * Decides which device tabs may be shown by reading the current device from the telematics
 * repository, the tracks setting from TrackingRequirements and the SMS flag from the session
 * store. Every check reads this state afresh on each call, so nothing is cached. isTabAvailable
 * maps tab ids 0 to 6 onto these checks, and hasTripsAccess builds on hasMapAccess.
 */
package ru.dranovik.prizrak.screens.devicetabs;

import app.main.telematics.TelematicsRepository;
import app.core.session.SessionStore;

import ru.dranovik.prizrak.screens.track.map.TrackingRequirements;
import ru.dranovik.tecapi.api.entity.telematics.Device;

public class TabAvailability {

    private TelematicsRepository deviceSource;
    private TrackingRequirements settingsSource;
    private SessionStore userSource;


    public TabAvailability(TelematicsRepository deviceSource, TrackingRequirements settingsSource, SessionStore userSource) {
        this.deviceSource = deviceSource;
        this.settingsSource = settingsSource;
        this.userSource = userSource;
    }

    public boolean hasDualSim() {
        if (deviceSource.currentDevice() != null) {
            return deviceSource.currentDevice().supportsFunction("DualSim");
        }
        return false;
    }

    /**
     * Reads the tracks-and-events permission, the same one hasMapAccess needs; a missing device or
     * permissions object yields false.
     */
    public boolean hasCanBus() {
        Device device = this.deviceSource.currentDevice();
        if (device != null && device.getPermissions() != null) {
            return device.getPermissions().getTracksAndEvents();
        }
        return false;
    }

    /**
     * Map access is enough on its own. Otherwise trips need a geo source, either a cached position
     * or a device whose coordinate source is available, and SMS mode must be off. With no device
     * but a cached position and SMS off, the result is still true.
     */
    public boolean hasTripsAccess() {
        if (hasMapAccess()) {
            return true;
        }
        Device device = this.deviceSource.currentDevice();
        boolean sourceAvailable = device != null && device.isCoordinatesSourceAvailable();
        boolean noGeoCache = deviceSource.cachedGeo() == null && !sourceAvailable;

        return !(noGeoCache || userSource.isSmsEnabled());
    }

    public boolean hasEventsAccess() {
        Device device = this.deviceSource.currentDevice();
        return device != null && device.getPermissions() != null && device.isCheckControlEnabled() && device.getPermissions().getControl();
    }

    public boolean hasTasksAccess() {
        Device device = this.deviceSource.currentDevice();
        return device != null && device.getPermissions() != null && device.isAutolaunchOrHeaterEnabled() && device.getPermissions().getControl();
    }

    public boolean hasMapAccess() {
        Device device = this.deviceSource.currentDevice();
        return device != null && device.getPermissions() != null && settingsSource.isTracksAllowedByAll() && device.getPermissions().getTracksAndEvents();
    }

    public boolean hasDiagnosticAccess() {
        Device device = this.deviceSource.currentDevice();
        if (device != null && device.getPermissions() != null) {
            return device.getPermissions().getUserAccessControl();
        }
        return false;
    }


    /**
     * Ids 0 to 6 each select one check, and any other id, negative ones included, gives false;
     * TabListBuilder relies on this to keep out-of-range indices away from its arrays.
     */
    public boolean isTabAvailable(int id) {

        if (id == 0) {
            return hasTripsAccess();
        }
        if (1 == id) {
            return hasCanBus();
        }
        if (2 == id) {
            return hasMapAccess();
        }
        if (3 == id) {
            return hasTasksAccess();
        }
        if (4 == id) {
            return hasEventsAccess();
        }
        if (5 == id) {
            return hasDualSim();
        }
        if (6 == id) {
            return hasDiagnosticAccess();
        }
        return false;
    }

}
