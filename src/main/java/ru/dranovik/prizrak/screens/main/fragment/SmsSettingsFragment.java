/*
 * Screen for the SMS link to the current device. It binds simInfoViewModel to the layout and
 * reports what is still missing before SMS commands can be sent. It also lets the user choose
 * which SIM number to use or type values into dialogs. A chosen value goes both into a
 * simInfoViewModel field shown by the binding and into phoneCache, keyed by
 * telematicsRepository.currentDeviceId(). The settings button opens other screens through commands
 * when online, or a dialog when offline.
 */
package ru.dranovik.prizrak.screens.main.fragment;

import nav.core.AppRouter;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.main.telematics.PhoneCache;
import app.main.telematics.TelematicsRepository;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.binding.SmsSettingsFragmentBinding;
import ru.dranovik.prizrak.screens.DeviceDetailScreen;
import ru.dranovik.prizrak.screens.DualSimSettingsScreen;
import ru.dranovik.prizrak.screens.base.fragment.BaseFragment;
import ru.dranovik.prizrak.screens.settings_app.settings_app.code.CodeEntryDialog;
import ru.dranovik.prizrak.screens.devicestate.SimInfoViewModel;
import ru.dranovik.prizrak.screens.main.dialogs.PhoneNumberDialog;
import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.service.SmsCommandHandler;

public class SmsSettingsFragment extends BaseFragment {

    /**
     * Set by SmsSettingsFragmentMembersInjector after the BaseFragment fields, and null before
     * injection.
     */
    TelematicsRepository telematicsRepository;
    SimInfoViewModel simInfoViewModel;
    PhoneCache phoneCache;
    AppRouter commands;
    SmsCommandHandler smsCommandHandler;

    /**
     * Treats null and "" alike, so a SIM slot with no number counts as empty.
     */
    private static boolean isNotEmpty(String str) {
        return str != null && !str.isEmpty();
    }

    /**
     * Prefill for the dialogs: the name of the current device. Returns null when no device is
     * selected or the device is not found in local storage.
     */
    private String getDevicePhone() {
        if (telematicsRepository.currentDeviceId() != null) {
            Device device = telematicsRepository.findDeviceLocal(telematicsRepository.currentDeviceId());
            if (device != null) {
                // Returns getName(), not a phone field, for the value shown as the device phone.
                return device.getName();
            }
        }

        return null;
    }

    /**
     * Callback of CodeEntryDialog. When isComplete is false nothing is stored and no toast shows.
     * On completion the value lands in gsmCode and in the cache's phone entry.
     */
    private void saveSystemPhone(boolean isComplete, String phoneNumber) {
        if (isComplete) {
            simInfoViewModel.gsmCode.set(phoneNumber);
            phoneCache.putPhone(telematicsRepository.currentDeviceId(), phoneNumber);
            showResourceToast(R.string.settings_saved);
        }
    }

    /**
     * Callback of PhoneNumberDialog from the offline branch. Same isComplete rule; the value lands
     * in phoneNumber and in the cache's name entry.
     */
    private void saveGsmCode(boolean isComplete, String gsmCode) {
        if (isComplete) {
            simInfoViewModel.phoneNumber.set(gsmCode);
            phoneCache.putName(telematicsRepository.currentDeviceId(), gsmCode);
            showResourceToast(R.string.settings_saved);
        }
    }

    public boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo() is null when there is no default network, which yields false.
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    public void openSystemPhoneDialog() {
        CodeEntryDialog.show(
                getContext(),
                getDevicePhone(),
                this::saveSystemPhone
        );
    }

    // Online the settings screens are opened, offline the number is entered in a dialog.
    public void onSmsSettingsClick() {
        if (isNetworkConnected()) {
            // The dual-SIM flag wins even without a device id. With neither the flag nor an id, an
            // online click does nothing.
            if (simInfoViewModel.dualSimFlag.get()) {
                commands.replace(new DualSimSettingsScreen());
            } else if (telematicsRepository.currentDeviceId() != null) {
                commands.replace(new DeviceDetailScreen(telematicsRepository.currentDeviceId()));
            }
        } else {
            // Offline path: the dialog opens prefilled with the device value and the number the
            // handler currently resolves.
            String currentSmsNumber = smsCommandHandler.resolvePhoneNumber();
            PhoneNumberDialog.show(getContext(), getDevicePhone(), currentSmsNumber, this::saveGsmCode);
        }
    }

    /**
     * Selects SIM one and stores flag true for the device. Example: if simOneNumber is null or "",
     * no field or cache entry changes.
     */
    public void enableSms() {
        if (isNotEmpty(simInfoViewModel.simOneNumber.get())) {
            phoneCache.putFlag(telematicsRepository.currentDeviceId(), true);
            simInfoViewModel.phoneNumber.set(simInfoViewModel.simOneNumber.get());
            simInfoViewModel.samePhoneAsSimOne.set(true);
            simInfoViewModel.samePhoneAsSimTwo.set(false);
        }
    }

    /**
     * Mirror of enableSms for SIM two, storing flag false. It needs a non-empty simTwoNumber.
     */
    public void disableSms() {
        if (isNotEmpty(simInfoViewModel.simTwoNumber.get())) {
            phoneCache.putFlag(telematicsRepository.currentDeviceId(), false);
            simInfoViewModel.phoneNumber.set(simInfoViewModel.simTwoNumber.get());
            simInfoViewModel.samePhoneAsSimOne.set(false);
            simInfoViewModel.samePhoneAsSimTwo.set(true);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        SmsSettingsFragmentBinding authBinding = DataBindingUtil.inflate(inflater, R.layout.screen_settings_sms, container, false);

        authBinding.setViewModel(simInfoViewModel);
        authBinding.setFragment(this);

        // Loads the current device into the view model before the readiness check, so the bound
        // fields are filled even when a warning follows.
        simInfoViewModel.updateFromDevice(telematicsRepository.currentDevice());

        // Picks one message. Neither value set gives the combined text; only the phone missing or
        // only the code missing gives its own text. Not ready with both set shows nothing.
        if (!smsCommandHandler.isReadyToSend()) {
            boolean isSystemPhoneNumberSet = smsCommandHandler.hasPhoneNumber();
            boolean isGsmAccessCodeSet = smsCommandHandler.hasAccessCode();

            if (!isSystemPhoneNumberSet && !isGsmAccessCodeSet) {
                showMessage(getString(R.string.please_set_gsm_code_and_system_phone_number_to_be_able_to_send_sms_commands));
            } else if (!isSystemPhoneNumberSet) {
                showMessage(getString(R.string.please_set_system_phone_number_to_be_able_to_send_sms_commands));
            } else if (!isGsmAccessCodeSet) {
                showMessage(getString(R.string.please_set_gsm_code_to_be_able_to_send_sms_commands));
            }
        }

        return authBinding.getRoot();
    }
}
