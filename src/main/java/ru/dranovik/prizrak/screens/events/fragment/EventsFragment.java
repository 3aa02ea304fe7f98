/*
 * Shows a paged list of telematics events and lets the user refresh, filter or open the map.
 * Loading starts from onLoggedIn when no adapter exists, or from refresh. loadPage asks the
 * repository for either a date range or a 100-event page, and the repository answers through this
 * class's EventsCallback methods. Loaded events lose the excluded types, then either become a new
 * adapter or go to the existing one, and the loading state is cleared. Whether the RecyclerView
 * has an adapter tells onLoggedIn, onEventsLoaded and refresh if the first page is already shown.
 */
package ru.dranovik.prizrak.screens.events.fragment;

import nav.core.AppRouter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.main.telematics.EventsCallback;
import app.main.telematics.TelematicsRepository;
import app.core.session.DateUtils;
import app.core.session.SessionStore;


import timber.log.Timber;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.binding.EventsBinding;
import ru.dranovik.prizrak.core.AppPreferences;
import ru.dranovik.prizrak.core.EndlessScrollListener;
import ru.dranovik.prizrak.screens.EventsFilterScreen;
import ru.dranovik.prizrak.screens.MapScreen;
import ru.dranovik.prizrak.screens.track.map.TrackingRequirements;
import ru.dranovik.prizrak.screens.base.fragment.BaseAppAuthorizedFragment;
import ru.dranovik.prizrak.screens.events.list.EventAdapter;
import ru.dranovik.prizrak.screens.settings.model.ToggleSettings;
import ru.dranovik.tecapi.api.entity.telematics.Event;

/**
 * Fragment class to display events in recyclerview.
 */
public class EventsFragment extends BaseAppAuthorizedFragment implements EventsCallback {

    /**
     * Holds the filter set as a String[] because Bundle has no Set type; getPredefinedFilters
     * turns it back into a set.
     */
    private static final String ARG_PREDEFINED_FILTERS = "arg_predefined_filters";

    private static final int EVENTS_PAGE_SIZE = 100;

    TelematicsRepository presenter;

    /**
     * Its on-flag is set true when a load starts and false when loading ends or the list is reset.
     */
    ToggleSettings listState;

    TrackingRequirements accessPolicy;

    AppPreferences filterPrefs;

    SessionStore settings;

    AppRouter router;

    private EventsBinding binding;
    private EndlessScrollListener scrollListener;

    private Set<String> predefinedFilters;

    private Long lastRequestTime;

    /**
     * A null set attaches no arguments, so onCreateView falls back to the saved filters; an empty
     * set still counts as predefined and overrides them.
     */
    public static Fragment newInstance(Set<String> predefinedFilters) {
        Fragment fragment = new EventsFragment();
        if (predefinedFilters != null) {
            Bundle args = new Bundle();
            String[] filters = new String[predefinedFilters.size()];
            predefinedFilters.toArray(filters);
            args.putStringArray(ARG_PREDEFINED_FILTERS, filters);
            fragment.setArguments(args);
        }
        return fragment;
    }

    /**
     * Builds a new HashSet on each call, and returns null when there are no arguments or no array.
     */
    private Set<String> getPredefinedFilters() {
        if (getArguments() != null) {
            String[] filters = getArguments().getStringArray(ARG_PREDEFINED_FILTERS);
            if (filters != null) {
                return new HashSet<>(Arrays.asList(filters));
            }
        }

        return null;
    }

    /**
     * Both the switch and a valid range are required; otherwise events are paged by offset.
     */
    private boolean hasDateFilter() {
        return filterPrefs.isFilterByDate() && filterPrefs.hasValidDateRange();
    }

    /**
     * The View parameter fits the Snackbar action signature; true is passed here, whereas
     * openFilter passes false.
     */
    private void openDateFilter(View v) {
        router.replace(new EventsFilterScreen(true));
    }


    private void showEvents(List<Event> events) {

        EventAdapter eventAdapter = new EventAdapter(events);

        binding.recyclerView.setAdapter(eventAdapter);
    }

    private void appendEvents(List<Event> events) {
        // Reached only from onEventsLoaded after it has seen a non-null adapter.
        EventAdapter adapter = (EventAdapter) binding.recyclerView.getAdapter();
        adapter.setEvents(events);
        adapter.notifyDataSetChanged();
    }

    /**
     * An empty adapter, not null, is set, so a later onEventsLoaded goes to appendEvents and
     * onLoggedIn does not start a new load.
     */
    private void resetEvents() {

        listState.setFlagOn(false);
        binding.refreshLayout.setEnabled(true);
        binding.recyclerView.setAdapter(new EventAdapter(new ArrayList<>()));
    }

    /**
     * Routed through runOnUiThread so it can be called from repository callbacks.
     */
    private void setLoading(boolean appState) {
        runOnUiThread(() -> applyLoading(appState));
    }

    private void applyLoading(boolean appState) {

        // With no adapter yet, for example right after refresh clears it, nothing changes.
        EventAdapter adapter = (EventAdapter) binding.recyclerView.getAdapter();
        if (adapter != null) {

            // While loading, pull-to-refresh is disabled so the user cannot start a second load.
            if (appState) {
                adapter.highlightLast();
                binding.refreshLayout.setEnabled(false);
            } else {
                adapter.clearHighlight();
                listState.setFlagOn(false);
                binding.refreshLayout.setEnabled(true);
            }

        }
    }

