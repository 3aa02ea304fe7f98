/*
 * Binds the seasonal comfort settings layout to a SeasonComfortModeViewModel and a
 * SeasonalComfortSettingsFragment. It keeps a mode picker, an automatic check box, a save button
 * and two navigation rows (summer and winter) in step with the model. Setters and model property
 * notifications only OR bits into mDirtyFlags and ask for a rebind. executeBindings later
 * snapshots and clears those bits, reads just the model values whose bits are set, and pushes them
 * into the views and into the two included row bindings. The picker and check box are two-way,
 * because inverse listeners copy user edits back into the model. Clicks travel through
 * ClickListener ids into onItemClicked, which calls the fragment held at the moment of the click.
 */
package ru.dranovik.prizrak.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.listeners.ClickListener;
import ru.dranovik.prizrak.screens.base.fragment.BaseFragment;
import ru.dranovik.prizrak.screens.common.util.BindingAdapters;
import ru.dranovik.prizrak.screens.settings.settings.comfort.seasonal.model.SeasonComfortModeViewModel;
import ru.dranovik.prizrak.screens.settings.settings.comfort.seasonal_comfort.fragment.SeasonalComfortSettingsFragment;
import ru.dranovik.prizrak.screens.settingsnav.SettingsItem;

public class SeasonalComfortSettingsBinding extends SeasonalComfortSettingsFragmentBinding implements ClickListener.ClickCallback {

