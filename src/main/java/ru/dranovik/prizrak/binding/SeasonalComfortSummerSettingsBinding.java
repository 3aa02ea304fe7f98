/*
 * Keeps the seasonal comfort summer settings screen in step with a ComfortSettingsViewModel in
 * both directions: view-model values fill four check boxes, a seek bar, a layout and a confirm
 * button, and inverse listeners write user edits back through the view model's setters. Each
 * change sets a bit in mDirtyFlags, and executeBindings later takes and clears that mask under the
 * lock and reapplies only the views whose bits are set. Back and confirm clicks come through
 * onItemClicked and are forwarded to the fragment set by setFragment. Listeners are attached only
 * on a full rebind, which invalidateAll starts.
 */
package ru.dranovik.prizrak.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import java.util.List;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.listeners.ClickListener;
import ru.dranovik.prizrak.screens.base.fragment.BaseFragment;
import ru.dranovik.prizrak.screens.common.util.BindingAdapters;
import ru.dranovik.prizrak.screens.settings.settings.comfort.seasonal.model.ComfortSettingsViewModel;
import ru.dranovik.prizrak.screens.settings.settings.comfort.seasonal_comfort.fragment.SeasonalComfortSummerSettingsFragment;
import ru.dranovik.prizrak.views.progress.CommandProgressDialog;
import ru.dranovik.prizrak.views.seekbar.CustomSeekBar;
import ru.dranovik.prizrak.views.seekbar.CustomSeekBarBindings;

