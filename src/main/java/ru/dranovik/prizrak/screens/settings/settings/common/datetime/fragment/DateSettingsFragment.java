/*
 * Edits a date and time for the device through the telematics repository. After login it loads the
 * last track date, which fills the form. saveDate then sends the form's date with this fragment as
 * the callback. A value that passes Result.isOk shows a saved toast and leaves the screen; any
 * other value stops the spinner and shows its result message. The loading flag is set on view
 * creation and on each request and is cleared when a callback arrives, except for onDateTimeError,
 * which leaves the screen instead.
 */
package ru.dranovik.prizrak.screens.settings.settings.common.datetime.fragment;

import timber.log.Timber;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import java.util.Calendar;
import java.util.Date;

import app.main.telematics.DateTimeCallback;
import app.main.telematics.TelematicsRepository;
import app.main.telematics.ValueCallback;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.binding.DateSettingsFragmentBinding;
import ru.dranovik.prizrak.screens.base.fragment.BaseAppAuthorizedFragment;
import ru.dranovik.prizrak.screens.settings.settings.common.datetime.model.DateTimeForm;
import ru.dranovik.tecapi.api.response.constant.Result;

public class DateSettingsFragment extends BaseAppAuthorizedFragment implements DateTimeCallback,
        ValueCallback {

    DateTimeForm dateForm;

    TelematicsRepository settingsService;

    @Override
    public void onValue(String value) {
        // A failed result keeps the screen open, so the user can retry with the same fields.
        if (!Result.isOk(value)) {
            dateForm.loading.set(false);
            showMessage(getResultMessage(value));
        } else {
            showResourceToast(R.string.settings_saved);
            goBackOnUiThread();
        }
    }

    @Override
    public void onLoggedIn() {
        dateForm.loading.set(true);
        settingsService.loadLastTrackDate(this);
    }

    public void setNow() {
        // The current instant goes through setDate, so the fields show it in local time.
        dateForm.setDate(Calendar.getInstance().getTime());
    }

    public void saveDate() {
        if (dateForm.getDate() != null) {
            Timber.d("getDate() %s", dateForm.getDate());
            settingsService.loadTrackDateRange(dateForm.getDate(), this);
            dateForm.loading.set(true);
        }
    }

    @Override
    public void onValueEmpty() {
        dateForm.loading.set(false);
        showResourceToast(R.string.general_error);
    }

    @Override
    public void onDateTime(Date date) {
        dateForm.loading.set(false);
        // A null date leaves the fields as they were, with loading already cleared.
        if (date != null) {
            dateForm.setDate(date);
        }
    }

    @Override
    public void onDateTimeError() {
        showResourceToast(R.string.general_error);
        goBackOnUiThread();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DateSettingsFragmentBinding binding = DataBindingUtil.inflate(inflater, R.layout.screen_settings_datetime, container, false);
        binding.setViewModel(dateForm);
        binding.setFragment(this);
        // The spinner shows from the start until the load started in onLoggedIn reports back.
        dateForm.loading.set(true);
        return binding.getRoot();
    }
}
