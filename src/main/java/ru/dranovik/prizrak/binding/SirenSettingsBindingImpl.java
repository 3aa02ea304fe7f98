/*
 * Binds a siren settings layout to a SensorToggleState and a SirenSettingsFragment. The siren
 * check box shows isActive(), a progress container's visibility follows isUnmuted(), and the icon
 * navigates back. The check box has two paths back to code: checkedListener writes its state into
 * the state object through setActive, and its click listener asks the fragment to setSirenEnabled
 * with the box's current state. Setters and the slot-0 observer set bits in mDirtyFlags and
 * request a rebind; executeBindings clears them under the lock and refreshes only matching views.
 */
package ru.dranovik.prizrak.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import ru.dranovik.prizrak.listeners.ClickListener;
import ru.dranovik.prizrak.screens.base.fragment.BaseFragment;
import ru.dranovik.prizrak.screens.common.util.BindingAdapters;
import ru.dranovik.prizrak.screens.settings.settings.guard.toggle.model.SensorToggleState;
import ru.dranovik.prizrak.screens.settings.settings.guard.siren.fragment.SirenSettingsFragment;
import ru.dranovik.prizrak.views.progress.CommandProgressDialog;

/**
 * Bits of mDirtyFlags: 0x1 state replaced or fully changed, 0x2 fragment set, 0x4 field 201, 0x8
 * field 200, and 0x10 full invalidation. No view reads 0x2.
 */
public class SirenSettingsBindingImpl extends SirenSettingsBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // These views have ids but no bindings; mapBindings stores them at indexes 4 to 7 of its
        // 8-slot array, where the constructor reads them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ru.dranovik.black.R.id.toolbar, 4);
        sViewsWithIds.put(ru.dranovik.black.R.id.title, 5);
        sViewsWithIds.put(ru.dranovik.black.R.id.icon, 6);
        sViewsWithIds.put(ru.dranovik.black.R.id.progressDialog, 7);
    }

    // views
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    private final ImageView iconView;
    @NonNull
    private final ConstraintLayout progressContainer;
    // listeners
    @Nullable
    private final View.OnClickListener iconClickListener;
    @Nullable
    private final View.OnClickListener sirenClickListener;
    // inverse binding
    private InverseBindingListener checkedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs when the user toggles sirenCheckBox; with no state object set, the new value is
            // dropped.
            boolean value = sirenCheckBox.isChecked();
            SensorToggleState viewModel = SirenSettingsBindingImpl.this.viewModel;
            if ((viewModel != null ? 1 : 0) != 0) {
                viewModel.setActive(value);
            }
        }
    };
    // state
    private long mDirtyFlags = -1;

    public SirenSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private SirenSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used by setViewModel under local id 0.
        super(bindingComponent, root, 1
                , (ImageView) bindings[6]
                , (CommandProgressDialog) bindings[7]
                , (CheckBox) bindings[3]
                , (TextView) bindings[5]
                , (FrameLayout) bindings[4]
        );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconView = (ImageView) bindings[1];
        this.iconView.setTag(null);
        this.progressContainer = (ConstraintLayout) bindings[2];
        this.progressContainer.setTag(null);
        this.sirenCheckBox.setTag(null);
        setRootTag(root);
        // listeners
        iconClickListener = new ClickListener(this, 1);
        sirenClickListener = new ClickListener(this, 2);
        invalidateAll();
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
            // 0x10 lies in both read masks and the listener block, so this alone refreshes every
            // bound view.
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((SensorToggleState) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(SensorToggleState object, int fieldId) {
        // Field 0 sets the same bit as replacing the state. Field 201 sets 0x4, read only for
        // progressContainer visibility, and field 200 sets 0x8, read only for the check box. Other
        // ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 201) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 200) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (127 == variableId) {
            setFragment((SirenSettingsFragment) variable);
        } else if (241 == variableId) {
            setViewModel((SensorToggleState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable SirenSettingsFragment fragment) {
        this.fragment = fragment;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable SensorToggleState viewModel) {
        // Moves observation from the previous state object to this one, so its field notifications
        // arrive in onFieldChange under local id 0.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(241);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means changes flagged during the update set fresh bits for
            // the next pass.
            mDirtyFlags = 0;
        }
        boolean viewModelIsUnmuted = false;
        boolean viewModelIsActive = false;
        SensorToggleState viewModel = this.viewModel;

        // 0x1d is the union of 0x19 and 0x15; the fragment bit is excluded.
        if ((dirtyFlags & 0x1dL) != 0) {
            // 0x19 = 0x10 | 0x8 | 0x1; a null state leaves the box unchecked.
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isActive()
                    viewModelIsActive = viewModel.isActive();
                }
            }
            // 0x15 = 0x10 | 0x4 | 0x1. Example: a field-201 notification flags 0x4, which passes
            // 0x15 but not 0x19, so only progressContainer is updated.
            if ((dirtyFlags & 0x15L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isUnmuted()
                    viewModelIsUnmuted = viewModel.isUnmuted();
                }
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {
            this.iconView.setOnClickListener(iconClickListener);
            this.sirenCheckBox.setOnClickListener(sirenClickListener);
            // A tap on the box reaches both the click listener and, through the checked-change
            // path, checkedListener's write-back.
            CompoundButtonBindingAdapter.setListeners(this.sirenCheckBox, (android.widget.CompoundButton.OnCheckedChangeListener) null, checkedListener);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            this.progressContainer.setVisibility(BindingAdapters.visibility(viewModelIsUnmuted));
        }
        if ((dirtyFlags & 0x19L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.sirenCheckBox, viewModelIsActive);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void onItemClicked(int sourceId, View view) {
        boolean fragmentNotNull = false;
        SirenSettingsFragment fragmentValue = null;
        switch (sourceId) {
            case 2: {
                // The fragment is read at click time; a click with no fragment set is ignored.
                fragmentValue = fragment;
                fragmentNotNull = (fragmentValue) != (null);
                if (fragmentNotNull) {
                    // CompoundButton toggles before delivering the click, so isChecked() gives the
                    // state after the tap.
                    CheckBox box = (CheckBox) view;
                    // the clicked view is the siren check box
                    if ((box) != (null)) {
                        box.isChecked();
                        // fragment.setSirenEnabled(view.isChecked())
                        fragmentValue.setSirenEnabled(box.isChecked());
                    }
                }
                break;
            }
            case 1: {
                boolean baseFragmentNotNull = false;
                BaseFragment baseFragment = null;
                // popBack is reached through the BaseFragment type; with no fragment set, the
                // click does nothing.
                baseFragment = fragment;
                baseFragmentNotNull = (baseFragment) != (null);
                if (baseFragmentNotNull) {
                    // fragment.popBack()
                    baseFragment.popBack();
                }
                break;
            }
        }
    }
}
