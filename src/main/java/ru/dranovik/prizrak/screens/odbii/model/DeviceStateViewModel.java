/*
 * Turns a DeviceState into bindable flags for an OBD-II error screen: whether the engine is on,
 * and which of three error-list states applies. applyState sets the flags and then notifies every
 * binding at once.
 */
package ru.dranovik.prizrak.screens.odbii.model;

import androidx.databinding.ObservableBoolean;

import ru.dranovik.prizrak.screens.common.util.BindingAdapters;
import ru.dranovik.tecapi.api.entity.telematics.state.DeviceState;
import ru.dranovik.tecapi.api.entity.telematics.state.State;

public class DeviceStateViewModel extends BindingAdapters {

    private boolean stateKnown;

    public final ObservableBoolean engineOn = new ObservableBoolean();
    public final ObservableBoolean noData = new ObservableBoolean();
    public final ObservableBoolean emptyList = new ObservableBoolean();
    public final ObservableBoolean hasData = new ObservableBoolean();

    public DeviceStateViewModel() {

    }

    public void applyState(DeviceState deviceState) {
        // engineOn changes only when the state is known; otherwise it keeps its previous value.
        if (State.isKnown(deviceState.getAutoCheckErrors())) {
            stateKnown = true;
            engineOn.set("On".equals(deviceState.getAutoCheckErrors()));
        } else {
            stateKnown = false;
        }


        // Exactly one of noData, emptyList and hasData ends up true: a null list gives noData, an
        // empty list gives emptyList, and any entries give hasData.
        if (deviceState.getObdiiErrors() == null) {
            noData.set(true);
            emptyList.set(false);
            hasData.set(false);
        } else {
           noData.set(false);
           emptyList.set(deviceState.getObdiiErrors().isEmpty());
           hasData.set(!deviceState.getObdiiErrors().isEmpty());
        }
        notifyChange();
    }

    public boolean isAvailable() {
        return false;
    }
}
