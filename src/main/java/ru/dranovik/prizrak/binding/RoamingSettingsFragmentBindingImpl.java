/*
 * Binds the roaming settings screen's views to a SimSettings view model and a
 * RoamingSettingsFragment. The static tables and the constructor find every view in the inflated
 * layout, including two included nav-item layouts. Setters and observed property changes set bits
 * in dirtyFlags and request a rebind, and executeBindings then reads only the view-model values
 * whose bits are set and pushes them into the checkboxes, the button and the visibility of the
 * rows. In the other direction, five InverseBindingListeners copy checkbox changes back into the
 * view model, and four ClickListener ids send taps to the fragment.
 */
package ru.dranovik.prizrak.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import ru.dranovik.prizrak.listeners.ClickListener;
import ru.dranovik.prizrak.screens.base.fragment.BaseFragment;
import ru.dranovik.prizrak.screens.common.util.BindingAdapters;
import ru.dranovik.prizrak.screens.settings.settings.roaming.fragment.RoamingSettingsFragment;
import ru.dranovik.prizrak.screens.settingsnav.SettingsItem;
import ru.dranovik.prizrak.screens.settings.sim.SimSettings;
import ru.dranovik.prizrak.views.progress.CommandProgressDialog;

/**
 * Implements ClickCallback so that all four ClickListener instances built in the constructor
 * report back to onItemClicked, each with its own id.
 */
public class RoamingSettingsFragmentBindingImpl extends RoamingSettingsFragmentBinding implements ClickListener.ClickCallback {

