/*
 * Holds the observable state of the task status screen: three device values, fetch and save flags,
 * availability and a list of days. setDeviceState fills the device values from DeviceState,
 * mapping autolaunch, heater and fan to name, model and version. The has* checks and isFullyLoaded
 * treat a value as present only when State recognises it and it is not "Disabled".
 */
package ru.dranovik.prizrak.screens.tasks.model;

import timber.log.Timber;
import androidx.databinding.ObservableField;

import java.util.ArrayList;
import java.util.List;

import ru.dranovik.prizrak.screens.common.util.BindingAdapters;
import ru.dranovik.tecapi.api.entity.telematics.state.DeviceState;
import ru.dranovik.tecapi.api.entity.telematics.state.State;

public class TaskStatusViewModel extends BindingAdapters {

    public final ObservableField<String> deviceName = new ObservableField<>();
    public final ObservableField<String> deviceModel = new ObservableField<>();
    public final ObservableField<String> deviceVersion = new ObservableField<>();
    public final ObservableField<Boolean> fetchingDevice = new ObservableField<>(false);
    public final ObservableField<Boolean> fetchingTasks = new ObservableField<>(false);
    public final ObservableField<Boolean> available = new ObservableField<>(true);
    public final ObservableField<Boolean> saving = new ObservableField<>(false);
    private List<Integer> days = new ArrayList<>();

    public static boolean isActiveValue(String value) {
        // Both conditions must hold, so an unknown string or "Disabled" both count as inactive.
        return State.isKnown(value) && !"Disabled".equals(value);
    }

    public boolean isFullyLoaded() {
        return isActiveValue(deviceName.get()) && isActiveValue(deviceModel.get());
    }

    public boolean isFetching() {
        // Unboxes both flags; they start false and the setters here only store booleans.
        return fetchingDevice.get() || fetchingTasks.get();
    }

    public boolean hasDeviceName() {
        return isActiveValue(deviceName.get());
    }

    public boolean hasDeviceVersion() {
        return isActiveValue(deviceVersion.get());
    }

    public boolean hasDeviceModel() {
        return isActiveValue(deviceModel.get());
    }

    // the numeric arguments are generated binding property ids
    public void addDay(Integer num) {
        // Duplicates are allowed, so adding the same day twice stores it twice.
        days.add(num);
        notifyPropertyChanged(126);
    }


    public void setDeviceState(DeviceState deviceState) {
        // Null clears all three values together, so none of them keeps a stale reading.
        if (deviceState == null) {
            deviceName.set(null);
            deviceModel.set(null);
            deviceVersion.set(null);
        } else {
            deviceName.set(deviceState.getAutolaunch());
            deviceModel.set(deviceState.getHeater());
            deviceVersion.set(deviceState.getFan());
        }
    }

    public void setFetchingDevice(boolean fetchingDevice) {
        Timber.d("setIsFetchDeviceInProgress:" + fetchingDevice);
        this.fetchingDevice.set(fetchingDevice);
        notifyPropertyChanged(118);
    }

    public void setFetchingTasks(boolean fetchingList) {
        Timber.d("setIsFetchTasksInProgress:" + fetchingList);
        this.fetchingTasks.set(fetchingList);
        notifyPropertyChanged(119);
    }

    public void removeDay(Integer num) {
        // num is an Integer, so remove(Object) deletes the first equal value rather than an index;
        // removing 3 from [3, 5] leaves [5]. An absent value changes nothing but still notifies.
        days.remove(num);
        notifyPropertyChanged(126);
    }

}
