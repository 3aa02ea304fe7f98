/*
 * Screen of SMS commands for the current device. onCreateView binds the layout to
 * deviceFlagsViewModel and this fragment, then loads the current device into the view model. Each
 * public command method first checks smsCommandHandler.isReadyToSend(). When it is ready, the
 * method calls one handler method; otherwise it swaps this screen for SmsSettingsScreen through
 * commands. The two confirm methods put a warning dialog in between, so the handler call runs only
 * from its positive button.
 */
package ru.dranovik.prizrak.screens.main.fragment;

import nav.core.AppRouter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import app.main.telematics.TelematicsRepository;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.binding.SmsCommandsFragmentBinding;
import ru.dranovik.prizrak.screens.SmsSettingsScreen;
import ru.dranovik.prizrak.screens.base.fragment.BaseFragment;
import ru.dranovik.prizrak.screens.devicestate.DeviceFlagsViewModel;
import ru.dranovik.tecapi.service.SmsCommandHandler;

public class SmsCommandsFragment extends BaseFragment {

    /**
     * All four fields are set by SmsCommandsFragmentMembersInjector after the BaseFragment fields,
     * and are null until then.
     */
    TelematicsRepository telematicsRepository;
    DeviceFlagsViewModel deviceFlagsViewModel;
    SmsCommandHandler smsCommandHandler;
    /**
     * Router used for every fallback to SmsSettingsScreen.
     */
    AppRouter commands;

    // Service mode commands are only sent after the user confirms this warning.
    private void showConfirmDialog(Runnable action) {
        // getContext() is the fragment's host context, so this must run while the fragment is
        // attached.
        AlertDialog.Builder eb = new AlertDialog.Builder(getContext());
        eb.setMessage("Управление сервисным режимом через СМС возможно только после аутентификации (ввода PIN-кода и/или опознования метки).");
        // The negative button has no listener, so cancelling only closes the dialog and sends
        // nothing.
        eb.setPositiveButton("Продолжить", (dialog, which) -> action.run());
        eb.setNegativeButton(R.string.cancel, null);
        eb.create().show();
    }

    private void resetSettings() {
        // Reached only through the dialog from confirmResetSettings. Readiness was checked when
        // the dialog opened, not when the button is pressed.
        smsCommandHandler.valetOff(null);
    }

    private void resetDevice() {
        // Reached only through the dialog from confirmResetDevice, with the same timing of the
        // readiness check.
        smsCommandHandler.valetOn(null, null);
    }

    /**
     * The handler method called does not follow this method's name (requestPosition calls onSync).
     * The mapping exists only in these bodies, so keep it when editing them.
     */
    public void requestPosition() {
        if (smsCommandHandler.isReadyToSend()) {
            smsCommandHandler.onSync();
        } else {
            // replace, rather than adding a screen on top, so going back does not return to the
            // commands screen.
            commands.replace(new SmsSettingsScreen());
        }
    }

    public void requestBalance() {
        if (smsCommandHandler.isReadyToSend()) {
            smsCommandHandler.onLock();
        } else {
            commands.replace(new SmsSettingsScreen());
        }
    }

    public void lockDevice() {
        if (smsCommandHandler.isReadyToSend()) {
            smsCommandHandler.pause();
        } else {
            commands.replace(new SmsSettingsScreen());
        }
    }

    public void unlockDevice() {
        if (smsCommandHandler.isReadyToSend()) {
            smsCommandHandler.clearAll();
        } else {
            commands.replace(new SmsSettingsScreen());
        }
    }

    public void requestTrack() {
        if (smsCommandHandler.isReadyToSend()) {
            smsCommandHandler.onInit();
        } else {
            commands.replace(new SmsSettingsScreen());
        }
    }

    public void requestPhoto() {
        if (smsCommandHandler.isReadyToSend()) {
            smsCommandHandler.onFlush();
        } else {
            commands.replace(new SmsSettingsScreen());
        }
    }

    public void requestAlarmOn() {
        if (smsCommandHandler.isReadyToSend()) {
            smsCommandHandler.cancelAll();
        } else {
            commands.replace(new SmsSettingsScreen());
        }
    }

    public void requestAlarmOff() {
        if (smsCommandHandler.isReadyToSend()) {
            smsCommandHandler.onStop();
        } else {
            commands.replace(new SmsSettingsScreen());
        }
    }

    public void requestEngineStop() {
        if (smsCommandHandler.isReadyToSend()) {
            smsCommandHandler.onReset();
        } else {
            commands.replace(new SmsSettingsScreen());
        }
    }

    public void requestEngineStart() {
        if (smsCommandHandler.isReadyToSend()) {
            smsCommandHandler.onOpen();
        } else {
            commands.replace(new SmsSettingsScreen());
        }
    }

    public void requestSiren() {
        if (smsCommandHandler.isReadyToSend()) {
            smsCommandHandler.onCheck();
        } else {
            commands.replace(new SmsSettingsScreen());
        }
    }

    public void requestHorn() {
        if (smsCommandHandler.isReadyToSend()) {
            smsCommandHandler.onResumeRequested();
        } else {
            commands.replace(new SmsSettingsScreen());
        }
    }

    public void requestLights() {
        if (smsCommandHandler.isReadyToSend()) {
            smsCommandHandler.onFinish();
        } else {
            commands.replace(new SmsSettingsScreen());
        }
    }

    public void requestDoorsOpen() {
        if (smsCommandHandler.isReadyToSend()) {
            smsCommandHandler.onTerminate();
        } else {
            commands.replace(new SmsSettingsScreen());
        }
    }

    public void requestDoorsClose() {
        if (smsCommandHandler.isReadyToSend()) {
            smsCommandHandler.onWake();
        } else {
            commands.replace(new SmsSettingsScreen());
        }
    }

    /**
     * Readiness is checked before the dialog. When not ready, the user goes to SMS settings and
     * sees no warning.
     */
    public void confirmResetSettings() {
        if (smsCommandHandler.isReadyToSend()) {
            showConfirmDialog(this::resetSettings);
        } else {
            commands.replace(new SmsSettingsScreen());
        }
    }

    public void confirmResetDevice() {
        if (smsCommandHandler.isReadyToSend()) {
            showConfirmDialog(this::resetDevice);
        } else {
            commands.replace(new SmsSettingsScreen());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        SmsCommandsFragmentBinding authBinding = DataBindingUtil.inflate(inflater, R.layout.screen_sms_commands, container, false);

        authBinding.setViewModel(deviceFlagsViewModel);
        authBinding.setFragment(this);

        // Runs on every view creation, so the flags follow whichever device telematicsRepository
        // reports as current at that moment.
        deviceFlagsViewModel.setDevice(telematicsRepository.currentDevice());

        return authBinding.getRoot();
    }

    /**
     * Same ready-or-settings pattern as the command methods above, dispatching to
     * requestLbsUpdate.
     */
    public void requestStatus() {
        if (smsCommandHandler.isReadyToSend()) {
            smsCommandHandler.requestLbsUpdate();
        } else {
            commands.replace(new SmsSettingsScreen());
        }
    }

    /**
     * Same pattern, dispatching to onDisconnect.
     */
    public void requestInfo() {
        if (smsCommandHandler.isReadyToSend()) {
            smsCommandHandler.onDisconnect();
        } else {
            commands.replace(new SmsSettingsScreen());
        }
    }
}
