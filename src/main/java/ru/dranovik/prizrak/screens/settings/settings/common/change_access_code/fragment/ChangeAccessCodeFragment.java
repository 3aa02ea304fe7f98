/*
 * Shows the form for changing the device's four-digit code and binds it to the injected
 * AccessCodeForm. submitChange either sends the change through the selected control service or
 * turns on the form's error display. The outcome comes back through onCommandFailed. On
 * "completed" it stores the new code and leaves the screen; on any other code it clears all three
 * inputs. The title switches to the GSM-code wording when the current device reports a GSM code.
 */
package ru.dranovik.prizrak.screens.settings.settings.common.change_access_code.fragment;

import timber.log.Timber;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.main.telematics.PhoneCache;
import app.main.telematics.TelematicsRepository;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.binding.ChangeAccessCodeFragmentBinding;
import ru.dranovik.prizrak.screens.base.fragment.BaseAppControlServiceFragment;
import ru.dranovik.prizrak.screens.settings.settings.common.change_access_code.model.AccessCodeForm;
import ru.dranovik.tecapi.api.request.telematics.ChangeAccessCode;

public class ChangeAccessCodeFragment extends BaseAppControlServiceFragment {

    private ChangeAccessCodeFragmentBinding binding;

    AccessCodeForm accessCodeForm;

    PhoneCache accessCodeStorage;

    TelematicsRepository stateHolder;

    private void setTitle(int title) {
        binding.titleText.setText(title);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater,
                R.layout.screen_settings_change_access_code, container, false);
        binding.setViewModel(accessCodeForm);
        binding.setFragment(this);

        setProgressView(binding.progressDialog);

        // The null check comes first because currentDevice() may return no device; only a device
        // whose getGsmCode() is true gets the GSM title.
        if (stateHolder.currentDevice() != null && stateHolder.currentDevice().getGsmCode()) {
            setTitle(R.string.settings_change_gsm_code);
        } else {
            setTitle(R.string.settings_change_access_code);
        }
        return binding.getRoot();
    }

    @Override
    public void onCommandFailed(String method, String code) {
        super.onCommandFailed(method, code);

        Timber.d("onCommandCompletion %s %s", method, code);

        // Results of other commands get only the base class handling above.
        if (ChangeAccessCode.class.getSimpleName().equals(method)) {
            if ("completed".equals(code)) {
                showResourceToast(R.string.access_code_was_changed);
                // The new code is stored as text from the form through putPhoneForOwnDevice before
                // the screen closes.
                accessCodeStorage.putPhoneForOwnDevice(accessCodeForm.getNewCode());
                goBackOnUiThread();
            } else {
                // Any other result code empties all three fields, so isSubmittable stays false
                // until the user types them again.
                accessCodeForm.setOldCode("");
                accessCodeForm.setNewCode("");
                accessCodeForm.setConfirmCode("");
            }
        }
    }

    public void submitChange() {
        // Invalid input sends nothing; it only switches validation on, so the error getters start
        // returning messages.
        if (accessCodeForm.isSubmittable()) {
            hideKeyboard();
            selectService().changeAccessCode(accessCodeForm.getOldCodeNumber(),
                    accessCodeForm.getNewCodeNumber());
        } else {
            accessCodeForm.setValidationEnabled(true);
        }
    }
}
