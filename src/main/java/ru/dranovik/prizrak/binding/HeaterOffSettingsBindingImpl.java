/*
 * Binds a heater stop-settings screen in both directions. Fields of a HeaterSettings view model
 * drive three check boxes, four number pickers, two containers and a save button, and user edits
 * flow back into the model through inverse listeners. A model property change sets a bit in
 * dirtyFlags, requestRebind schedules executeBindings, and that pass calls only the getters whose
 * bits are set and writes only the matching views. Two pickers edit temperature and two edit
 * duration, so each of those model values is pushed into a pair of pickers. Back and save clicks
 * reach the fragment through ClickListener callback ids.
 */
package ru.dranovik.prizrak.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.NumberPickerBindingAdapter;

import ru.dranovik.prizrak.listeners.ClickListener;
import ru.dranovik.prizrak.screens.common.util.BindingAdapters;
import ru.dranovik.prizrak.screens.settings.settings.comfort.heater.fragment.HeaterOffSettingsFragment;
import ru.dranovik.prizrak.screens.settings.settings.comfort.heater.model.HeaterSettings;
import ru.dranovik.prizrak.views.progress.CommandProgressDialog;

/**
 * Implements ClickListener.ClickCallback so the two click listeners built in the constructor can
 * route to onItemClicked by callback id.
 */
public class HeaterOffSettingsBindingImpl extends HeaterOffSettingsBinding implements ClickListener.ClickCallback {

