/*
 * Connects a pre-heat delay screen to a PreHeaterDelaySecond view model and its fragment. The
 * number picker shows and edits the delay, the save button's enabled state follows hasChanges, and
 * the back and save views call the fragment. Setters and observed view-model changes only set bits
 * in mDirtyFlags and ask for a rebind. executeBindings later takes those bits and updates just the
 * views they cover. Picker edits flow back through mValueChangeListener into setDelay, and clicks
 * reach onItemClicked through ClickListener instances with ids 1 and 2.
 */
package ru.dranovik.prizrak.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.NumberPickerBindingAdapter;

import ru.dranovik.prizrak.screens.base.fragment.BaseFragment;
import ru.dranovik.prizrak.screens.settings.settings.comfort.preheat.delay.PreHeaterDelaySecond;
import ru.dranovik.prizrak.screens.settings.settings.comfort.preheat.fragment.PreheatTempSettingsFragment;

public class PreheatTempSettingsBinding extends PreheatTempSettingsFragmentBinding implements ru.dranovik.prizrak.listeners.ClickListener.ClickCallback  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that have no binding expression to their slots 4 to 10 in the array built by
     * mapBindings; slots 0 to 3 hold the root and the three bound views.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ru.dranovik.black.R.id.toolbar, 4);
        sViewsWithIds.put(ru.dranovik.black.R.id.title, 5);
        sViewsWithIds.put(ru.dranovik.black.R.id.guideline, 6);
        sViewsWithIds.put(ru.dranovik.black.R.id.guideline2, 7);
        sViewsWithIds.put(ru.dranovik.black.R.id.guideline3, 8);
        sViewsWithIds.put(ru.dranovik.black.R.id.linearLayout2, 9);
        sViewsWithIds.put(ru.dranovik.black.R.id.progressDialog, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRoot;
    @NonNull
    private final android.widget.ImageView backButton;
    @NonNull
    private final android.widget.NumberPicker mTempPicker;
    /**
     * Back-view listener, reporting click id 1 to onItemClicked; mCallback2 reports id 2 for save.
     */
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    // listeners
    private InverseBindingListener mValueChangeListener = new InverseBindingListener(){
        @Override
        public void onChange() {
            // Inverse of: viewModel.delay
            int viewModelDelayInt = mTempPicker.getValue();
            PreHeaterDelaySecond viewModel = PreheatTempSettingsBinding.this.viewModel;
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setDelay(viewModelDelayInt);
            }
        }
    };

    // dirty flag
    private long mDirtyFlags = -1L;
    public PreheatTempSettingsBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for an 11-slot array: the four tagged views plus the seven ids listed
        // in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private PreheatTempSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed objects; slot 0 is the view model, registered in
        // setViewModel and dispatched in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (ru.dranovik.prizrak.views.progress.CommandProgressDialog) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.FrameLayout) bindings[4]
            );
        // Clears the layout tags that mapBindings used to find these views; setRootTag then links
        // the root view back to this binding.
        this.saveButton.setTag(null);
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.backButton = (android.widget.ImageView) bindings[1];
        this.backButton.setTag(null);
        this.mTempPicker = (android.widget.NumberPicker) bindings[2];
        this.mTempPicker.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ru.dranovik.prizrak.listeners.ClickListener(this, 1);
        mCallback2 = new ru.dranovik.prizrak.listeners.ClickListener(this, 2);
        // base list of observables
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is owed, including the fragment bit 0x2, which no view
            // reads.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so pending bits are replaced by the one bit that all masks
            // in executeBindings test.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed object, so any other slot number reports no change.
                return onChangeViewModel((ru.dranovik.prizrak.screens.settings.settings.comfort.preheat.delay.PreHeaterDelaySecond) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ru.dranovik.prizrak.screens.settings.settings.comfort.preheat.delay.PreHeaterDelaySecond ViewModel, int fieldId) {
        // Field 0 marks the whole view model as changed. Each other id sets one bit that
        // executeBindings pairs with a getter: 216 with getDelay (mask 0x25), 220 with
        // getDelayOptions (0x29) and 28 with hasChanges (0x31).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 216) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 220) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 28) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // Unknown field ids return false, so no rebind is requested.
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unrecognised variable ids return false, so the caller knows this binding did not take
        // the value.
        switch(variableId) {
            case 127 :
                setFragment((ru.dranovik.prizrak.screens.settings.settings.comfort.preheat.fragment.PreheatTempSettingsFragment) variable);
                return true;
            case 241 :
                setViewModel((ru.dranovik.prizrak.screens.settings.settings.comfort.preheat.delay.PreHeaterDelaySecond) variable);
                return true;
        }
        return false;
    }


    @Override
    public void setFragment(@Nullable ru.dranovik.prizrak.screens.settings.settings.comfort.preheat.fragment.PreheatTempSettingsFragment Fragment) {
        // No expression in executeBindings reads the fragment; it is read only at click time, so
        // bit 0x2 merely schedules a pass.
        this.fragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable PreHeaterDelaySecond ViewModel) {
        // Moves the change listener from the previous view model to this one, so its later
        // notifications arrive in onFieldChange as slot 0.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in all three getter masks, so a new view model refreshes the picker
            // value, its labels and the save button together.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(241);
        super.requestRebind();
    }

    @Override
    public final void onItemClicked(int id, View view) {
        // The id comes from the ClickListener that caught the click. Each case copies the fragment
        // to a local, so the null check and the call see the same reference. A click with no
        // fragment set does nothing.
        switch(id) {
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
            case 2: {
                // localize variables for thread safety
                // fragment
                PreheatTempSettingsFragment fragment = this.fragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;


                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {

                    fragment.sendSettings();
                }
                break;
            }
        }
    }
    @Override
    protected void executeBindings() {
    // Begin: Data Binding Block
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the bits under the lock; changes that arrive during this pass set
            // fresh bits and request another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    // localize variables for thread safety
    // viewModel
        PreHeaterDelaySecond viewModel = this.viewModel;
    // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
    // viewModel.hasChanges()
        boolean viewModelHasChanges = false;
    // viewModel.getDelay()
        int viewModelDelay = 0;
    // viewModel.getDelayOptions()
        String[] viewModelDelayOptions = null;

        // 0x3d is the union of the three getter masks, so with only the fragment bit 0x2 set,
        // nothing is read or updated. Example: a change on field 216 sets only 0x4. That passes
        // 0x3d and 0x25 but not 0x31 or 0x29, so only getDelay is called.
        if ((dirtyFlags & 0x3dL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {


                // With no view model the defaults stay: hasChanges false, delay 0 and options
                // null, so save is disabled.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelHasChanges = viewModel.hasChanges();
                }
            }
            if ((dirtyFlags & 0x29L) != 0) {


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelDelayOptions = viewModel.getDelayOptions();
                }
            }
            if ((dirtyFlags & 0x25L) != 0) {


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelDelay = viewModel.getDelay();
                }
            }
        }
    // batch finished
        if ((dirtyFlags & 0x31L) != 0) {
    // api target 1

            this.saveButton.setEnabled(viewModelHasChanges);
        }
        // Runs only on the full-rebind bit, because the click listeners, focus blocking, inverse
        // listener and 1 to 10 range do not depend on view-model data.
        if ((dirtyFlags & 0x20L) != 0) {
            // api target 1

            this.saveButton.setOnClickListener(mCallback2);
            this.backButton.setOnClickListener(mCallback1);
            // Keeps the picker's inner text field from taking focus, so the value is changed by
            // scrolling rather than typing.
            this.mTempPicker.setDescendantFocusability(android.widget.NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            // Passes null for the plain change listener and installs mValueChangeListener as the
            // inverse listener, so each picker change reaches setDelay.
            NumberPickerBindingAdapter.setListeners(this.mTempPicker, (NumberPicker.OnValueChangeListener)null, mValueChangeListener);
            // The range is set here, before setValue and setDisplayedValues further down, so the
            // picker already spans 1 to 10 when the delay and its labels arrive.
            if (getBuildSdkInt() >= 11) {
                // api target 11

                this.mTempPicker.setMaxValue(10);
                this.mTempPicker.setMinValue(1);
            }
        }
        // Example: a delay of 3 puts the picker at 3. Once labels are set, it shows the option at
        // index 2, since the label index is the value minus the minimum of 1.
        if ((dirtyFlags & 0x25L) != 0) {
            // api target 1

            NumberPickerBindingAdapter.setValue(this.mTempPicker, viewModelDelay);
        }
        // NumberPicker needs the options array to hold at least 10 entries, one per value from 1
        // to 10, or to be null. Null, as when no view model is set, shows the plain numbers.
        if ((dirtyFlags & 0x29L) != 0) {
            // api target 1

            if (getBuildSdkInt() >= 11) {
                // api target 11

                this.mTempPicker.setDisplayedValues(viewModelDelayOptions);
            }
        }
    }
    // dirty flag values
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): fragment
        flag 2 (0x3L): viewModel.delay
        flag 3 (0x4L): viewModel.delayOptions
        flag 4 (0x5L): viewModel.hasChanges
        flag 5 (0x6L): null
    flag mapping end*/
}
