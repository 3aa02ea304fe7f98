/*
 * Binds a date-and-time settings screen to a DateTimeForm model and a DateSettingsFragment. Values
 * flow both ways: observable fields on the model are copied into a DatePicker and a TimePicker,
 * and picker edits are written back through the five inverse listeners. Changes to registered
 * observables set bits in mDirtyFlags, and executeBindings later clears those bits and applies
 * only the affected view updates. Button clicks go through ClickListener instances whose ids 1, 2
 * and 3 are dispatched in onItemClicked to the fragment held at click time.
 */
package ru.dranovik.prizrak.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.DatePickerBindingAdapter;
import androidx.databinding.adapters.TimePickerBindingAdapter;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.listeners.ClickListener;
import ru.dranovik.prizrak.screens.base.fragment.BaseFragment;
import ru.dranovik.prizrak.screens.settings.settings.common.datetime.fragment.DateSettingsFragment;
import ru.dranovik.prizrak.screens.settings.settings.common.datetime.model.DateTimeForm;
import ru.dranovik.prizrak.screens.common.util.BindingAdapters;

public class DateSettingsBinding extends DateSettingsFragmentBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids without binding tags to slots 9 to 14 of the array filled by mapBindings;
     * slots 0 to 8 come from tagged views in the layout.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.title, 10);
        sViewsWithIds.put(R.id.guideline, 11);
        sViewsWithIds.put(R.id.guideline2, 12);
        sViewsWithIds.put(R.id.guideline3, 13);
        sViewsWithIds.put(R.id.linearLayout2, 14);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final ImageView backButton;
    @NonNull
    private final View divider;
    @NonNull
    private final LinearLayout linearLayout;
    @NonNull
    private final Button actionButton;
    /**
     * Click listeners are created once in the constructor and attached only in the full-rebind
     * pass of executeBindings.
     */
    @Nullable
    private final View.OnClickListener confirmClickListener;
    @Nullable
    private final View.OnClickListener backClickListener;
    @Nullable
    private final View.OnClickListener resetClickListener;
    /**
     * Picker-to-model write for the day; it stores into viewModel.day only when both the model and
     * that field are non-null, otherwise the picker value is dropped, and setting the field then
     * triggers onDayChanged through the slot 6 registration.
     */
    private InverseBindingListener dayListener = new InverseBindingListener() {
        @Override
        public void onChange() {

            int dayOfMonth = datePicker.getDayOfMonth();


            DateTimeForm viewModel = DateSettingsBinding.this.viewModel;

            boolean viewModelPresent = viewModel != null;
            boolean instanceOfViewModel = false;
            if (viewModelPresent) {
                instanceOfViewModel = true;
            }

            if (instanceOfViewModel) {

                instanceOfViewModel = false;
                ObservableInt viewModelDay = viewModel.day;
                if (viewModelDay != null) {
                    instanceOfViewModel = true;
                }

                if (instanceOfViewModel) {
                    viewModelDay.set(dayOfMonth);
                }
            }
        }
    };
    private InverseBindingListener monthListener = new InverseBindingListener() {
        @Override
        public void onChange() {

            // DatePicker months are zero-based, so the model's month field holds values 0 to 11,
            // for example 2 for March, and setDate receives them back in the same form.
            int month = datePicker.getMonth();

            DateTimeForm viewModel = DateSettingsBinding.this.viewModel;

            boolean viewModelPresent = viewModel != null;
            boolean instanceOfViewModel = false;
            if (viewModelPresent) {
                instanceOfViewModel = true;
            }

            if (instanceOfViewModel) {

                instanceOfViewModel = false;
                ObservableInt viewModelMonth = viewModel.month;
                if (viewModelMonth != null) {
                    instanceOfViewModel = true;
                }

                if (instanceOfViewModel) {
                    viewModelMonth.set(month);
                }
            }
        }
    };
    private InverseBindingListener yearListener = new InverseBindingListener() {
        @Override
        public void onChange() {

            // The year, hour and minute listeners repeat the day listener's null checks and write
            // into the matching model field when both are present.
            int year = datePicker.getYear();


            DateTimeForm viewModel = DateSettingsBinding.this.viewModel;

            boolean viewModelPresent = viewModel != null;
            boolean instanceOfViewModel = false;
            if (viewModelPresent) {
                instanceOfViewModel = true;
            }

            if (instanceOfViewModel) {

                instanceOfViewModel = false;
                ObservableInt viewModelYear = viewModel.year;
                if (viewModelYear != null) {
                    instanceOfViewModel = true;
                }

                if (instanceOfViewModel) {
                    viewModelYear.set(year);
                }
            }
        }
    };
    private InverseBindingListener hourListener = new InverseBindingListener() {
        @Override
        public void onChange() {

            // Hour is read through the adapter rather than directly from the picker, matching how
            // setHour writes it in executeBindings.
            int hour = TimePickerBindingAdapter.getHour(timePicker);

            DateTimeForm viewModel = DateSettingsBinding.this.viewModel;

            boolean viewModelPresent = viewModel != null;
            boolean instanceOfViewModel = false;
            if (viewModelPresent) {
                instanceOfViewModel = true;
            }

            if (instanceOfViewModel) {

                instanceOfViewModel = false;
                ObservableInt viewModelHour = viewModel.hour;
                if (viewModelHour != null) {
                    instanceOfViewModel = true;
                }

                if (instanceOfViewModel) {
                    viewModelHour.set(hour);
                }
            }
        }
    };
    private InverseBindingListener minuteListener = new InverseBindingListener() {
        @Override
        public void onChange() {

            int minute = TimePickerBindingAdapter.getMinute(timePicker);

            DateTimeForm viewModel = DateSettingsBinding.this.viewModel;

            boolean viewModelPresent = viewModel != null;
            boolean instanceOfViewModel = false;
            if (viewModelPresent) {
                instanceOfViewModel = true;
            }

            if (instanceOfViewModel) {

                instanceOfViewModel = false;
                ObservableInt viewModelMinute = viewModel.minute;
                if (viewModelMinute != null) {
                    instanceOfViewModel = true;
                }

                if (instanceOfViewModel) {
                    viewModelMinute.set(minute);
                }
            }
        }
    };
    // one bit per binding that still has to be executed
    private long mDirtyFlags = -1L;

    public DateSettingsBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects 15 views: the nine tagged ones plus the six listed in sViewsWithIds, and passes
        // them to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private DateSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the count of observable slots, matching local field ids 0 to 7 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 8
                , (Button) bindings[7]
                , (DatePicker) bindings[2]
                , (FrameLayout) bindings[8]
                , (Guideline) bindings[11]
                , (Guideline) bindings[12]
                , (Guideline) bindings[13]
                , (LinearLayout) bindings[14]
                , (TimePicker) bindings[4]
                , (TextView) bindings[10]
                , (FrameLayout) bindings[9]
        );
        // Clearing the tags removes the layout binding markers once the views have been collected
        // into fields.
        this.saveButton.setTag(null);
        this.datePicker.setTag(null);
        this.dateLayout.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backButton = (ImageView) bindings[1];
        this.backButton.setTag(null);
        this.divider = (View) bindings[3];
        this.divider.setTag(null);
        this.linearLayout = (LinearLayout) bindings[5];
        this.linearLayout.setTag(null);
        this.actionButton = (Button) bindings[6];
        this.actionButton.setTag(null);
        this.timePicker.setTag(null);
        setRootTag(root);
        // listeners
        this.confirmClickListener = new ClickListener(this, 3);
        this.backClickListener = new ClickListener(this, 1);
        this.resetClickListener = new ClickListener(this, 2);
        // Listeners end
        this.invalidateAll();
    }

    /**
     * Each onXChanged handler reacts only to field id 0, the whole-object notification, by setting
     * its own dirty bit; other field ids return false and leave the flags unchanged. The bits are
     * 0x1 hour, 0x2 dateSet, 0x4 minute, 0x8 month, 0x10 year, 0x20 loading, 0x40 day and 0x80 the
     * model itself.
     */
    private boolean onViewModelChanged(DateTimeForm object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;

    }

    private boolean onEnabledChanged(ObservableBoolean object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;

    }

    private boolean onDayChanged(ObservableInt object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;

    }

    private boolean onHourChanged(ObservableInt object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;

    }

    private boolean onMinuteChanged(ObservableInt object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;

    }

    private boolean onMonthChanged(ObservableInt object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;

    }

    private boolean onVisibleChanged(ObservableBoolean object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;

    }

    private boolean onYearChanged(ObservableInt object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;

    }

    /**
     * Reports pending work while any bit is set, including the fragment bit 0x100 that no view
     * update depends on.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x200L;
        }
        this.requestRebind();
    }

    /**
     * Local field ids match the slots passed to updateRegistration: 0 hour, 1 dateSet, 2 minute, 3
     * month, 4 year, 5 loading, 6 day, 7 the model; an unknown id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onHourChanged((ObservableInt) object, fieldId);
            case 1:
                return this.onEnabledChanged((ObservableBoolean) object, fieldId);
            case 2:
                return this.onMinuteChanged((ObservableInt) object, fieldId);
            case 3:
                return this.onMonthChanged((ObservableInt) object, fieldId);
            case 4:
                return this.onYearChanged((ObservableInt) object, fieldId);
            case 5:
                return this.onVisibleChanged((ObservableBoolean) object, fieldId);
            case 6:
                return this.onDayChanged((ObservableInt) object, fieldId);
            case 7:
                return this.onViewModelChanged((DateTimeForm) object, fieldId);
        }
        return false;
    }

    /**
     * Routes a variable id to its setter and returns false for any id that neither setter handles,
     * without storing anything.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            default:
                variableSet = false;
                break;
            case 127:
                this.setFragment((DateSettingsFragment) variable);
                break;
            case 241:
                this.setViewModel((DateTimeForm) variable);
                break;
        }
        return variableSet;
    }

    /**
     * The fragment bit 0x100 triggers no view update, since click handling reads this.fragment
     * when a click happens rather than during binding.
     */
    @Override
    public void setFragment(@Nullable DateSettingsFragment Fragment) {
        this.fragment = Fragment;
        synchronized (this) {
            this.mDirtyFlags |= 0x100L;
        }
        this.notifyPropertyChanged(127);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable DateTimeForm ViewModel) {
        // Registers the new model in slot 7 before storing it, so its whole-object notifications
        // reach onViewModelChanged; the 0x80 bit is part of every mask, so all model-derived views
        // refresh.
        this.updateRegistration(7, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x80L;
        }
        this.notifyPropertyChanged(241);
        super.requestRebind();
    }

    /**
     * Each case does nothing when no fragment has been set.
     */
    @Override
    public final void onItemClicked(int id, View v) {
        switch (id) {
            case 1: {
                BaseFragment fragmentInstance = this.fragment;
                boolean instanceOfFragment = fragmentInstance != null;

                if (instanceOfFragment) {
                    fragmentInstance.popBack();
                }
                break;
            }
            case 2: {

                DateSettingsFragment fragmentInstance = this.fragment;
                boolean instanceOfFragment = fragmentInstance != null;

                if (instanceOfFragment) {
                    fragmentInstance.setNow();
                }

                break;
            }
            case 3: {

                DateSettingsFragment fragmentInstance = this.fragment;
                boolean instanceOfFragment = fragmentInstance != null;

                if (instanceOfFragment) {
                    fragmentInstance.saveDate();
                }
                break;
            }
        }
    }

    /**
     * Takes a snapshot of the flags and clears them under the lock, so changes arriving during
     * this pass set fresh bits for the next pass instead of being lost. With a null model every
     * value stays 0 or false, which disables save, hides both pickers and shows linearLayout.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        int hour = 0;
        int year = 0;
        DateTimeForm viewModel = this.viewModel;
        int minute = 0;
        int month = 0;
        boolean visible = false;
        boolean isDateNotSet = false;
        int day = 0;
        boolean isDateSet = false;
        // 0x2ff covers bits 0 to 7 plus 0x200, so this block runs when any model-derived value or
        // the whole binding is dirty; example: flags 0x2 only, after dateSet changes, enter here
        // and match just the 0x282 branch.
        if ((dirtyFlags & 0x2ffL) != 0) {
            if ((dirtyFlags & 0x281L) != 0) {
                ObservableInt viewModelHour = viewModel != null ? viewModel.hour : null;
                // updateRegistration moves slot 0 to the current hour observable, or to nothing
                // when it is null, so later hour changes keep reaching onHourChanged.
                this.updateRegistration(0, viewModelHour);
                hour = viewModelHour != null ? viewModelHour.get() : 0;
            }
            if ((dirtyFlags & 0x282L) != 0) {
                ObservableBoolean isDateSetObservable = viewModel != null ? viewModel.dateSet : null;
                this.updateRegistration(1, isDateSetObservable);

                isDateSet = isDateSetObservable != null ? isDateSetObservable.get() : false;
                // The inverse value drives linearLayout, which is shown exactly when the pickers
                // and divider are hidden.
                isDateNotSet = !isDateSet;
            }
            if ((dirtyFlags & 0x284L) != 0) {
                ObservableInt viewModelMinute = viewModel != null ? viewModel.minute : null;
                this.updateRegistration(2, viewModelMinute);
                minute = viewModelMinute != null ? viewModelMinute.get() : 0;
            }
            // Month, year and day are read together because setDate takes all three at once; 0x2d8
            // is the month, year and day bits plus the model and full-rebind bits.
            if ((dirtyFlags & 0x2d8L) != 0) {
                ObservableInt viewModelMonth = null;
                ObservableInt viewModelYear = null;

                ObservableInt viewModelDay = null;
                if (viewModel != null) {
                    viewModelMonth = viewModel.month;
                    viewModelYear = viewModel.year;
                    viewModelDay = viewModel.day;
                }
                this.updateRegistration(3, viewModelMonth);
                this.updateRegistration(4, viewModelYear);
                this.updateRegistration(6, viewModelDay);


                month = viewModelMonth != null ? viewModelMonth.get() : 0;
                year = viewModelYear != null ? viewModelYear.get() : 0;
                day = viewModelDay != null ? viewModelDay.get() : 0;
            }
            // The loading flag controls dateLayout visibility, not the pickers.
            if ((dirtyFlags & 0x2a0L) != 0) {
                ObservableBoolean loading = viewModel != null ? viewModel.loading : null;
                this.updateRegistration(5, loading);
                visible = loading != null ? loading.get() : false;
            }
        }

        if ((dirtyFlags & 0x282L) != 0) {
            this.saveButton.setEnabled(isDateSet);
            this.datePicker.setVisibility(BindingAdapters.visibility(isDateSet));
            this.divider.setVisibility(BindingAdapters.visibility(isDateSet));
            this.linearLayout.setVisibility(BindingAdapters.visibility(isDateNotSet));
            this.timePicker.setVisibility(BindingAdapters.visibility(isDateSet));
        }

        // Runs only on a full rebind: attaching click handlers, the 24-hour mode and the picker
        // listeners happens once per invalidateAll, not on each value change.
        if ((dirtyFlags & 0x200L) != 0) {
            this.saveButton.setOnClickListener(this.confirmClickListener);
            this.backButton.setOnClickListener(this.backClickListener);
            this.actionButton.setOnClickListener(this.resetClickListener);
            BindingAdapters.set24HourView(this.timePicker, true);
            // Attaches the hour and minute inverse listeners so time edits reach the model; the
            // first argument is null, so no other time-change listener is attached.
            TimePickerBindingAdapter.setListeners(this.timePicker, null, hourListener, minuteListener);
        }
        if ((dirtyFlags & 0x2d8L) != 0) {
            // Writes the model date into the picker and attaches the year, month and day inverse
            // listeners in the same call.
            DatePickerBindingAdapter.setDate(this.datePicker, year, month, day, null, yearListener, monthListener, dayListener);
        }

        if ((dirtyFlags & 0x2a0L) != 0) {
            this.dateLayout.setVisibility(BindingAdapters.visibility(visible));
        }
        // Hour and minute are pushed separately, each guarded by its own bit, so a minute change
        // does not reset the hour.
        if ((dirtyFlags & 0x281L) != 0) {
            TimePickerBindingAdapter.setHour(this.timePicker, hour);

        }
        if ((dirtyFlags & 0x284L) != 0) {
            TimePickerBindingAdapter.setMinute(this.timePicker, minute);

        }
    }
}
