/*
 * Holds the selected option index for the first pre-heater delay setting and tracks whether it
 * differs from the value last read from the device. setDeviceState converts the device's minutes
 * value to an index and snapshots it. setDelay changes only the working copy, which hasChanges
 * compares against that snapshot.
 */
package ru.dranovik.prizrak.screens.settings.settings.comfort.preheat.delay;

import timber.log.Timber;
import ru.dranovik.black.R;
import ru.dranovik.prizrak.screens.common.util.BindingAdapters;
import ru.dranovik.tecapi.api.entity.telematics.state.DeviceState;
import ru.dranovik.tecapi.api.request.telematics.ConfigurePreHeater;

public class PreHeaterDelayFirst extends BindingAdapters {

    private int delay;
    private int savedDelay;

    public int getDelay() {
        return delay;
    }

    public void setDelay(int delay) {
        if (this.delay == delay) {
            return;
        }
        this.delay = delay;
        notifyChange();
    }

    public void setDeviceState(DeviceState state) {
        Integer delay = state.getPreheatEngineDelaySetting();
        Timber.d("setDeviceSate delay %d", delay);
        // When the device reports no value, index 1 is used and also becomes the snapshot, so
        // hasChanges stays false.
        if (delay == null) {
            this.delay = 1;
        } else {
            this.delay = ConfigurePreHeater.minutesToDelayLevel(delay);
        }
        Timber.d("setDeviceSate this.delay %d", this.delay);
        this.savedDelay = this.delay;
        notifyChange();
    }

    public boolean hasChanges() {
        return savedDelay != delay;
    }

    public String[] getDelayOptions() {
        return ConfigurePreHeater.getDelayLabels(resolveLabel(R.string.minutes)).toArray(new String[0]);
    }
}
