/*
 * Keeps the preheat delay screen in step with a PreHeaterDelayThird view model. Change
 * notifications from the view model set bits in mDirtyFlags, and executeBindings later pushes only
 * the values behind set bits into the number picker and the save button. In the other direction,
 * the picker's inverse listener writes each picked value back through setDelay, and two click
 * listeners route back and save taps to the fragment. The constructor ends with invalidateAll, so
 * the first pass installs the listeners and the 1–4 picker range before any value is shown. The
 * fragment is read only when a click arrives, never during binding.
 */
package ru.dranovik.prizrak.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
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
import androidx.databinding.adapters.NumberPickerBindingAdapter;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.listeners.ClickListener;
import ru.dranovik.prizrak.screens.base.fragment.BaseFragment;
import ru.dranovik.prizrak.screens.settings.settings.comfort.preheat.delay.PreHeaterDelayThird;
import ru.dranovik.prizrak.screens.settings.settings.comfort.preheat.fragment.PreheatTimeSettingsFragment;
import ru.dranovik.prizrak.views.progress.CommandProgressDialog;

/**
 * Binds the preheat time screen to a PreHeaterDelayThird. mDirtyFlags bits: 0x1 viewModel, 0x2
 * fragment, 0x4 getDelay(), 0x8 getDelayOptions(), 0x10 hasChanges(), 0x20 full rebind.
 */
