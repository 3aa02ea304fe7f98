/*
 * Binds an Android settings screen for temperature-based autolaunch to an
 * AutolaunchStartConditionsSettings view model and an AutolaunchOnByTempSettingsFragment: a check
 * box, a number picker with text labels, a save button, a back image and a container whose
 * visibility follows the model. Property-change notifications from the model set bits in
 * dirtyFlags and request a rebind. executeBindings then reads only the properties whose bits are
 * set and pushes them into the views. User edits flow back through two inverse listeners into the
 * model's setters. Clicks are routed through ClickListener ids to the fragment.
 */
package ru.dranovik.prizrak.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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

import ru.dranovik.black.R;
import ru.dranovik.prizrak.listeners.ClickListener;
import ru.dranovik.prizrak.screens.base.fragment.BaseFragment;
import ru.dranovik.prizrak.screens.common.util.BindingAdapters;
import ru.dranovik.prizrak.screens.settings.settings.comfort.autolaunch.fragment.AutolaunchOnByTempSettingsFragment;
import ru.dranovik.prizrak.screens.settings.settings.comfort.launch.model.AutolaunchStartConditionsSettings;
import ru.dranovik.prizrak.views.progress.CommandProgressDialog;

public class AutolaunchOnByTempSettingsBinding extends AutolaunchSettingsFragmentBinding implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots 6 to 12 of the bindings array that mapBindings fills; the views in
     * slots 0 to 5 are not listed here, so mapBindings has to find them some other way.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
    	sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.title, 7);
        sViewsWithIds.put(R.id.guideline, 8);
        sViewsWithIds.put(R.id.guideline2, 9);
        sViewsWithIds.put(R.id.guideline3, 10);
        sViewsWithIds.put(R.id.linearLayout2, 11);
        sViewsWithIds.put(R.id.progressDialog, 12);
    }
    private final ConstraintLayout rootLayout;
    private final ImageView imageView;
    private final CheckBox autolaunchCheckBox;
    private final NumberPicker delayPicker;
    /**
     * Both are ClickListener instances that call back into onItemClicked with id 1 for the image
     * and id 2 for the save button.
     */
    private final View.OnClickListener imageClickListener;
    private final View.OnClickListener buttonClickListener;
    /**
     * Two-way binding for the check box: when the user toggles it, the new state is written to the
     * model through setStartEnabled.
     */
    private InverseBindingListener checkBoxListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            
            boolean callbackArg_0 = autolaunchCheckBox.isChecked();

            AutolaunchStartConditionsSettings viewModel = AutolaunchOnByTempSettingsBinding.this.viewModel;

            // With no view model set yet, the user's change is dropped rather than stored
            // anywhere.
            if ((viewModel != null ? 1 : 0)!=0) {
                
                viewModel.setStartEnabled(callbackArg_0);
            }
        }
    };
    /**
     * Two-way binding for the picker: the selected position, not its label, goes to the model
     * through setIndex.
     */
    private InverseBindingListener pickerListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            
            int callbackArg_0 = delayPicker.getValue();

            AutolaunchStartConditionsSettings viewModel = AutolaunchOnByTempSettingsBinding.this.viewModel;

            if ((viewModel != null ? 1 : 0)!=0) {
                
                viewModel.setIndex(callbackArg_0);
            }
        }
    };
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x100 before
     * any binding pass runs.
     */
    private long dirtyFlags = -1L;
    public AutolaunchOnByTempSettingsBinding(DataBindingComponent bindingComponent, View root) {
        // Thirteen slots cover indexes 0 to 12: five views found by tag plus the seven id-mapped
        // ones.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private AutolaunchOnByTempSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; the view model is the only one, registered
        // as local field 0 in setViewModel.
        super(bindingComponent, root, 1
            , (Button) bindings[4]
            , (FrameLayout) bindings[5]
            , (Guideline) bindings[8]
            , (Guideline) bindings[9]
            , (Guideline) bindings[10]
            , (LinearLayout) bindings[11]
            , (CommandProgressDialog) bindings[12]
            , (TextView) bindings[7]
            , (FrameLayout) bindings[6]
            );
        // mapBindings has already located these views, so their tags are cleared to leave them
        // free for other use.
        this.saveButton.setTag(null);
        this.startContainer.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
        this.autolaunchCheckBox = (CheckBox) bindings[2];
        this.autolaunchCheckBox.setTag(null);
        this.delayPicker = (NumberPicker) bindings[3];
        this.delayPicker.setTag(null);
        setRootTag(root);
        // listeners
        imageClickListener = new ClickListener(this, 1);
        buttonClickListener = new ClickListener(this, 2);
        // Queues a first full pass so the listeners and picker setup under flag 0x100 are applied
        // once.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including the 0x2 left by setFragment that executeBindings never checks,
        // counts as pending until the next pass clears all flags.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Plain assignment rather than OR is enough, because 0x100 is included in every
                // mask that executeBindings tests.
                dirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the view model, is observed; changes reported for any other local
        // field are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((AutolaunchStartConditionsSettings) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the whole object changed, so bit 0x1 is set, which every property mask
     * includes; each other id maps to a single property bit listed in the flag mapping below.
     */
    private boolean onChangeViewModel(AutolaunchStartConditionsSettings ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 69) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 218) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 220) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 130) {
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
        else if (fieldId == 173) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns false for any id other than the fragment (127) and view model (241) so the
        // caller knows the variable is not declared in this layout.
        if (127 == variableId) {
            setFragment((AutolaunchOnByTempSettingsFragment) variable);
        }
        else if (241 == variableId) {
            setViewModel((AutolaunchStartConditionsSettings) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(AutolaunchOnByTempSettingsFragment fragment) {
        this.fragment = fragment;
        synchronized(this) {
            // Bit 0x2 gates nothing in executeBindings, because the fragment is read only when a
            // click happens.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }
    @Override
    public void setViewModel(AutolaunchStartConditionsSettings viewModel) {
        // Moves the change listener from the previous model to the new one, so notifications from
        // a replaced model no longer mark this binding dirty.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(241);
        super.requestRebind();
    }

    @Override
    public final void onItemClicked(int sourceId, View callbackArg) {
        // Unknown source ids fall through silently; with no fragment set, both clicks do nothing.
        switch(sourceId) {
            case 1: {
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
                // fragment
                AutolaunchOnByTempSettingsFragment fragment = this.fragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    fragment.applyTemperatureSettings();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets new bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String[] viewModelArr = null;
        boolean viewModelStartEnabled = false;
        boolean viewModelAnyConditionEnabled = false;
        int viewModelIndex = 0;
        int viewModelMaxIndex = 0;
        boolean viewModelChanged = false;
        AutolaunchStartConditionsSettings viewModel = this.viewModel;

        // 0x1fd covers every bit except the fragment bit 0x2, so setting only the fragment reads
        // nothing from the model.
        if ((dirtyFlags & 0x1fdL) != 0) {


            // Each mask is the property's own bit plus 0x1 (new model) and 0x100 (invalidate all);
            // for example, labels use 0x10 | 0x1 | 0x100 = 0x111.
            if ((dirtyFlags & 0x111L) != 0) {

                    // A null model leaves the defaults of null, false and 0, which are then pushed
                    // to the views, clearing them.
                    if (viewModel != null) {
                        // read viewModel.labels
                        viewModelArr = viewModel.getLabels();
                    }
            }
            if ((dirtyFlags & 0x105L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.startEnabled
                        viewModelStartEnabled = viewModel.isStartEnabled();
                    }
            }
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.anyConditionEnabled
                        viewModelAnyConditionEnabled = viewModel.isAnyConditionEnabled();
                    }
            }
            if ((dirtyFlags & 0x109L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.index
                        viewModelIndex = viewModel.getIndex();
                    }
            }
            if ((dirtyFlags & 0x121L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.maxIndex
                        viewModelMaxIndex = viewModel.getMaxIndex();
                    }
            }
            if ((dirtyFlags & 0x141L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.changed
                        viewModelChanged = viewModel.isChanged();
                    }
            }
        }
        if ((dirtyFlags & 0x141L) != 0) {

            this.saveButton.setEnabled(viewModelChanged);
        }
        // One-time setup done only on a full invalidate: the click and inverse listeners are
        // attached and the picker's fixed settings are applied.
        if ((dirtyFlags & 0x100L) != 0) {

            this.saveButton.setOnClickListener(buttonClickListener);
            this.imageView.setOnClickListener(imageClickListener);
            CompoundButtonBindingAdapter.setListeners(this.autolaunchCheckBox, (CompoundButton.OnCheckedChangeListener)null, checkBoxListener);
            // Keeps the picker's inner text field from taking focus, so the value can only be
            // changed by scrolling the wheel.
            this.delayPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            NumberPickerBindingAdapter.setListeners(delayPicker, null, pickerListener);
            // getBuildSdkInt reports the device's SDK level; the min, wrap, displayed-values and
            // max setters of NumberPicker need API 11.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.delayPicker.setMinValue(0);
                this.delayPicker.setWrapSelectorWheel(false);
            }
        }
        if ((dirtyFlags & 0x181L) != 0) {

            this.startContainer.setVisibility(BindingAdapters.toVisibility(viewModelAnyConditionEnabled));
        }
        if ((dirtyFlags & 0x105L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.autolaunchCheckBox, viewModelStartEnabled);
        }
        // When labels and max change together, the labels are applied first, then the max, then
        // the value, so the picker's range and text stay in step.
        if ((dirtyFlags & 0x111L) != 0) {

            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.delayPicker.setDisplayedValues(viewModelArr);
            }
        }
        if ((dirtyFlags & 0x121L) != 0) {

            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.delayPicker.setMaxValue((int)viewModelMaxIndex);
            }
        }
        if ((dirtyFlags & 0x109L) != 0) {

            // After the max value, which the picker clamps its value to.
            NumberPickerBindingAdapter.setValue(this.delayPicker, (int)viewModelIndex);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): fragment
        flag 2 (0x4L): viewModel.startEnabled
        flag 3 (0x8L): viewModel.index
        flag 4 (0x10L): viewModel.labels
        flag 5 (0x20L): viewModel.maxIndex
        flag 6 (0x40L): viewModel.changed
        flag 7 (0x80L): viewModel.anyConditionEnabled
        flag 8 (0x100L): invalidate all
    flag mapping end*/
}
