/*
 * Binds a DeviceStateViewModel to a list layout by switching the visibility of a list, an edit
 * frame and an empty-state text from three ObservableBoolean fields on the model. Observable
 * changes and setters set bits in mDirtyFlags and request a rebind. executeBindings then takes and
 * clears those bits under the lock and touches only the views whose bits are set.
 */
package ru.dranovik.prizrak.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.screens.common.util.BindingAdapters;
import ru.dranovik.prizrak.screens.odbii.model.DeviceStateViewModel;
import ru.dranovik.prizrak.screens.main.view.StateWidget;

public class EmptyListEditBindingImpl extends ObdWidgetBinding {

    /**
     * The layout ids emptyList and edit map to slots 4 and 5 of the six-slot array that
     * mapBindings fills. Slots 0 to 3 come from the layout's binding tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.emptyList, 4);
        sViewsWithIds.put(R.id.edit, 5);
    }
    // views
    private final FrameLayout contentFrame;
    private final FrameLayout editFrame;
    private final TextView emptyText;
    /**
     * Starts at -1 so every bit reads as dirty until the constructor's invalidateAll narrows it to
     * the full-rebind bit 0x20.
     */
    private long mDirtyFlags = -1L;

    public EmptyListEditBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 0 is the root frame, 1 the list, 2 the edit frame and 3 the empty text. invalidateAll
     * is called last so the first binding pass sees every view field already set.
     */
    private EmptyListEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
                , (android.widget.Button) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
        this.recyclerView.setTag(null);
        this.contentFrame = (android.widget.FrameLayout) bindings[0];
        this.contentFrame.setTag(null);
        this.editFrame = (android.widget.FrameLayout) bindings[2];
        this.editFrame.setTag(null);
        this.emptyText = (android.widget.TextView) bindings[3];
        this.emptyText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }
    /**
     * This replaces any pending bits with 0x20. All three view masks (0x29, 0x2a and 0x2c) include
     * that bit, so the next pass rereads every field.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * localFieldId is the slot given to updateRegistration: 0 is noData, 1 hasData, 2 emptyList
     * and 3 the view model. Each handler marks its own bit (0x1, 0x2, 0x4 or 0x8), and only when
     * fieldId is 0; any other property id returns false and changes nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onStateChanged((ObservableBoolean) object, fieldId);
            case 1 :
                return onEditingChanged((ObservableBoolean) object, fieldId);
            case 2 :
                return onCountChanged((ObservableBoolean) object, fieldId);
            case 3 :
                return onViewModelChanged((DeviceStateViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onStateChanged(ObservableBoolean field, int fieldId) {
        if (fieldId == 0){
            synchronized(this) {
                    this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onEditingChanged(ObservableBoolean field, int fieldId) {
        if (fieldId == 0){
            synchronized(this) {
                    this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onCountChanged(ObservableBoolean field, int fieldId) {
        if (fieldId == 0){
            synchronized(this) {
                    this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onViewModelChanged(DeviceStateViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Variable id 127 is routed to setPresenter and 241 to setViewModel. Any other id returns
     * false, telling the caller the variable was not handled.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (127 == variableId) {
            setPresenter((StateWidget) variable);
        }
        else if (241 == variableId) {
            setViewModel((DeviceStateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The new model is registered in slot 3 before it is stored. Bit 0x8 lies in all three view
     * masks, so the next pass rereads all three fields from the new model.
     */
    @Override
    public void setViewModel(DeviceStateViewModel ViewModel) {
        updateRegistration(3, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(241);
        super.requestRebind();
    }
    /**
     * This only stores the item. It sets no dirty bit, requests no rebind, and executeBindings
     * never reads it.
     */
    public void setPresenter(StateWidget adapterItem) {
        this.adapterItem = adapterItem;
    }

    /**
     * The bits are copied and cleared under the lock, so a change that arrives during this pass
     * sets new bits for the next pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final DeviceStateViewModel viewModel = this.viewModel;
        boolean noData = false;
        boolean hasData = false;
        boolean editing = false;
        ObservableBoolean viewModelHasData = null;
        ObservableBoolean viewModelNoData = null;
        ObservableBoolean viewModelEditing = null;

        // For example, a noData change sets 0x1. Then 0x1 & 0x29 is nonzero, so noData is reread,
        // while 0x2a and 0x2c give zero, so only the empty text's visibility is updated.
        if ((dirtyFlags & 0x2fL) != 0) {
                if ((dirtyFlags & 0x29L) != 0) {
                        if (viewModel != null) {
                            // read ViewModel.noData
                            viewModelNoData = viewModel.noData;
                        }
                    // Registering the field, even when it is null, drops the listener on any
                    // earlier instance, so after the model is replaced only its current fields
                    // trigger rebinds. With no model, all three flags stay false.
                    this.updateRegistration(0, viewModelNoData);


                    if (viewModelNoData != null) {
                        // read ViewModel.noData.get()
                        noData = viewModelNoData.get();
                    }
            }

                if ((dirtyFlags & 0x2aL) != 0) {
                        if (viewModel != null) {
                            // read ViewModel.hasData
                            viewModelHasData = viewModel.hasData;
                        }
                    this.updateRegistration(1, viewModelHasData);


                    if (viewModelHasData != null) {
                        // read ViewModel.hasData.get()
                        hasData = viewModelHasData.get();
                    }
            }

                if ((dirtyFlags & 0x2cL) != 0) {
                        if (viewModel != null) {
                            // read ViewModel.emptyList
                            viewModelEditing = viewModel.emptyList;
                        }
                    this.updateRegistration(2, viewModelEditing);


                    if (viewModelEditing != null) {
                        // read ViewModel.editing.get()
                        editing = viewModelEditing.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x2aL) != 0) {
                this.recyclerView.setVisibility(BindingAdapters.visibility(hasData));
        }
        if ((dirtyFlags & 0x2cL) != 0) {
                this.editFrame.setVisibility(BindingAdapters.visibility(editing));
        }
        if ((dirtyFlags & 0x29L) != 0) {
                this.emptyText.setVisibility(BindingAdapters.visibility(noData));
        }
    }
}
