/*
 * Binds the fan timer settings screen. A FanTimerSettings view model supplies the picker's labels,
 * its selected index and the save button's enabled state, and the picker writes the user's choice
 * back through setIndex. The view model is observed in registration slot 0: updateDirtyFlags turns
 * its property ids into dirty bits, the setters set bits directly, and executeBindings takes and
 * clears them to refresh only the affected views. Back and save clicks arrive in onItemClicked and
 * call the fragment, which is read only at click time.
 */
package ru.dranovik.prizrak.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.NumberPickerBindingAdapter;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.listeners.ClickListener;
import ru.dranovik.prizrak.listeners.ClickListener.ClickCallback;
import ru.dranovik.prizrak.screens.base.fragment.BaseFragment;
import ru.dranovik.prizrak.screens.settings.settings.comfort.fan.model.FanTimerSettings;
import ru.dranovik.prizrak.screens.settings.settings.comfort.fan.fragment.FanTimeSettingsFragment;

public class FanTimeSettingsBindingImpl extends FanTimeSettingsBinding implements ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Seven views are looked up by id only, at indices 4 to 10. Indices 0 to 3 (root, back
        // button, picker and save button) are located by their binding tags, making 11 views in
        // all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.guideline, 6);
        sViewsWithIds.put(R.id.guideline2, 7);
        sViewsWithIds.put(R.id.guideline3, 8);
        sViewsWithIds.put(R.id.linearLayout2, 9);
        sViewsWithIds.put(R.id.progressDialog, 10);
    }

    @NonNull
    private final ImageView backButton;
    @NonNull
    private final NumberPicker durationPicker;
    @NonNull
    private final ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final View.OnClickListener backListener;
    @Nullable
    private final View.OnClickListener confirmListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener valueListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.index
            int viewModelIndex = durationPicker.getValue();
            final FanTimerSettings fanTimerSettings = viewModel;
            if (fanTimerSettings != null) {
                fanTimerSettings.setIndex(viewModelIndex);
            }

        }
    };
    /**
     * Starts with every bit set. The constructor's invalidateAll runs after this initializer and
     * narrows the value to 0x20.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FanTimeSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private FanTimeSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        this.saveButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backButton = (ImageView) bindings[1];
        this.backButton.setTag(null);
        this.durationPicker = (NumberPicker) bindings[2];
        this.durationPicker.setTag(null);
        setRootTag(root);
        // listeners
        confirmListener = new ClickListener(this, 2);
        backListener = new ClickListener(this, 1);
        invalidateAll();
    }

    private boolean updateDirtyFlags(FanTimerSettings viewModel, int fieldId) {

        // Property ids map to bits: 0 (whole object) to 0x1, 223 to 0x4 (index), 225 to 0x8
        // (labels) and 28 to 0x10 (changed), matching the masks in executeBindings. Unknown ids
        // return false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        } else if (fieldId == 223) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 225) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 28) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }

        return false;

    }

    @Override
    public boolean hasPendingBindings() {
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
            // 0x20 is the full-rebind bit. Only this bit installs the listeners, the focus setting
            // and the picker range.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        switch (localFieldId) {
            case 0:
                return updateDirtyFlags((FanTimerSettings) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (127 == variableId) {
            setFragment((FanTimeSettingsFragment) variable);
        } else if (241 == variableId) {
            setViewModel((FanTimerSettings) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    public void setFragment(@Nullable FanTimeSettingsFragment Fragment) {
        this.fragment = Fragment;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable FanTimerSettings ViewModel) {
        // Switches observation in slot 0 to this view model, so its property changes reach
        // updateDirtyFlags.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(241);
        super.requestRebind();
    }

    @Override
    public final void onItemClicked(int id, View view) {

        switch (id) {

            case 1:
                // Back reads the fragment through a BaseFragment local for popBack, while save
                // needs the FanTimeSettingsFragment type for saveChanges. A null fragment makes
                // either click a no-op.
                BaseFragment baseFragment = this.fragment;
                if (baseFragment != null) {
                    baseFragment.popBack();
                }
                break;
            case 2:
                FanTimeSettingsFragment fragment = this.fragment;
                if (fragment != null) {
                    fragment.saveChanges();
                }
                break;

        }

    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String[] viewModelLabels = null;
        boolean viewModelChanged = false;
        int viewModelIndex = 0;
        FanTimerSettings viewModel = this.viewModel;

        // 0x3d is every bit except the fragment bit 0x2. For example, field 223 alone leaves 0x4,
        // which matches only 0x25, so just the picker value is reset and the labels and save
        // button are left as they are.
        if ((dirtyFlags & 0x3dL) != 0) {


            if (((dirtyFlags & 0x29L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.labels
                    viewModelLabels = viewModel.getLabels();
                }
            }
            if (((dirtyFlags & 0x31L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.changed
                    viewModelChanged = viewModel.isChanged();
                }
            }
            if (((dirtyFlags & 0x25L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.index
                    viewModelIndex = viewModel.getIndex();
                }
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // With no view model, changed stays false and the save button is disabled.
            this.saveButton.setEnabled(viewModelChanged);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            this.saveButton.setOnClickListener(confirmListener);
            this.backButton.setOnClickListener(backListener);
            // Keeps the picker's child views from taking focus.
            this.durationPicker.setDescendantFocusability(android.widget.NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            // Only the value-change listener is installed; the first listener slot is left null.
            NumberPickerBindingAdapter.setListeners(this.durationPicker, null, valueListener);
            if (getBuildSdkInt() >= 11) {
                // The range is fixed at 1 to 3 in this block, before the labels block below runs.
                // setDisplayedValues checks the array against the current range and needs at least
                // max minus min plus 1, that is 3, labels.
                this.durationPicker.setMaxValue(3);
                this.durationPicker.setMinValue(1);
            }
        }
        if ((dirtyFlags & 0x25L) != 0) {

            // This block also runs on a full invalidation, so on the first pass the value is set
            // after the range above.
            NumberPickerBindingAdapter.setValue(this.durationPicker, viewModelIndex);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            if (getBuildSdkInt() >= 11) {
                // A null labels array, as when no view model is set, is passed straight through.
                this.durationPicker.setDisplayedValues(viewModelLabels);
            }
        }
    }

}
