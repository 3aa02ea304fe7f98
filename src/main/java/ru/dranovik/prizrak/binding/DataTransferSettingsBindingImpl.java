/*
 * Binds a data-transfer settings layout to a SimStateItem view model and a
 * DataTransferSettingsFragment. Setters and observed-field callbacks each OR a bit into
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock and refreshes only the views whose bits are set. Two radio buttons show the item's active
 * state in opposite senses, and its checked and selectable states drive the visibility of two view
 * pairs. Clicks on the radios and the icon come back through onItemClicked, which forwards them to
 * whatever fragment is set at that moment.
 */
package ru.dranovik.prizrak.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import ru.dranovik.prizrak.listeners.ClickListener;
import ru.dranovik.prizrak.screens.base.fragment.BaseFragment;
import ru.dranovik.prizrak.screens.common.util.BindingAdapters;
import ru.dranovik.prizrak.screens.settings_app.settings_app.sim.items.SimStateItem;
import ru.dranovik.prizrak.screens.settings_app.settings_app.data_transfer.fragment.DataTransferSettingsFragment;

/**
 * Bits of mDirtyFlags: 0x1 is the view model replaced or fully changed, 0x2 the fragment set, 0x4
 * field 204, 0x8 field 195, 0x10 field 54, and 0x20 full invalidation. No view reads the 0x2 bit.
 */
