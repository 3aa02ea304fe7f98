/*
 * Loads the pre-heater stop-time setting from the device as an option index and lets the UI change
 * it through setDelay. The labels come from ConfigurePreHeater with a minutes suffix.
 */
package ru.dranovik.prizrak.screens.settings.settings.comfort.preheat.delay;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.screens.common.util.BindingAdapters;
import ru.dranovik.tecapi.api.entity.telematics.state.DeviceState;
import ru.dranovik.tecapi.api.request.telematics.ConfigurePreHeater;

/**
 * Option index for the third pre-heater delay; hasChanges is true only while delay differs from
 * the last loaded index.
 */
public class PreHeaterDelayThird extends BindingAdapters {

    private int savedDelay;
    private int delay;

    public void setDeviceState(DeviceState deviceState) {
        Integer delay = deviceState.getPreheatStopTimeSetting();
        // When no time is reported, index 1 is used and also becomes the saved value.
        if (delay == null) {
            this.delay = 1;
        } else {
            this.delay = ConfigurePreHeater.timeToLevel(delay);
        }
        this.savedDelay = this.delay;
        notifyChange();
    }

    public void setDelay(int delay) {
        // Setting the current index again returns early, so no change notification is sent.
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
        return ConfigurePreHeater.getTimeLabels(resolveLabel(R.string.minutes)).toArray(new String[0]);
    }
}
