/*
 * Binds a timer-task settings object to a form with a title and icon, a subtitle, two mode radio
 * buttons, a 24-hour time picker, and start, stop, reset and edit buttons, and passes each button
 * click to a fragment. Setters and property-change callbacks OR bits into mDirtyFlags and request
 * a rebind. executeBindings then takes and clears those bits under the lock, reads only the
 * properties whose bits are set, and pushes them to the views. All four buttons share one
 * ClickListener callback, and the numeric id of each listener picks the fragment method that
 * onItemClicked calls.
 */
package ru.dranovik.prizrak.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.listeners.ClickListener;
import ru.dranovik.prizrak.screens.common.util.BindingAdapters;
import ru.dranovik.prizrak.screens.settings.task.edit.TaskSettings;
import ru.dranovik.prizrak.screens.settings.task.edit.TimerTaskSettings;
import ru.dranovik.prizrak.screens.settings.settings.tasks.detail.fragment.TaskTimerFormFragment;
import ru.dranovik.prizrak.views.progress.CommandProgressDialog;

public class TaskTimerFormBindingImpl extends TaskTimerFormBinding implements ClickListener.ClickCallback {

    /**
     * There are no included layouts, so mapBindings gets null here.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps views that have ids but no binding expressions to the bindings-array slots 12
     * (guideline) and 13 (progress dialog).
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline, 12);
        sViewsWithIds.put(R.id.progressDialog, 13);
    }

    // views
    private final FrameLayout rootLayout;
    /**
     * Views held only by this class. The superclass holds the buttons, radios, guideline, dialog
     * and timerText.
     */
    private final FrameLayout timerLayout;
    private final TextView titleText;
    private final RadioGroup radioGroup;
    private final TimePicker timePicker;
    // listeners
    private TimeChangedListener timeListener;
    private RadioCheckedListener checkedListener;
    /**
     * The ids 1 to 4 given in the constructor choose the case in onItemClicked. The button each
     * one is set on is decided in executeBindings.
     */
    private final View.OnClickListener clickListenerThree;
    private final View.OnClickListener clickListenerOne;
    private final View.OnClickListener clickListenerFour;
    private final View.OnClickListener clickListenerTwo;
    /**
     * Starts with every bit set, and the constructor's invalidateAll call then replaces it with
     * 0x1000.
     */
    private long mDirtyFlags = -1;