public class DataTransferSettingsBindingImpl extends DataTransferSettingsBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The toolbar and title have ids but no binding expressions; mapBindings puts them at
        // indexes 8 and 9 of its 10-slot array, which is where the constructor reads them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ru.dranovik.black.R.id.toolbar, 8);
        sViewsWithIds.put(ru.dranovik.black.R.id.title, 9);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ImageView iconView;
    @NonNull
    private final TextView titleView;
    @NonNull
    private final TextView secondaryLabel;
    // listeners
    @Nullable
    private final View.OnClickListener option3ClickListener;
    @Nullable
    private final View.OnClickListener option1ClickListener;
    @Nullable
    private final View.OnClickListener option2ClickListener;
    // state
    private long mDirtyFlags = -1;

    public DataTransferSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns 10 views indexed as the private constructor
        // expects; index 0 is the root LinearLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private DataTransferSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, which setViewModel fills under local id 0.
        super(bindingComponent, root, 1
                , (RecyclerView) bindings[7]
                , (RadioButton) bindings[3]
                , (RadioButton) bindings[2]
                , (RecyclerView) bindings[5]
                , (TextView) bindings[9]
                , (FrameLayout) bindings[8]
        );
        // mapBindings has already placed these tagged views into bindings, so their tags are
        // cleared here.
        this.list.setTag(null);
        this.option1.setTag(null);
        this.option2.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconView = (ImageView) bindings[1];
        this.iconView.setTag(null);
        this.titleView = (TextView) bindings[4];
        this.titleView.setTag(null);
        this.secondaryLabel = (TextView) bindings[6];
        this.secondaryLabel.setTag(null);
        this.secondaryList.setTag(null);
        setRootTag(root);
        // listeners
        option3ClickListener = new ClickListener(this, 3);
        option1ClickListener = new ClickListener(this, 1);
        option2ClickListener = new ClickListener(this, 2);
        // Sets only the 0x20 bit, so the first executeBindings reads every view-model value and
        // attaches the click listeners.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // mDirtyFlags starts at -1, so this returns true until the first executeBindings clears
        // it.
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
            // Assignment rather than OR is enough, because every block in executeBindings includes
            // 0x20 in its mask.
            mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the only slot registered, for the view model; any other id reports no
        // change.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((SimStateItem) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(SimStateItem object, int fieldId) {
        // Field id 0 sets the same bit as replacing the view model, so every dependent view is
        // refreshed. 204 maps to 0x4 for the radio buttons, 195 to 0x8 for titleView and
        // secondaryList, and 54 to 0x10 for list and secondaryLabel. Any other id returns false
        // and nothing is rebound.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 204) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 195) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 54) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 127 routes to setFragment and 241 to setViewModel; for any other id nothing is stored
        // and false is returned. A value of the wrong type throws ClassCastException.
        if (127 == variableId) {
            setFragment((DataTransferSettingsFragment) variable);
        } else if (241 == variableId) {
            setViewModel((SimStateItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable DataTransferSettingsFragment fragment) {
        this.fragment = fragment;
        synchronized (this) {
            // Bit 0x2 is in none of the executeBindings masks, so setting the fragment changes no
            // view; the click handlers read the field when a click arrives.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable SimStateItem viewModel) {
        // Registering before storing moves observation from the previous item to this one, so its
        // later changes arrive in onFieldChange under local id 0.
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
            // Reading and clearing inside the lock means a change flagged while views are being
            // updated sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean selectable = false;
        boolean smsTestFlag = false;
        boolean viewModelIsChecked = false;
        boolean viewModelIsActive = false;
        SimStateItem viewModel = this.viewModel;

        // 0x3d is the union of the three read masks below; the fragment bit 0x2 is left out
        // because no view depends on it.
        if ((dirtyFlags & 0x3dL) != 0) {
            // 0x25 = 0x20 | 0x4 | 0x1. With a null view model isActive stays false, so smsTestFlag
            // becomes true.
            if ((dirtyFlags & 0x25L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isActive()
                    viewModelIsActive = viewModel.isActive();
                }
                // read !viewModel.isActive()
                smsTestFlag = !viewModelIsActive;
            }
            // 0x31 = 0x20 | 0x10 | 0x1; a null view model leaves viewModelIsChecked false.
            if ((dirtyFlags & 0x31L) != 0 && viewModel != null) {
                // read viewModel.isChecked()
                viewModelIsChecked = viewModel.isChecked();
            }
            // 0x29 = 0x20 | 0x8 | 0x1; a null view model leaves selectable false.
            if ((dirtyFlags & 0x29L) != 0 && viewModel != null) {
                // read viewModel.isSelectable()
                selectable = viewModel.isSelectable();
            }
        }
        // Each write block uses the same mask as its read, so a view is touched only when its
        // value was just read. Example: a field-204 change flags 0x4. 0x4 & 0x25 is nonzero, so
        // the radios are re-checked, while 0x4 & 0x31 and 0x4 & 0x29 are zero, so no visibility
        // changes.
        if ((dirtyFlags & 0x31L) != 0) {
            this.list.setVisibility(BindingAdapters.visibility(viewModelIsChecked));
            this.secondaryLabel.setVisibility(BindingAdapters.visibility(viewModelIsChecked));
        }
        if ((dirtyFlags & 0x25L) != 0) {
            // option1 shows isActive and option2 its negation, so exactly one of the two is
            // checked after each rebind.
            CompoundButtonBindingAdapter.setChecked(this.option1, viewModelIsActive);
            CompoundButtonBindingAdapter.setChecked(this.option2, smsTestFlag);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // These are attached only on full invalidation, since the listener fields are final.
            this.option1.setOnClickListener(option3ClickListener);
            this.option2.setOnClickListener(option2ClickListener);
            this.iconView.setOnClickListener(option1ClickListener);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            this.titleView.setVisibility(BindingAdapters.visibility(selectable));
            this.secondaryList.setVisibility(BindingAdapters.visibility(selectable));
        }
    }

    // Listener Stub Implementations
    @Override
    public final void onItemClicked(int sourceId, View view) {
        // The fragment is read at click time, so a click before setFragment, or after it is set to
        // null, is dropped.
        boolean fragmentNotNull = false;
        DataTransferSettingsFragment fragmentValue = null;
        switch (sourceId) {
            case 3: {
                fragmentValue = fragment;
                fragmentNotNull = (fragmentValue) != (null);
                if (fragmentNotNull) {
                    // fragment.onSmsToggled(true)
                    fragmentValue.onSmsToggled(true);
                }
                break;
            }
            case 1: {
                boolean baseFragmentNotNull = false;
                BaseFragment baseFragment = null;
                baseFragment = fragment;
                baseFragmentNotNull = (baseFragment) != (null);
                if (baseFragmentNotNull) {
                    // fragment.popBack()
                    baseFragment.popBack();
                }
                break;
            }
            case 2: {
                fragmentValue = fragment;
                fragmentNotNull = (fragmentValue) != (null);
                if (fragmentNotNull) {
                    // fragment.onSmsToggled(false)
                    fragmentValue.onSmsToggled(false);
                }
                break;
            }
        }
    }
}
