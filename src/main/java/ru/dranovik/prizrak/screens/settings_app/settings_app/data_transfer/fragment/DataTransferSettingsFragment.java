/*
 * Settings screen for sending data by SMS, bound to a SimStateItem view model. On creation it sets
 * the active flag from the session store, starts SIM discovery when the SMS provider is not
 * supported, and lists telematics devices; tapping a device opens a dialog whose entered value is
 * stored in the phone cache. SIM discovery and SMS enabling go through DataTransferPermissions,
 * which calls back into refreshSimCards and enableDataTransfer. When opened with a device id
 * argument, a name dialog shows at once and the screen closes after it.
 */
package ru.dranovik.prizrak.screens.settings_app.settings_app.data_transfer.fragment;

import timber.log.Timber;
import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import androidx.core.view.ViewCompat;

import java.util.ArrayList;
import java.util.List;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.binding.DataTransferSettingsBinding;
import ru.dranovik.prizrak.screens.base.fragment.BaseFragment;
import ru.dranovik.prizrak.screens.devices.adapter.DeviceAdapter;
import ru.dranovik.prizrak.screens.devices.adapter.DeviceClickListener;
import ru.dranovik.prizrak.screens.devices.adapter.DeviceItem;
import ru.dranovik.prizrak.screens.main.connection_state.DevicesConnectionStateHolder;
import ru.dranovik.prizrak.screens.settings_app.settings_app.code.AccessCodeDialog;
import ru.dranovik.prizrak.screens.settings_app.settings_app.code.CodeEntryDialog;
import ru.dranovik.prizrak.screens.settings_app.settings_app.sim.items.SimInfo;
import ru.dranovik.prizrak.screens.settings_app.settings_app.sim.items.SimStateItem;
import ru.dranovik.prizrak.screens.settings_app.settings_app.sim.select.SimSelectAdapter;
import ru.dranovik.prizrak.screens.settings_app.settings_app.sim.select.SimSelectListener;
import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.sms.SmsProvider;
import app.core.session.SessionStore;
import app.main.telematics.TelematicsRepository;
import app.main.telematics.PhoneCache;

public class DataTransferSettingsFragment extends BaseFragment {
    SimStateItem simStateItem;
    TelematicsRepository settings;
    PhoneCache deviceSettings;
    SessionStore transferSettings;
    SmsProvider smsProvider;
    DevicesConnectionStateHolder connectionStateHolder;
    DataTransferSettingsBinding binding;

    /**
     * These listeners pass SIM and device clicks from the adapters to the private handlers.
     */
    SimSelectListener simCallback = sim -> {
        onSimSelected(sim);
    };
    DeviceClickListener deviceCallback = device -> {
        onDeviceSelected(device);
    };

    /**
     * Returns null only when the fragment has no arguments; if arguments exist but lack the key,
     * Bundle.getLong yields 0.
     */
    private Long getDeviceIdArgument() {
        if (getArguments() != null) {
            return getArguments().getLong("arg_access_code_enter_device_id");
        } else {
            return null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.screen_settings_data_transfer, container, false);
        binding.setViewModel(simStateItem);
        ViewCompat.setNestedScrollingEnabled(binding.list, false);
        ViewCompat.setNestedScrollingEnabled(binding.secondaryList, false);

        simStateItem.setActive(transferSettings.isSmsEnabled());
        // When the provider reports support, SIM choice is turned off and no phone state
        // permission is requested; otherwise the request may call refreshSimCards at once if the
        // permission is already held.
        if (smsProvider.isSupported()) {
            simStateItem.setSelectable(false);
        } else {
            DataTransferPermissions.requestPhoneStatePermission(this);
        }

        List<Device> devices = settings.devices();
        simStateItem.setChecked(true);
        DeviceAdapter adapter = new DeviceAdapter(
                deviceCallback,
                DeviceItem.buildItems(devices, null, connectionStateHolder.getStates(), transferSettings.getDeviceId()));
        binding.list.setAdapter(adapter);

        binding.setFragment(this);

        if (getDeviceIdArgument() != null) {
            chooseDeviceName(getDeviceIdArgument());
        }

        return binding.getRoot();
    }

    /**
     * Updates the adapter's highlighted slot, then persists the slot so refreshSimCards can
     * restore it later.
     */
    private void onSimSelected(SimInfo sim) {
        selectSim(sim.getSlotIndex());
        transferSettings.setSimSlotIndex(sim.getSlotIndex());
        showResourceToast(R.string.settings_saved);
    }

    private void onDeviceSelected(DeviceItem item) {
        chooseDeviceNumber(item.getId());
    }