public class PreheatTimeSettingsBindingImpl extends PreheatTimeSettingsBinding implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout ids to slots 4–10 of the bindings array; slots 0–3 (root, icon, picker, save
     * button) are not in this map and are read by index in the constructor.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.guideline, 6);
        sViewsWithIds.put(R.id.guideline2, 7);
        sViewsWithIds.put(R.id.guideline3, 8);
        sViewsWithIds.put(R.id.linearLayout2, 9);
        sViewsWithIds.put(R.id.progressDialog, 10);
    }
    /**
     * Inverse side of the picker binding: after the user scrolls, the picked number is copied into
     * the view model; with no view model set, the pick is dropped and nothing else records it.
     */
    private InverseBindingListener mNumberPickerListener = new InverseBindingListener(){
        @Override
        public void onChange() {
            int value = mNumberPicker.getValue();
            // localize variables for thread safety
            // viewModel
            PreHeaterDelayThird viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModel.setDelay(value);
            }
        }
    };
    // listeners
    private final View.OnClickListener mOnClickListener2;
    private final ImageView mIconImage;
    private final View.OnClickListener mOnClickListener1;
    private final ConstraintLayout mRootLayout;
    private final NumberPicker mNumberPicker;

    /**
     * Starts with every bit set, but the constructor's final invalidateAll narrows it to 0x20,
     * which every mask in executeBindings treats as "refresh everything".
     */
    private long mDirtyFlags = -1;

    public PreheatTimeSettingsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 11 is the total view count: the four index-read slots 0–3 plus the seven id-mapped slots
        // 4–10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed object, the view model registered in setViewModel;
        // any other id is reported as unhandled.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((PreHeaterDelayThird) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a view-model notification into a dirty bit. Field 0 means the whole object changed and
     * sets 0x1, which every view-model read in executeBindings also checks; each of the other
     * three ids marks a single property. Returning true makes the base class schedule a rebind.
     */
    private boolean onChangeViewModel(PreHeaterDelayThird viewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // property read through getPHValue()
            case 223: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            // property read through getPHPickerData()
            case 225: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            // property read through isButtonEnabled()
            case 28: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 127 is the id of the fragment variable, 241 the id of the viewModel variable
        switch(variableId) {
            case 127 :
                setFragment((PreheatTimeSettingsFragment) variable);
                return true;
            case 241 :
                setViewModel((PreHeaterDelayThird) variable);
                return true;
        }
        // Unknown variable ids leave the binding untouched and return false.
        return false;
    }

    @Override
    public void setFragment(PreheatTimeSettingsFragment Fragment) {
        // Only the reference is stored; bit 0x2 lies outside every mask in executeBindings because
        // the fragment is read at click time.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }
    @Override
    public void setViewModel(PreHeaterDelayThird ViewModel) {
        // Registering under local field 0 moves the observer from any previous view model to this
        // one, so the old object's notifications stop reaching onChangeViewModel; a null argument
        // just drops the registration.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(241);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so bits set by notifications during this pass stay in
        // mDirtyFlags for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.getDelayOptions()
        String[] viewModelPHPickerData = null;
        // viewModel.hasChanges()
        boolean viewModelButtonEnabled = false;
        // viewModel
        PreHeaterDelayThird viewModel = mViewModel;
        // viewModel.getDelay()
        int viewModelPHValue = 0;

        // 0x3d covers every bit except the fragment's 0x2, and each read below also fires on 0x1
        // (new view model) and 0x20 (full rebind). Example: a notification with id 223 sets 0x4
        // alone; 0x4 & 0x25 is nonzero, so getDelay is read and pushed to the picker, while 0x4 &
        // 0x29 and 0x4 & 0x31 are zero, so the options and the button stay as they are.
        if ((dirtyFlags & 0x3dL) != 0) {
            if ((dirtyFlags & 0x29L) != 0 && viewModel != null) {
                viewModelPHPickerData = viewModel.getDelayOptions();
            }
            if ((dirtyFlags & 0x31L) != 0 && viewModel != null) {
                viewModelButtonEnabled = viewModel.hasChanges();
            }
            if ((dirtyFlags & 0x25L) != 0 && viewModel != null) {
                viewModelPHValue = viewModel.getDelay();
            }
        }
        // With no view model, viewModelButtonEnabled stays false, so the save button is disabled.
        if ((dirtyFlags & 0x31L) != 0) {
            this.saveButton.setEnabled(viewModelButtonEnabled);
        }
        // One-time setup, run only on a full rebind. It comes before the value and options blocks,
        // which also match 0x20, so the picker range is already 1 to 4 when they run in the same
        // pass.
        if ((dirtyFlags & 0x20L) != 0) {
            this.saveButton.setOnClickListener(mOnClickListener2);
            this.mIconImage.setOnClickListener(mOnClickListener1);
            // Blocking descendant focus keeps the picker's inner text field from taking focus, so
            // the value changes by scrolling.
            this.mNumberPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            NumberPickerBindingAdapter.setListeners(this.mNumberPicker, null, mNumberPickerListener);
            if (getBuildSdkInt() >= 11) {
                this.mNumberPicker.setMaxValue(4);
                this.mNumberPicker.setMinValue(1);
            }
        }
        if ((dirtyFlags & 0x25L) != 0) {
            // With no view model, the default 0 is passed here.
            NumberPickerBindingAdapter.setValue(this.mNumberPicker, viewModelPHValue);
        }
        if ((dirtyFlags & 0x29L) != 0 && getBuildSdkInt() >= 11) {
            // A null array, which is what a missing view model gives, leaves the picker showing
            // plain numbers.
            this.mNumberPicker.setDisplayedValues(viewModelPHPickerData);
        }
    }

    @Override
    public final void onItemClicked(int sourceId, View callbackArg_0) {
        // Source ids come from the ClickListener instances built in the constructor: 1 is the icon
        // image, 2 the save button. A tap that arrives before setFragment is ignored.
        switch(sourceId) {
            case 1: {
                // fragment
                BaseFragment fragment0 = mFragment;
                if ((fragment0) != (null)) {

                    fragment0.popBack();
                }
                break;
            }
            case 2: {
                // fragment
                PreheatTimeSettingsFragment fragment2 = mFragment;
                if ((fragment2) != (null)) {

                    fragment2.sendSettings();
                }
                break;
            }
        }
    }

    private PreheatTimeSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (Button) bindings[3]
            , (Guideline) bindings[6]
            , (Guideline) bindings[7]
            , (Guideline) bindings[8]
            , (LinearLayout) bindings[9]
            , (CommandProgressDialog) bindings[10]
            , (TextView) bindings[5]
            , (FrameLayout) bindings[4]
            );
        this.saveButton.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mIconImage = (ImageView) bindings[1];
        this.mIconImage.setTag(null);
        this.mNumberPicker = (NumberPicker) bindings[2];
        this.mNumberPicker.setTag(null);
        setRootTag(root);
        // listeners
        mOnClickListener2 = new ClickListener(this, 2);
        mOnClickListener1 = new ClickListener(this, 1);
        invalidateAll();
    }
}