    private void loadPage(int page) {

        lastRequestTime = settings.getDeviceId();
        setLoading(true);

        // With a date filter the page number is unused and the range comes from the stored begin
        // and end millis.
        if (hasDateFilter()) {
            presenter.loadEventsByPeriod(this
                    , filterPrefs.getBeginDate()
                    , filterPrefs.getEndDate());
        } else {
            // The offset is the number of events skipped: page 0 requests from 0, page 2 from 200.
            presenter.loadEventsPage(this, page * EVENTS_PAGE_SIZE, 100);
        }
    }

    private void showDateFilterError(String message) {

        // LENGTH_INDEFINITE keeps the bar visible until it is dismissed or its "change" action
        // opens the filter screen.
        Snackbar snackbar = Snackbar.make(binding.getRoot()
                , message
                , Snackbar.LENGTH_INDEFINITE).setAction(R.string.change, this::openDateFilter);

        TextView snackbarText = ((Snackbar.SnackbarLayout) snackbar.getView())
                .findViewById(R.id.snackbar_text);

        // Allows up to 20 lines so a long error text is not cut short.
        snackbarText.setMaxLines(20);

        snackbar.show();
    }

    private void showErrorDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        // A non-cancelable dialog can be closed only with its OK button.
        builder.setCancelable(false).setMessage(message)
                .setPositiveButton(android.R.string.ok, (dialog, i) -> dialog.dismiss());
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Clears loading, then swaps in an empty adapter so the list stops looking half-loaded.
     */
    @Override
    public void onEventsEmpty() {
        showResourceToast(R.string.general_error);
        setLoading(false);
        runOnUiThread(() -> resetEvents());
    }

    @Override
    public void onLoggedIn() {
        // This guard stops a repeated login callback from reloading a list that is already shown.
        if (binding.recyclerView.getAdapter() == null) {
            listState.setFlagOn(true);
            loadPage(0);
        }
    }

    @Override
    public void onEventsLoaded(List<Event> events) {

        int initialCount = events.size();
        // Types in predefinedFilters are removed; for example, 100 events with 30 of excluded
        // types log initialCount=100 and filteredCount=70.
        List<Event> filteredItems = Event.excludeEventTypes(events, predefinedFilters);

        int filteredCount = filteredItems.size();

        Timber.d("ItemCount initialCount=%d, filteredCount=%d"
                , initialCount, filteredCount);


        // A null adapter means this is the first result since startup or refresh, so a new adapter
        // is built; otherwise the events go to the existing one.
        if (binding.recyclerView.getAdapter() == null) {
            runOnUiThread(() -> showEvents(filteredItems));
        } else {
            runOnUiThread(() -> appendEvents(filteredItems));
        }

        // Queued after the list update, so when both are posted from the same thread, clearing the
        // highlight runs against the adapter just set.
        setLoading(false);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.screen_events, container, false);
        binding.setViewModel(listState);
        binding.setFragment(this);

        // Filters passed in the arguments take priority over the saved preference set.
        if (getPredefinedFilters() != null) {
            predefinedFilters = getPredefinedFilters();
        } else {
            predefinedFilters = filterPrefs.getEventFilters();
        }

        LinearLayoutManager layoutManager = (LinearLayoutManager)
                binding.recyclerView.getLayoutManager();

        // Retain an instance so that you can call `resetState()` for fresh searches
        scrollListener = new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // Under a date filter the single range request returns all events, so scrolling
                // asks for no further pages.
                if (!hasDateFilter()) {
                    Timber.d("loadEvents page=%d", page);
                    loadPage(page);
                }
            }
        };

        // Adds the scroll listener to RecyclerView
        binding.recyclerView.setOnScrollListener(scrollListener);

        // When the date filter is on, an invalid range shows an error bar with a "change" action,
        // and a valid one shows both formatted dates.
        if (filterPrefs.isFilterByDate()) {
            String message = getString(R.string.date_filter_active) +
                    DateUtils.formatMillis(filterPrefs.getBeginDate()) +
                    "-" +
                    DateUtils.formatMillis(filterPrefs.getEndDate());

            if (!filterPrefs.hasValidDateRange()) {
                showDateFilterError(getString(R.string.date_filter_error));
            } else {
                showMessage(message);
            }
        }

        listState.setFlagActive(settings.isSmsEnabled());
        // The paywall view is shown only when canShowTracks is true.
        binding.paywallView.setVisibility(accessPolicy.canShowTracks()
                ? View.VISIBLE
                : View.GONE);

        return binding.getRoot();
    }

    public void goBack() {
        router.back();
    }

    public void openFilter() {
        router.replace(new EventsFilterScreen(false));
    }


    public void onPaywallRequested() {
        // Opens the map when tracks are allowed; for the GPS, firmware and unsupported states it
        // shows a dialog only if a message exists, and any other state does nothing.
        if (accessPolicy.isTracksAllowedByAll()) {
            router.replace(new MapScreen(true, true));
        } else if (accessPolicy.isGpsRequired()
                || accessPolicy.isFirmwareRequired()
                || accessPolicy.isTracksNotSupported()) {

            String message = accessPolicy.getMessage();
            if (message != null) {
                showErrorDialog(message);
            }
        }
    }

    /**
     * Clears the adapter so the next result builds a new one, resets the scroll listener's paging
     * state, then requests page 0.
     */
    public void refresh() {
        listState.setFlagOn(true);
        binding.recyclerView.setAdapter(null);
        scrollListener.resetState();
        loadPage(0);
    }
}