    /**
     * Each of these routes a click into onItemClicked with its own id: back 1 (icon), second 2
     * (content frame), third 3 (footer frame) and fourth 4 (action button). They are attached to
     * views only during a full-refresh pass.
     */
    private final View.OnClickListener backClickListener;
    private final View.OnClickListener thirdClickListener;
    private final View.OnClickListener secondClickListener;
    private final View.OnClickListener fourthClickListener;
    /**
     * Runs when the user turns the picker and copies its current value into the model's selected
     * index; the change is dropped if no model is bound. executeBindings pushes the index the
     * other way, so the picker and the model stay equal in both directions.
     */
    private InverseBindingListener pickerValueListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getSelectedIndex()
            //         is viewModel.setSelectedIndex(value)
            int viewModelSelectedIndex = numberPicker.getValue();
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            SeasonComfortModeViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModel.setSelectedIndex(((int) (viewModelSelectedIndex)));
            }
        }
    };
    /**
     * Same two-way path for the check box: a user toggle writes its checked state through
     * setAutomatic, and is ignored while mViewModel is null.
     */
    private InverseBindingListener checkedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.isAutomatic()
            //         is viewModel.setAutomatic(value)
            boolean viewModelAutomaticGet = enabledCheckBox.isChecked();
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            SeasonComfortModeViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModel.setAutomatic(((boolean) (viewModelAutomaticGet)));
            }
        }
    };
    /**
     * Bits: 0x1 model replaced or all its properties changed, 0x2 fragment, 0x4 mode labels, 0x8
     * last index, 0x10 first index, 0x20 selected index, 0x40 automatic, 0x80 summer available,
     * 0x100 winter available, 0x200 has changes, 0x400 full refresh. 0x800 and 0x1000 exist only
     * in the local copy inside executeBindings. The field starts at -1L, but the constructor's
     * invalidateAll replaces that with 0x400.
     */
    private long mDirtyFlags = -1L;

    public SeasonalComfortSettingsBinding(DataBindingComponent bindingComponent, View root) {
        // Maps 20 views of root into an array whose slots are fixed by sIncludes and
        // sViewsWithIds, then hands that array to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 6 and 8 (content frame and footer frame) each hold an item_nav_to_fragment_include
        // whose binding lands in slot 10 and 11; these become primaryNavItem and secondaryNavItem.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(6, 
            new String[] {"item_nav_to_fragment_include"},
            new int[] {10},
            new int[] { R.layout.item_nav_to_fragment_include});
        sIncludes.setIncludes(8, 
            new String[] {"item_nav_to_fragment_include"},
            new int[] {11},
            new int[] { R.layout.item_nav_to_fragment_include});
        // Views located by id, with their array slots 12 to 19. They are handed to the superclass
        // constructor and are never updated by this class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 12);
        sViewsWithIds.put(R.id.title, 13);
        sViewsWithIds.put(R.id.guideline, 14);
        sViewsWithIds.put(R.id.guideline2, 15);
        sViewsWithIds.put(R.id.guideline3, 16);
        sViewsWithIds.put(R.id.frameLayout16, 17);
        sViewsWithIds.put(R.id.textView1, 18);
        sViewsWithIds.put(R.id.progressDialog, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.ImageView iconView;
    @NonNull
    private final android.widget.NumberPicker numberPicker;
    @NonNull
    private final androidx.cardview.widget.CardView cardView;
    @NonNull
    private final android.view.View contentView;
    @NonNull
    private final android.widget.FrameLayout contentFrame;
    /**
     * Binding of the include inside contentFrame; it receives the model's summer item.
     */
    @Nullable
    private final ViewModelBinding primaryNavItem;
    @NonNull
    private final android.view.View footerView;
    @NonNull
    private final android.widget.FrameLayout footerFrame;
    /**
     * Binding of the include inside footerFrame; it receives the model's winter item.
     */
    @Nullable
    private final ViewModelBinding secondaryNavItem;

    @Override
    public boolean hasPendingBindings() {
        // Own bits are checked under the lock. The two includes are asked as well, since their
        // pending work only runs through executeBindingsOn at the end of this binding's pass.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (primaryNavItem.hasPendingBindings()) {
            return true;
        }
        if (secondaryNavItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR, so 0x400 alone remains. Every view update in
                // executeBindings tests a mask containing 0x400, so this one bit refreshes all
                // views and re-attaches all listeners.
                mDirtyFlags = 1024L;
        }
        // The includes are invalidated too, so they redo all their own views when
        // executeBindingsOn runs them.
        primaryNavItem.invalidateAll();
        secondaryNavItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only ids 127 and 241 are accepted. An object of the wrong type throws ClassCastException
        // at the cast, and any other id returns false without touching state.
        boolean variableSet = true;
        // 127: fragment, 241: viewModel
        if (127 == variableId) {
            setFragment((SeasonalComfortSettingsFragment) variable);
        }
        else if (241 == variableId) {
            setViewModel((SeasonComfortModeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable SeasonalComfortSettingsFragment Fragment) {
        // The fragment is read only when a click arrives, so setting it changes no view. Bit 0x2
        // lies outside the 0x7fd read mask, so a fragment-only pass reads nothing from the model.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable SeasonComfortModeViewModel ViewModel) {
        // Moves observation slot 0 to the new model (or to nothing for null), so its later
        // property notifications reach onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 is part of every read mask, so a new model refreshes all model-driven views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(241);
        super.requestRebind();
    }

    @Override
    public final void onItemClicked(int clickId, View view) {
        // Ids match the listeners built in the constructor. If no fragment is bound when the click
        // arrives, the click does nothing.
        switch(clickId) {
            case 1: {
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                BaseFragment fragment = mFragment;

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.popBack();
                }
                break;
            }
            case 4: {
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                SeasonalComfortSettingsFragment fragment = mFragment;

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    // The action button is enabled only while the model reports changes (mask
                    // 0x601).
                    fragment.saveSettings();
                }
                break;
            }
            case 3: {
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                SeasonalComfortSettingsFragment fragment = mFragment;

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    // Footer frame, the row whose visibility follows winter availability.
                    fragment.navigateSecond();
                }
                break;
            }
            case 2: {
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                SeasonalComfortSettingsFragment fragment = mFragment;

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    // Content frame, the row whose visibility follows summer availability.
                    fragment.navigateFirst();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear happen under the lock. A change arriving mid-pass sets fresh bits and
        // triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SeasonComfortModeViewModel viewModel = mViewModel;
        // These defaults are what the views show when no model is bound: zero indices, null labels
        // and items, and false for every flag.
        int viewModelLastIndex = 0;
        boolean safeUnboxViewModelAutomatic = false;
        int viewModelSelectedIndex = 0;
        java.lang.String[] viewModelModeLabels = null;
        int viewModelFirstIndex = 0;
        boolean viewModelWinterAvailable = false;
        SettingsItem viewModelWinterItem = null;
        SettingsItem viewModelSummerItem = null;
        boolean viewModelHasChanges = false;
        boolean viewModelJavaLangObjectNull = false;
        boolean viewModelSummerAvailable = false;
        boolean viewModelSummerAvailableJavaLangObjectNullViewModelWinterAvailable = false;

        // 0x7fd is every stored bit except the fragment bit 0x2. Each inner test pairs one
        // property bit with 0x1 and 0x400; for example, 0x409 re-reads only the last index when
        // bit 0x8 is set.
        if ((dirtyFlags & 0x7fdL) != 0) {

                // read viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
            if ((dirtyFlags & 0x401L) != 0) {

                    // read viewModel != null ? viewModel.getSummerItem() : null
                    viewModelSummerItem = ((viewModelJavaLangObjectNull) ? (viewModel.getSummerItem()) : (null));
                    // read viewModel != null ? viewModel.getWinterItem() : null
                    viewModelWinterItem = ((viewModelJavaLangObjectNull) ? (viewModel.getWinterItem()) : (null));
            }
            if ((dirtyFlags & 0x409L) != 0) {

                    // read viewModel != null ? viewModel.getLastIndex() : 0
                    viewModelLastIndex = ((viewModelJavaLangObjectNull) ? (viewModel.getLastIndex()) : (0));
            }
            if ((dirtyFlags & 0x441L) != 0) {

                    // read viewModel != null ? viewModel.isAutomatic() : false
                    safeUnboxViewModelAutomatic = ((viewModelJavaLangObjectNull) ? (viewModel.isAutomatic()) : (false));
            }
            if ((dirtyFlags & 0x405L) != 0) {

                    // read viewModel != null ? viewModel.getModeLabels() : null
                    viewModelModeLabels = ((viewModelJavaLangObjectNull) ? (viewModel.getModeLabels()) : (null));
            }
            if ((dirtyFlags & 0x421L) != 0) {

                    // read viewModel != null ? viewModel.getSelectedIndex() : 0
                    viewModelSelectedIndex = ((viewModelJavaLangObjectNull) ? (viewModel.getSelectedIndex()) : (0));
            }
            if ((dirtyFlags & 0x411L) != 0) {

                    // read viewModel != null ? viewModel.getFirstIndex() : 0
                    viewModelFirstIndex = ((viewModelJavaLangObjectNull) ? (viewModel.getFirstIndex()) : (0));
            }
            if ((dirtyFlags & 0x601L) != 0) {

                    // read viewModel != null ? viewModel.hasChanges() : false
                    viewModelHasChanges = ((viewModelJavaLangObjectNull) ? (viewModel.hasChanges()) : (false));
            }
            if ((dirtyFlags & 0x501L) != 0) {

                    // read viewModel != null ? viewModel.isWinterAvailable() : false
                    viewModelWinterAvailable = ((viewModelJavaLangObjectNull) ? (viewModel.isWinterAvailable()) : (false));
            }
            // Mask 0x581 includes the winter bit 0x100, because both seasons feed the card
            // visibility. The result then adds 0x1000 when summer is available or 0x800 when it is
            // not.
            if ((dirtyFlags & 0x581L) != 0) {

                    // read viewModel != null ? viewModel.isSummerAvailable() : false
                    viewModelSummerAvailable = ((viewModelJavaLangObjectNull) ? (viewModel.isSummerAvailable()) : (false));
                if((dirtyFlags & 0x581L) != 0) {
                    if(viewModelSummerAvailable) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
            }
        }
        // winter availability is needed for the card only when summer is not available
        if ((dirtyFlags & 0x800L) != 0) {

                // read viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
            // Example: only bit 0x80 is set and summer comes out false, so 0x800 is added. Winter
            // is re-read here even though 0x501 did not match; without this, the card would use
            // the false default for winter.
            if((dirtyFlags & 0x800L) != 0) {

                    // read viewModel != null ? viewModel.isWinterAvailable() : false
                    viewModelWinterAvailable = ((viewModelJavaLangObjectNull) ? (viewModel.isWinterAvailable()) : (false));
            }
        }

        // The card shows if either season is available. With summer true, winter is never
        // consulted; with summer false and winter true, the card stays visible.
        if((dirtyFlags & 0x581L) != 0) {

                // read viewModel.summerAvailable ? true : viewModel.winterAvailable
                viewModelSummerAvailableJavaLangObjectNullViewModelWinterAvailable = (viewModelSummerAvailable) ? (true) : (viewModelWinterAvailable);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            // api target 1

            this.actionButton.setEnabled(viewModelHasChanges);
        }
        // Listeners are attached only in a full-refresh pass, which the constructor triggers once
        // through invalidateAll. Model changes never re-attach them.
        if ((dirtyFlags & 0x400L) != 0) {
            // api target 1

            this.actionButton.setOnClickListener(fourthClickListener);
            this.iconView.setOnClickListener(backClickListener);
            // Keeps focus from reaching the picker's inner text field, so the value changes by
            // scrolling and no soft keyboard opens.
            this.numberPicker.setDescendantFocusability(android.widget.NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            // Hooks pickerValueListener into value changes. The null argument means no separate
            // value-change callback is installed.
            androidx.databinding.adapters.NumberPickerBindingAdapter.setListeners(this.numberPicker, null, pickerValueListener);
            this.contentFrame.setOnClickListener(secondClickListener);
            this.footerFrame.setOnClickListener(thirdClickListener);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.enabledCheckBox, null, checkedListener);
        }
        // These NumberPicker setters run only on API 11 or later. Labels are applied first, then
        // the maximum and minimum, and the selected value last.
        if ((dirtyFlags & 0x405L) != 0 && getBuildSdkInt() >= 11) {
            // api target 11

            this.numberPicker.setDisplayedValues(viewModelModeLabels);
        }
        if ((dirtyFlags & 0x409L) != 0 && getBuildSdkInt() >= 11) {
            // api target 11

            this.numberPicker.setMaxValue(viewModelLastIndex);
        }
        if ((dirtyFlags & 0x411L) != 0 && getBuildSdkInt() >= 11) {
            // api target 11

            this.numberPicker.setMinValue(viewModelFirstIndex);
        }
        if ((dirtyFlags & 0x421L) != 0) {

            // Runs after labels, max and min in the same pass, so the value is applied against the
            // bounds just set.
            androidx.databinding.adapters.NumberPickerBindingAdapter.setValue(this.numberPicker, viewModelSelectedIndex);
        }
        if ((dirtyFlags & 0x581L) != 0) {

            this.cardView.setVisibility(BindingAdapters.visibility(viewModelSummerAvailableJavaLangObjectNullViewModelWinterAvailable));
        }
        if ((dirtyFlags & 0x481L) != 0) {

            // The summer row and its frame follow summer availability alone, independent of
            // winter.
            this.contentView.setVisibility(BindingAdapters.visibility(viewModelSummerAvailable));
            this.contentFrame.setVisibility(BindingAdapters.visibility(viewModelSummerAvailable));
        }
        if ((dirtyFlags & 0x401L) != 0) {

                // Each include gets its season's item. executeBindingsOn at the end then applies
                // it within this same pass.
                this.primaryNavItem.setViewModel(viewModelSummerItem);
                this.secondaryNavItem.setViewModel(viewModelWinterItem);
        }
        if ((dirtyFlags & 0x501L) != 0) {

            // The winter row and its frame follow winter availability alone.
            this.footerView.setVisibility(BindingAdapters.visibility(viewModelWinterAvailable));
            this.footerFrame.setVisibility(BindingAdapters.visibility(viewModelWinterAvailable));
        }
        if ((dirtyFlags & 0x441L) != 0) {

            // The adapter leaves the box alone when it already shows this state, so
            // checkedListener does not write the same value back.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.enabledCheckBox, safeUnboxViewModelAutomatic);
        }
        // Runs the includes' pending work after their items were assigned above.
        executeBindingsOn(primaryNavItem);
        executeBindingsOn(secondaryNavItem);
    }

    private SeasonalComfortSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views declared in the superclass are cast from their array slots; for example, slot 9 is
        // the action button and slot 3 the check box. Views bound only here are kept in this
        // class's own fields.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[9]
            , (android.widget.FrameLayout) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (ru.dranovik.prizrak.views.progress.CommandProgressDialog) bindings[19]
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[13]
            , (android.widget.FrameLayout) bindings[12]
            );
        // Clears the binding markers that mapBindings used to locate each view.
        this.actionButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconView = (android.widget.ImageView) bindings[1];
        this.iconView.setTag(null);
        this.numberPicker = (android.widget.NumberPicker) bindings[2];
        this.numberPicker.setTag(null);
        this.cardView = (androidx.cardview.widget.CardView) bindings[4];
        this.cardView.setTag(null);
        this.contentView = (android.view.View) bindings[5];
        this.contentView.setTag(null);
        this.contentFrame = (android.widget.FrameLayout) bindings[6];
        this.contentFrame.setTag(null);
        this.primaryNavItem = (ViewModelBinding) bindings[10];
        // Registers the include as a child binding of this one.
        setContainedBinding(this.primaryNavItem);
        this.footerView = (android.view.View) bindings[7];
        this.footerView.setTag(null);
        this.footerFrame = (android.widget.FrameLayout) bindings[8];
        this.footerFrame.setTag(null);
        this.secondaryNavItem = (ViewModelBinding) bindings[11];
        setContainedBinding(this.secondaryNavItem);
        this.enabledCheckBox.setTag(null);
        setRootTag(root);
        // listeners
        backClickListener = new ClickListener(this, 1);
        thirdClickListener = new ClickListener(this, 3);
        secondClickListener = new ClickListener(this, 2);
        fourthClickListener = new ClickListener(this, 4);
        // Comes last, after every view field and listener exists, so the first pass (bit 0x400)
        // finds everything in place to wire up.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the view model, is observed; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((SeasonComfortModeViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a model property id into its dirty bit and returns true so a rebind follows. Unknown
     * ids return false and trigger nothing. For example, id 133 sets 0x20, and the next pass only
     * resets the picker value (mask 0x421).
     */
    private boolean onChangeViewModel(SeasonComfortModeViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // all properties
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // mode labels
            case 136: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            // last index
            case 134: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            // first index
            case 135: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
            // selected index
            case 133: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
            // automatic
            case 232: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
            // summer available
            case 210: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
            // winter available
            case 250: {
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
            // has changes
            case 28: {
                synchronized(this) {
                        mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }

}
