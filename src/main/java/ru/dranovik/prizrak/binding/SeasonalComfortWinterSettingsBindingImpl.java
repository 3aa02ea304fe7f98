/*
 * Binds the winter seasonal-comfort settings screen to a ClimateSettingsViewModel and a
 * SeasonalComfortWinterSettingsFragment. Nine check boxes and a CustomSeekBar take two-way
 * bindings, and the save and back views route their clicks to the fragment. When the view model
 * reports a property change, onChangeViewModel turns the field id into a bit in dirtyFlags and
 * requests a rebind. executeBindings then takes and clears those bits, rereads only the getters
 * whose masks match, and pushes the values into the views. Each user edit flows back through an
 * InverseBindingListener into the matching view model setter.
 */
package ru.dranovik.prizrak.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import java.util.List;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.listeners.ClickListener;
import ru.dranovik.prizrak.screens.base.fragment.BaseFragment;
import ru.dranovik.prizrak.screens.common.util.BindingAdapters;
import ru.dranovik.prizrak.screens.settings.settings.comfort.seasonal.model.ClimateSettingsViewModel;
import ru.dranovik.prizrak.screens.settings.settings.comfort.seasonal_comfort.fragment.SeasonalComfortWinterSettingsFragment;
import ru.dranovik.prizrak.views.seekbar.CustomSeekBar;
import ru.dranovik.prizrak.views.seekbar.CustomSeekBarBindings;

/**
 * Acts as its own ClickCallback, so both click listeners created in the constructor report back to
 * onItemClicked here.
 */