    /**
     * Says which of the 19 binding slots are filled by included layouts; it is built once in the
     * static block.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the layout ids of views this class binds nothing to (toolbar, title, guidelines,
     * progress dialog) to slots 13 to 18, which are passed to the base class.
     */
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;
    private final ImageView backButton;
    private final CheckBox firstCheckBox;
    private final CheckBox secondCheckBox;
    private final CheckBox thirdCheckBox;
    private final CheckBox fourthCheckBox;
    private final CheckBox fifthCheckBox;
    private final TextView statusText;
    private final FrameLayout firstOptionRow;
    /**
     * Binding of the layout included inside firstOptionRow; executeBindings sets its view model
     * from createSim1Item.
     */
    private final ViewModelBinding navItemBinding1;
    private final FrameLayout secondOptionRow;
    private final ViewModelBinding navItemBinding2;
    /**
     * The four click listeners are made once in the constructor and attached only on a full rebind
     * (bit 0x200).
     */
    private final View.OnClickListener backClickListener;
    private final View.OnClickListener secondRowClickListener;
    private final View.OnClickListener buttonClickListener;
    private final View.OnClickListener firstRowClickListener;
    /**
     * Inverse half of the two-way binding: when the user toggles the first checkbox, its new state
     * is written to sim1Enabled. With no view model set, the change is dropped and only the box
     * itself shows it.
     */
    private InverseBindingListener firstCheckBoxListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = firstCheckBox.isChecked();
            SimSettings viewModel = RoamingSettingsFragmentBindingImpl.this.viewModel;
            if (viewModel != null) {
                viewModel.setSim1Enabled(checked);
            }
        }
    };
    /**
     * Same pattern, writing the second checkbox into sim2Enabled.
     */
    private InverseBindingListener secondCheckBoxListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = secondCheckBox.isChecked();
            SimSettings viewModel = RoamingSettingsFragmentBindingImpl.this.viewModel;
            if (viewModel != null) {
                viewModel.setSim2Enabled(checked);
            }
        }
    };
    /**
     * Same pattern, writing the third checkbox into sim1Visible.
     */
    private InverseBindingListener thirdCheckBoxListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = thirdCheckBox.isChecked();
            SimSettings viewModel = RoamingSettingsFragmentBindingImpl.this.viewModel;
            if (viewModel != null) {
                viewModel.setSim1Visible(checked);
            }
        }
    };
    /**
     * Same pattern, writing the fourth checkbox into sim2Visible.
     */
    private InverseBindingListener fourthCheckBoxListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = fourthCheckBox.isChecked();
            SimSettings viewModel = RoamingSettingsFragmentBindingImpl.this.viewModel;
            if (viewModel != null) {
                viewModel.setSim2Visible(checked);
            }
        }
    };
    /**
     * Same pattern, writing the fifth checkbox into esimEnabled.
     */
    private InverseBindingListener fifthCheckBoxListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = fifthCheckBox.isChecked();
            SimSettings viewModel = RoamingSettingsFragmentBindingImpl.this.viewModel;
            if (viewModel != null) {
                viewModel.setEsimEnabled(checked);
            }
        }
    };
    /**
     * One bit per source of change: 0x1 the view model object, 0x2 the fragment, 0x4 to 0x100
     * single view-model properties reported through onViewModelChanged, and 0x200 a full rebind.
     * It starts as all ones, but the constructor's invalidateAll replaces that with 0x200 before
     * any binding runs.
     */
    private long dirtyFlags = -1;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        String[] includeLayouts = {"item_nav_to_fragment_include"};
        int[] includeLayoutRes = {ru.dranovik.black.R.layout.item_nav_to_fragment_include};
        // Slot 8 (firstOptionRow) holds an item_nav_to_fragment_include whose binding goes to slot
        // 11; slot 9 likewise sends its binding to slot 12.
        sIncludes.setIncludes(8, includeLayouts, new int[]{11}, includeLayoutRes);
        sIncludes.setIncludes(9, includeLayouts, new int[]{12}, includeLayoutRes);
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ru.dranovik.black.R.id.toolbar, 13);
        sViewsWithIds.put(ru.dranovik.black.R.id.title, 14);
        sViewsWithIds.put(ru.dranovik.black.R.id.guideline, 15);
        sViewsWithIds.put(ru.dranovik.black.R.id.guideline2, 16);
        sViewsWithIds.put(ru.dranovik.black.R.id.guideline3, 17);
        sViewsWithIds.put(ru.dranovik.black.R.id.progressDialog, 18);
    }


    public RoamingSettingsFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated view tree once and returns a 19-entry array indexed by
        // the slot numbers set up in the static block.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private RoamingSettingsFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields; only the view model, registered as local
        // field 0 in setViewModel, is observed.
        super(bindingComponent, root, 1
                , (Button) bindings[10]
                , (Guideline) bindings[15]
                , (Guideline) bindings[16]
                , (Guideline) bindings[17]
                , (CommandProgressDialog) bindings[18]
                , (TextView) bindings[14]
                , (FrameLayout) bindings[13]
        );
        // Clears the tags that mapBindings used to find each bound view; setRootTag then tags the
        // root so the binding can be found from it.
        this.button.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backButton = (ImageView) bindings[1];
        this.backButton.setTag(null);
        this.firstCheckBox = (CheckBox) bindings[2];
        this.firstCheckBox.setTag(null);
        this.secondCheckBox = (CheckBox) bindings[3];
        this.secondCheckBox.setTag(null);
        this.thirdCheckBox = (CheckBox) bindings[4];
        this.thirdCheckBox.setTag(null);
        this.fourthCheckBox = (CheckBox) bindings[5];
        this.fourthCheckBox.setTag(null);
        this.fifthCheckBox = (CheckBox) bindings[6];
        this.fifthCheckBox.setTag(null);
        this.statusText = (TextView) bindings[7];
        this.statusText.setTag(null);
        this.firstOptionRow = (FrameLayout) bindings[8];
        this.firstOptionRow.setTag(null);
        this.navItemBinding1 = (ViewModelBinding) bindings[11];
        // Registers the included binding as a child so it follows this binding's lifecycle.
        setContainedBinding(this.navItemBinding1);
        this.secondOptionRow = (FrameLayout) bindings[9];
        this.secondOptionRow.setTag(null);
        this.navItemBinding2 = (ViewModelBinding) bindings[12];
        setContainedBinding(this.navItemBinding2);
        setRootTag(root);
        // The ids given here are the case labels of onItemClicked: 1 back, 2 first row, 3 second
        // row, 4 button.
        backClickListener = new ClickListener(this, 1);
        secondRowClickListener = new ClickListener(this, 3);
        buttonClickListener = new ClickListener(this, 4);
        firstRowClickListener = new ClickListener(this, 2);
        // Forces the first executeBindings to run the full pass, attaching listeners and reading
        // every view-model value.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are read under the same lock the writers use; the included bindings are asked
        // afterwards, so pending child work also counts.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (navItemBinding1.hasPendingBindings()) {
            return true;
        }
        if (navItemBinding2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR: 0x200 alone already lies in every mask executeBindings tests, so
            // older bits add nothing.
            dirtyFlags = 0x200L;
        }
        navItemBinding1.invalidateAll();
        navItemBinding2.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the view model, is registered, so any other id is ignored and
        // reported as unhandled.
        switch (localFieldId) {
            case 0:
                return onViewModelChanged((SimSettings) object, fieldId);
        }
        return false;
    }

    // field ids are the numbers of the generated BR class
    private boolean onViewModelChanged(SimSettings viewModel, int fieldId) {
        // Each recognized property sets its own bit and returns true so a rebind follows. fieldId
        // 0 marks the whole object changed with 0x1, which every view-model mask in
        // executeBindings includes. For example, fieldId 113 sets 0x10, which matches only the
        // 0x211 masks, so only sim1Visible is read again and only the third checkbox is updated.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 35) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 34) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 113) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 112) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 114) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 65) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == 28) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        // Unlisted property ids leave the flags alone, so no rebind follows.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns false for any other variable id so the caller can tell the variable does not
        // belong to this layout.
        if (127 == variableId) {
            setFragment((RoamingSettingsFragment) variable);
        } else if (241 == variableId) {
            setViewModel((SimSettings) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(RoamingSettingsFragment Fragment) {
        // Bit 0x2 lies outside 0x3fd, so a new fragment changes no view; it is read only later,
        // when a click arrives in onItemClicked.
        this.fragment = Fragment;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    @Override
    public void setViewModel(SimSettings ViewModel) {
        // Moves the observer from the old view model to the new one before the field is replaced,
        // so later property changes of the new object reach onViewModelChanged; passing null just
        // removes the observer.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x1 alone matches every view-model mask but not 0x200, so all values are read again
            // while the listeners are not attached again.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(241);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock: bits that another thread sets while binding runs
        // survive for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SimSettings viewModel = this.viewModel;
        // These defaults stay when the view model is null: all checkboxes unchecked, the button
        // disabled, nav items null, and dualSim false, so the fifth checkbox gets visibility(true)
        // and the three dual-SIM views get visibility(false).
        boolean viewModelSim2Enabled = false;
        boolean viewModelSim1Enabled = false;
        SettingsItem viewModelCreateSim2Item = null;
        boolean viewModelSim2Visible = false;
        SettingsItem viewModelCreateSim1Item = null;
        int viewModelShowEsimAndroidViewViewVISIBLEViewModelShowEsimViewGONE = 0;
        int viewModelDualSimAndroidViewViewVISIBLEViewModelDualSimViewGONE = 0;
        boolean viewModelEsimEnabled = false;
        boolean viewModelDualSim = false;
        boolean viewModelSim1Visible = false;
        boolean viewModelHasChanges = false;

        // 0x3fd is every bit except the fragment's 0x2, so a pass started only by setFragment
        // reads nothing.
        if ((dirtyFlags & 0x3fdL) != 0) {

            if ((dirtyFlags & 0x209L) != 0) {
                if (viewModel != null) {
                    // read viewModel.sim2Enabled
                    viewModelSim2Enabled = viewModel.getSim2Enabled();
                }
            }
            if ((dirtyFlags & 0x211L) != 0) {
                if (viewModel != null) {
                    // read viewModel.sim1Visible
                    viewModelSim1Visible = viewModel.getSim1Visible();
                }
            }
            if ((dirtyFlags & 0x201L) != 0) {
                // Both items are built only when the whole view model changed or on a full rebind,
                // since no single-property bit is in 0x201.
                if (viewModel != null) {
                    // read viewModel.createSim2Item()
                    viewModelCreateSim2Item = viewModel.createSim2Item();
                    // read viewModel.createSim1Item()
                    viewModelCreateSim1Item = viewModel.createSim1Item();
                }
            }
            if ((dirtyFlags & 0x221L) != 0) {
                if (viewModel != null) {
                    // read viewModel.sim2Visible
                    viewModelSim2Visible = viewModel.getSim2Visible();
                }
            }
            // hasChanges is read again for bit 0x100 (fieldId 28) as well as in the whole-object
            // cases.
            if ((dirtyFlags & 0x301L) != 0) {
                if (viewModel != null) {
                    // read viewModel.hasChanges
                    viewModelHasChanges = viewModel.hasChanges();
                }
            }
            if ((dirtyFlags & 0x241L) != 0) {
                if (viewModel != null) {
                    // read viewModel.esimEnabled
                    viewModelEsimEnabled = viewModel.getEsimEnabled();
                }
            }
            if ((dirtyFlags & 0x281L) != 0) {

                if (viewModel != null) {
                    // read viewModel.dualSim
                    viewModelDualSim = viewModel.getDualSim();
                }
                // read !viewModel.dualSim
                boolean viewModelDualSimInverse = !viewModelDualSim;
                // The fifth checkbox gets the opposite of the three dual-SIM views: with dualSim
                // true, the status text and both option rows get visibility(true) and the fifth
                // box gets visibility(false), and the reverse when it is false.
                viewModelShowEsimAndroidViewViewVISIBLEViewModelShowEsimViewGONE = BindingAdapters.visibility(viewModelDualSimInverse);
                viewModelDualSimAndroidViewViewVISIBLEViewModelDualSimViewGONE = BindingAdapters.visibility(viewModelDualSim);
            }
            if ((dirtyFlags & 0x205L) != 0) {
                if (viewModel != null) {
                    // read viewModel.sim1Enabled
                    viewModelSim1Enabled = viewModel.getSim1Enabled();
                }
            }
        }
        // The save button is enabled only while the view model reports unsaved changes.
        if ((dirtyFlags & 0x301L) != 0) {
            this.button.setEnabled(viewModelHasChanges);
        }
        // Listeners are attached only on a full rebind; they never change, so attaching them again
        // on each property change would be wasted work.
        if ((dirtyFlags & 0x200L) != 0) {
            this.button.setOnClickListener(buttonClickListener);
            this.backButton.setOnClickListener(backClickListener);
            // Each checkbox gets only the inverse listener; the null leaves no separate
            // checked-change callback.
            CompoundButtonBindingAdapter.setListeners(this.firstCheckBox, null, firstCheckBoxListener);
            CompoundButtonBindingAdapter.setListeners(this.secondCheckBox, null, secondCheckBoxListener);
            CompoundButtonBindingAdapter.setListeners(this.thirdCheckBox, null, thirdCheckBoxListener);
            CompoundButtonBindingAdapter.setListeners(this.fourthCheckBox, null, fourthCheckBoxListener);
            CompoundButtonBindingAdapter.setListeners(this.fifthCheckBox, null, fifthCheckBoxListener);
            this.firstOptionRow.setOnClickListener(firstRowClickListener);
            this.secondOptionRow.setOnClickListener(secondRowClickListener);
        }
        // CompoundButtonBindingAdapter.setChecked skips the call when the box already has that
        // state, so a value written back by an inverse listener does not set off another change.
        if ((dirtyFlags & 0x205L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.firstCheckBox, viewModelSim1Enabled);
        }
        if ((dirtyFlags & 0x209L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.secondCheckBox, viewModelSim2Enabled);
        }
        if ((dirtyFlags & 0x211L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.thirdCheckBox, viewModelSim1Visible);
        }
        if ((dirtyFlags & 0x221L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.fourthCheckBox, viewModelSim2Visible);
        }
        if ((dirtyFlags & 0x241L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.fifthCheckBox, viewModelEsimEnabled);
        }
        if ((dirtyFlags & 0x281L) != 0) {
            this.fifthCheckBox.setVisibility(viewModelShowEsimAndroidViewViewVISIBLEViewModelShowEsimViewGONE);
            this.statusText.setVisibility(viewModelDualSimAndroidViewViewVISIBLEViewModelDualSimViewGONE);
            this.firstOptionRow.setVisibility(viewModelDualSimAndroidViewViewVISIBLEViewModelDualSimViewGONE);
            this.secondOptionRow.setVisibility(viewModelDualSimAndroidViewViewVISIBLEViewModelDualSimViewGONE);
        }
        // Handing the new items to the included bindings only marks them dirty; the
        // executeBindingsOn calls below then render them in this same pass.
        if ((dirtyFlags & 0x201L) != 0) {
            this.navItemBinding1.setViewModel(viewModelCreateSim1Item);
            this.navItemBinding2.setViewModel(viewModelCreateSim2Item);
        }
        // Runs the pending work of the included layouts after their view models are set, so they
        // show the items set just above without waiting for a separate rebind.
        ViewDataBinding.executeBindingsOn(navItemBinding1);
        ViewDataBinding.executeBindingsOn(navItemBinding2);
    }

    @Override
    public final void onItemClicked(int position, View view) {
        // The fragment is read at click time, so taps made before setFragment, or while the
        // fragment is null, do nothing; an unknown id also falls through silently.
        switch (position) {
            case 1: {
                BaseFragment fragment = this.fragment;
                if ((fragment != null)) {
                    fragment.popBack();
                }
                break;
            }
            case 3: {
                RoamingSettingsFragment fragment = this.fragment;
                if ((fragment != null)) {
                    fragment.disableRoaming();
                }
                break;
            }
            // Id 4 belongs to the button's listener, and the button is enabled only while
            // hasChanges is true, as bound in executeBindings.
            case 4: {
                RoamingSettingsFragment fragment = this.fragment;
                if ((fragment != null)) {
                    fragment.saveSettings();
                }
                break;
            }
            // The first row (SIM 1) maps to enableRoaming, which opens SIM index 0, and the second
            // row (id 3, SIM 2) to disableRoaming, which opens index 1.
            case 2: {
                RoamingSettingsFragment fragment = this.fragment;
                if ((fragment != null)) {
                    fragment.enableRoaming();
                }
                break;
            }
        }
    }
}