    /**
     * Null because there are no included layouts for mapBindings to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps resource ids of views without binding expressions to their slots in the bindings array;
     * the static block at the end fills it.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Inverse binding for startDayPicker: when the user scrolls it, the picked value is written
     * into the model as the temperature. With no model bound, the edit stays only in the view.
     * endDayPickerListener writes to the same field, so both pickers feed one temperature value.
     */
    private InverseBindingListener startDayPickerListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            int value = startDayPicker.getValue();
            HeaterSettings presenter = viewModel;
            boolean z = presenter != null;
            if (z) {
                {

                    presenter.setTemperature(value);
                }
            }
        }
    };
    /**
     * The three check boxes pick the stop mode: this one time, startMonthCheckBox temperature, and
     * endDayCheckBox time or temperature.
     */
    private InverseBindingListener startDayCheckListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean value = startDayCheckBox.isChecked();
            HeaterSettings presenter = viewModel;
            boolean z = presenter != null;
            if (z) {
                {

                    presenter.setTimeMode(value);
                }
            }
        }
    };
    /**
     * Writes the picked value of startMonthPicker into the model as the duration;
     * endMonthPickerListener feeds the same field.
     */
    private InverseBindingListener startMonthPickerListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            int value = startMonthPicker.getValue();
            HeaterSettings presenter = viewModel;
            boolean z = presenter != null;
            if (z) {
                {

                    presenter.setDuration(value);
                }
            }
        }
    };
    /**
     * Writes the state of startMonthCheckBox into the model as the temperature mode.
     */
    private InverseBindingListener startMonthCheckListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean value = startMonthCheckBox.isChecked();
            HeaterSettings presenter = viewModel;
            boolean z = presenter != null;
            if (z) {
                {

                    presenter.setTempMode(value);
                }
            }
        }
    };
    /**
     * Second temperature picker, calling the same setter as startDayPicker; once the model reports
     * property 216, executeBindings copies the value into both pickers.
     */
    private InverseBindingListener endDayPickerListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            int value = endDayPicker.getValue();
            HeaterSettings presenter = viewModel;
            boolean z = presenter != null;
            if (z) {
                {

                    presenter.setTemperature(value);
                }
            }
        }
    };
    /**
     * Writes the state of endDayCheckBox into the model as the time-and-temperature mode.
     */
    private InverseBindingListener endDayCheckListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean value = endDayCheckBox.isChecked();
            HeaterSettings presenter = viewModel;
            boolean z = presenter != null;
            if (z) {
                {

                    presenter.setTimeTempMode(value);
                }
            }
        }
    };
    /**
     * Second duration picker, sharing setDuration with startMonthPicker.
     */
    private InverseBindingListener endMonthPickerListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            int value = endMonthPicker.getValue();
            HeaterSettings presenter = viewModel;
            boolean z = presenter != null;
            if (z) {
                {

                    presenter.setDuration(value);
                }
            }
        }
    };
    /**
     * Bit set of pending work, guarded by this. Starting at -1 makes hasPendingBindings true even
     * before the constructor's invalidateAll narrows it to 0x800. 0x1 marks a new model, 0x2 a new
     * fragment, 0x800 a full rebind, and 0x4 to 0x400 single model properties.
     */
    private long dirtyFlags = -1;
    private final ConstraintLayout rootLayout;
    private final ImageView iconView;
    private final NumberPicker startDayPicker;
    private final CheckBox startDayCheckBox;
    private final NumberPicker startMonthPicker;
    private final CheckBox startMonthCheckBox;
    private final NumberPicker endDayPicker;
    private final CheckBox endDayCheckBox;
    private final NumberPicker endMonthPicker;
    /**
     * backClickListener and saveClickListener are ClickListener instances with callback ids 1 and
     * 2, which onItemClicked turns into popBack and sendSettings; they are attached once, during
     * the full rebind.
     */
    private final View.OnClickListener backClickListener;
    private final View.OnClickListener saveClickListener;

    /**
     * mapBindings walks the views under root and fills a 19-slot array. Slots 0 to 11 come from
     * the markers on bound views and slots 12 to 18 from sViewsWithIds. The array is then handed
     * to the private constructor.
     */
    public HeaterOffSettingsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    /**
     * The 1 passed to super is the number of observables this binding watches; only the model is
     * registered, at local id 0.
     */
    private HeaterOffSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (Button) bindings[11]
                , (Guideline) bindings[14]
                , (Guideline) bindings[15]
                , (Guideline) bindings[16]
                , (LinearLayout) bindings[17]
                , (LinearLayout) bindings[4]
                , (LinearLayout) bindings[7]
                , (CommandProgressDialog) bindings[18]
                , (TextView) bindings[13]
                , (FrameLayout) bindings[12]
        );
        // Each tag only marked the view for mapBindings, so it is reset to null once the view is
        // captured.
        this.saveButton.setTag(null);
        this.secondContainer.setTag(null);
        this.thirdContainer.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconView = (ImageView) bindings[1];
        this.iconView.setTag(null);
        this.startDayPicker = (NumberPicker) bindings[10];
        this.startDayPicker.setTag(null);
        this.startDayCheckBox = (CheckBox) bindings[2];
        this.startDayCheckBox.setTag(null);
        this.startMonthPicker = (NumberPicker) bindings[3];
        this.startMonthPicker.setTag(null);
        this.startMonthCheckBox = (CheckBox) bindings[5];
        this.startMonthCheckBox.setTag(null);
        this.endDayPicker = (NumberPicker) bindings[6];
        this.endDayPicker.setTag(null);
        this.endDayCheckBox = (CheckBox) bindings[8];
        this.endDayCheckBox.setTag(null);
        this.endMonthPicker = (NumberPicker) bindings[9];
        this.endMonthPicker.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        this.backClickListener = new ClickListener(this, 1);
        this.saveClickListener = new ClickListener(this, 2);
        // Marks everything dirty, so the first executeBindings attaches listeners, sets picker
        // ranges and reads every model value.
        invalidateAll();
    }

    /**
     * True until a binding pass clears dirtyFlags; any setter or model change sets a bit again.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x800 alone is enough, because every mask tested in executeBindings includes that
            // bit, so every branch runs.
            dirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the model registered in setViewModel. Any other id returns false, meaning
        // no rebind is requested.
        switch (localFieldId) {
            case 0:
                return onPresenterChanged((HeaterSettings) object, fieldId);
        }
        return false;
    }

    /**
     * Each view-model property id sets one bit that executeBindings tests. For example, 23 sets
     * 0x4 (timeMode), 207 sets 0x8 (enabled), 223 sets 0x10 (duration), 225 sets 0x20 (duration
     * labels), 22 sets 0x40 (tempMode), 216 sets 0x80 (temperature), 220 sets 0x100 (temperature
     * labels), 24 sets 0x200 (timeTempMode) and 28 sets 0x400 (changed).
     */
    private boolean onPresenterChanged(HeaterSettings object, int fieldId) {
        // Field id 0 means the whole model reported a change. It sets 0x1, and every model read in
        // executeBindings tests that bit, so all values are re-read. An id not listed returns
        // false and schedules nothing.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            case 23:
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            case 207:
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            case 223:
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            case 225:
                synchronized (this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
            case 22:
                synchronized (this) {
                    dirtyFlags |= 0x40L;
                }
                return true;
            case 216:
                synchronized (this) {
                    dirtyFlags |= 0x80L;
                }
                return true;
            case 220:
                synchronized (this) {
                    dirtyFlags |= 0x100L;
                }
                return true;
            case 24:
                synchronized (this) {
                    dirtyFlags |= 0x200L;
                }
                return true;
            case 28:
                synchronized (this) {
                    dirtyFlags |= 0x400L;
                }
                return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 127 and 241 are the ids of the fragment and viewModel variables. Any other id returns
        // false, so the caller knows the variable was not taken.
        boolean variableSet = true;
        if (127 == variableId) {
            setFragment((HeaterOffSettingsFragment) variable);
        }
        else if (241 == variableId) {
            setViewModel((HeaterSettings) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(HeaterOffSettingsFragment Fragment) {
        this.fragment = Fragment;
        // 0x2 is left out of executeBindings' 0xffd mask, because the fragment is read only when a
        // click happens, never during binding.
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    @Override
    public void setViewModel(HeaterSettings Presenter) {
        // updateRegistration moves the observer from the previous model to this one under local id
        // 0, so property changes of the new model reach onFieldChange; passing null only drops the
        // old observer.
        updateRegistration(0, Presenter);
        this.viewModel = Presenter;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(241);
        super.requestRebind();
    }

    @Override
    public final void onItemClicked(int callbackId, View view) {
        switch (callbackId) {
            case 1: {
                HeaterOffSettingsFragment fragment = this.fragment;
                boolean fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {

                    fragment.popBack();
                }
                break;
            }
            case 2: {
                HeaterOffSettingsFragment fragment = this.fragment;
                boolean fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {

                    fragment.sendSettings();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags in one locked step. Changes that arrive during this pass then
        // set fresh bits and trigger another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // These defaults are used when no model is bound, so the views are then written with
        // false, 0 and null.
        boolean presenterSaveVisible = false;
        String[] presenterGetWeekDaySpinnerValues = null;
        boolean presenterEndMonthVisible = false;
        int presenterGetStartDay = 0;
        int presenterStartMonth = 0;
        String[] presenterGetMonthSpinnerValues = null;
        boolean presenterEnablePeriod = false;
        boolean presenterEndDayVisible = false;
        boolean presenterStartMonthVisible = false;
        HeaterSettings presenter = this.viewModel;
        // 0xffd is every bit except 0x2, the fragment bit, since nothing below reads the fragment;
        // a fragment-only change skips all model reads.
        if ((dirtyFlags & 0xffdL) != 0) {


            // Each mask is one property bit plus 0x1 (new model) and 0x800 (full rebind). For
            // example, if only tempMode changed, dirtyFlags is 0x40. Then 0x40 & 0x841 is nonzero,
            // so isTempMode is read, while 0x40 & 0x811 is zero, so getDuration is skipped and the
            // duration pickers keep their values.
            if (((dirtyFlags & 0x811L) != 0)) {

                    if (presenter != null) {
                        presenterStartMonth = presenter.getDuration();
                    }        }
            if (((dirtyFlags & 0x809L) != 0)) {

                    if (presenter != null) {
                        presenterEnablePeriod = presenter.isEnabled();
                    }        }
            if (((dirtyFlags & 0x901L) != 0)) {

                    if (presenter != null) {
                        presenterGetWeekDaySpinnerValues = presenter.getTemperatureValues();
                    }        }
            if (((dirtyFlags & 0x821L) != 0)) {

                    if (presenter != null) {
                        presenterGetMonthSpinnerValues = presenter.getDurationLabels();
                    }        }
            if (((dirtyFlags & 0xc01L) != 0)) {

                    if (presenter != null) {
                        presenterSaveVisible = presenter.isChanged();
                    }        }
            if (((dirtyFlags & 0x841L) != 0)) {

                    if (presenter != null) {
                        presenterEndDayVisible = presenter.isTempMode();
                    }        }
            if (((dirtyFlags & 0x805L) != 0)) {

                    if (presenter != null) {
                        presenterStartMonthVisible = presenter.isTimeMode();
                    }        }
            if (((dirtyFlags & 0xa01L) != 0)) {

                    if (presenter != null) {
                        presenterEndMonthVisible = presenter.isTimeTempMode();
                    }        }
            if (((dirtyFlags & 0x881L) != 0)) {

                    if (presenter != null) {
                        presenterGetStartDay = presenter.getTemperature();
                    }        }
        }
        // The save button is enabled only while the model reports it has changed, under bit 0x400.
        if ((dirtyFlags & 0xc01) != 0) {

                this.saveButton.setEnabled(presenterSaveVisible);
        }
        // Runs only on a full rebind, so listeners and picker ranges are set once rather than on
        // every property change.
        if ((dirtyFlags & 0x800) != 0) {
            this.saveButton.setOnClickListener(this.saveClickListener);
            this.iconView.setOnClickListener(this.backClickListener);
            // 393216 is ViewGroup.FOCUS_BLOCK_DESCENDANTS
            this.startDayPicker.setDescendantFocusability(393216);
            // The null fills the OnValueChangeListener slot; only the inverse listener is
            // attached, so a scroll updates the model.
            NumberPickerBindingAdapter.setListeners(startDayPicker, null, startDayPickerListener);
            CompoundButtonBindingAdapter.setListeners(startDayCheckBox, null, startDayCheckListener);
            this.startMonthPicker.setDescendantFocusability(393216);
            NumberPickerBindingAdapter.setListeners(startMonthPicker, null, startMonthPickerListener);
            CompoundButtonBindingAdapter.setListeners(startMonthCheckBox, null, startMonthCheckListener);
            this.endDayPicker.setDescendantFocusability(393216);
            NumberPickerBindingAdapter.setListeners(endDayPicker, null, endDayPickerListener);
            CompoundButtonBindingAdapter.setListeners(endDayCheckBox, null, endDayCheckListener);
            this.endMonthPicker.setDescendantFocusability(393216);
            NumberPickerBindingAdapter.setListeners(endMonthPicker, null, endMonthPickerListener);
            // The ranges are temperature levels 1 to 7 and time levels 1 to 12. They are set in
            // this pass before setDisplayedValues below, so the label arrays are checked against
            // these bounds. NumberPicker rejects an array shorter than max - min + 1, which means
            // 7 temperature labels and 12 time labels.
            if(ViewDataBinding.getBuildSdkInt() >= 11){
                // getBuildSdkInt guards these calls because setMinValue, setMaxValue and
                // setDisplayedValues exist only from API 11.
                this.startDayPicker.setMaxValue(7);
                this.startDayPicker.setMinValue(1);
                this.startMonthPicker.setMaxValue(12);
                this.startMonthPicker.setMinValue(1);
                this.endDayPicker.setMaxValue(7);
                this.endDayPicker.setMinValue(1);
                this.endMonthPicker.setMaxValue(12);
                this.endMonthPicker.setMinValue(1);
            }        }
        // enabled shows or hides both containers and enables the first check box.
        if ((dirtyFlags & 0x809) != 0) {
            // The same enabled flag also disables startDayCheckBox when it is false.
            this.secondContainer.setVisibility(BindingAdapters.toVisibility(presenterEnablePeriod));
            this.thirdContainer.setVisibility(BindingAdapters.toVisibility(presenterEnablePeriod));
            this.startDayCheckBox.setEnabled(presenterEnablePeriod);
        }
        // One temperature value goes into both temperature pickers. NumberPicker.setValue does not
        // call the value-change listener, so this write does not loop back into setTemperature.
        if ((dirtyFlags & 0x881) != 0) {
            NumberPickerBindingAdapter.setValue(startDayPicker, presenterGetStartDay);
            NumberPickerBindingAdapter.setValue(endDayPicker, presenterGetStartDay);
        }
        // timeTempMode drives three views: the state of endDayCheckBox and the visibility of
        // startDayPicker (temperature) and endMonthPicker (duration), the pair shown for the
        // combined mode. The adapter's setChecked skips the write when the box already has that
        // state, so a tick the user just made does not fire the inverse listener again.
        if ((dirtyFlags & 0xa01) != 0) {
            this.startDayPicker.setVisibility(BindingAdapters.toVisibility(presenterEndMonthVisible));
            CompoundButtonBindingAdapter.setChecked(endDayCheckBox, presenterEndMonthVisible);
            this.endMonthPicker.setVisibility(BindingAdapters.toVisibility(presenterEndMonthVisible));
        }
        // Labels for both temperature pickers. This runs after the full-rebind block, so on the
        // first pass the 1 to 7 range is already in place. NumberPicker takes a null array as a
        // request to show plain numbers.
        if (((dirtyFlags & 0x901) != 0) && (ViewDataBinding.getBuildSdkInt() >= 11)) {
            this.startDayPicker.setDisplayedValues(presenterGetWeekDaySpinnerValues);
            this.endDayPicker.setDisplayedValues(presenterGetWeekDaySpinnerValues);
        }
        // timeMode checks startDayCheckBox and shows startMonthPicker, the duration picker used in
        // the time-only mode.
        if ((dirtyFlags & 0x805) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.startDayCheckBox, presenterStartMonthVisible);
            this.startMonthPicker.setVisibility(BindingAdapters.toVisibility(presenterStartMonthVisible));
        }
        // One duration value goes into both duration pickers.
        if ((dirtyFlags & 0x811) != 0) {
            NumberPickerBindingAdapter.setValue(startMonthPicker, presenterStartMonth);
            NumberPickerBindingAdapter.setValue(endMonthPicker, presenterStartMonth);
        }
        // Duration labels for both duration pickers, applied after the 1 to 12 range on a full
        // rebind.
        if (((dirtyFlags & 0x821) != 0) && (ViewDataBinding.getBuildSdkInt() >= 11)) {
            this.startMonthPicker.setDisplayedValues(presenterGetMonthSpinnerValues);
            this.endMonthPicker.setDisplayedValues(presenterGetMonthSpinnerValues);
        }
        // tempMode checks startMonthCheckBox and shows endDayPicker, the temperature picker used
        // in the temperature-only mode.
        if ((dirtyFlags & 0x841) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.startMonthCheckBox, presenterEndDayVisible);
            this.endDayPicker.setVisibility(BindingAdapters.toVisibility(presenterEndDayVisible));
        }
    }

    static {
        // Slots 12 to 18 hold views without binding expressions, found by resource id. They line
        // up with the toolbar, title, guidelines, layout and progress dialog passed to super.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ru.dranovik.black.R.id.toolbar, 12);
        sViewsWithIds.put(ru.dranovik.black.R.id.title, 13);
        sViewsWithIds.put(ru.dranovik.black.R.id.guideline, 14);
        sViewsWithIds.put(ru.dranovik.black.R.id.guideline2, 15);
        sViewsWithIds.put(ru.dranovik.black.R.id.guideline3, 16);
        sViewsWithIds.put(ru.dranovik.black.R.id.linearLayout2, 17);
        sViewsWithIds.put(ru.dranovik.black.R.id.progressDialog, 18);
    }
}
