/*
 * Tracks the selected index for the pre-heater stop-temperature option against the index last
 * loaded from the device. ConfigurePreHeater maps the temperature to an index and supplies the
 * labels, which carry no unit suffix.
 */
package ru.dranovik.prizrak.screens.settings.settings.comfort.preheat.delay;

import ru.dranovik.prizrak.screens.common.util.BindingAdapters;
import ru.dranovik.tecapi.api.entity.telematics.state.DeviceState;
import ru.dranovik.tecapi.api.request.telematics.ConfigurePreHeater;

public class PreHeaterDelaySecond extends BindingAdapters {

    private int savedDelay;
    private int delay;

    public void setDeviceState(DeviceState deviceState) {
        Integer delay = deviceState.getPreheatStopTempSetting();
        // A missing temperature falls back to index 2, which is also saved, so hasChanges is false
        // after such a load.
        if (delay == null) {
            this.delay = 2;
        } else {
            this.delay = ConfigurePreHeater.temperatureToLevel(delay);
        }
        this.savedDelay = this.delay;
        notifyChange();
    }

    public void setDelay(int delay) {
        if (this.delay == delay) {
            return;
        }
        this.delay = delay;
        notifyChange();
    }

    public boolean hasChanges() {
        return savedDelay != delay;
    }

    public int getDelay() {
        return delay;
    }

    public String[] getDelayOptions() {
        return ConfigurePreHeater.getTemperatureLabels().toArray(new String[0]);
    }
}
