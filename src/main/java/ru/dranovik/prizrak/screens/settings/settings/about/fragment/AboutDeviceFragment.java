/*
 * Shows and shares details about the repository's current device. onCreateView inflates the
 * layout, binds the injected DeviceSettingsViewModel and the fragment itself, and hands the
 * current device to the view model. shareDeviceInfo turns the view model's data into sectioned
 * plain text through buildDeviceInfoText and opens a share chooser with it. Both fields must be
 * set by AboutDeviceFragmentMembersInjector before onCreateView runs, because it dereferences them
 * directly.
 */
package ru.dranovik.prizrak.screens.settings.settings.about.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ShareCompat;
import androidx.databinding.DataBindingUtil;

import app.main.telematics.TelematicsRepository;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.binding.AboutDeviceFragmentBinding;
import ru.dranovik.prizrak.screens.base.fragment.BaseFragment;
import ru.dranovik.prizrak.screens.settingsvm.DeviceSettingsViewModel;

public class AboutDeviceFragment extends BaseFragment {

    /**
     * Package-private so AboutDeviceFragmentMembersInjector, in the same package, can assign it.
     */
    TelematicsRepository deviceStore;
    DeviceSettingsViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AboutDeviceFragmentBinding binding = DataBindingUtil.inflate(inflater, R.layout.screen_about_device, container, false);
        binding.setViewModel(viewModel);
        binding.setFragment(this);
        // Runs on every view creation, so the screen picks up whichever device the repository
        // holds at that moment. buildDeviceInfoText later reads device data from viewModel.device,
        // not from the repository.
        viewModel.setDevice(deviceStore.currentDevice());

        return binding.getRoot();
    }

    /**
     * ShareCompat sends a text/plain share intent through the system chooser. The text is built at
     * call time, so it reflects the view model's values when the user shares, not when the view
     * was created.
     */
    public void shareDeviceInfo() {
        ShareCompat.IntentBuilder.from(getActivity())
                .setText(buildDeviceInfoText())
                .setType("text/plain")
                .startChooser();
    }

    /**
     * Each section is a "~TITLE~" header line followed by "label: value" lines, each ending in a
     * newline. For example, with only a model and a firmware version known, the text is the
     * DEVICE_INFO header, "model: X", the PPO_INFO header, then "version: Y".
     */
    private String buildDeviceInfoText() {
        StringBuilder sb = new StringBuilder();
        if(viewModel.hasAnyDeviceInfo()) {
            sb.append("~").append(getString(R.string.DEVICE_INFO)).append("~\n");
            // Each line has its own has* guard, so fields without data are left out instead of
            // printed empty.
            if (viewModel.hasModel()) {
                sb.append(getString(R.string.model_title)).append(": ").append(viewModel.device.get().getModel()).append("\n");
            }
            if (viewModel.hasSerialNumber()) {
                sb.append(getString(R.string.serial_number)).append(": ").append(viewModel.device.get().getSerialNo()).append("\n");
            }
            if (viewModel.hasPlateType()) {
                // The plate type is read from versions, not device, although it is listed in the
                // device section.
                sb.append(getString(R.string.plate_type)).append(": ").append(viewModel.versions.get().getHardwareType()).append("\n");
            }
            if (viewModel.hasCardNumber()) {
                sb.append(getString(R.string.card_number)).append(": ").append(viewModel.device.get().getCardNumber()).append("\n");
            }
        }
        if(viewModel.hasAnyVersion()) {
            sb.append("~").append(getString(R.string.PPO_INFO)).append("~\n");
            // Here hasSecondaryVersion guards the firmware version and hasPrimaryVersion guards
            // the revision.
            if (viewModel.hasSecondaryVersion()) {
                sb.append(getString(R.string.version)).append(": ").append(viewModel.versions.get().getFirmwareVersion()).append("\n");
            }
            if (viewModel.hasPrimaryVersion()) {
                sb.append(getString(R.string.revision_num)).append(": ").append(viewModel.versions.get().getFirmwareRevision()).append("\n");
            }
            if (viewModel.hasLoaderVersion()) {
                sb.append(getString(R.string.loader_version)).append(": ").append(viewModel.versions.get().getLoaderVersion()).append("\n");
            }
        }
        // The CAN driver, voice and shock-sensor sections have one line each, so the section check
        // alone decides whether their version line appears.
        if(viewModel.hasCanDriverInfo()) {
            sb.append("~").append(getString(R.string.CANDRIVER_INFO)).append("~\n");
            sb.append(getString(R.string.version)).append(": ").append(viewModel.versions.get().getCanDriverVersion()).append("\n");
        }
        if(viewModel.hasAnyExtendedVersion()) {
            sb.append("~").append(getString(R.string.GSM_INFO)).append("~\n");
            if (viewModel.hasGsmVersion()) {
                sb.append(getString(R.string.version)).append(": ").append(viewModel.versions.get().getGsmVersion()).append("\n");
            }
            if (viewModel.hasTertiaryVersion()) {
                sb.append(getString(R.string.revision_num)).append(": ").append(viewModel.versions.get().getGsmRevision()).append("\n");
            }
            // The IMEI comes from cachedState and is listed under the GSM section.
            if (viewModel.hasCachedStateValue()) {
                sb.append(getString(R.string.imei)).append(": ").append(viewModel.cachedState.get().getImei()).append("\n");
            }
        }
        if(viewModel.hasVoiceInfo()) {
            sb.append("~").append(getString(R.string.VOICE_INFO)).append("~\n");
            sb.append(getString(R.string.version)).append(": ").append(viewModel.versions.get().getVoiceVersion()).append("\n");
        }
        if(viewModel.hasShockSensorInfo()) {
            sb.append("~").append(getString(R.string.SHOCK_SENSOR_INFO)).append("~\n");
            sb.append(getString(R.string.version)).append(": ").append(viewModel.versions.get().getShockSensorVersion()).append("\n");
        }

        // Returns an empty string when every section check is false.
        return sb.toString();
    }

}
