/*
 * Builds the event-filter screen from saved preferences and writes changes back to them.
 * onCreateView reads the saved filter set, the date-filter switch and the begin/end millis from
 * the preferences object. It hands these to the bound settings model and seeds the two calendars
 * that the date pickers open on. A property-change callback on that model saves its
 * disabled-feature set whenever a change with id 0 is reported, and onDestroyView removes that
 * callback. The layout calls the public methods (pickers, toggle, back) through the binding's
 * fragment variable, while header listeners collapse or restore section containers by changing
 * their layout height.
 */
package ru.dranovik.prizrak.screens.events.fragment;

import nav.core.AppRouter;
import android.animation.LayoutTransition;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.fragment.app.Fragment;

import java.util.Calendar;
import java.util.Set;

import app.core.session.DateUtils;


import timber.log.Timber;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.binding.EventsFilterFragmentBinding;
import ru.dranovik.prizrak.core.AppPreferences;
import ru.dranovik.prizrak.screens.base.fragment.BaseFragment;
import ru.dranovik.prizrak.screens.settings.model.CarAlarmSettings;
import ru.dranovik.prizrak.screens.track.map.TrackingRequirements;

public class EventsFilterFragment extends BaseFragment {

    /**
     * Bundle key shared by newInstance and shouldScrollToDateFilter, so both sides must use this
     * same constant.
     */
    private static final String ARG_SCROLL_TO_DATE_FILTER = "arg_scrroll_to_date_filter";

    /**
     * These four fields are package-private so EventsFilterFragmentMembersInjector can assign
     * them; onCreateView reads them at once, so injection must happen first.
     */
    CarAlarmSettings filterViewModel;

    AppPreferences filterPrefs;

    AppRouter router;

    TrackingRequirements accessPolicy;

    /**
     * Both calendars start at the current moment and are moved only when a positive stored millis
     * exists, so with no saved date the pickers open on today.
     */
    private Calendar startCalendar = Calendar.getInstance();
    private Calendar endCalendar = Calendar.getInstance();

    private LayoutTransition layoutTransition;

    /**
     * Kept so onDestroyView can remove exactly the callback that onCreateView added.
     */
    private Observable.OnPropertyChangedCallback filterCallback;

