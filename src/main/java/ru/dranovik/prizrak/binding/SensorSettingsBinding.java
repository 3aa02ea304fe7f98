/*
 * Binds a sensor sensitivity settings screen to a SensorSensitivityState and its fragment, in both
 * directions. Setting the view model registers it as observed field 0, so its property
 * notifications reach onFieldChange. That method turns each known property id into one bit of
 * dirtyFlags. executeBindings then takes and clears those bits under the lock, calls only the
 * getters the bits ask for, and pushes the values into the two checkbox/seek-bar groups and the
 * save button. Four inverse listeners copy checkbox and seek-bar changes back into the state. Back
 * and save clicks reach the fragment through onItemClicked.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.dranovik.prizrak.screens.base.fragment.BaseFragment;
import ru.dranovik.prizrak.screens.settings.settings.guard.sensitivity.model.SensorSensitivityState;

public class SensorSettingsBinding extends SensorSensitivitySettingsBinding implements ru.dranovik.prizrak.listeners.ClickListener.ClickCallback {

    /**
     * No included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps layout ids to their slots in the bindings array, filling slots 11 to 16; slots 0 to 10
     * are found by mapBindings through the views' binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(ru.dranovik.black.R.id.toolbar, 11);
        sViewsWithIds.put(ru.dranovik.black.R.id.title, 12);
        sViewsWithIds.put(ru.dranovik.black.R.id.guideline, 13);
        sViewsWithIds.put(ru.dranovik.black.R.id.guideline2, 14);
        sViewsWithIds.put(ru.dranovik.black.R.id.guideline3, 15);
        sViewsWithIds.put(ru.dranovik.black.R.id.progressDialog, 16);
    }

    /**
     * Pending-change bits: 0x1 means the view model was replaced or all its properties changed,
     * 0x2 the fragment was set, 0x4 to 0x40 one state property each, and 0x80 a full invalidation.
     * The field starts at -1 and is overwritten with 0x80 by invalidateAll in the constructor.
     * Every access is guarded by synchronized(this).
     */
    private long dirtyFlags = -1;

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    @NonNull
    private final android.widget.ImageView backButton;

    @NonNull
    private final android.widget.CheckBox firstCheckBox;

    @NonNull
    private final android.widget.TextView firstLabel;

    @NonNull
    private final ru.dranovik.prizrak.views.seekbar.CustomSeekBar firstSeekBar;

    @NonNull
    private final android.widget.CheckBox secondCheckBox;

    @NonNull
    private final android.widget.TextView secondLabel;

    @NonNull
    private final ru.dranovik.prizrak.views.seekbar.CustomSeekBar secondSeekBar;

    /**
     * Attached to the save button; it reports source id 2, which onItemClicked turns into
     * sendConfiguration on the fragment.
     */
    @Nullable
    private final android.view.View.OnClickListener secondClickListener;

    /**
     * Attached to the back button; it reports source id 1, which calls popBack on the fragment.
     */
    @Nullable
    private final android.view.View.OnClickListener firstClickListener;

    /**
     * Inverse binding for the first checkbox: it reads the checked state and stores it in the
     * current view model. A change made while no view model is set is dropped.
     */
    private androidx.databinding.InverseBindingListener firstCheckedListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            boolean firstEnabled = firstCheckBox.isChecked();
            SensorSensitivityState state = viewModel;
            if ((state != null)) {
                state.setFirstEnabled(firstEnabled);
            }
        }
    };
    /**
     * Same write-back for the first seek bar: its current string value goes to setFirstLevel.
     */
    private androidx.databinding.InverseBindingListener firstValueListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String firstLevel = firstSeekBar.getCurrentValue();
            SensorSensitivityState state = viewModel;
            if ((state != null)) {
                state.setFirstLevel(firstLevel);
            }
        }
    };
    /**
     * Write-back of the second checkbox into setSecondEnabled, skipped when the view model is
     * null.
     */
    private androidx.databinding.InverseBindingListener secondCheckedListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            boolean secondEnabled = secondCheckBox.isChecked();
            SensorSensitivityState state = viewModel;
            if ((state != null)) {
                state.setSecondEnabled(secondEnabled);
            }
        }
    };
    /**
     * Write-back of the second seek bar's current value into setSecondLevel, skipped when the view
     * model is null.
     */
    private androidx.databinding.InverseBindingListener secondValueListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String secondLevel = secondSeekBar.getCurrentValue();
            SensorSensitivityState state = viewModel;
            if ((state != null)) {
                state.setSecondLevel(secondLevel);
            }
        }
    };


    /**
     * mapBindings collects 17 views from root (slots 0 to 16), and the private constructor hands
     * them out by fixed slot.
     */
    public SensorSettingsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private SensorSettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the number of observed fields, which matches the single registration slot 0
        // used by setViewModel. The superclass receives the views it declares, each cast from its
        // fixed slot.
        super(bindingComponent, root, 1
                , (android.widget.Button) bindings[10]
                , (androidx.constraintlayout.widget.Guideline) bindings[13]
                , (androidx.constraintlayout.widget.Guideline) bindings[14]
                , (androidx.constraintlayout.widget.Guideline) bindings[15]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.LinearLayout) bindings[6]
                , (ru.dranovik.prizrak.views.progress.CommandProgressDialog) bindings[16]
                , (android.widget.TextView) bindings[12]
                , (android.widget.FrameLayout) bindings[11]
        );
        // Clears the binding tags by which mapBindings located these views, so the live views
        // carry no leftover tag.
        this.saveButton.setTag(null);
        this.leftLayout.setTag(null);
        this.rightLayout.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backButton = (android.widget.ImageView) bindings[1];
        this.backButton.setTag(null);
        this.firstCheckBox = (android.widget.CheckBox) bindings[3];
        this.firstCheckBox.setTag(null);
        this.firstLabel = (android.widget.TextView) bindings[4];
        this.firstLabel.setTag(null);
        this.firstSeekBar = (ru.dranovik.prizrak.views.seekbar.CustomSeekBar) bindings[5];
        this.firstSeekBar.setTag(null);
        this.secondCheckBox = (android.widget.CheckBox) bindings[7];
        this.secondCheckBox.setTag(null);
        this.secondLabel = (android.widget.TextView) bindings[8];
        this.secondLabel.setTag(null);
        this.secondSeekBar = (ru.dranovik.prizrak.views.seekbar.CustomSeekBar) bindings[9];
        this.secondSeekBar.setTag(null);
        // Tags root with this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // listeners
        this.secondClickListener = new ru.dranovik.prizrak.listeners.ClickListener(this, 2);
        this.firstClickListener = new ru.dranovik.prizrak.listeners.ClickListener(this, 1);
        // Schedules the first full bind, which attaches every listener and reads every state
        // property.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 0x80 alone. Every mask in executeBindings includes
            // 0x80, so this one bit forces every view update.
            dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 127 is the fragment and 241 the view model. Any other id changes nothing and
        // returns false.
        if (127 == variableId) {
            setFragment((ru.dranovik.prizrak.screens.settings.settings.guard.sensors.fragment.SensorSensitivitySettingsFragment) variable);
        }
        else if (241 == variableId) {
            setViewModel((ru.dranovik.prizrak.screens.settings.settings.guard.sensitivity.model.SensorSensitivityState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable ru.dranovik.prizrak.screens.settings.settings.guard.sensors.fragment.SensorSensitivitySettingsFragment Fragment) {
        this.fragment = Fragment;
        synchronized(this) {
            // Bit 0x2 is outside the 0xfd read mask and outside every view mask, so a fragment
            // change updates no views. The click handlers read this.fragment at click time
            // instead.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ru.dranovik.prizrak.screens.settings.settings.guard.sensitivity.model.SensorSensitivityState ViewModel) {
        // Moves the observation from any previous state to the new one before the field is
        // replaced, so only the current state's notifications set dirty bits.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x1 is part of every state mask, so a new or null view model refreshes all
            // state-driven views. With null, both checkboxes are unchecked and each group gets the
            // visibility computed for false.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(241);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the registered view model, is observed; other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ru.dranovik.prizrak.screens.settings.settings.guard.sensitivity.model.SensorSensitivityState) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ru.dranovik.prizrak.screens.settings.settings.guard.sensitivity.model.SensorSensitivityState ViewModel, int fieldId) {
        // fieldId 0 means all properties changed and is treated like a new view model (0x1). Each
        // other listed id dirties only the views of one property. Unknown ids return false and
        // leave the flags untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 229) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 230) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 246) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 247) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 28) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onItemClicked(int sourceId, View view) {
        switch(sourceId) {
            // Back button: the fragment is held as a BaseFragment so that popBack can be called on
            // it.
            case 1: {
                // localize variables for thread safety
                // fragment
                BaseFragment fragment = this.fragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.popBack();
                }
                break;
            }
            // Save button: asks the fragment to send the configuration.
            case 2: {
                // localize variables for thread safety
                // fragment
                ru.dranovik.prizrak.screens.settings.settings.guard.sensors.fragment.SensorSensitivitySettingsFragment fragment = this.fragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.sendConfiguration();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear the flags under the lock, so changes that arrive during the bind set
        // fresh bits and lead to another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.getLevelOptions()
        java.util.List<String> viewModelGetLevelOptions = null;
        // viewModel.getSecondEnabled() != null
        boolean viewModelSecondEnabledNotNull = false;
        // unboxed viewModel.getSecondEnabled()
        boolean viewModelSecondEnabled = false;
        // viewModel.getFirstEnabled() != null
        boolean viewModelFirstEnabledNotNull = false;
        // unboxed viewModel.getFirstEnabled()
        boolean viewModelFirstEnabled = false;
        // viewModel.getFirstLevel()
        String viewModelGetFirstLevel = null;
        // viewModel.getFirstLevel() != null
        boolean viewModelGetFirstLevelNotNull = false;
        // viewModel.getSecondLevel()
        String viewModelGetSecondLevel = null;
        // viewModel.getSecondLevel() != null
        boolean viewModelGetSecondLevelNotNull = false;
        // viewModel.isChanged()
        boolean viewModelChanged = false;
        // viewModel
        ru.dranovik.prizrak.screens.settings.settings.guard.sensitivity.model.SensorSensitivityState viewModel = this.viewModel;

        // Getters run only when some bit other than the fragment bit is set, and each getter has
        // its own mask. For example, a notification for field 246 sets 0x10, which matches only
        // 0x91. So only getSecondEnabled is read, and only the right group and second checkbox are
        // touched.
        if ((dirtyFlags & 0xfdL) != 0) {
            if ((dirtyFlags & 0x81L) != 0 && viewModel != null) {
                // read viewModel.getLevelOptions()
                viewModelGetLevelOptions = viewModel.getLevelOptions();
            }
            if ((dirtyFlags & 0x91L) != 0) {
                Boolean viewModelSecondEnabledBoxed = null;
                if (viewModel != null) {
                    // read viewModel.getSecondEnabled()
                    viewModelSecondEnabledBoxed = viewModel.getSecondEnabled();
                }
                // safeUnbox maps a null Boolean to false, so a missing value unchecks the box. The
                // separate non-null flag drives the group's visibility.
                viewModelSecondEnabled = safeUnbox(viewModelSecondEnabledBoxed);
                viewModelSecondEnabledNotNull = viewModelSecondEnabledBoxed != null;
            }
            if ((dirtyFlags & 0x85L) != 0) {
                Boolean viewModelFirstEnabledBoxed = null;
                if (viewModel != null) {
                    // read viewModel.getFirstEnabled()
                    viewModelFirstEnabledBoxed = viewModel.getFirstEnabled();
                }
                viewModelFirstEnabled = safeUnbox(viewModelFirstEnabledBoxed);
                viewModelFirstEnabledNotNull = viewModelFirstEnabledBoxed != null;
            }
            if ((dirtyFlags & 0x89L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getFirstLevel()
                    viewModelGetFirstLevel = viewModel.getFirstLevel();
                }
                // A null level both hides the label and seek bar and is passed as is to
                // setCurrentValue.
                viewModelGetFirstLevelNotNull = viewModelGetFirstLevel != null;
            }
            // Without a view model, viewModelChanged stays false and the save button is disabled.
            if ((dirtyFlags & 0xc1L) != 0 && viewModel != null) {
                // read viewModel.isChanged()
                viewModelChanged = viewModel.isChanged();
            }
            if ((dirtyFlags & 0xa1L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getSecondLevel()
                    viewModelGetSecondLevel = viewModel.getSecondLevel();
                }
                viewModelGetSecondLevelNotNull = viewModelGetSecondLevel != null;
            }
        }

        if ((dirtyFlags & 0xc1L) != 0) {
            this.saveButton.setEnabled(viewModelChanged);
        }
        // Listeners are attached only on full invalidation. Passing null as the checked-change
        // listener leaves the inverse listeners as the only receivers of checkbox changes.
        if ((dirtyFlags & 0x80L) != 0) {
            this.saveButton.setOnClickListener(secondClickListener);
            this.backButton.setOnClickListener(firstClickListener);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.firstCheckBox, null, firstCheckedListener);
            ru.dranovik.prizrak.views.seekbar.CustomSeekBarBindings.bindSeekBarListener(this.firstSeekBar, null,
                firstValueListener);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.secondCheckBox, null, secondCheckedListener);
            ru.dranovik.prizrak.views.seekbar.CustomSeekBarBindings.bindSeekBarListener(this.secondSeekBar, null,
                secondValueListener);
        }
        if ((dirtyFlags & 0x85L) != 0) {
            // The left group's visibility depends on whether getFirstEnabled returned non-null,
            // not on its value; setChecked uses the unboxed value.
            this.leftLayout.setVisibility(ru.dranovik.prizrak.screens.common.util.BindingAdapters.visibility(viewModelFirstEnabledNotNull));
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.firstCheckBox, viewModelFirstEnabled);
        }
        if ((dirtyFlags & 0x91L) != 0) {
            this.rightLayout.setVisibility(ru.dranovik.prizrak.screens.common.util.BindingAdapters.visibility(viewModelSecondEnabledNotNull));
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.secondCheckBox, viewModelSecondEnabled);
        }
        if ((dirtyFlags & 0x89L) != 0) {
            this.firstLabel.setVisibility(ru.dranovik.prizrak.screens.common.util.BindingAdapters.visibility(viewModelGetFirstLevelNotNull));
            this.firstSeekBar.setVisibility(ru.dranovik.prizrak.screens.common.util.BindingAdapters.visibility(viewModelGetFirstLevelNotNull));
            this.firstSeekBar.setCurrentValue(viewModelGetFirstLevel);
        }
        // Both seek bars share one option list. It is refreshed only when the view model is
        // replaced or everything is invalidated (0x81); with no view model, both get null.
        if ((dirtyFlags & 0x81L) != 0) {
            this.firstSeekBar.setValues(viewModelGetLevelOptions);
            this.secondSeekBar.setValues(viewModelGetLevelOptions);
        }
        // Mirrors the first level block for the second seek bar, driven by 0x20 from field 247.
        if ((dirtyFlags & 0xa1L) != 0) {
            this.secondLabel.setVisibility(ru.dranovik.prizrak.screens.common.util.BindingAdapters.visibility(viewModelGetSecondLevelNotNull));
            this.secondSeekBar.setVisibility(ru.dranovik.prizrak.screens.common.util.BindingAdapters.visibility(viewModelGetSecondLevelNotNull));
            this.secondSeekBar.setCurrentValue(viewModelGetSecondLevel);
        }
    }
}
