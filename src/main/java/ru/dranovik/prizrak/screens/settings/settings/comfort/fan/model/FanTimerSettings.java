/*
 * Bindable model for the fan stop timer. load turns the device's fan stop minutes into a level
 * index and snapshots it, setIndex records the user's choice, and isChanged compares the two.
 * Picker labels come from ConfigureFan with a localized minutes unit.
 */
package ru.dranovik.prizrak.screens.settings.settings.comfort.fan.model;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.screens.common.util.BindingAdapters;
import ru.dranovik.tecapi.api.entity.telematics.state.DeviceState;
import ru.dranovik.tecapi.api.request.telematics.ConfigureFan;

public class FanTimerSettings extends BindingAdapters {
    private int index;

    private int savedIndex;

    /**
     * Загружает настройки, полученные с устройства.
     */
    public void load(DeviceState deviceState) {
        Integer time = deviceState.getFanStopSettingsMinutes();
        if (time == null) {
            // With no value reported, the index defaults to 1; savedIndex copies it, so isChanged
            // is false right after load.
            index = 1;
        } else {
            index = ConfigureFan.timeToLevel(time);
        }
        savedIndex = index;
        notifyChange();
    }

    
    //getters / is
    

    public void setIndex(int index) {
        // Observers are notified only when the index actually differs.
        if (this.index != index) {
            this.index = index;
            notifyChange();
        }
    }

    public boolean isChanged() {
        return savedIndex != index;
    }

    public int getIndex() {
        return index;
    }

    public String[] getLabels() {
        return ConfigureFan.getTimeLabels(resolveLabel(R.string.minutes)).toArray(new String[0]);
    }

}
