/*
 * Binds an errors screen to a DeviceStateViewModel: three of its ObservableBoolean fields drive
 * the visibility of the title, subtitle, clear button, refresh layout and errors container and the
 * checked state of a checkbox, and the view model itself is observed too. Each observable sits in
 * its own registration slot whose change sets one bit of mDirtyFlags; executeBindings takes the
 * bits and refreshes only the views whose masks match. Clicks and swipe-to-refresh go through
 * numbered listeners to onItemClicked and onRefresh, which forward to the fragment if one is set.
 */
package ru.dranovik.prizrak.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.listeners.ClickListener;
import ru.dranovik.prizrak.listeners.RefreshListener;
import ru.dranovik.prizrak.screens.common.util.BindingAdapters;
import ru.dranovik.prizrak.screens.odbii.model.DeviceStateViewModel;
import ru.dranovik.prizrak.screens.odbii.fragment.ODBIIErrorsFragment;
import ru.dranovik.prizrak.views.progress.CommandProgressDialog;

public class OdbiiErrorsBinding extends OdbiiErrorsFragmentBinding implements ClickListener.ClickCallback, RefreshListener.RefreshCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 10–13 for untagged views; slots 0–9 come from binding tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // views
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final TextView subtitleText;
    @NonNull
    private final FrameLayout errorsContainer;
    @NonNull
    private final CheckBox selectAllCheckBox;
    @NonNull
    private final Button clearButton;
    @NonNull
    private final Button retryButton;
    // listeners
    private final View.OnClickListener retryClickListener;
    private final View.OnClickListener selectAllClickListener;
    private final View.OnClickListener backClickListener;
    private final View.OnClickListener closeClickListener;
    private final View.OnClickListener errorsClickListener;
    private final SwipeRefreshLayout.OnRefreshListener refreshListener;
    /**
     * Bits: 0x1 hasData in slot 0, 0x2 engineOn, 0x4 hasData in slot 2, 0x8 emptyList, 0x10 view
     * model swapped or wholly changed, 0x20 fragment, 0x40 view model field 14, 0x80 full rebind.
     * Starts all set; the constructor's invalidateAll replaces it with 0x80.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.toolbarTitle, 10);
        sViewsWithIds.put(R.id.toolbarIcon, 11);
        sViewsWithIds.put(R.id.errors_list, 12);
        sViewsWithIds.put(R.id.progressDialog, 13);
    }

    public OdbiiErrorsBinding(DataBindingComponent bindingComponent, View root) {
        // 14 slots in the bindings array, indices 0–13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    /**
     * Field id 0 means the whole view model changed and sets 0x10, which every
     * view-model-dependent mask includes; id 14 sets 0x40, which only the errors container's 0xd0
     * mask tests.
     */
    private boolean onChangeViewModel(@NonNull DeviceStateViewModel object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        if (fieldId == 14) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Called for slot 1, which holds engineOn; bit 0x2 updates only the checkbox.
     */
    private boolean onChangeErrorsState(ObservableBoolean object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Called for slot 0, which holds hasData; bit 0x1 updates the title and the clear button.
     */
    private boolean onChangeSelectAllState(ObservableBoolean object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Called for slot 3, which holds emptyList; bit 0x8 updates only the subtitle.
     */
    private boolean onChangeClearState(ObservableBoolean object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Called for slot 2, which holds hasData again; bit 0x4 updates only the refresh layout.
     */
    private boolean onChangeRetryState(ObservableBoolean object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The fragment bit 0x20 also counts as pending, though no view depends on it.
            if (mDirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 is in every mask, so it alone redraws everything and attaches the listeners.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers follow the updateRegistration calls in executeBindings and setViewModel.
        switch (localFieldId) {
            case 0:
                return onChangeSelectAllState((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeErrorsState((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeRetryState((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeClearState((ObservableBoolean) object, fieldId);
            case 4:
                return onChangeViewModel((DeviceStateViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Take and clear the bits under the lock, so changes arriving during the pass are kept
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // view model
        DeviceStateViewModel viewModel = this.viewModel;


        // observables
        boolean clearEmpty = false;
        boolean clearEmpty1 = false;
        boolean listEmpty = false;
        boolean selectAllLimited = false;
        boolean clearLimited = false;
        boolean clearCode = false;

        // 0xdf is every bit except the fragment's 0x20.
        if ((dirtyFlags & 0xdfL) != 0) {
            if ((dirtyFlags & 0x91L) != 0) {
                // Registering on each pass moves slot 0 to the current view model's field, or
                // unregisters it when there is no view model.
                ObservableBoolean titleVisible = viewModel != null ? viewModel.hasData : null;
                updateRegistration(0, titleVisible);
                if (titleVisible != null) {
                    clearEmpty = titleVisible.get();
                }
                // The clear button is visible exactly when the title is hidden: the errors are read
                // while none are listed. With no view model the title is hidden and the button shown.
                clearCode = !clearEmpty;
            }
            if ((dirtyFlags & 0x92L) != 0) {
                // A missing view model or field leaves the checkbox unchecked.
                ObservableBoolean selectAllChecked = viewModel != null ? viewModel.engineOn : null;
                updateRegistration(1, selectAllChecked);
                if (selectAllChecked != null) {
                    clearEmpty1 = selectAllChecked.get();
                }
            }
            if ((dirtyFlags & 0x94L) != 0) {
                // hasData is observed a second time here, so one change to it sets both 0x1 and
                // 0x4 and the title, clear button and refresh layout all update in the same pass.
                ObservableBoolean listVisible = viewModel != null ? viewModel.hasData : null;
                updateRegistration(2, listVisible);
                if (listVisible != null) {
                    listEmpty = listVisible.get();
                }
            }
            if ((dirtyFlags & 0x98L) != 0) {
                // With no view model the subtitle's value stays false.
                ObservableBoolean subtitleVisible = viewModel != null ? viewModel.emptyList : null;
                updateRegistration(3, subtitleVisible);
                if (subtitleVisible != null) {
                    selectAllLimited = subtitleVisible.get();
                }
            }
            // 0xd0 is full rebind, view model swap or fieldId 14. With no view model the container
            // stays hidden; the listed errors can be erased.
            if ((dirtyFlags & 0xd0L) != 0 && viewModel != null) {
                // Read directly without a registration, so a change of hasData alone does not
                // reach this assignment.
                clearLimited = viewModel.hasData.get();
            }
        }

        if ((dirtyFlags & 0x80L) != 0) {
            // Tracing the ids: container opens events (4), errorsContainer erases (3), clearButton
            // calls onCheckClicked (5), retryButton refreshes (6), the swipe calls onRefresh, and
            // iconTwo goes back (1).
            this.container.setOnClickListener(errorsClickListener);
            this.errorsContainer.setOnClickListener(selectAllClickListener);
            this.clearButton.setOnClickListener(retryClickListener);
            this.retryButton.setOnClickListener(closeClickListener);
            this.refreshLayout.setOnRefreshListener(refreshListener);
            this.iconTwo.setOnClickListener(backClickListener);
        }

        // Title and clear button share a mask, so they always get opposite values in the same
        // pass.
        if ((dirtyFlags & 0x91L) != 0) {
            this.titleText.setVisibility(BindingAdapters.visibility(clearEmpty));
            this.clearButton.setVisibility(BindingAdapters.visibility(clearCode));
        }
        if ((dirtyFlags & 0x98L) != 0) {
            this.subtitleText.setVisibility(BindingAdapters.visibility(selectAllLimited));
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            this.errorsContainer.setVisibility(BindingAdapters.visibility(clearLimited));
        }
        if ((dirtyFlags & 0x92L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.selectAllCheckBox, clearEmpty1);
        }
        if ((dirtyFlags & 0x94L) != 0) {
            this.refreshLayout.setVisibility(BindingAdapters.visibility(listEmpty));
        }
    }

    private OdbiiErrorsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 observable slots, matching registration indices 0–4; container, refreshLayout and
        // iconTwo sit in tagged slots 7, 2 and 1, which is why their tags are cleared below.
        super(bindingComponent, root, 5
                , (FrameLayout) bindings[7]
                , (RecyclerView) bindings[12]
                , (CommandProgressDialog) bindings[13]
                , (SwipeRefreshLayout) bindings[2]
                , (ImageView) bindings[11]
                , (ImageView) bindings[1]
                , (TextView) bindings[10]
        );
        container.setTag(null);
        rootLayout = (FrameLayout) bindings[0];
        rootLayout.setTag(null);
        titleText = (TextView) bindings[3];
        titleText.setTag(null);
        subtitleText = (TextView) bindings[4];
        subtitleText.setTag(null);
        errorsContainer = (FrameLayout) bindings[5];
        errorsContainer.setTag(null);
        selectAllCheckBox = (CheckBox) bindings[6];
        selectAllCheckBox.setTag(null);
        clearButton = (Button) bindings[8];
        clearButton.setTag(null);
        retryButton = (Button) bindings[9];
        retryButton.setTag(null);
        refreshLayout.setTag(null);
        iconTwo.setTag(null);
        setRootTag(root);

        // listeners
        retryClickListener = new ClickListener(this, 5);
        selectAllClickListener = new ClickListener(this, 3);
        backClickListener = new ClickListener(this, 1);
        closeClickListener = new ClickListener(this, 6);
        errorsClickListener = new ClickListener(this, 4);
        refreshListener = new RefreshListener(this, 2);

        // Schedules the first pass with bit 0x80, which attaches the listeners and sets every
        // view.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 127 and 241 match the ones the setters pass to notifyPropertyChanged; any other id
        // returns false.
        boolean variableSet = true;
        if (127 == variableId) {
            setFragment((ODBIIErrorsFragment) variable);
        } else if (241 == variableId) {
            setViewModel((DeviceStateViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void onRefresh(int position) {
        // The position is not checked; every refresh reaches the fragment if one is set.
        boolean hasFragment = this.fragment != null;
        if (hasFragment) {
            fragment.onRefresh();
        }
    }

    @Override
    public void setFragment(ODBIIErrorsFragment fragment) {
        this.fragment = fragment;
        synchronized (this) {
            // 0x20 lies in no view mask; the fragment is read only at click or refresh time.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    @Override
    public void setViewModel(DeviceStateViewModel viewModel) {
        // Slot 4 follows the new view model, and null unregisters it; slots 0–3 are re-pointed on
        // the next pass because 0x10 is in all their masks.
        updateRegistration(4, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(241);
        super.requestRebind();
    }

    @Override
    public final void onItemClicked(int position, View view) {
        // Each case forwards only when a fragment is set; an id with no case, such as 2, does
        // nothing.
        switch (position) {
            case 1: {
                boolean hasFragment = this.fragment != null;
                if (hasFragment) {
                    fragment.popBack();
                }
                break;
            }
            case 3: {
                boolean hasFragment = this.fragment != null;
                if (hasFragment) {
                    fragment.onEraseClicked();
                }
                break;
            }

            case 4: {
                boolean hasFragment = this.fragment != null;
                if (hasFragment) {
                    fragment.openEvents();
                }
                break;
            }
            case 5: {
                boolean hasFragment = this.fragment != null;
                if (hasFragment) {
                    fragment.onCheckClicked();
                }
                break;
            }
            case 6: {
                boolean hasFragment = this.fragment != null;
                if (hasFragment) {
                    fragment.onRefresh();
                }
                break;
            }
        }
    }
}
