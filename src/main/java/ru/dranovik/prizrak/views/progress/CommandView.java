/*
 * Extends the command observer with the device id it should compare events against.
 */
package ru.dranovik.prizrak.views.progress;

import ru.dranovik.tecapi.service.CommandService;

public interface CommandView extends CommandService.CommandObserver {
    void setCurrentDeviceId(long deviceId);
}
