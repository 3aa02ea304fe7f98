/*
 * Binds an autolaunch settings layout to an AutolaunchModeSettings view model in both directions.
 * executeBindings pushes model values into four number pickers, three check boxes, two containers
 * and the apply button, and the InverseBindingListener fields push picker and check box edits back
 * into the model. markDirty maps each observed model property to its own bit in dirtyFlags, so a
 * binding pass re-reads only what changed. The view model is observed through local field 0, while
 * the fragment is only used by onItemClicked. The constructor must end with invalidateAll so the
 * first pass attaches listeners and picker ranges before any value is written.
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

import ru.dranovik.black.R;
import ru.dranovik.prizrak.listeners.ClickListener;
import ru.dranovik.prizrak.screens.base.fragment.BaseFragment;
import ru.dranovik.prizrak.screens.common.util.BindingAdapters;
import ru.dranovik.prizrak.screens.settings.settings.comfort.autolaunch.fragment.AutolaunchOffSettingsFragment;
import ru.dranovik.prizrak.screens.settings.settings.comfort.launch.model.AutolaunchModeSettings;
import ru.dranovik.prizrak.views.progress.CommandProgressDialog;

public class ComfortSettingsBinding extends AutolaunchOffSettingsBinding implements ClickListener.ClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps layout ids to slots in the array built by mapBindings; slots 12 to 18 are the views
        // handed to the superclass constructor and are never updated by this class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 12);
        sViewsWithIds.put(R.id.title, 13);
        sViewsWithIds.put(R.id.guideline, 14);
        sViewsWithIds.put(R.id.guideline2, 15);
        sViewsWithIds.put(R.id.guideline3, 16);
        sViewsWithIds.put(R.id.linearLayout2, 17);
        sViewsWithIds.put(R.id.progressDialog, 18);
    }

    private final ConstraintLayout rootLayout;
    /**
     * Click listener tagged with id 2 and attached to applyButton in the first pass; onItemClicked
     * answers id 2 by sending the autolaunch config.
     */
    private final View.OnClickListener closeClickListener;
    /**
     * Click listener tagged with id 1 and attached to the icon; onItemClicked answers id 1 by
     * calling the fragment's popBack.
     */
    private final View.OnClickListener iconClickListener;
    private final ImageView icon;
    private final NumberPicker firstPicker;
    /**
     * Two-way write-back: after firstPicker changes, its value becomes the model's temperature;
     * the edit is dropped while no view model is set.
     */
    private InverseBindingListener firstPickerListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            int value = ComfortSettingsBinding.this.firstPicker.getValue();
            AutolaunchModeSettings viewModel = ComfortSettingsBinding.this.viewModel;
            if (viewModel != null) {
                viewModel.setTemperature(value);
            }
        }
    };
    private final CheckBox firstCheckBox;
    /**
     * Writes firstCheckBox's checked state to the model's time mode.
     */
    private InverseBindingListener firstCheckBoxListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = ComfortSettingsBinding.this.firstCheckBox.isChecked();
            AutolaunchModeSettings viewModel = ComfortSettingsBinding.this.viewModel;
            if (viewModel != null) {
                viewModel.setTimeMode(checked);
            }
        }
    };
    private final NumberPicker secondPicker;
    /**
     * Writes secondPicker's value to the model's duration.
     */
    private InverseBindingListener secondPickerListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            int value = ComfortSettingsBinding.this.secondPicker.getValue();
            AutolaunchModeSettings viewModel = ComfortSettingsBinding.this.viewModel;
            if (viewModel != null) {
                viewModel.setDuration(value);
            }
        }
    };
    private final CheckBox secondCheckBox;
    /**
     * Writes secondCheckBox's checked state to the model's temperature mode.
     */
    private InverseBindingListener secondCheckBoxListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = ComfortSettingsBinding.this.secondCheckBox.isChecked();
            AutolaunchModeSettings viewModel = ComfortSettingsBinding.this.viewModel;
            if (viewModel != null) {
                viewModel.setTempMode(checked);
            }
        }
    };
    private final NumberPicker thirdPicker;
    /**
     * thirdPicker also writes temperature, so the first and third pickers edit one model value and
     * are refreshed together from it.
     */
    private InverseBindingListener thirdPickerListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            int value = ComfortSettingsBinding.this.thirdPicker.getValue();
            AutolaunchModeSettings viewModel = ComfortSettingsBinding.this.viewModel;
            if (viewModel != null) {
                viewModel.setTemperature(value);
            }
        }
    };
    private final CheckBox thirdCheckBox;
    /**
     * Writes thirdCheckBox's checked state to the model's combined time-and-temperature mode.
     */
    private InverseBindingListener thirdCheckBoxListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = ComfortSettingsBinding.this.thirdCheckBox.isChecked();
            AutolaunchModeSettings viewModel = ComfortSettingsBinding.this.viewModel;
            if (viewModel != null) {
                viewModel.setTimeTempMode(checked);
            }
        }
    };
    private final NumberPicker fourthPicker;
    /**
     * fourthPicker also writes duration, which it shares with secondPicker.
     */
    private InverseBindingListener fourthPickerListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            int value = ComfortSettingsBinding.this.fourthPicker.getValue();
            AutolaunchModeSettings viewModel = ComfortSettingsBinding.this.viewModel;
            if (viewModel != null) {
                viewModel.setDuration(value);
            }
        }
    };

    /**
     * Pending-update bitmask: 1 means the view model was replaced or all its properties changed, 2
     * the fragment, 4 through 1024 one model property each (see markDirty), and 2048 a full
     * rebind. It starts with every bit set until the constructor's invalidateAll narrows it to
     * 2048.
     */
    private long dirtyFlags = -1L;

    /**
     * mapBindings collects the 19 tagged or id-mapped views under root into one array, indexed by
     * layout tag or by sViewsWithIds, and the private constructor picks views from it.
     */
    public ComfortSettingsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private ComfortSettingsBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // Local field count 1 reserves the single observable slot that setViewModel uses for the
        // view model.
        super(
                bindingComponent,
                view,
                1,
                (Button) objects[11],
                (Guideline) objects[14],
                (Guideline) objects[15],
                (Guideline) objects[16],
                (LinearLayout) objects[17],
                (LinearLayout) objects[4],
                (LinearLayout) objects[7],
                (CommandProgressDialog) objects[18],
                (TextView) objects[13],
                (FrameLayout) objects[12]
        );
        // Clears the binding tags the layout put on these views, now that the views are held in
        // fields.
        this.applyButton.setTag(null);
        this.timeContainer.setTag(null);
        this.buttonsContainer.setTag(null);
        this.rootLayout = (ConstraintLayout) objects[0];
        this.rootLayout.setTag(null);
        this.icon = (ImageView) objects[1];
        this.icon.setTag(null);
        this.firstPicker = (NumberPicker) objects[10];
        this.firstPicker.setTag(null);
        this.firstCheckBox = (CheckBox) objects[2];
        this.firstCheckBox.setTag(null);
        this.secondPicker = (NumberPicker) objects[3];
        this.secondPicker.setTag(null);
        this.secondCheckBox = (CheckBox) objects[5];
        this.secondCheckBox.setTag(null);
        this.thirdPicker = (NumberPicker) objects[6];
        this.thirdPicker.setTag(null);
        this.thirdCheckBox = (CheckBox) objects[8];
        this.thirdCheckBox.setTag(null);
        this.fourthPicker = (NumberPicker) objects[9];
        this.fourthPicker.setTag(null);
        setRootTag(view);

        this.closeClickListener = new ClickListener(this, 2);
        this.iconClickListener = new ClickListener(this, 1);

        // Sets dirtyFlags to 2048 and schedules a pass; without it the listeners, picker ranges
        // and initial values would never be applied.
        this.invalidateAll();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2048 alone still refreshes everything, because every mask tested in executeBindings
            // includes 0x800.
            dirtyFlags = 2048;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the view model registered by setViewModel, is observed; returning
        // false tells the framework no rebind is needed.
        switch (localFieldId) {
            case 0:
                return markDirty((AutolaunchModeSettings) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Stores a variable by its generated id: 127 sets the fragment and 241 the view model, and
     * each returns true; any other id returns false so the caller knows it was not handled, and a
     * wrong object type throws ClassCastException at the cast.
     */
    @SuppressWarnings("unchecked")
    @Override
    public boolean setVariable(int modelFieldId, Object fragment) {
        // ru.dranovik.prizrak.screens.settings.settings.comfort.autolaunch.fragment.AutolaunchOffSettingsFragment
        if (127 == modelFieldId) {
            setFragment((AutolaunchOffSettingsFragment) fragment);
            return true;
        }

        // ru.dranovik.prizrak.screens.settings.settings.comfort.launch.model.AutolaunchModeSettings
        if (241 == modelFieldId) {
            setViewModel((AutolaunchModeSettings) fragment);
            return true;
        }

        return false;
    }

    /**
     * The fragment is stored for click handling but not observed; its bit 2 lies outside mask
     * 0xFFD and every later mask, so a pass caused by it alone changes no view.
     */
    @Override
    public void setFragment(AutolaunchOffSettingsFragment fragment) {
        this.fragment = fragment;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    @Override
    public void setViewModel(AutolaunchModeSettings viewModel) {
        // Moves observation from any previous model to this one under local field 0, so this
        // model's property notifications reach onFieldChange.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // Value 1 marks every property stale, since every mask in executeBindings includes it.
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(241);
        super.requestRebind();
    }

    @Override
    public final void onItemClicked(int id, View view) {
        // Ids come from the two ClickListener instances built in the constructor; a click that
        // arrives while fragment is null is ignored.
        switch (id) {
            case 1: {
                BaseFragment baseFragment = this.fragment;
                if (baseFragment != null) {
                    baseFragment.popBack();
                }
                break;
            }
            case 2: {
                AutolaunchOffSettingsFragment fragment = this.fragment;
                if (fragment != null) {
                    fragment.sendAutolaunchConfig();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long flags;
        // Snapshot and clear under the lock, so a change reported during this pass sets fresh bits
        // and gets a pass of its own.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once so the whole pass uses one model; a null model yields 0, false or null for
        // every value.
        AutolaunchModeSettings viewModel = this.viewModel;

        boolean changed, visible, temperatureTimeMode, timeMode, tempMode, enabled;
        int duration, temperature;
        String[] durationLabels, temperatureValues;

        // 0xFFD covers every bit except 2, so when only the fragment changed no getter runs.
        if ((flags & 0xFFDL) != 0) {
            // A getter runs only if its own property bit, 1 or 2048 is set. For example, field id
            // 223 sets 16, which matches 0x811 and no other mask, so only duration is read and
            // only the second and fourth pickers are updated.
            if ((flags & 0x811L) != 0) {
                duration = viewModel != null ? viewModel.getDuration() : 0;
            } else duration = 0;

            if ((flags & 0x809L) != 0) {
                enabled = viewModel != null && viewModel.isEnabled();
            } else enabled = false;

            if ((flags & 0x901L) != 0) {
                temperatureValues = viewModel != null ? viewModel.getTemperatureValues() : null;
            } else temperatureValues = null;

            if ((flags & 0x821L) != 0) {
                durationLabels = viewModel != null ? viewModel.getDurationLabels() : null;
            } else durationLabels = null;

            if ((flags & 0xC01L) != 0) {
                changed = viewModel != null && viewModel.isChanged();
            } else changed = false;

            if ((flags & 0x841L) != 0) {
                tempMode = viewModel != null && viewModel.isTempMode();
            } else tempMode = false;

            if ((flags & 0x805L) != 0) {
                timeMode = viewModel != null && viewModel.isTimeMode();
            } else timeMode = false;

            if ((flags & 0xA01L) != 0) {
                temperatureTimeMode = viewModel != null && viewModel.isTimeTempMode();
            } else temperatureTimeMode = false;

            if ((flags & 0x881L) != 0) {
                temperature = viewModel != null ? viewModel.getTemperature() : 0;
            } else temperature = 0;

        } else {
            duration = 0;
            enabled = false;
            temperatureValues = null;
            durationLabels = null;
            changed = false;
            tempMode = false;
            timeMode = false;
            temperatureTimeMode = false;
            temperature = 0;
        }

        // The apply button is enabled only while isChanged is true; field id 28 sets 1024, which
        // only 0xC01 tests.
        if ((flags & 0xC01L) != 0) {
            this.applyButton.setEnabled(changed);
        }

        // one-time setup after invalidateAll()
        if ((flags & 0x800L) != 0) {
            // Listeners are attached only in this full-rebind block and stay in place across later
            // passes.
            this.applyButton.setOnClickListener(closeClickListener);
            this.icon.setOnClickListener(iconClickListener);
            // FOCUS_BLOCK_DESCENDANTS keeps the picker's inner text field from taking focus, so
            // scrolling is the only way to change the value.
            this.firstPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            // A null first argument means no extra value listener, only the inverse listener that
            // writes back to the model.
            androidx.databinding.adapters.NumberPickerBindingAdapter.setListeners(this.firstPicker, null, firstPickerListener);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.firstCheckBox, null, firstCheckBoxListener);
            this.secondPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            androidx.databinding.adapters.NumberPickerBindingAdapter.setListeners(this.secondPicker, null, secondPickerListener);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.secondCheckBox, null, secondCheckBoxListener);
            this.thirdPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            androidx.databinding.adapters.NumberPickerBindingAdapter.setListeners(this.thirdPicker, null, thirdPickerListener);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.thirdCheckBox, null, thirdCheckBoxListener);
            this.fourthPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            androidx.databinding.adapters.NumberPickerBindingAdapter.setListeners(this.fourthPicker, null, fourthPickerListener);

            // Ranges are set before the displayed-value and value blocks below in the same pass,
            // so first values fall within 1 to 14 for the temperature pickers and 1 to 12 for the
            // duration pickers.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.firstPicker.setMaxValue(14);
                this.firstPicker.setMinValue(1);
                this.secondPicker.setMaxValue(12);
                this.secondPicker.setMinValue(1);
                this.thirdPicker.setMaxValue(14);
                this.thirdPicker.setMinValue(1);
                this.fourthPicker.setMaxValue(12);
                this.fourthPicker.setMinValue(1);
            }
        }

        // One enabled flag shows or hides both containers and enables or disables firstCheckBox.
        if ((flags & 0x809L) != 0) {
            visible = enabled;
            this.timeContainer.setVisibility(BindingAdapters.visibility(visible));
            this.buttonsContainer.setVisibility(BindingAdapters.visibility(visible));
            this.firstCheckBox.setEnabled(visible);
        }

        // One model temperature drives both the first and third pickers.
        if ((flags & 0x881L) != 0) {
            androidx.databinding.adapters.NumberPickerBindingAdapter.setValue(this.firstPicker, temperature);
            androidx.databinding.adapters.NumberPickerBindingAdapter.setValue(this.thirdPicker, temperature);
        }

        // The combined mode checks thirdCheckBox and shows the first and fourth pickers.
        if ((flags & 0xA01L) != 0) {
            this.firstPicker.setVisibility(BindingAdapters.visibility(temperatureTimeMode));
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.thirdCheckBox, temperatureTimeMode);
            this.fourthPicker.setVisibility(BindingAdapters.visibility(temperatureTimeMode));
        }

        if ((flags & 0x901L) != 0) {
            // NumberPicker expects the displayed array to hold max minus min plus one entries, so
            // 14 here; null clears the labels and shows raw numbers.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.firstPicker.setDisplayedValues(temperatureValues);
                this.thirdPicker.setDisplayedValues(temperatureValues);
            }
        }

        // Time mode checks firstCheckBox and shows secondPicker.
        if ((flags & 0x805L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.firstCheckBox, timeMode);
            this.secondPicker.setVisibility(BindingAdapters.visibility(timeMode));
        }

        if ((flags & 0x811L) != 0) {
            androidx.databinding.adapters.NumberPickerBindingAdapter.setValue(this.secondPicker, duration);
            androidx.databinding.adapters.NumberPickerBindingAdapter.setValue(this.fourthPicker, duration);
        }

        if ((flags & 0x821L) != 0) {
            // The duration pickers span 1 to 12, so durationLabels is expected to hold 12 entries.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.secondPicker.setDisplayedValues(durationLabels);
                this.fourthPicker.setDisplayedValues(durationLabels);
            }
        }

        // Temperature mode checks secondCheckBox and shows thirdPicker.
        if ((flags & 0x841L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.secondCheckBox, tempMode);
            this.thirdPicker.setVisibility(BindingAdapters.visibility(tempMode));
        }
    }

    // fieldId values are the generated BR ids of the view model's bindable properties
    private boolean markDirty(AutolaunchModeSettings autolaunchModeSettings, int fieldId) {
        // Field id 0 stands for all properties and sets 1, the same bit as replacing the model, so
        // every getter is re-read. Each other listed id sets one property bit, and an unknown id
        // returns false so no rebind is scheduled.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
                return true;
            }
        }
        if (fieldId == 23) {
            synchronized (this) {
                dirtyFlags |= 4;
                return true;
            }
        }
        if (fieldId == 219) {
            synchronized (this) {
                dirtyFlags |= 8;
                return true;
            }
        }
        if (fieldId == 223) {
            synchronized (this) {
                dirtyFlags |= 16;
                return true;
            }
        }
        if (fieldId == 225) {
            synchronized (this) {
                dirtyFlags |= 32;
                return true;
            }
        }
        if (fieldId == 22) {
            synchronized (this) {
                dirtyFlags |= 64;
                return true;
            }
        }
        if (fieldId == 216) {
            synchronized (this) {
                dirtyFlags |= 128;
                return true;
            }
        }
        if (fieldId == 220) {
            synchronized (this) {
                dirtyFlags |= 256;
                return true;
            }
        }
        if (fieldId == 24) {
            synchronized (this) {
                dirtyFlags |= 512;
                return true;
            }
        }
        if (fieldId == 28) {
            synchronized (this) {
                dirtyFlags |= 1024;
                return true;
            }
        }
        return false;
    }

}