    /**
     * A null flag leaves the key absent, and shouldScrollToDateFilter then reads false; an empty
     * Bundle is attached in every case.
     */
    public static Fragment newInstance(Boolean shouldScrollDateFilter) {
        Bundle args = new Bundle();
        if (shouldScrollDateFilter != null) {
            args.putBoolean(ARG_SCROLL_TO_DATE_FILTER, shouldScrollDateFilter);
        }

        Fragment fragment = new EventsFilterFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final EventsFilterFragmentBinding binding =
                DataBindingUtil.inflate(inflater, R.layout.screen_events_filter, container, false);

        binding.setViewModel(filterViewModel);
        binding.setFragment(this);

        // A value of zero or less counts as no stored date: the text stays "" and the calendar
        // keeps its current time.
        long beginTime = filterPrefs.getBeginDate();
        long endTime = filterPrefs.getEndDate();
        String beginDate = "";
        String endDate = "";
        if (beginTime > 0) {
            startCalendar.setTimeInMillis(beginTime);
            beginDate = DateUtils.formatMillis(beginTime);
        }
        if (endTime > 0) {
            endCalendar.setTimeInMillis(endTime);
            endDate = DateUtils.formatMillis(endTime);
        }

        // The model gets formatted date strings rather than millis.
        filterViewModel.restoreSettings(
                filterPrefs.getEventFilters()
                , filterPrefs.isFilterByDate()
                , beginDate
                , endDate);

        // Only the disabled-feature set is saved here; the date switch and dates are saved by
        // their own handlers.
        filterCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // 0 is reported when all properties changed
                if (propertyId == 0) {
                    Set<String> disabledFeatures = filterViewModel.getDisabledFeatures();
                    Timber.d("Save filter set to preference %s", disabledFeatures.toString());
                    filterPrefs.setEventFilters(disabledFeatures);
                }
            }
        };
        filterViewModel.addOnPropertyChangedCallback(filterCallback);

        // post defers the scroll until after the root is laid out, so fullScroll sees the real
        // content height.
        if (shouldScrollToDateFilter()) {
            binding.getRoot().post(() ->
                    binding.scrollContainer.fullScroll(View.FOCUS_DOWN));
        }

        layoutTransition = new LayoutTransition();
        layoutTransition.setDuration(200);
        // Each header drives one container through its set...SectionExpanded method; sixthHeader
        // is routed through setFifthSectionExpanded.
        binding.firstHeader.setListener(isExpanded -> setFirstSectionExpanded(binding, isExpanded));
        binding.secondHeader.setListener(isExpanded -> setSecondSectionExpanded(binding, isExpanded));
        binding.thirdHeader.setListener(isExpanded -> setThirdSectionExpanded(binding, isExpanded));
        binding.fourthHeader.setListener(isExpanded -> setFourthSectionExpanded(binding, isExpanded));
        binding.sixthHeader.setListener(isExpanded -> setFifthSectionExpanded(binding, isExpanded));
        // The third container is hidden whenever isTracksAllowedByAll is true.
        binding.thirdContainer.setVisibility(accessPolicy.isTracksAllowedByAll() ? View.GONE : View.VISIBLE);

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // The null check makes a repeated call harmless once the callback has been cleared.
        if (filterCallback != null) {
            filterViewModel.removeOnPropertyChangedCallback(filterCallback);
            filterCallback = null;
        }
        super.onDestroyView();
    }

    private void setFirstSectionExpanded(EventsFilterFragmentBinding binding, boolean isExpanded) {
        // true gives height 0, which hides the container's content, and false restores
        // WRAP_CONTENT.
        int height = isExpanded ? 0 : ViewGroup.LayoutParams.WRAP_CONTENT;
        setLayoutHeight(binding.firstContainer, height);
    }

    private void setSecondSectionExpanded(EventsFilterFragmentBinding binding, boolean isExpanded) {
        int height = isExpanded ? 0 : ViewGroup.LayoutParams.WRAP_CONTENT;
        setLayoutHeight(binding.secondContainer, height);
    }

    private void setThirdSectionExpanded(EventsFilterFragmentBinding binding, boolean isExpanded) {
        int height = isExpanded ? 0 : ViewGroup.LayoutParams.WRAP_CONTENT;
        setLayoutHeight(binding.fourthContainer, height);
    }

    private void setFourthSectionExpanded(EventsFilterFragmentBinding binding, boolean isExpanded) {
        int height = isExpanded ? 0 : ViewGroup.LayoutParams.WRAP_CONTENT;
        setLayoutHeight(binding.fifthContainer, height);
    }

    private void setFifthSectionExpanded(EventsFilterFragmentBinding binding, boolean isExpanded) {
        int height = isExpanded ? 0 : ViewGroup.LayoutParams.WRAP_CONTENT;
        setLayoutHeight(binding.sixthContainer, height);
    }


    private void onStartDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        filterPrefs.setEndDate(year, month, dayOfMonth);
        filterViewModel.setSubtitle(DateUtils.formatDate(year, month, dayOfMonth));
        this.endCalendar.setTimeInMillis(DateUtils.toMillis(year, month, dayOfMonth));
    }

    private void onEndDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        filterPrefs.setBeginDate(year, month, dayOfMonth);
        filterViewModel.setTitle(DateUtils.formatDate(year, month, dayOfMonth));
        this.startCalendar.setTimeInMillis(DateUtils.toMillis(year, month, dayOfMonth));
    }

    /**
     * Reassigning the params through setLayoutParams makes the view request a new layout; changing
     * the height field alone would not.
     */
    private void setLayoutHeight(LinearLayout container, int height) {
        ViewGroup.LayoutParams params = container.getLayoutParams();
        params.height = height;
        container.setLayoutParams(params);
    }

    /**
     * Returns false when there are no arguments or the key was never put.
     */
    public boolean shouldScrollToDateFilter() {
        if (getArguments() != null) {
            return getArguments().getBoolean(ARG_SCROLL_TO_DATE_FILTER, false);
        }
        return false;
    }

    /**
     * Bound checkbox handler: it persists the switch and also passes it to the model through
     * setHeaterEnabled.
     */
    public void onFilterToggled(CompoundButton checkbox, boolean checked) {
        filterPrefs.setFilterByDate(checked);
        filterViewModel.setHeaterEnabled(checked);
    }

    public void showStartDatePicker() {

        // Calendar months are 0-based, as DatePickerDialog expects and returns, so no conversion
        // is needed.
        DatePickerDialog picker = new DatePickerDialog(getContext(),
                R.style.DateDialog,
                (view, year, month, day) -> onStartDateSet(view, year, month, day),
                endCalendar.get(Calendar.YEAR),
                endCalendar.get(Calendar.MONTH),
                endCalendar.get(Calendar.DAY_OF_MONTH));

        picker.show();
    }

    public void showEndDatePicker() {
        DatePickerDialog picker = new DatePickerDialog(getContext(),
                R.style.DateDialog,
                (view, year, month, day) -> onEndDateSet(view, year, month, day),
                startCalendar.get(Calendar.YEAR),
                startCalendar.get(Calendar.MONTH),
                startCalendar.get(Calendar.DAY_OF_MONTH));

        picker.show();
    }

    public void goBack() {
        router.back();
    }
}
