/*
 * Shows the car's OBD-II error codes and lets the user refresh, check, erase or search for them.
 * onCreateView binds the shared view model, then either applies the cached device state from the
 * telematics repository or asks the control service for a fresh state. Service results arrive
 * through onStateReceived and onCommandFailed. These stop the pull-to-refresh spinner, apply the
 * new state and rebuild the error list via runOnUiThread.
 */
package ru.dranovik.prizrak.screens.odbii.fragment;

import nav.core.AppRouter;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import java.net.URLEncoder;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import app.main.telematics.TelematicsRepository;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.binding.OdbiiErrorsFragmentBinding;
import ru.dranovik.prizrak.screens.EventsScreen;
import ru.dranovik.prizrak.screens.base.fragment.BaseAppControlServiceFragment;
import ru.dranovik.prizrak.screens.errors.ErrorListAdapter;
import ru.dranovik.prizrak.screens.errors.ItemSelectListener;
import ru.dranovik.prizrak.screens.odbii.model.DeviceStateViewModel;
import ru.dranovik.tecapi.api.entity.telematics.Event;
import ru.dranovik.tecapi.api.entity.telematics.state.DeviceState;
import ru.dranovik.tecapi.api.request.telematics.CheckControlErase;
import ru.dranovik.tecapi.api.request.telematics.CheckControlRequestErrors;
import ru.dranovik.tecapi.api.response.telematics.GetStateResponse;

import util.log.Logger;

public class ODBIIErrorsFragment extends BaseAppControlServiceFragment {

    TelematicsRepository stateStore;
    DeviceStateViewModel viewModel;
    AppRouter router;
    private OdbiiErrorsFragmentBinding binding;
    /**
     * Passed to each new adapter, so selecting an error code starts a web search for it.
     */
    private ItemSelectListener searchListener = query -> openSearch(query);

    /**
     * The view model's engineOn flag (the checkbox) picks which erase command is sent.
     */
    public void onEraseClicked() {
        if (viewModel.engineOn.get()) {
            selectService().eraseErrorsExtended();
        } else {
            selectService().eraseErrors();
        }
    }

    private void stopRefreshing() {
        binding.refreshLayout.setRefreshing(false);
    }

    /**
     * Must run on the UI thread, and updateErrors is the entry point that posts it there. A new
     * adapter replaces the old one rather than updating it.
     */
    private void showErrors(List<String> errors) {
        binding.refreshLayout.setRefreshing(false);
        ErrorListAdapter adapter = new ErrorListAdapter(searchListener, errors);
        binding.errorsList.setAdapter(adapter);
    }

    public void onCheckClicked() {
        checkErrors();
    }

    public void openEvents() {
        // Copies the core event types into a set, so duplicate entries collapse to one.
        router.replace(new EventsScreen(new HashSet<>(Arrays.asList(Event.CORE_EVENT_TYPES))));
    }

    public void updateErrors(List<String> errors) {
        runOnUiThread(() -> showErrors(errors));
    }

    public void onRefresh() {
        requestDeviceState();
    }

    private void checkErrors() {
        selectService().requestErrors();
    }

    private void requestDeviceState() {
        selectService().requestState();
    }

    private void openSearch(String query) {
        try {
            // For the query "P0300" the text becomes "P0300 OBD", which URLEncoder turns into
            // "P0300+OBD".
            String text = query + " OBD";
            String url = "https://www.google.com/search?q=" + URLEncoder.encode(text, "utf-8");
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            startActivity(intent);
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.screen_odbiierrors, container, false);

        binding.setViewModel(viewModel);
        binding.setFragment(this);

        setProgressView(binding.progressDialog);

        // The cached state is shown only when both the repository state and its device state
        // exist. The error list is filled only when the error codes are present as well.
        if (stateStore.currentState() != null && stateStore.currentState().getDeviceState() != null) {
            DeviceState state = stateStore.currentState().getDeviceState();
            viewModel.applyState(state);
            if (state.getObdiiErrors() != null) {
                updateErrors(state.getObdiiErrors());
            }
        } else {
            requestDeviceState();
        }

        return binding.getRoot();
    }

    @Override
    public void onCommandFailed(String command, String error) {
        super.onCommandFailed(command, error);
        Logger.log("onCommandCompletion " + command + " " + error);
        // Commands are matched by the simple class name of their request, so only a failed error
        // request or a failed erase stops the spinner here.
        if (CheckControlRequestErrors.class.getSimpleName().equals(command) ||
                CheckControlErase.class.getSimpleName().equals(command)) {
            runOnUiThread(() -> stopRefreshing());
        }
    }

    @Override
    public void onStateReceived(GetStateResponse response) {
        super.onStateReceived(response);
        // Stops the spinner even when the response carries no device state.
        runOnUiThread(() -> stopRefreshing());
        DeviceState state = response.getDeviceState();
        if (state != null) {
            viewModel.applyState(state);
            if (state.getObdiiErrors() != null) {
                ErrorListAdapter adapter = (ErrorListAdapter) binding.errorsList.getAdapter();
                if (adapter != null) {
                    // Skips the rebuild when the shown codes equal the new ones, so an unchanged
                    // refresh keeps the current adapter.
                    if (!adapter.getItems().equals(state.getObdiiErrors())) {
                        updateErrors(state.getObdiiErrors());
                    }
                } else {
                    updateErrors(state.getObdiiErrors());
                }
            }
        }
    }
}
