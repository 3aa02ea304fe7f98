/*
 * Turns a Device and its latest DeviceState into observable fields and getters that the data-bound
 * dual-SIM layout reads. bindDevice and applyDeviceState are called independently, in either
 * order, and each stores its input for the name getters. Each call ends with the inherited
 * notifyChange, so bound expressions that use getSim1Name or getSim2Name are refreshed as well.
 */
package ru.dranovik.prizrak.screens.main.view;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.screens.common.util.BindingAdapters;
import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.api.entity.telematics.state.DeviceState;

/**
 * Presentation model for the SIM state of a device.
 * <p>
 * Holds observable fields that drive data-binding updates in the widget layout.
 */
public class DeviceStateViewModel extends BindingAdapters {

    /**
     * This is null until bindDevice is called; while it is, both name getters return their fixed
     * defaults.
     */
    private Device   device;
    private DeviceState deviceState;

    // ── Observable UI fields ─────────────────────────────────────────────────

    public final ObservableBoolean sim1Selected     = new ObservableBoolean(false);
    public final ObservableBoolean sim2Selected     = new ObservableBoolean(false);
    public final ObservableField<String> sim1Name          = new ObservableField<>();
    public final ObservableField<String> sim2Name          = new ObservableField<>();
    public final ObservableBoolean  sim1NameVisible = new ObservableBoolean(false);
    public final ObservableBoolean  sim2NameVisible = new ObservableBoolean(false);
    public final ObservableField<String> balanceText       = new ObservableField<>();
    public final ObservableField<String> limitText         = new ObservableField<>();

    // ── API ──────────────────────────────────────────────────────────────────

    /**
     * Applies a new {@link DeviceState}.
     * Updates active slot selection and balance/limit labels.
     */
    public void applyDeviceState(DeviceState deviceState) {
        // deviceState must be non-null; DeviceStateWidget drops null states before calling here.
        this.deviceState = deviceState;

        // A null slot number leaves the previous selection untouched. Slot 0 selects SIM1 and slot
        // 1 selects SIM2; any other number clears both, so 2 leaves both false.
        if (deviceState.getActiveSlotNumber() != null) {
            sim1Selected.set(deviceState.getActiveSlotNumber() == 0);
            sim2Selected.set(deviceState.getActiveSlotNumber() == 1);
        }

        // Currency labels are resolved on every call and handed to DeviceState, which builds both
        // formatted strings.
        String dollar    = resolveLabel(R.string.currency_dollars);
        String hryvnia   = resolveLabel(R.string.currency_hryvnia);
        String roubles   = resolveLabel(R.string.currency_roubles);
        String euroCents = resolveLabel(R.string.currency_euro_cents);

        balanceText.set(deviceState.formatBalanceInternal(dollar, hryvnia, roubles, euroCents));
        // The limit label is filled from the second-SIM balance formatter.
        limitText.set(deviceState.formatBalanceSim2(dollar, hryvnia, roubles, euroCents));

        notifyChange();
    }

    /**
     * Returns the display name for SIM slot 1.
     * Priority: user-assigned name → operator name (when SIM 1 is active) → "SIM1".
     */
    public String getSim1Name() {
        // A whitespace-only name such as "  " counts as missing and falls through. The operator
        // name is used only while slot 0 is active, so with slot 1 active and no user name, the
        // result is "SIM1".
        if (this.device != null) {
            if (this.device.getSimName1() != null && !this.device.getSimName1().trim().isEmpty()) {
                return this.device.getSimName1();
            }
            if (this.deviceState != null
                    && this.deviceState.getActiveSlotNumber() != null
                    && this.deviceState.getActiveSlotNumber() == 0
                    && this.deviceState.getOperatorName() != null
                    && !this.deviceState.getOperatorName().trim().isEmpty()) {
                return this.deviceState.getOperatorName();
            }
        }
        return "SIM1";
    }

    /**
     * Returns the display name for SIM slot 2.
     * Priority: user-assigned name → operator name (when SIM 2 is active) → "SIM2".
     */
    public String getSim2Name() {
        // This mirrors getSim1Name, with slot 1 deciding whether the operator name applies.
        if (this.device != null) {
            if (this.device.getSimName2() != null && !this.device.getSimName2().trim().isEmpty()) {
                return this.device.getSimName2();
            }
            if (this.deviceState != null
                    && this.deviceState.getActiveSlotNumber() != null
                    && this.deviceState.getActiveSlotNumber() == 1
                    && this.deviceState.getOperatorName() != null
                    && !this.deviceState.getOperatorName().trim().isEmpty()) {
                return this.deviceState.getOperatorName();
            }
        }
        return "SIM2";
    }

    /**
     * Applies SIM slot data from the {@link Device} object.
     */
    public void bindDevice(Device device) {
        this.device = device;

        // A null or empty SIM value hides its label and blanks the text, so stale names from a
        // previous device are cleared.
        if (device.getSim1() != null && !device.getSim1().isEmpty()) {
            this.sim1Name.set(device.getSim1());
            this.sim1NameVisible.set(true);
        } else {
            this.sim1Name.set("");
            this.sim1NameVisible.set(false);
        }

        if (device.getSim2() != null && !device.getSim2().isEmpty()) {
            this.sim2Name.set(device.getSim2());
            this.sim2NameVisible.set(true);
        } else {
            this.sim2Name.set("");
            this.sim2NameVisible.set(false);
        }

        notifyChange();
    }

}