public class SeasonalComfortSummerSettingsBinding extends SeasonalComfortSummerBinding implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by resource id rather than by binding tag; each id maps to its slot in the array
     * that mapBindings fills, so toolbar lands in slot 9 and progressDialog in slot 14.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.title, 10);
        sViewsWithIds.put(R.id.guideline, 11);
        sViewsWithIds.put(R.id.guideline2, 12);
        sViewsWithIds.put(R.id.guideline3, 13);
        sViewsWithIds.put(R.id.progressDialog, 14);
    }

    public SeasonalComfortSummerSettingsBinding(DataBindingComponent bindingComponent, View root) {
        // Fifteen slots: 0 to 8 come from tagged views in the layout and 9 to 14 from
        // sViewsWithIds; the private constructor casts each slot to its view type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    /**
     * Write-back path for the first check box: when the user toggles it, the new checked state
     * goes into the view model, and with no view model yet the edit is dropped. It is attached in
     * executeBindings only on a full rebind.
     */
    private InverseBindingListener firstCheckBoxListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean switcherState = firstCheckBox.isChecked();
            ComfortSettingsViewModel viewModel_ = viewModel;
            if (viewModel_ != null) {
                viewModel_.setFirstFlag(switcherState);
            }
        }
    };
    private InverseBindingListener secondCheckBoxListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean switcherState = secondCheckBox.isChecked();
            ComfortSettingsViewModel viewModel_ = viewModel;
            if (viewModel_ != null) {
                viewModel_.setSecondFlag(switcherState);
            }
        }
    };
    /**
     * Writes the seek bar's current value, as a string, into the view model's power property;
     * edits made before a view model is set are dropped.
     */
    private InverseBindingListener seekBarListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String currentValue = seekBar.getCurrentValue();
            ComfortSettingsViewModel viewModel_ = viewModel;
            if (viewModel_ != null) {
                viewModel_.setPower(currentValue);
            }
        }
    };
    private InverseBindingListener thirdCheckBoxListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean switcherState = thirdCheckBox.isChecked();
            ComfortSettingsViewModel viewModel_ = viewModel;
            if (viewModel_ != null) {
                viewModel_.setThirdFlag(switcherState);
            }
        }
    };
    private InverseBindingListener fourthCheckBoxListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean switcherState = fourthCheckBox.isChecked();
            ComfortSettingsViewModel viewModel_ = viewModel;
            if (viewModel_ != null) {
                viewModel_.setFourthFlag(switcherState);
            }
        }
    };
    /**
     * Pending-work mask, starting at -1 so every bit is set: 0x1 view model replaced or wholly
     * changed, 0x2 fragment replaced, 0x4 to 0x200 single view-model properties, 0x400 full
     * rebind. It is always read and written under synchronized (this).
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout rootLayout;
    private final ImageView backImage;
    private final CustomSeekBar seekBar;
    private final View.OnClickListener confirmClickListener;
    private final View.OnClickListener backClickListener;

    private SeasonalComfortSummerSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells ViewDataBinding to keep one observable registration slot, slot 0, which
        // setViewModel uses for the view model. Slot numbers in the casts follow the mapBindings
        // layout: 4 to 7 are the four check boxes and 8 the confirm button.
        super(bindingComponent, root, 1, (Button) bindings[8],
                (CheckBox) bindings[4],
                (CheckBox) bindings[5],
                (Guideline) bindings[11],
                (Guideline) bindings[12],
                (Guideline) bindings[13],
                (LinearLayout) bindings[2],
                (CommandProgressDialog) bindings[14],
                (CheckBox) bindings[6],
                (CheckBox) bindings[7],
                (TextView) bindings[10],
                (FrameLayout) bindings[9]);
        this.button.setTag(null);
        this.firstCheckBox.setTag(null);
        this.secondCheckBox.setTag(null);
        this.layout.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backImage = (ImageView) bindings[1];
        this.backImage.setTag(null);
        this.seekBar = (CustomSeekBar) bindings[3];
        this.seekBar.setTag(null);
        this.thirdCheckBox.setTag(null);
        this.fourthCheckBox.setTag(null);
        setRootTag(root);
        // listeners
        confirmClickListener = new ClickListener(this, 2);
        backClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work until executeBindings clears the mask; any single bit, including
        // the fragment bit 0x2, counts.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the mask with 0x400 alone rather than OR-ing it in; every mask tested in
            // executeBindings contains 0x400, so this one bit forces every read, every view update
            // and the listener attachment.
            mDirtyFlags = 1024;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the view model registered in setViewModel, is observed; any other slot
        // reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((ComfortSettingsViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Maps a view-model property id to its dirty bit and returns true so a rebind is requested;
     * unknown ids return false. fieldId 0 means every property changed and sets 0x1, which each
     * read mask includes. Example: fieldId 64 sets 0x20, and executeBindings tests mask 0x421 to
     * reread firstFlag and update the first check box.
     */
    private boolean onChangeViewModel(ComfortSettingsViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 162) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 160) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 161) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 64) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 78) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 163) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == 164) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == 28) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (127 == variableId) {
            setFragment((SeasonalComfortSummerSettingsFragment) variable);
        } else if (241 == variableId) {
            setViewModel((ComfortSettingsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(SeasonalComfortSummerSettingsFragment Fragment) {
        this.fragment = Fragment;
        // Bit 0x2 is in no mask that executeBindings tests, so a new fragment triggers a pass that
        // updates no views; the fragment is read only when a click arrives.
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    @Override
    public void setViewModel(ComfortSettingsViewModel ViewModel) {
        // Moves the slot 0 observation to the new view model so its property changes reach
        // onFieldChange; setting 0x1 then makes the next pass reread every property.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(241);
        super.requestRebind();
    }

    @Override
    public final void onItemClicked(int callbackId, View item) {
        // With a null fragment, either click does nothing.
        switch (callbackId) {
            case 1: {
                // back button
                BaseFragment baseFragment = this.fragment;
                boolean baseFragmentJavaLangObjectNull = (baseFragment) != (null);
                if (baseFragmentJavaLangObjectNull) {
                    baseFragment.popBack();
                }
                break;
            }
            case 2: {
                // confirm button
                SeasonalComfortSummerSettingsFragment fragment = this.fragment;
                boolean fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.saveSettings();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes the mask and clears it in one locked step, so changes arriving during this pass
        // set fresh bits for the next one instead of being lost; the constant expression evaluates
        // to 0.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0 & 0x3 & 0x3ff;
        }
        ComfortSettingsViewModel viewModel = this.viewModel;
        List viewModelPowerRange = null;
        String viewModelPower = null;
        Boolean viewModelSecondFlag = null;
        Boolean viewModelFirstFlag = null;
        boolean viewModelFirstFlagBoolean = false;
        boolean viewModelSecondFlagBoolean = false;
        boolean viewModelHasPowerRange = false;
        boolean viewModelHasChanges = false;
        Boolean viewModelFourthFlag = null;
        boolean viewModelFourthFlagBoolean = false;
        int viewModelSecondFlagViewVISIBLEViewVISIBLEGONE = 0;
        int viewModelFirstFlagViewVISIBLEViewVISIBLEGONE = 0;
        Boolean viewModelThirdFlag = null;
        int viewModelThirdFlagViewGONEViewVISIBLE = 0;
        boolean viewModelThirdFlagBoolean = false;
        // 0x7fd covers every bit except the fragment bit 0x2, so a fragment-only change skips all
        // reads; with a null view model each read falls back to null or false.
        if ((dirtyFlags & 0x7fdL) != 0) {

            if ((dirtyFlags & 0x411L) != 0) {
                // read viewModel.powerRange
                viewModelPowerRange = ((viewModel) != (null)) ? viewModel.getPowerRange() : null;
            }
            if ((dirtyFlags & 0x405L) != 0) {
                // read ViewModel.hasPowerRange()
                viewModelHasPowerRange = ((viewModel) != (null)) ? viewModel.hasPowerRange() : false;
            }
            if ((dirtyFlags & 0x409L) != 0) {
                // read ViewModel.power
                viewModelPower = ((viewModel) != (null)) ? viewModel.getPower() : null;
            }
            if ((dirtyFlags & 0x421L) != 0) {
                // read ViewModel.firstFlag
                viewModelFirstFlag = ((viewModel) != (null)) ? viewModel.getFirstFlag() : null;
                // read safeUnbox(ViewModel.firstFlag)
                viewModelFirstFlagBoolean = safeUnbox(viewModelFirstFlag);
                // the check box is shown only when the flag is set
                viewModelFirstFlagViewVISIBLEViewVISIBLEGONE = BindingAdapters.visibility(viewModelFirstFlag != null);
            }
            if ((dirtyFlags & 0x441L) != 0) {
                // read ViewModel.secondFlag
                viewModelSecondFlag = ((viewModel) != (null)) ? viewModel.getSecondFlag() : null;
                // read safeUnbox(ViewModel.secondFlag)
                viewModelSecondFlagBoolean = safeUnbox(viewModelSecondFlag);
                // As with the first flag, visibility depends on whether the flag is non-null
                // rather than on its value, while safeUnbox turns a null flag into an unchecked
                // state.
                viewModelSecondFlagViewVISIBLEViewVISIBLEGONE = BindingAdapters.visibility(viewModelSecondFlag != null);
            }
            if ((dirtyFlags & 0x481L) != 0) {
                // read ViewModel.thirdFlag
                viewModelThirdFlag = ((viewModel) != (null)) ? viewModel.getThirdFlag() : null;
                // read safeUnbox(ViewModel.thirdFlag)
                viewModelThirdFlagBoolean = safeUnbox(viewModelThirdFlag);
                // This visibility is applied to both the third and the fourth check box below; the
                // fourth has no visibility value of its own.
                viewModelThirdFlagViewGONEViewVISIBLE = BindingAdapters.visibility(viewModelThirdFlag != null);
            }
            if ((dirtyFlags & 0x501L) != 0) {
                // read ViewModel.fourthFlag
                viewModelFourthFlag = ((viewModel) != (null)) ? viewModel.getFourthFlag() : null;
                // read safeUnbox(ViewModel.fourthFlag)
                viewModelFourthFlagBoolean = safeUnbox(viewModelFourthFlag);
            }
            if ((dirtyFlags & 0x601L) != 0) {
                // read ViewModel.hasChanges()
                viewModelHasChanges = ((viewModel) != (null)) ? viewModel.hasChanges() : false;
            }
        }
        // The confirm button is enabled only while hasChanges() is true; with no view model it
        // stays disabled.
        if ((dirtyFlags & 0x601L) != 0) {
            this.button.setEnabled(viewModelHasChanges);
        }
        if ((dirtyFlags & 0x400L) != 0) {
            // These run only when bit 0x400 is set, normally once after invalidateAll; the null
            // arguments leave only the inverse listeners that write back to the view model.
            this.button.setOnClickListener(confirmClickListener);
            CompoundButtonBindingAdapter.setListeners(this.firstCheckBox, null, firstCheckBoxListener);
            CompoundButtonBindingAdapter.setListeners(this.secondCheckBox, null, secondCheckBoxListener);
            this.backImage.setOnClickListener(backClickListener);
            CustomSeekBarBindings.bindSeekBarListener(this.seekBar, null, seekBarListener);
            CompoundButtonBindingAdapter.setListeners(this.thirdCheckBox, null, thirdCheckBoxListener);
            CompoundButtonBindingAdapter.setListeners(this.fourthCheckBox, null, fourthCheckBoxListener);
        }
        if ((dirtyFlags & 0x421L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.firstCheckBox, viewModelFirstFlagBoolean);
            this.firstCheckBox.setVisibility(viewModelFirstFlagViewVISIBLEViewVISIBLEGONE);
        }
        if ((dirtyFlags & 0x441L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.secondCheckBox, viewModelSecondFlagBoolean);
            this.secondCheckBox.setVisibility(viewModelSecondFlagViewVISIBLEViewVISIBLEGONE);
        }
        if ((dirtyFlags & 0x405L) != 0) {
            this.layout.setVisibility(BindingAdapters.visibility(viewModelHasPowerRange));
        }
        if ((dirtyFlags & 0x409L) != 0) {
            this.seekBar.setCurrentValue(viewModelPower);
        }
        if ((dirtyFlags & 0x411L) != 0) {
            this.seekBar.setValues(viewModelPowerRange);
        }
        if ((dirtyFlags & 0x481L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.thirdCheckBox, viewModelThirdFlagBoolean);
            this.thirdCheckBox.setVisibility(viewModelThirdFlagViewGONEViewVISIBLE);
            this.fourthCheckBox.setVisibility(viewModelThirdFlagViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x501L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.fourthCheckBox, viewModelFourthFlagBoolean);
        }
    }
}
