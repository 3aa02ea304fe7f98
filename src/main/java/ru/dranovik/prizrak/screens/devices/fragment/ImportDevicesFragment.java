/*
 * Starts an SMS code request when its view is created. When the code arrives with credentials, it
 * saves the login and sends one profile update per valid legacy profile, counting the answers in
 * onToken. The last answer clears the legacy store, reconnects the SignalR service and opens the
 * main screen. Missing credentials lead back to the login screen, and onError or onSuccess go
 * straight to the main screen.
 */
package ru.dranovik.prizrak.screens.devices.fragment;

import timber.log.Timber;
import nav.core.AppRouter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import java.util.List;
import java.util.UUID;

import app.legacydb.LegacyProfileDbHelper;
import app.profile.legacy.LegacyProfile;
import app.main.telematics.TelematicsRepository;
import app.auth.callback.SessionManager;
import app.auth.callback.SmsCodeListener;
import app.auth.callback.TokenListener;
import app.core.session.SessionStore;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.binding.SimpleViewBinding;
import ru.dranovik.prizrak.screens.LoginRegisterScreen;
import ru.dranovik.prizrak.screens.MainScreen;
import ru.dranovik.prizrak.screens.base.fragment.BaseFragment;
import ru.dranovik.tecapi.api.entity.telematics.DeviceColor;
import ru.dranovik.tecapi.api.response.constant.Result;
import ru.dranovik.tecapi.service.SignalRControlService;

/**
 * Imports legacy profiles after an SMS code request. Each profile update reports back through
 * onToken, and the screen leaves once every profile has reported. The answers come on a network
 * thread, so the screen changes are posted to the UI thread.
 */
public class ImportDevicesFragment extends BaseFragment implements SmsCodeListener, TokenListener {

    /**
     * Filled by ImportDevicesFragmentInjector after construction; null before that.
     */
    TelematicsRepository deviceRepository;
    SessionManager registrationApi;
    SessionStore preferences;
    LegacyProfileDbHelper legacyProfileStore;
    SignalRControlService signalRControlService;
    AppRouter router;

    /**
     * Generated in registerNilk and stored with the login in onCodeSent, so both use the same ID.
     */
    private String registrationId;
    
    private int totalImportCount = 0;
    /**
     * Counts down from the number of valid profiles; reaching zero ends the import.
     */
    private int pendingImportCount = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        SimpleViewBinding binding = DataBindingUtil.inflate(inflater, R.layout.screen_import_devices, container, false);
        // Runs on every view creation, so a recreated view sends a fresh request with a new ID.
        registerNilk();
        return binding.getRoot();
    }

    private void importLegacyProfiles() {
        Timber.d("importDevices");
        List<LegacyProfile> legacyProfiles = legacyProfileStore.getValidProfiles();
        if (!legacyProfiles.isEmpty()) {
            Timber.d("legacyProfiles: %s", legacyProfiles);
            totalImportCount = legacyProfiles.size();
            // Both counters are set before any update is sent, so a callback that arrives during
            // the loop decrements the full count. With no valid profiles the main screen opens.
            pendingImportCount = totalImportCount;
            preferences.setImportInProgress(true);
            for (LegacyProfile profile : legacyProfiles) {
                // Every update gets a fresh random UUID, a color name derived from the profile ID,
                // and this fragment as its listener.
                deviceRepository.updateUserProfile(profile.getAuthPath(), profile.getSecurePath(), UUID.randomUUID().toString(), profile.getName(), 
                        profile.getSerialNum(), profile.getBackupPath(), DeviceColor.getColorName(profile.getId()), this);
            }
        } else {
            runOnUiThread(() -> router.replace(new MainScreen()));
        }
    }

    private void registerNilk() {
        Timber.d("registerNilk");
        registrationId = UUID.randomUUID().toString();
        registrationApi.requestSmsCode(registrationId, this);
    }

    @Override public void onError(int errorCode) {
        showMessage(this.getErrorMessage(errorCode));
        runOnUiThread(() -> router.replace(new MainScreen()));
    }
    @Override public void onSuccess() {
        showResourceToast(R.string.general_error);
        runOnUiThread(() -> router.replace(new MainScreen()));
    }
    /**
     * With three profiles the counter drops from 3 to 2 to 1 to 0, and only the third answer
     * triggers cleanup and navigation.
     */
    @Override public void onToken(String token) {
        // Each imported profile reports back once; finish after the last one
        pendingImportCount--;
        // A failed answer only shows a toast; it still counts toward completion.
        if (!Result.isOk(token)) {
            showResourceToast(R.string.general_error);
        }
        if (pendingImportCount == 0) {
            // Legacy profiles are cleared only after all answers are in, so an import that never
            // reaches zero leaves them stored.
            legacyProfileStore.clearProfiles();
            signalRControlService.reconnect();
            runOnUiThread(() -> router.replace(new MainScreen()));
        }
    }

    @Override public void onCodeSent(String email, String password) {
        // Both credentials are needed to save the login; otherwise the user is sent to the login
        // screen.
        if (email != null && password != null) {
            preferences.saveNilkLogin(email, password, registrationId);
            importLegacyProfiles();
        } else {
            showResourceToast(R.string.general_error);
            runOnUiThread(() -> router.replace(new LoginRegisterScreen()));
        }
    }
}
