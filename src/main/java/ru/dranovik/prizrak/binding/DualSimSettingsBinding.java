/*
 * Binds a settings screen to a SimSettingsViewModel and a DualSimSettingsFragment. The screen has
 * a back image, a summary text and three tappable rows, and two of those rows host an included
 * item binding. Setters and observable callbacks only set bits in mDirtyFlags and schedule a
 * rebind. executeBindings later takes and clears those bits and re-reads only the view model
 * getters whose bits are set. It pushes sim1Option and sim2Option into the two included
 * ViewModelBinding children and runs those children in the same pass. Clicks come back through
 * ClickListener into onItemClicked, which reads the fragment at click time and does nothing while
 * it is null.
 */
package ru.dranovik.prizrak.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ru.dranovik.prizrak.listeners.ClickListener;
import ru.dranovik.prizrak.screens.base.fragment.BaseFragment;
import ru.dranovik.prizrak.screens.settings.settings.dualsim.fragment.DualSimSettingsFragment;
import ru.dranovik.prizrak.screens.settingsnav.SettingsItem;
import ru.dranovik.prizrak.screens.settings.detail.device.sim.SimSettingsViewModel;

public class DualSimSettingsBinding extends DualSimSettingsFragmentBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The binding array has thirteen slots: 0 to 7 come from tagged views and includes, and 8
        // to 12 come from the id table below.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // View slot 4 embeds the nav item layout, and that layout's child binding is stored in
        // slot 6, which the constructor reads as firstItemBinding.
        sIncludes.setIncludes(4
            , new String[] {"item_nav_to_fragment_include"}
            , new int[] {6}
            , new int[] {ru.dranovik.black.R.layout.item_nav_to_fragment_include});
        // In the same way, slot 5 hosts the second include, whose binding sits in slot 7 and
        // becomes secondItemBinding.
        sIncludes.setIncludes(5
            , new String[] {"item_nav_to_fragment_include"}
            , new int[] {7}
            , new int[] {ru.dranovik.black.R.layout.item_nav_to_fragment_include});
        // These views are found by id rather than by binding tag. Each id maps to the slot where
        // mapBindings stores the view, and these slots feed the superclass constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ru.dranovik.black.R.id.toolbar, 8);
        sViewsWithIds.put(ru.dranovik.black.R.id.title, 9);
        sViewsWithIds.put(ru.dranovik.black.R.id.guideline, 10);
        sViewsWithIds.put(ru.dranovik.black.R.id.guideline2, 11);
        sViewsWithIds.put(ru.dranovik.black.R.id.guideline3, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.ImageView backImage;
    @NonNull
    private final android.widget.FrameLayout firstOptionContainer;
    @Nullable
    private final ru.dranovik.prizrak.binding.ViewModelBinding firstItemBinding;
    @NonNull
    private final android.widget.TextView summaryText;
    @NonNull
    private final android.widget.FrameLayout secondOptionContainer;
    @Nullable
    private final ru.dranovik.prizrak.binding.ViewModelBinding secondItemBinding;
    @NonNull
    private final android.widget.FrameLayout thirdOptionContainer;
    // click listeners
    @Nullable
    private final android.view.View.OnClickListener thirdOptionClickListener;
    @Nullable
    private final android.view.View.OnClickListener firstOptionClickListener;
    @Nullable
    private final android.view.View.OnClickListener secondOptionClickListener;
    @Nullable
    private final android.view.View.OnClickListener backClickListener;

    public DualSimSettingsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills the 13-slot array from the two static
        // tables, and the private constructor then casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private DualSimSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local field ids this binding uses; only id 0, the view
        // model, is ever registered.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.FrameLayout) bindings[8]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tag that inflation used to locate the view frees it for the app's own
        // setTag calls; every tagged view below gets the same treatment.
        this.rootLayout.setTag(null);
        this.backImage = (android.widget.ImageView) bindings[1];
        this.backImage.setTag(null);
        this.firstOptionContainer = (android.widget.FrameLayout) bindings[2];
        this.firstOptionContainer.setTag(null);
        this.summaryText = (android.widget.TextView) bindings[3];
        this.summaryText.setTag(null);
        this.secondOptionContainer = (android.widget.FrameLayout) bindings[4];
        this.secondOptionContainer.setTag(null);
        this.firstItemBinding = (ru.dranovik.prizrak.binding.ViewModelBinding) bindings[6];
        // Makes this binding the container of the included one, so the child's rebind requests are
        // routed through this binding.
        setContainedBinding(this.firstItemBinding);
        this.thirdOptionContainer = (android.widget.FrameLayout) bindings[5];
        this.thirdOptionContainer.setTag(null);
        this.secondItemBinding = (ru.dranovik.prizrak.binding.ViewModelBinding) bindings[7];
        setContainedBinding(this.secondItemBinding);
        // Stores this binding on the root view so the framework can find it from the view later.
        setRootTag(root);
        // listeners
        thirdOptionClickListener = new ClickListener(this, 4);
        firstOptionClickListener = new ClickListener(this, 2);
        secondOptionClickListener = new ClickListener(this, 3);
        backClickListener = new ClickListener(this, 1);
        // Replaces the all-ones start value of mDirtyFlags, so the first pass attaches click
        // listeners and reads every view model value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the initial-binding bit is set, but 0x20 is part of every mask in
                // executeBindings, so this one bit forces a full refresh including the click
                // listeners.
                mDirtyFlags = 0x20L;
        }
        // The included bindings keep their own dirty state, so they must be invalidated
        // separately.
        firstItemBinding.invalidateAll();
        secondItemBinding.invalidateAll();
        // Schedules executeBindings rather than running it now, so several invalidations before
        // the next frame collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if this binding has any dirty bit or if either included row still
            // has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (firstItemBinding.hasPendingBindings()) {
            return true;
        }
        if (secondItemBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // 127 and 241 are the generated variable ids of fragment and viewModel
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false so the caller knows the variable was not taken; known ids
        // report true even when the value is null.
        if (127 == variableId) {
            setFragment((DualSimSettingsFragment) variable);
        }
        else if (241 == variableId) {
            setViewModel((SimSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable DualSimSettingsFragment Fragment) {
        this.fragment = Fragment;
        synchronized(this) {
            // Bit 0x2 is in none of the executeBindings masks, so a new fragment re-reads nothing;
            // the fragment is used only when a click arrives.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable SimSettingsViewModel ViewModel) {
        // Local field 0 now observes this view model in place of any earlier one, so its change
        // notifications reach onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is inside every view model mask, so a new view model re-reads simMode and
            // both options.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(241);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is registered, so any other id is ignored and reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((SimSettingsViewModel) object, fieldId);
        }
        return false;
    }
    // field id 0 means that the whole view model changed
    private boolean onChangeViewModel(SimSettingsViewModel ViewModel, int fieldId) {
        // Each known property id sets the one bit of the value it feeds: 199 sets simMode, 191
        // sets sim1Option and 193 sets sim2Option. Returning true asks the framework for a rebind.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 199: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 191: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 193: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        // Property ids not listed leave the flags untouched and cause no rebind.
        return false;
    }

    @Override
    public final void onItemClicked(int sourceId, @Nullable android.view.View view) {
        switch(sourceId) {
            case 1: {
                // fragment
                BaseFragment fragment = DualSimSettingsBinding.this.fragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                // The field was copied into a local before this check, so the check and the call
                // see the same reference even if setFragment runs in between.
                fragmentJavaLangObjectNull = (fragment) != (null);
                // Taps that arrive while no fragment is bound are dropped without effect.
                if (fragmentJavaLangObjectNull) {


                    fragment.popBack();
                }
                break;
            }
            case 2: {
                // fragment
                DualSimSettingsFragment fragment = DualSimSettingsBinding.this.fragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.openFirstSimScreen();
                }
                break;
            }
            case 3: {
                // fragment
                DualSimSettingsFragment fragment = DualSimSettingsBinding.this.fragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.openSecondSimScreen();
                }
                break;
            }
            case 4: {
                // fragment
                DualSimSettingsFragment fragment = DualSimSettingsBinding.this.fragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.openSimActionsScreen();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and cleared under the lock, so a change flagged while this pass
            // runs sets fresh bits and gets a later pass of its own.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSimMode = null;
        SettingsItem viewModelSim1Option = null;
        SimSettingsViewModel viewModel = DualSimSettingsBinding.this.viewModel;
        SettingsItem viewModelSim2Option = null;

        // 0x3d covers every bit except the fragment bit 0x2, so a change to the fragment alone
        // reads nothing from the view model.
        if ((dirtyFlags & 0x3dL) != 0) {
            // Example: property 199 fires and sets 0x4. 0x4 & 0x25 is nonzero, so simMode is read,
            // while 0x4 & 0x29 and 0x4 & 0x31 are zero, so neither option is touched.
            if ((dirtyFlags & 0x25L) != 0) {

                // With no view model, the locals stay null and that null is then pushed to the
                // summary text and both rows.
                if (viewModel != null) {
                    // read viewModel.getSimMode()
                    viewModelSimMode = viewModel.getSimMode();
                }
            }
            if ((dirtyFlags & 0x29L) != 0) {

                if (viewModel != null) {
                    // read viewModel.sim1Option()
                    viewModelSim1Option = viewModel.sim1Option();
                }
            }
            if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    // read viewModel.sim2Option()
                    viewModelSim2Option = viewModel.sim2Option();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x20L) != 0) {

            // Click listeners are attached only on the initial-binding pass and are not replaced
            // later.
            this.backImage.setOnClickListener(backClickListener);
            // The mode's row opens the priority; the rows that show SIM 1 and SIM 2 open their SIM.
            this.firstOptionContainer.setOnClickListener(thirdOptionClickListener);
            this.secondOptionContainer.setOnClickListener(firstOptionClickListener);
            this.thirdOptionContainer.setOnClickListener(secondOptionClickListener);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            // TextViewBindingAdapter.setText skips the call when the text is unchanged, which
            // avoids a needless relayout.
            TextViewBindingAdapter.setText(this.summaryText, viewModelSimMode);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // Hands SIM 1's SettingsItem to the row included in secondOptionContainer.
            this.firstItemBinding.setViewModel(viewModelSim1Option);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Hands SIM 2's SettingsItem to the row included in thirdOptionContainer.
            this.secondItemBinding.setViewModel(viewModelSim2Option);
        }
        // The children run after their view models are set above, so the new items appear in this
        // same pass.
        executeBindingsOn(firstItemBinding);
        executeBindingsOn(secondItemBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): fragment
        flag 2 (0x4L): viewModel.getSimMode()
        flag 3 (0x8L): viewModel.sim1Option()
        flag 4 (0x10L): viewModel.sim2Option()
        flag 5 (0x20L): initial binding
    flag mapping end*/
}
