/*
 * Binds the sound settings layout to a CheckableItem and a SoundSettingsFragment: one check box
 * mirrors the item's checked state, and an icon navigates back. Setters and item notifications
 * only mark bits in mDirtyFlags and request a rebind. executeBindings then reads the checked state
 * when needed and sets the box. A user toggle travels two ways at once: checkedListener writes it
 * into the item, while the click callback hands the new state to the fragment to save.
 */
package ru.dranovik.prizrak.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.listeners.ClickListener;
import ru.dranovik.prizrak.screens.base.fragment.BaseFragment;
import ru.dranovik.prizrak.screens.settings_app.settings_app.toggle.items.CheckableItem;
import ru.dranovik.prizrak.screens.settings_app.settings_app.other.fragment.SoundSettingsFragment;

public class SoundSettingsBinding extends SoundSettingsFragmentBinding implements ClickListener.ClickCallback {

    /**
     * Click ids are 1 for the icon (back) and 2 for the check box (save).
     */
    private final View.OnClickListener iconClickListener;
    private final View.OnClickListener checkBoxClickListener;
    /**
     * Copies a user toggle into the item through setChecked, ignored while no item is bound. It
     * forms the return half of the two-way checked binding.
     */
    private InverseBindingListener checkedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.isChecked()
            //         is viewModel.setChecked(value)
            boolean viewModelCheckedGet = checkBox.isChecked();
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            CheckableItem viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModel.setChecked(((boolean) (viewModelCheckedGet)));
            }
        }
    };
    /**
     * Bits: 0x1 item replaced or all its properties changed, 0x2 fragment, 0x4 checked, 0x8 full
     * refresh. The constructor's invalidateAll replaces the starting -1L with 8.
     */
    private long mDirtyFlags = -1L;

    public SoundSettingsBinding(DataBindingComponent bindingComponent, View root) {
        // Maps 7 views with no includes. Toolbar, title, icon2 and progressDialog take slots 3 to
        // 6 and go to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.icon2, 5);
        sViewsWithIds.put(R.id.progressDialog, 6);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    @NonNull
    private final android.widget.ImageView iconView;
    @NonNull
    private final android.widget.CheckBox checkBox;

    @Override
    public boolean hasPendingBindings() {
        // There are no included bindings, so only this binding's own bits matter.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 127: fragment, 241: viewModel
        if (127 == variableId) {
            setFragment((SoundSettingsFragment) variable);
        }
        else if (241 == variableId) {
            setViewModel((CheckableItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable SoundSettingsFragment Fragment) {
        // Bit 0x2 lies outside every mask in executeBindings (0xd and 0x8), so this pass changes
        // no view; the fragment is read only when a click arrives.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable CheckableItem ViewModel) {
        // Moves observation slot 0 to the new item, so its notifications reach onFieldChange with
        // localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(241);
        super.requestRebind();
    }

    @Override
    public final void onItemClicked(int clickId, View view) {
        // Id 1 needs a fragment. Id 2 needs both a fragment and the clicked view; otherwise the
        // click is dropped.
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
            case 2: {
                // fragmentCheckViewCommand view != null
                boolean view2 = (view) != (null);
                // fragmentCheckViewCommand
                SoundSettingsFragment fragmentCheckViewCommand = mFragment;

                view2 = (view2) && ((fragmentCheckViewCommand) != (null));
                if (view2) {




                // The cast holds because only the check box carries id 2. CompoundButton toggles
                // itself before its click listener runs, so this is the state after the click.
                boolean viewIsChecked = ((CheckBox)view).isChecked();
                    fragmentCheckViewCommand.saveSoundEnabled(viewIsChecked);
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelChecked = false;
        CheckableItem viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        // 0xd combines full refresh 0x8, checked 0x4 and item 0x1. With a null item the box shows
        // unchecked.
        if ((dirtyFlags & 0xdL) != 0) {

                // read viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
            if ((dirtyFlags & 0xdL) != 0) {

                    // read viewModel != null ? viewModel.isChecked() : false
                    viewModelChecked = ((viewModelJavaLangObjectNull) ? (viewModel.isChecked()) : (false));
            }
        }
        // Listeners are wired only in the full-refresh pass that the constructor starts.
        if ((dirtyFlags & 0x8L) != 0) {
            // api target 1

            this.iconView.setOnClickListener(iconClickListener);
            this.checkBox.setOnClickListener(checkBoxClickListener);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkBox, null, checkedListener);
        }
        // The adapter skips the call when the box already shows this state, so checkedListener
        // does not echo it back into the item.
        if ((dirtyFlags & 0xdL) != 0) {
            // api target 1

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, viewModelChecked);
        }
    }

    private SoundSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[5]
            , (ru.dranovik.prizrak.views.progress.CommandProgressDialog) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.FrameLayout) bindings[3]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconView = (android.widget.ImageView) bindings[1];
        this.iconView.setTag(null);
        this.checkBox = (android.widget.CheckBox) bindings[2];
        this.checkBox.setTag(null);
        setRootTag(root);
        // listeners
        iconClickListener = new ClickListener(this, 1);
        checkBoxClickListener = new ClickListener(this, 2);
        // Runs after both listeners exist, so the first pass (bit 0x8) can attach them.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((CheckableItem) object, fieldId);
        }
        return false;
    }
    /**
     * Id 205 (checked) sets 0x4, and id 0 (all properties) sets 0x1; both lead to a rebind. Any
     * other id returns false.
     */
    private boolean onChangeViewModel(CheckableItem ViewModel, int fieldId) {
        switch (fieldId) {
            // all properties
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // checked
            case 205: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

}
