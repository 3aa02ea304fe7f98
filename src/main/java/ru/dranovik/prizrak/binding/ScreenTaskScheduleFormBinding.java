/*
 * Binds the task schedule form layout to a TaskSettings view model and a TaskScheduleFormFragment.
 * Every change source only sets bits in mDirtyFlags and requests a rebind: setViewModel and
 * whole-object changes set bit 1, each observed property id sets its own bit from 4 to 1024,
 * setFragment sets 2 and invalidateAll sets 2048. executeBindings snapshots the bits, reads from
 * the view model only the values whose mask matches and updates just those views. Four click
 * listeners route buttons to the fragment by callback number, and three reusable listener classes
 * push picker, day selector and checkbox input back into the view model.
 */
package ru.dranovik.prizrak.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import java.util.List;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.listeners.ClickListener;
import ru.dranovik.prizrak.screens.common.util.BindingAdapters;
import ru.dranovik.prizrak.screens.settings.task.edit.TaskSettings;
import ru.dranovik.prizrak.screens.settings.settings.tasks.detail.fragment.TaskScheduleFormFragment;
import ru.dranovik.prizrak.views.DaysOfWeekSelector;
import ru.dranovik.prizrak.views.progress.CommandProgressDialog;

public class ScreenTaskScheduleFormBinding extends TaskScheduleFormBinding implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline, 10);
        // Slots 10 and 11 hold views with no binding expression; mapBindings fills a 12-slot array
        // in all.
        sViewsWithIds.put(R.id.progressDialog, 11);
    }

    private final FrameLayout rootLayout;
    private final TextView titleView;
    private final TimePicker timePicker;
    private final DaysOfWeekSelector daysSelector;
    private final FrameLayout overlayLayout;
    /**
     * All four share this class as callback and differ only by number, which onItemClicked
     * switches on.
     */
    private final View.OnClickListener mRunClickListener;
    private final View.OnClickListener mCloseClickListener;
    private final View.OnClickListener mCancelClickListener;
    private final View.OnClickListener mSaveClickListener;
    /**
     * Created lazily on the first pass that has a view model and then kept, so later passes only
     * retarget them with setValue.
     */
    private ScreenTaskScheduleFormBinding.TimeChangedListener mTimeChangedListener;
    private ScreenTaskScheduleFormBinding.SelectionChangedListener mSelectionChangedListener;
    private ScreenTaskScheduleFormBinding.CheckedChangeListener mCheckedChangeListener;
    private long mDirtyFlags = -1;

    public ScreenTaskScheduleFormBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ScreenTaskScheduleFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (Button) bindings[7]
                , (Button) bindings[6]
                , (Button) bindings[8]
                , (ImageButton) bindings[1]
                , (Guideline) bindings[10]
                , (CommandProgressDialog) bindings[11]
                , (CheckBox) bindings[5]
        );
        this.timeButton.setTag(null);
        this.repeatButton.setTag(null);
        this.saveButton.setTag(null);
        this.deleteButton.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        this.timePicker = (TimePicker) bindings[3];
        this.timePicker.setTag(null);
        this.daysSelector = (DaysOfWeekSelector) bindings[4];
        this.daysSelector.setTag(null);
        this.overlayLayout = (FrameLayout) bindings[9];
        this.overlayLayout.setTag(null);
        this.enabledCheckBox.setTag(null);
        setRootTag(root);
        // listeners
        this.mRunClickListener = new ClickListener(this, 2);
        this.mCloseClickListener = new ClickListener(this, 1);
        this.mCancelClickListener = new ClickListener(this, 3);
        this.mSaveClickListener = new ClickListener(this, 4);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Bit 2048 is in every mask of executeBindings, so one pass
            // redraws every view and attaches the click listeners.
            mDirtyFlags = 2048;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 127 selects the fragment and 241 the view model; other ids return false.
        if (127 == variableId) {
            setFragment((TaskScheduleFormFragment) variable);
        } else if (241 == variableId) {
            setViewModel((TaskSettings) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(TaskScheduleFormFragment Fragment) {
        this.mFragment = Fragment;
        synchronized (this) {
            // Bit 2 is in no mask of executeBindings: the fragment is read only at click time, so
            // setting it changes no view.
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    @Override
    public void setViewModel(TaskSettings viewModel) {
        // Observes the view model under local field 0; bit 1 then forces every value to be re-read
        // and the input listeners to be retargeted.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(241);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((TaskSettings) object, fieldId);
        }
        return false;
    }

    // Each observed view model property marks its own dirty bit
    private boolean onChangeViewModel(TaskSettings ViewModel, int fieldId) {
        // Field id 0 is a whole-object change and sets bit 1, the same bit as setViewModel, so
        // every view is refreshed.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 213) {
            synchronized (this) {
                mDirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == 214) {
            synchronized (this) {
                mDirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == 109) {
            synchronized (this) {
                mDirtyFlags |= 16;
            }
            return true;
        } else if (fieldId == 131) {
            synchronized (this) {
                mDirtyFlags |= 32;
            }
            return true;
        } else if (fieldId == 181) {
            synchronized (this) {
                mDirtyFlags |= 64;
            }
            return true;
        } else if (fieldId == 172) {
            synchronized (this) {
                mDirtyFlags |= 128;
            }
            return true;
        } else if (fieldId == 121) {
            synchronized (this) {
                mDirtyFlags |= 256;
            }
            return true;
        } else if (fieldId == 115) {
            synchronized (this) {
                mDirtyFlags |= 512;
            }
            return true;
        } else if (fieldId == 124) {
            synchronized (this) {
                mDirtyFlags |= 1024;
            }
            return true;
        }
        // Unknown field ids return false, so no rebind is requested.
        return false;
    }

    @Override
    public final void onItemClicked(int _internalCallbackNum, View v) {
        // Numbers match the constructor: 1 from deleteButton and 3 from timeButton both call
        // close, 2 from repeatButton calls runTask, 4 from saveButton calls saveTask. Each case
        // reads mFragment once and does nothing when it is null.
        switch(_internalCallbackNum) {
            case 1: {
                // localize variables for thread safety
                // fragment
                TaskScheduleFormFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.close();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // fragment
                TaskScheduleFormFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.runTask();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // fragment
                TaskScheduleFormFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.close();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // fragment
                TaskScheduleFormFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.saveTask();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so changes made while views update set fresh bits
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel
        TaskSettings viewModel = mViewModel;
        // viewModel.days
        List<Integer> viewModelDays = null;
        // viewModel.isUnset
        boolean viewModelIsUnset = false;
        // listeners bound to viewModel
        ScreenTaskScheduleFormBinding.TimeChangedListener viewModelTimeChangedListener;
        ScreenTaskScheduleFormBinding.SelectionChangedListener viewModelSelectionChangedListener;
        ScreenTaskScheduleFormBinding.CheckedChangeListener viewModelCheckedChangeListener;
        // !viewModel.isUnset
        boolean viewModelNotIsUnset;
        // viewModel.hour
        int viewModelHour;
        // viewModel.minute
        int viewModelMinute;
        // viewModel.hasChanges
        boolean viewModelHasChanges;
        // viewModel.isOverlayVisible
        boolean viewModelIsOverlayVisible;
        // viewModel.title
        String viewModelTitle;
        // viewModel.iconRes
        int viewModelIconRes;
        // viewModel.isDisabled
        boolean viewModelIsDisabled;

        // 4093 is every bit except 2. When only the fragment changed, all reads are skipped and
        // the defaults from the else branch are never applied, because no later mask matches bit
        // 2.
        if ((dirtyFlags & 4093) != 0) {
            // 2049 is bits 1 and 2048, so listeners are retargeted only when the view model is
            // replaced, wholly changed or fully refreshed. With a null view model all three stay
            // null and null is attached below.
            if ((dirtyFlags & 2049) != 0 && viewModel != null) {
                ScreenTaskScheduleFormBinding.TimeChangedListener timeChangedListener = mTimeChangedListener;
                if (timeChangedListener == null) {
                    timeChangedListener = new TimeChangedListener();
                    mTimeChangedListener = timeChangedListener;
                }
                viewModelTimeChangedListener = timeChangedListener.setValue(viewModel);
                ScreenTaskScheduleFormBinding.SelectionChangedListener selectionChangedListener = mSelectionChangedListener;
                if (selectionChangedListener == null) {
                    selectionChangedListener = new SelectionChangedListener();
                    mSelectionChangedListener = selectionChangedListener;
                }
                viewModelSelectionChangedListener = selectionChangedListener.setValue(viewModel);
                ScreenTaskScheduleFormBinding.CheckedChangeListener checkedChangeListener = mCheckedChangeListener;
                if (checkedChangeListener == null) {
                    checkedChangeListener = new CheckedChangeListener();
                    mCheckedChangeListener = checkedChangeListener;
                }
                viewModelCheckedChangeListener = checkedChangeListener.setValue(viewModel);
            } else {
                viewModelTimeChangedListener = null;
                viewModelSelectionChangedListener = null;
                viewModelCheckedChangeListener = null;
            }
            // Each later mask is 2049 plus one property bit. Example: field id 115 sets bit 512;
            // 512 & 2561 is nonzero, so hasChanges is re-read, while every other mask misses and
            // its value is not applied.
            if ((dirtyFlags & 2561) != 0 && viewModel != null) {
                // read viewModel.hasChanges
                viewModelHasChanges = viewModel.hasChanges();
            } else {
                viewModelHasChanges = false;
            }
            if ((dirtyFlags & 2057) != 0 && viewModel != null) {
                // read viewModel.title
                viewModelTitle = viewModel.getTitle();
            } else {
                viewModelTitle = null;
            }
            if ((dirtyFlags & 2053) != 0 && viewModel != null) {
                // read viewModel.iconRes
                viewModelIconRes = viewModel.getIconRes();
            } else {
                viewModelIconRes = 0;
            }
            if ((dirtyFlags & 2305) != 0) {
                // With a null view model isUnset falls back to false, so its negation is true.
                if (viewModel != null) {
                    // read viewModel.isUnset
                    viewModelIsUnset = viewModel.isUnset();
                } else {
                    viewModelIsUnset = false;
                }
                // read !viewModel.isUnset
                viewModelNotIsUnset = !viewModelIsUnset;
            } else {
                viewModelIsUnset = false;
                viewModelNotIsUnset = false;
            }
            if ((dirtyFlags & 2113) != 0 && viewModel != null) {
                // read viewModel.days
                viewModelDays = viewModel.getDays();
            }
            // The hour comes from getType and the minute from getDuration; either is 0 when there
            // is no view model.
            viewModelHour = (dirtyFlags & 2065) != 0 && viewModel != null ? viewModel.getType() : 0;
            viewModelMinute = (dirtyFlags & 2081) != 0 && viewModel != null ? viewModel.getDuration() : 0;
            if ((dirtyFlags & 2177) != 0 && viewModel != null) {
                // read viewModel.isDisabled
                viewModelIsDisabled = viewModel.isDisabled();
            } else {
                viewModelIsDisabled = false;
            }
            if ((dirtyFlags & 3073) != 0 && viewModel != null) {
                // read viewModel.showPicker
                viewModelIsOverlayVisible = viewModel.getShowPicker();
            } else {
                viewModelIsOverlayVisible = false;
            }
        } else {
            viewModelTitle = null;
            viewModelTimeChangedListener = null;
            viewModelSelectionChangedListener = null;
            viewModelCheckedChangeListener = null;
            viewModelDays = null;
            viewModelHasChanges = false;
            viewModelIconRes = 0;
            viewModelIsOverlayVisible = false;
            viewModelNotIsUnset = false;
            viewModelHour = 0;
            viewModelMinute = 0;
            viewModelIsDisabled = false;
        }
        // Runs only on a full refresh: the click listeners never change, and the picker is put in
        // 24-hour mode once.
        if ((dirtyFlags & 2048) != 0) {
            this.timeButton.setOnClickListener(mCancelClickListener);
            this.repeatButton.setOnClickListener(mRunClickListener);
            this.saveButton.setOnClickListener(mSaveClickListener);
            this.deleteButton.setOnClickListener(mCloseClickListener);
            BindingAdapters.set24HourView(this.timePicker, true);
        }
        if ((dirtyFlags & 2305) != 0) {
            // The two buttons get opposite flags from the same isUnset read.
            this.timeButton.setVisibility(BindingAdapters.visibility(viewModelIsUnset));
            this.repeatButton.setVisibility(BindingAdapters.visibility(viewModelNotIsUnset));
        }
        if ((dirtyFlags & 2561) != 0) {
            this.saveButton.setEnabled(viewModelHasChanges);
        }
        if ((dirtyFlags & 2053) != 0) {
            // Icon and title text have separate bits, so a title change does not re-apply the
            // drawable.
            TaskSettings.setDrawableLeft(this.titleView, viewModelIconRes);
        }
        if ((dirtyFlags & 2057) != 0) {
            TextViewBindingAdapter.setText(this.titleView, viewModelTitle);
        }
        if ((dirtyFlags & 2065) != 0) {
            this.timePicker.setCurrentHour(viewModelHour);
        }
        if ((dirtyFlags & 2081) != 0) {
            this.timePicker.setCurrentMinute(viewModelMinute);
        }
        if ((dirtyFlags & 2049) != 0) {
            // With no view model this passes null to all three views instead of a listener with no
            // target.
            this.timePicker.setOnTimeChangedListener(viewModelTimeChangedListener);
            this.daysSelector.setOnSelectionChangedListener(viewModelSelectionChangedListener);
            this.enabledCheckBox.setOnCheckedChangeListener(viewModelCheckedChangeListener);
        }
        if ((dirtyFlags & 2113) != 0) {
            this.daysSelector.setSelectedDaysOfWeek(viewModelDays);
        }
        if ((dirtyFlags & 3073) != 0) {
            this.overlayLayout.setVisibility(BindingAdapters.visibility(viewModelIsOverlayVisible));
        }
        if ((dirtyFlags & 2177) != 0) {
            // The checkbox state follows isDisabled and is reapplied only when bit 128, 1 or 2048
            // is set.
            CompoundButtonBindingAdapter.setChecked(this.enabledCheckBox, viewModelIsDisabled);
        }
    }

    /**
     * Forwards day selection to setDays on the target. setValue returns null for a null target so
     * the caller attaches null; the callback itself expects a non-null target.
     */
    public static class SelectionChangedListener implements DaysOfWeekSelector.SelectionListener{
        private TaskSettings value;
        public SelectionChangedListener setValue(TaskSettings value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onSelectionChanged(List<Integer> selectedDays){
            this.value.setDays(selectedDays);
        }
    }
    /**
     * Forwards each picker change, with its arguments unchanged, to the target's onTimeChanged;
     * setValue returns null for a null target.
     */
    public static class TimeChangedListener implements TimePicker.OnTimeChangedListener{
        private TaskSettings value;
        public TimeChangedListener setValue(TaskSettings value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onTimeChanged(TimePicker arg0,int arg1,int arg2){
            value.onTimeChanged(arg0,arg1,arg2);
        }
    }
    /**
     * Forwards checkbox changes to the target's onSwitchChanged; setValue returns null for a null
     * target.
     */
    public static class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener{
        private TaskSettings value;
        public CheckedChangeListener setValue(TaskSettings value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onCheckedChanged(CompoundButton arg0,boolean arg1){
            value.onSwitchChanged(arg0,arg1);
        }
    }
}