    public TaskTimerFormBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root view and fills a 14-slot array, indexes 0 to 13, that the
        // private constructor casts from.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private TaskTimerFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields. Only the view model is tracked, as local
        // field 0.
        super(bindingComponent, root, 1
                , (Button) bindings[9]
                , (Button) bindings[8]
                , (Button) bindings[10]
                , (ImageButton) bindings[1]
                , (Guideline) bindings[12]
                , (RadioButton) bindings[5]
                , (CommandProgressDialog) bindings[13]
                , (TextView) bindings[6]
                , (RadioButton) bindings[4]
        );
        // Clears the layout tag each view carried so mapBindings could find it.
        this.startButton.setTag(null);
        this.stopButton.setTag(null);
        this.resetButton.setTag(null);
        this.editButton.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.timerLayout = (FrameLayout) bindings[11];
        this.timerLayout.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.radioGroup = (RadioGroup) bindings[3];
        this.radioGroup.setTag(null);
        this.timePicker = (TimePicker) bindings[7];
        this.timePicker.setTag(null);
        this.modeRadio1.setTag(null);
        this.timerText.setTag(null);
        this.modeRadio2.setTag(null);
        setRootTag(root);
        // listeners
        clickListenerThree = new ClickListener(this, 3);
        clickListenerOne = new ClickListener(this, 1);
        clickListenerFour = new ClickListener(this, 4);
        clickListenerTwo = new ClickListener(this, 2);
        // Makes sure the first pass sets every view and attaches the click listeners.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including one for a fragment-only change, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1000 is included in every mask checked in executeBindings, so one full pass
            // refreshes every view. It is also the only bit that attaches the click listeners and
            // sets 24-hour mode.
            mDirtyFlags = 4096L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only the view model is registered, under local id 0, so any other id is ignored.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((TimerTaskSettings) object, fieldId);
        }
        return false;
    }

    // field ids come from the generated BR class
    private boolean onChangeViewModel(TimerTaskSettings ViewModel, int fieldId) {
        // fieldId 0 signals a change to the whole object and sets 0x1, which every view mask
        // includes. Each other known id sets one bit that executeBindings links to one property:
        // 213 the icon (0x4), 214 the title (0x8), 122 supportsTimer (0x10), 176 single (0x20),
        // 226 subtitle (0x40), 109 hours (0x80), 131 minutes (0x100), 121 unset (0x200), 115
        // hasChanges (0x400) and 124 showTime (0x800).
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 213) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 214) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 122) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 176) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 226) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 109) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == 131) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == 121) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        } else if (fieldId == 115) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        } else if (fieldId == 124) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        // An unknown id returns false, so no rebind is requested for it.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns false for any id other than the fragment (127) or view model (241), so callers
        // can tell the variable is not part of this layout.
        if (127 == variableId) {
            setFragment((TaskTimerFormFragment) variable);
        } else if (241 == variableId) {
            setViewModel((TimerTaskSettings) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(TaskTimerFormFragment Fragment) {
        this.fragment = Fragment;
        synchronized (this) {
            // 0x2 is outside the 0x1ffd mask, so a new fragment updates no views. Clicks read
            // this.fragment at the moment they happen.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    @Override
    public void setViewModel(TimerTaskSettings ViewModel) {
        // Moves the change listener from the previous object to this one, so its property
        // callbacks arrive as local field 0.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(241);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the snapshot and clears it under the same lock the setters use. A change that
        // arrives during this pass sets fresh bits and gets its own rebind.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when viewModel is null: null texts, 0 for the
        // icon and time, and false for the flags.
        String viewModeltitle = null;
        boolean viewModelhasChanges = false;
        boolean showTime = false;
        boolean viewModelUnset = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxSingleGet = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxSupportsTimerGet = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxSingleInverse = false;
        int viewModelIconRes = 0;
        boolean AndroidxDatabindingViewDataBindingSafeUnboxUnsetInverse = false;
        String viewModelsubtitle = null;
        TimerTaskSettings viewModel = this.viewModel;
        RadioCheckedListener viewModelModeChangedAndroidWidgetRadioGroupOnCheckedChangeListener = null;
        int viewModelHours = 0;
        int viewModelMinutes = 0;

        // 0x1ffd covers every bit except 0x2, so a pass caused only by a fragment change skips all
        // property reads.
        if ((dirtyFlags & 0x1ffdL) != 0) {
            if ((dirtyFlags & 0x1001L) != 0) {
                if (viewModel != null) {
                    // read viewModel::onTimeChanged
                    timeListener = (timeListener == null) ? new TimeChangedListener() : timeListener;
                    timeListener.bind(viewModel);
                    // read viewModel::onModeChanged
                    checkedListener = (checkedListener == null) ? new RadioCheckedListener() : checkedListener;
                    RadioCheckedListener viewModelModeChangedAndroidWidgetRadioGroupOnCheckedChangeListenerTemp = checkedListener.bind(viewModel);
                    // Stays null when there is no view model, which clears the radio group's
                    // listener below.
                    viewModelModeChangedAndroidWidgetRadioGroupOnCheckedChangeListener = (viewModelModeChangedAndroidWidgetRadioGroupOnCheckedChangeListenerTemp == null ? null : checkedListener);
                }
            }
            if ((dirtyFlags & 0x1401L) != 0) {

                if (viewModel != null) {
                    // read viewModel.hasChanges
                    viewModelhasChanges = viewModel.hasChanges();
                }
            }
            if ((dirtyFlags & 0x1801L) != 0) {

                if (viewModel != null) {
                    // read viewModel.showTime
                    showTime = viewModel.getShowTime();
                }
            }
            if ((dirtyFlags & 0x1201L) != 0) {

                if (viewModel != null) {
                    // read viewModel.unset
                    viewModelUnset = viewModel.isUnset();
                }
                // read !viewModel.unset
                AndroidxDatabindingViewDataBindingSafeUnboxUnsetInverse = !viewModelUnset;
            }
            if ((dirtyFlags & 0x1005L) != 0) {

                if (viewModel != null) {
                    // read viewModel.icon
                    viewModelIconRes = viewModel.getIconRes();
                }
            }
            if ((dirtyFlags & 0x1021L) != 0) {

                // read viewModel.single
                androidxDatabindingViewDataBindingSafeUnboxSingleGet = ViewDataBinding.safeUnbox(viewModel != null ? viewModel.getSingle() : null);
                // read !ViewDataBinding.safeUnbox(viewModel.single)
                androidxDatabindingViewDataBindingSafeUnboxSingleInverse = ViewDataBinding.safeUnbox(!androidxDatabindingViewDataBindingSafeUnboxSingleGet);
            }
            if ((dirtyFlags & 0x1041L) != 0) {

                if (viewModel != null) {
                    // read viewModel.subtitle
                    viewModelsubtitle = viewModel.getSubtitle();
                }
            }
            if ((dirtyFlags & 0x1009L) != 0) {

                if (viewModel != null) {
                    // read viewModel.title
                    viewModeltitle = viewModel.getTitle();
                }
            }
            if ((dirtyFlags & 0x1081L) != 0) {

                if (viewModel != null) {
                    // read viewModel.hours
                    viewModelHours = viewModel.getHours();
                }
            }
            if ((dirtyFlags & 0x1011L) != 0) {

                // read viewModel.supportsTimer
                androidxDatabindingViewDataBindingSafeUnboxSupportsTimerGet = ViewDataBinding.safeUnbox(viewModel != null ? viewModel.getSupportsTimer() : null);
            }
            // Example: fieldId 131 sets only 0x100. Minutes are read here, while hours keep their
            // default of 0 but are not pushed, because 0x1081 does not match.
            if ((dirtyFlags & 0x1101L) != 0) {

                if (viewModel != null) {
                    // read viewModel.minutes
                    viewModelMinutes = viewModel.getMinutes();
                }
            }
        }
        if ((dirtyFlags & 0x1401L) != 0) {

            // Reset is enabled only while the view model reports unsaved changes.
            this.resetButton.setEnabled(viewModelhasChanges);
        }
        if ((dirtyFlags & 0x1000L) != 0) {

            this.startButton.setOnClickListener(this.clickListenerThree);
            this.stopButton.setOnClickListener(this.clickListenerTwo);
            this.resetButton.setOnClickListener(this.clickListenerFour);
            this.editButton.setOnClickListener(this.clickListenerOne);
            // Set only on a full invalidation, since no view-model property drives it.
            BindingAdapters.set24HourView(this.timePicker, true);
        }
        if ((dirtyFlags & 0x1801L) != 0) {

            this.timerLayout.setVisibility(BindingAdapters.visibility(showTime));
        }
        if ((dirtyFlags & 0x1201L) != 0) {

            // Start and stop take opposite unset values, so exactly one of them has the visible
            // state.
            this.startButton.setVisibility(BindingAdapters.visibility(viewModelUnset));
            this.stopButton.setVisibility(BindingAdapters.visibility(AndroidxDatabindingViewDataBindingSafeUnboxUnsetInverse));
        }
        if ((dirtyFlags & 0x1005L) != 0) {

            TaskSettings.setDrawableLeft(this.titleText, viewModelIconRes);
        }
        if ((dirtyFlags & 0x1009L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, viewModeltitle);
        }
        if ((dirtyFlags & 0x1011L) != 0) {

            this.radioGroup.setVisibility(BindingAdapters.visibility(androidxDatabindingViewDataBindingSafeUnboxSupportsTimerGet));
        }
        if ((dirtyFlags & 0x1001L) != 0) {

            // Passing null here removes any listener bound to an earlier view model.
            this.radioGroup.setOnCheckedChangeListener(viewModelModeChangedAndroidWidgetRadioGroupOnCheckedChangeListener);
        }
        // The picker reports each value pushed with the other one it still shows, so it has no
        // listener while they go in: the pushed time never rewrites the task's period (hours and
        // minutes read before the task came would set it to 0:00).
        if ((dirtyFlags & 0x1181L) != 0) {

            this.timePicker.setOnTimeChangedListener(null);
        }
        if ((dirtyFlags & 0x1081L) != 0) {

            this.timePicker.setCurrentHour(viewModelHours);
        }
        if ((dirtyFlags & 0x1101L) != 0) {

            this.timePicker.setCurrentMinute(viewModelMinutes);
        }
        if ((dirtyFlags & 0x1181L) != 0) {

            // The timeListener still bound to an earlier model is left detached when there is no
            // current view model.
            this.timePicker.setOnTimeChangedListener(viewModel != null ? timeListener : null);
        }
        if ((dirtyFlags & 0x1021L) != 0) {

            // The two radios always get opposite checked states from the single value.
            CompoundButtonBindingAdapter.setChecked(this.modeRadio1, androidxDatabindingViewDataBindingSafeUnboxSingleInverse);
            CompoundButtonBindingAdapter.setChecked(this.modeRadio2, androidxDatabindingViewDataBindingSafeUnboxSingleGet);
        }
        if ((dirtyFlags & 0x1041L) != 0) {

            TextViewBindingAdapter.setText(this.timerText, viewModelsubtitle);
        }
    }

    // Listener Stub Implementations
    public static class TimeChangedListener implements TimePicker.OnTimeChangedListener {
        /**
         * Has to be set through bind before the listener is attached, because the callback
         * dereferences it without a check.
         */
        private TimerTaskSettings value;

        /**
         * Returning null for a null value lets the caller treat the listener as absent.
         */
        public TimeChangedListener bind(TimerTaskSettings value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onTimeChanged(TimePicker arg0, int arg1, int arg2) {
            // Passes the picker and its new hour and minute straight to the view model.
            this.value.onTimeChanged(arg0, arg1, arg2);
        }
    }

    public static class RadioCheckedListener implements RadioGroup.OnCheckedChangeListener {
        private TimerTaskSettings value;

        public RadioCheckedListener bind(TimerTaskSettings value) {
            // Same contract as TimeChangedListener.bind: a null value yields null.
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onCheckedChanged(RadioGroup arg0, int arg1) {
            // Passes the group and the checked radio id to the view model's mode handler.
            this.value.onModeChanged(arg0, arg1);
        }
    }

    // callbacks
    @Override
    public final void onItemClicked(int sourceId, View callbackArg_0) {
        // Read at click time, so the fragment set most recently handles the click. With no
        // fragment the click does nothing.
        TaskTimerFormFragment fragment = this.fragment;
        boolean fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {

            // An id outside 1 to 4 matches no case and is ignored. Ids 1 and 3 lead to the same
            // saveTask call.
            switch (sourceId) {
                case 2: {

                    fragment.runTask();
                    break;
                }
                case 1: {

                    fragment.saveTask();
                    break;
                }
                case 4: {

                    fragment.close();
                    break;
                }
                case 3: {

                    fragment.saveTask();
                    break;
                }
            }
        }
    }
}