    /**
     * Called directly or after the SMS permission is granted; the repository's demo flag and the
     * item's active state change together.
     */
    public void enableDataTransfer() {
        settings.updateDemoFlag(true);
        simStateItem.setActive(true);
        showResourceToast(R.string.settings_saved);
    }

    public void disableDataTransfer() {
        settings.updateDemoFlag(false);
        simStateItem.setActive(false);
        showResourceToast(R.string.settings_saved);
    }

    private void onDeviceNumberChosen(Long deviceId, boolean isEntered, String phone) {
        // A cancelled dialog changes nothing and shows no toast.
        if (isEntered) {
            deviceSettings.putPhone(deviceId, phone);
            showResourceToast(R.string.settings_saved);
        }
    }

    private void onDeviceNameChosen(Long deviceId, boolean isEntered, String deviceName) {
        // The entered value is stored with putPhone under the device id; a cancel clears the demo
        // flag instead.
        if (isEntered) {
            deviceSettings.putPhone(deviceId, deviceName);
            showResourceToast(R.string.settings_saved);
        } else {
            settings.updateDemoFlag(false);
        }
        // When opened for a given device, the screen closes after the dialog either way.
        if (getDeviceIdArgument() != null) {
            goBackOnUiThread();
        }
    }

    private void selectSim(int slotIndex) {
        // Does nothing until refreshSimCards has installed a SIM adapter, which happens only with
        // two or more SIMs.
        SimSelectAdapter adapter = (SimSelectAdapter) binding.secondaryList.getAdapter();
        if (adapter != null) {
            adapter.setSelectedSlot(slotIndex);
        }
    }

    private void chooseDeviceName(Long id) {
        // A device missing from local storage gives the dialog a null name.
        Device device = settings.findDeviceLocal(id);
        String name = null;
        if (device != null) name = device.getName();
        AccessCodeDialog.show(
                getContext(),
                name,
                (isEntered, code) -> onDeviceNameChosen(id, isEntered, code)
        );
    }

    private void chooseDeviceNumber(Long id) {
        Device device = settings.findDeviceLocal(id);
        String name = null;
        if (device != null) name = device.getName();

        CodeEntryDialog.show(
                getContext(),
                name,
                (isEntered, code) -> onDeviceNumberChosen(id, isEntered, code)
        );
    }

    public void refreshSimCards() {
        List<SimInfo> infos = loadSimCards();
        // SIM choice is offered only for two or more SIMs; a null list (old API, no permission, no
        // active SIM) or a single SIM turns it off. Example: two active subscriptions give a
        // two-row adapter with the stored slot preselected.
        if (infos != null && infos.size() > 1) {
            simStateItem.setSelectable(true);
            binding.secondaryList.setAdapter(new SimSelectAdapter(simCallback, infos));
            selectSim(transferSettings.getSimSlotIndex());
        } else {
            simStateItem.setSelectable(false);
        }
    }

    public void onSmsToggled(boolean value) {
        // Turning on enables at once when the provider is supported, otherwise waits for the SMS
        // permission, and nothing is saved if it is denied; turning off always disables.
        if (value) {
            if (smsProvider.isSupported()) {
                enableDataTransfer();
            } else {
                DataTransferPermissions.requestSmsPermission(this);
            }
        } else {
            disableDataTransfer();
        }
    }

    private List<SimInfo> loadSimCards() {
        // Subscription lookup needs API 22 (LOLLIPOP_MR1); older devices get null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            if (hasPermission(Manifest.permission.READ_PHONE_STATE)) {
                SubscriptionManager mSubscriptionManager;
                mSubscriptionManager = SubscriptionManager.from(getContext());
                List<SubscriptionInfo> subscriptionInfos = mSubscriptionManager.getActiveSubscriptionInfoList();
                // A null or empty subscription list also yields null, so callers treat it like no
                // SIM.
                if (subscriptionInfos != null && !subscriptionInfos.isEmpty()) {
                    List<SimInfo> infos = new ArrayList<SimInfo>();
                    for (SubscriptionInfo info : subscriptionInfos) {
                        infos.add(new SimInfo(info));
                        Timber.d("SIM detected: %s", info.toString());
                    }
                    return infos;
                }
            } else {
                // Without the permission, a toast asks for it and null is returned.
                showResourceToast(R.string.please_provide_phone_state_permisiion);
            }
        }
        return null;
    }

    private boolean hasPermission(String permission) {
        return ContextCompat.checkSelfPermission(getContext(), permission) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results are forwarded after the base call so the helper can match request codes 2 and 3.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        DataTransferPermissions.onPermissionsResult(this, requestCode, grantResults);
    }
}