public class SeasonalComfortWinterSettingsBindingImpl extends SeasonalComfortWinterSettingsBinding implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists views that carry an id but no binding expression, at binding indices 14 to 20, after
     * the bound views at 0 to 13, so mapBindings can also place them in the array.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 14);
        sViewsWithIds.put(R.id.title, 15);
        sViewsWithIds.put(R.id.guideline, 16);
        sViewsWithIds.put(R.id.guideline2, 17);
        sViewsWithIds.put(R.id.guideline3, 18);
        sViewsWithIds.put(R.id.scroll_view, 19);
        sViewsWithIds.put(R.id.progressDialog, 20);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private final android.widget.ImageView backButton;
    /**
     * Attached to saveButton in executeBindings and created with source id 2, which onItemClicked
     * pairs with saveSettings.
     */
    private final View.OnClickListener helpClickListener;
    /**
     * Check boxes mboundView4 to mboundView12 hold the first to ninth flags in order, so
     * mboundView10 shows the seventh flag.
     */
    private final android.widget.CheckBox mboundView10;
    private final android.widget.CheckBox mboundView11;
    private final android.widget.CheckBox mboundView12;
    /**
     * The seek bar for power, whose selection is a String taken from the list returned by
     * getPowerRange.
     */
    private final CustomSeekBar mboundView3;
    private final android.widget.CheckBox mboundView4;
    private final android.widget.CheckBox mboundView5;
    private final android.widget.CheckBox mboundView6;
    private final android.widget.CheckBox mboundView7;
    private final android.widget.CheckBox mboundView8;
    private final android.widget.CheckBox mboundView9;
    private final android.view.View.OnClickListener backClickListener;
    /**
     * Reverse half of the two-way binding: when the user toggles the box, its checked state goes
     * to setSeventhFlag. While no view model is set the change stays only in the view. The other
     * check box listeners below follow the same pattern for their own flags.
     */
    private InverseBindingListener mboundView10androidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = mboundView10.isChecked();
            ClimateSettingsViewModel viewModel = SeasonalComfortWinterSettingsBindingImpl.this.viewModel;
            if (viewModel != null) {
                viewModel.setSeventhFlag(checked);
            }
        }
    };
    private InverseBindingListener mboundView11androidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = mboundView11.isChecked();
            ClimateSettingsViewModel viewModel = SeasonalComfortWinterSettingsBindingImpl.this.viewModel;
            if (viewModel != null) {
                viewModel.setEighthFlag(checked);
            }
        }
    };
    private InverseBindingListener mboundView12androidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = mboundView12.isChecked();
            ClimateSettingsViewModel viewModel = SeasonalComfortWinterSettingsBindingImpl.this.viewModel;
            if (viewModel != null) {
                viewModel.setNinthFlag(checked);
            }
        }
    };
    /**
     * Sends the seek bar's current String value to setPower whenever the selection changes, and is
     * skipped while no view model is set.
     */
    private InverseBindingListener mboundView3androidSelectedValueAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String seekBar = mboundView3.getCurrentValue();
            ClimateSettingsViewModel viewModel = SeasonalComfortWinterSettingsBindingImpl.this.viewModel;
            if (viewModel != null) {
                viewModel.setPower(seekBar);
            }
        }
    };
    private InverseBindingListener mboundView4androidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = mboundView4.isChecked();
            ClimateSettingsViewModel viewModel = SeasonalComfortWinterSettingsBindingImpl.this.viewModel;
            if (viewModel != null) {
                viewModel.setFirstFlag(checked);
            }
        }
    };
    private InverseBindingListener mboundView5androidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = mboundView5.isChecked();
            ClimateSettingsViewModel viewModel = SeasonalComfortWinterSettingsBindingImpl.this.viewModel;
            if (viewModel != null) {
                viewModel.setSecondFlag(checked);
            }
        }
    };
    private InverseBindingListener mboundView6androidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = mboundView6.isChecked();
            ClimateSettingsViewModel viewModel = SeasonalComfortWinterSettingsBindingImpl.this.viewModel;
            if (viewModel != null) {
                viewModel.setThirdFlag(checked);
            }
        }
    };
    private InverseBindingListener mboundView7androidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = mboundView7.isChecked();
            ClimateSettingsViewModel viewModel = SeasonalComfortWinterSettingsBindingImpl.this.viewModel;
            if (viewModel != null) {
                viewModel.setFourthFlag(checked);
            }
        }
    };
    private InverseBindingListener mboundView8androidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = mboundView8.isChecked();
            ClimateSettingsViewModel viewModel = SeasonalComfortWinterSettingsBindingImpl.this.viewModel;
            if (viewModel != null) {
                viewModel.setFifthFlag(checked);
            }
        }
    };
    private InverseBindingListener mboundView9androidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = mboundView9.isChecked();
            ClimateSettingsViewModel viewModel = SeasonalComfortWinterSettingsBindingImpl.this.viewModel;
            if (viewModel != null) {
                viewModel.setSixthFlag(checked);
            }
        }
    };

    /**
     * mapBindings walks the inflated layout and returns 21 views, indexed as the private
     * constructor expects.
     */
    public SeasonalComfortWinterSettingsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    /**
     * The 1 given to super reserves one observable slot, localFieldId 0, which setViewModel uses
     * for the view model.
     */
    private SeasonalComfortWinterSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (android.widget.LinearLayout) bindings[2]
            , (ru.dranovik.prizrak.views.progress.CommandProgressDialog) bindings[20]
            , (android.widget.ScrollView) bindings[19]
            , (android.widget.TextView) bindings[15]
            , (android.widget.FrameLayout) bindings[14]
            );
        // Clears the layout tags that mapBindings relied on to find these views, so those tags do
        // not remain on the views.
        this.saveButton.setTag(null);
        this.contentLayout.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backButton = (android.widget.ImageView) bindings[1];
        this.backButton.setTag(null);
        this.mboundView10 = (android.widget.CheckBox) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.CheckBox) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.CheckBox) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView3 = (CustomSeekBar) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.CheckBox) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.CheckBox) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.CheckBox) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.CheckBox) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.CheckBox) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.CheckBox) bindings[9];
        this.mboundView9.setTag(null);
        // Stores this binding on the root view so the root can later be mapped back to it.
        setRootTag(root);
        // Listeners for views
        this.helpClickListener = new ClickListener(this, 2);
        this.backClickListener = new ClickListener(this, 1);
        // Ends construction with a full pass pending, which sets every value and installs all
        // listeners the first time executeBindings runs.
        invalidateAll();
    }

    /**
     * Reports pending work while any dirty bit, including the full-pass bit, has not yet been
     * consumed by executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                return dirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier bits with only 0x8000. Every mask tested in executeBindings
                // contains 0x8000, so this forces all views to refresh and the listeners to be
                // attached again.
                dirtyFlags = 0x8000L;
        }
        requestRebind();
    }

    /**
     * Slot 0 is the only observable slot, so callbacks for any other slot are ignored and cause no
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ClimateSettingsViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each view model field id to its own dirty bit. Id 0 marks the whole object as changed
     * and sets 0x1, which every value mask includes. For example, id 160 sets 0x8, and in the next
     * pass mask 0x8009 matches, so getPower is read again and handed to the seek bar.
     */
    private boolean onChangeViewModel(ClimateSettingsViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 162) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 160) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 161) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 64) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 78) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 163) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 164) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 72) {
            synchronized(this) {
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 79) {
            synchronized(this) {
                    dirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 165) {
            synchronized(this) {
                    dirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 132) {
            synchronized(this) {
                    dirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 249) {
            synchronized(this) {
                    dirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 28) {
            synchronized(this) {
                    dirtyFlags |= 0x4000L;
            }
            return true;
        }
        // Unknown field ids return false, which leaves the views unchanged and requests no rebind.
        return false;
    }

    /**
     * Accepts only the variable ids 127 (fragment) and 241 (view model). Any other id returns
     * false so the caller can see the variable was not taken.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (127 == variableId) {
            setFragment((ru.dranovik.prizrak.screens.settings.settings.comfort.seasonal_comfort.fragment.SeasonalComfortWinterSettingsFragment) variable);
        }
        else if (241 == variableId) {
            setViewModel((ru.dranovik.prizrak.screens.settings.settings.comfort.seasonal.model.ClimateSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x2, which executeBindings leaves out of its view model check, so a new fragment
     * triggers a rebind without rereading any getter. The fragment is only read when a click
     * arrives.
     */
    @Override
    public void setFragment(ru.dranovik.prizrak.screens.settings.settings.comfort.seasonal_comfort.fragment.SeasonalComfortWinterSettingsFragment Fragment) {
        this.fragment = Fragment;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }
    @Override
    public void setViewModel(ru.dranovik.prizrak.screens.settings.settings.comfort.seasonal.model.ClimateSettingsViewModel ViewModel) {
        // Registers the new object in slot 0 and so replaces the old registration, before the
        // field is assigned. Property changes from this model then arrive through onFieldChange.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(241);
        super.requestRebind();
    }

    /**
     * Source id 2 comes from the save button's listener and id 1 from the back button's listener.
     * Any other id does nothing.
     */
    @Override
    public final void onItemClicked(int sourceId , android.view.View callbackArg_0) {
        switch (sourceId) {
            case 2: {
                // localize variables for thread safety
                SeasonalComfortWinterSettingsFragment fragment = this.fragment;
                // With no fragment set, the click is dropped without saving.
                boolean fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.saveSettings();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                BaseFragment fragment = this.fragment;
                boolean fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.popBack();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the bits in one locked step. A change that arrives during this pass
        // therefore sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        ClimateSettingsViewModel viewModel = this.viewModel;
        // each option is both the checked state and, when null, hides its check box
        java.lang.Boolean viewModelFirstOption = null;
        boolean viewModelFirstOptionBoolean = false;
        boolean viewModelFirstOptionJavaLangObjectNull = false;
        java.lang.Boolean viewModelSecondOption = null;
        boolean viewModelSecondOptionBoolean = false;
        boolean viewModelSecondOptionJavaLangObjectNull = false;
        java.lang.Boolean viewModelThirdOption = null;
        boolean viewModelThirdOptionBoolean = false;
        boolean viewModelThirdOptionJavaLangObjectNull = false;
        java.lang.Boolean viewModelFourthOption = null;
        boolean viewModelFourthOptionBoolean = false;
        boolean viewModelFourthOptionJavaLangObjectNull = false;
        java.lang.Boolean viewModelFifthOption = null;
        boolean viewModelFifthOptionBoolean = false;
        boolean viewModelFifthOptionJavaLangObjectNull = false;
        java.lang.Boolean viewModelSixthOption = null;
        boolean viewModelSixthOptionBoolean = false;
        boolean viewModelSixthOptionJavaLangObjectNull = false;
        java.lang.Boolean viewModelSeventhOption = null;
        boolean viewModelSeventhOptionBoolean = false;
        boolean viewModelSeventhOptionJavaLangObjectNull = false;
        java.lang.Boolean viewModelEighthOption = null;
        boolean viewModelEighthOptionBoolean = false;
        boolean viewModelEighthOptionJavaLangObjectNull = false;
        java.lang.Boolean viewModelNinthOption = null;
        boolean viewModelNinthOptionBoolean = false;
        boolean viewModelNinthOptionJavaLangObjectNull = false;
        List<String> viewModelValues = null;
        String viewModelSelectedValue = null;
        boolean viewModelContentVisible = false;
        boolean viewModelIsSaveEnabled = false;

        // 0xfffd covers every bit except the fragment bit 0x2, so a pass caused only by
        // setFragment skips all view model reads.
        if ((dirtyFlags & 0xfffdL) != 0) {
            // Each block ORs the flag's own bit with 0x1 (whole model) and 0x8000 (full pass).
            // Here 0xa001 is 0x2000 (ninth flag) plus those two bits.
            if ((dirtyFlags & 0xa001L) != 0) {
                if (viewModel != null) {
                    viewModelNinthOption = viewModel.getNinthFlag();
                }
                viewModelNinthOptionJavaLangObjectNull = (viewModelNinthOption) != (null);
                // safeUnbox turns null into false. A flag of null is therefore shown unchecked and
                // hidden, while Boolean.FALSE is shown unchecked and visible.
                viewModelNinthOptionBoolean = ViewDataBinding.safeUnbox(viewModelNinthOption);
            }
            if ((dirtyFlags & 0x9001L) != 0) {
                if (viewModel != null) {
                    viewModelEighthOption = viewModel.getEighthFlag();
                }
                viewModelEighthOptionBoolean = ViewDataBinding.safeUnbox(viewModelEighthOption);
                viewModelEighthOptionJavaLangObjectNull = (viewModelEighthOption) != (null);
            }
            if ((dirtyFlags & 0x8011L) != 0) {
                if (viewModel != null) {
                    viewModelValues = viewModel.getPowerRange();
                }
            }
            if ((dirtyFlags & 0x8005L) != 0) {
                if (viewModel != null) {
                    // hasPowerRange is read under mask 0x8005, which comes from field id 162 (bit
                    // 0x4).
                    viewModelContentVisible = viewModel.hasPowerRange();
                }
            }
            if ((dirtyFlags & 0x8201L) != 0) {
                if (viewModel != null) {
                    viewModelFifthOption = viewModel.getFifthFlag();
                }
                viewModelFifthOptionJavaLangObjectNull = (viewModelFifthOption) != (null);
                viewModelFifthOptionBoolean = ViewDataBinding.safeUnbox(viewModelFifthOption);
            }
            if ((dirtyFlags & 0x8021L) != 0) {
                if (viewModel != null) {
                    viewModelFirstOption = viewModel.getFirstFlag();
                }
                viewModelFirstOptionBoolean = ViewDataBinding.safeUnbox(viewModelFirstOption);
                viewModelFirstOptionJavaLangObjectNull = (viewModelFirstOption) != (null);
            }
            if ((dirtyFlags & 0x8801L) != 0) {
                if (viewModel != null) {
                    viewModelSeventhOption = viewModel.getSeventhFlag();
                }
                viewModelSeventhOptionBoolean = ViewDataBinding.safeUnbox(viewModelSeventhOption);
                viewModelSeventhOptionJavaLangObjectNull = (viewModelSeventhOption) != (null);
            }
            if ((dirtyFlags & 0x8081L) != 0) {
                if (viewModel != null) {
                    viewModelThirdOption = viewModel.getThirdFlag();
                }
                viewModelThirdOptionBoolean = ViewDataBinding.safeUnbox(viewModelThirdOption);
                viewModelThirdOptionJavaLangObjectNull = (viewModelThirdOption) != (null);
            }
            if ((dirtyFlags & 0x8041L) != 0) {
                if (viewModel != null) {
                    viewModelSecondOption = viewModel.getSecondFlag();
                }
                viewModelSecondOptionBoolean = ViewDataBinding.safeUnbox(viewModelSecondOption);
                viewModelSecondOptionJavaLangObjectNull = (viewModelSecondOption) != (null);
            }
            if ((dirtyFlags & 0x8401L) != 0) {
                if (viewModel != null) {
                    viewModelSixthOption = viewModel.getSixthFlag();
                }
                viewModelSixthOptionJavaLangObjectNull = (viewModelSixthOption) != (null);
                viewModelSixthOptionBoolean = ViewDataBinding.safeUnbox(viewModelSixthOption);
            }
            // Bit 0x4000, which comes from field id 28, controls whether the save button is
            // enabled through hasChanges.
            if ((dirtyFlags & 0xc001L) != 0) {
                if (viewModel != null) {
                    viewModelIsSaveEnabled = viewModel.hasChanges();
                }
            }
            if ((dirtyFlags & 0x8009L) != 0) {
                if (viewModel != null) {
                    viewModelSelectedValue = viewModel.getPower();
                }
            }
            if ((dirtyFlags & 0x8101L) != 0) {
                if (viewModel != null) {
                    viewModelFourthOption = viewModel.getFourthFlag();
                }
                viewModelFourthOptionBoolean = ViewDataBinding.safeUnbox(viewModelFourthOption);
                viewModelFourthOptionJavaLangObjectNull = (viewModelFourthOption) != (null);
            }
        }
        // Without a view model viewModelIsSaveEnabled stays false, so the save button is disabled.
        if ((dirtyFlags & 0xc001L) != 0) {
            this.saveButton.setEnabled(viewModelIsSaveEnabled);
        }
        // Only a full pass attaches the click and inverse listeners. Bit 0x1 alone does not
        // reinstall them, because they read this.viewModel when they fire.
        if ((dirtyFlags & 0x8000L) != 0) {
            // The save button gets helpClickListener, the listener with source id 2.
            this.saveButton.setOnClickListener(this.helpClickListener);
            this.backButton.setOnClickListener(this.backClickListener);
            CompoundButtonBindingAdapter.setListeners(this.mboundView10, null, mboundView10androidCheckedAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.mboundView11, null, mboundView11androidCheckedAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.mboundView12, null, mboundView12androidCheckedAttrChanged);
            CustomSeekBarBindings.bindSeekBarListener(this.mboundView3, null, mboundView3androidSelectedValueAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.mboundView4, null, mboundView4androidCheckedAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.mboundView5, null, mboundView5androidCheckedAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.mboundView6, null, mboundView6androidCheckedAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.mboundView7, null, mboundView7androidCheckedAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.mboundView8, null, mboundView8androidCheckedAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.mboundView9, null, mboundView9androidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x8005L) != 0) {
            // Content visibility follows hasPowerRange. Without a view model it receives false.
            this.contentLayout.setVisibility(BindingAdapters.visibility(viewModelContentVisible));
        }
        // Each check box takes two values from one flag: checked from the unboxed value, and
        // visibility from whether the flag is non-null.
        if ((dirtyFlags & 0x8801L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.mboundView10, viewModelSeventhOptionBoolean);
            this.mboundView10.setVisibility(BindingAdapters.visibility(viewModelSeventhOptionJavaLangObjectNull));
        }
        if ((dirtyFlags & 0x9001L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.mboundView11, viewModelEighthOptionBoolean);
            this.mboundView11.setVisibility(BindingAdapters.visibility(viewModelEighthOptionJavaLangObjectNull));
        }
        if ((dirtyFlags & 0xa001L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.mboundView12, viewModelNinthOptionBoolean);
            this.mboundView12.setVisibility(BindingAdapters.visibility(viewModelNinthOptionJavaLangObjectNull));
        }
        if ((dirtyFlags & 0x8009L) != 0) {
            // Applies getPower under mask 0x8009. getPowerRange reaches the seek bar through
            // setValues under mask 0x8011.
            this.mboundView3.setCurrentValue(viewModelSelectedValue);
        }
        if ((dirtyFlags & 0x8011L) != 0) {
            this.mboundView3.setValues(viewModelValues);
        }
        if ((dirtyFlags & 0x8021L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.mboundView4, viewModelFirstOptionBoolean);
            this.mboundView4.setVisibility(BindingAdapters.visibility(viewModelFirstOptionJavaLangObjectNull));
        }
        if ((dirtyFlags & 0x8041L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.mboundView5, viewModelSecondOptionBoolean);
            this.mboundView5.setVisibility(BindingAdapters.visibility(viewModelSecondOptionJavaLangObjectNull));
        }
        if ((dirtyFlags & 0x8081L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.mboundView6, viewModelThirdOptionBoolean);
            this.mboundView6.setVisibility(BindingAdapters.visibility(viewModelThirdOptionJavaLangObjectNull));
        }
        if ((dirtyFlags & 0x8101L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.mboundView7, viewModelFourthOptionBoolean);
            this.mboundView7.setVisibility(BindingAdapters.visibility(viewModelFourthOptionJavaLangObjectNull));
        }
        if ((dirtyFlags & 0x8201L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.mboundView8, viewModelFifthOptionBoolean);
            this.mboundView8.setVisibility(BindingAdapters.visibility(viewModelFifthOptionJavaLangObjectNull));
        }
        if ((dirtyFlags & 0x8401L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.mboundView9, viewModelSixthOptionBoolean);
            this.mboundView9.setVisibility(BindingAdapters.visibility(viewModelSixthOptionJavaLangObjectNull));
        }
    }

    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;
}
