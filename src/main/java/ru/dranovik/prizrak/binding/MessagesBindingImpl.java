/*
 * Binds the messages list screen: back and delete buttons routed to MessagesFragment, and views
 * whose visibility follows two ObservableBoolean flags on MessageViewModel. The view model and
 * each flag are registered in observed-field slots 0–2, so a change in any of them comes back
 * through onFieldChange, which sets the matching dirty bit. executeBindings clears the bits,
 * re-reads and re-registers only the flags whose bits are set, and updates the matching views. The
 * fragment is read only when a button is clicked.
 */
package ru.dranovik.prizrak.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.listeners.ClickListener;
import ru.dranovik.prizrak.screens.common.util.BindingAdapters;
import ru.dranovik.prizrak.screens.messages.fragment.MessagesFragment;
import ru.dranovik.prizrak.screens.messages.MessageViewModel;
import ru.dranovik.prizrak.views.progress.CommandProgressDialog;

public class MessagesBindingImpl extends MessagesBinding implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * These ids map to slots 4–12 of the bindings array; slots 0–3 are the root, the two images
     * and contentContainer.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.toolbar, 4);
        viewsWithIds.put(R.id.title, 5);
        viewsWithIds.put(R.id.devider, 6);
        viewsWithIds.put(R.id.criticalMessagesHeader, 7);
        viewsWithIds.put(R.id.criticalMessages, 8);
        viewsWithIds.put(R.id.messagesHeader, 9);
        viewsWithIds.put(R.id.messages, 10);
        viewsWithIds.put(R.id.empty, 11);
        viewsWithIds.put(R.id.progressDialog, 12);
    }

    private final FrameLayout rootContainer;
    private final ImageView leftImage;
    private final ImageView rightImage;
    private final FrameLayout contentContainer;

    private final View.OnClickListener leftClickListener;

    private final View.OnClickListener rightClickListener;
    /**
     * Bits are 0x1 for secondaryFlag, 0x2 for primaryFlag, 0x4 for the view model, 0x8 for the
     * fragment and 0x10 for a full rebind. The starting value of -1 leaves everything pending
     * until the constructor's invalidateAll runs.
     */
    private long dirtyFlags = -1L;

    public MessagesBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Thirteen slots, 0 through 12.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, includedLayouts, viewsWithIds));
    }

    private MessagesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed-field slots, matching localFieldId 0–2 in onFieldChange.
        super(bindingComponent, root, 3,
                (RecyclerView) bindings[8], (FrameLayout) bindings[7],
                (View) bindings[6], (LinearLayout) bindings[11],
                (RecyclerView) bindings[10], (FrameLayout) bindings[9],
                (CommandProgressDialog) bindings[12], (TextView) bindings[5],
                (FrameLayout) bindings[4]);

        this.rootContainer = (FrameLayout) bindings[0];
        this.rootContainer.setTag(null);

        this.leftImage = (ImageView) bindings[1];
        this.leftImage.setTag(null);

        this.rightImage = (ImageView) bindings[2];
        this.rightImage.setTag(null);

        this.contentContainer = (FrameLayout) bindings[3];
        this.contentContainer.setTag(null);


        setRootTag(root);

        // Ids 1 and 2 match the cases in onItemClicked: 1 pops back and 2 deletes the selected
        // messages.
        leftClickListener = new ClickListener(this, 1);
        rightClickListener = new ClickListener(this, 2);
        invalidateAll();
    }

    /**
     * Only fieldId 0 marks the model dirty; 0x4 makes both flags be re-read. Any other id returns
     * false, so no rebind follows.
     */
    private boolean onChangeViewModel(MessageViewModel ViewModel, int fieldId) {
        if(fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        return true;
    }

    /**
     * This sets 0x2, which matches only the 0x16 mask, so only contentContainer is updated.
     */
    private boolean onChangeBooleanField1(ObservableBoolean BooleanField,
                                          int fieldId) {
        if(fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        return true;
    }

    /**
     * This sets 0x1, which matches only the 0x15 mask: the right image and its parent.
     */
    private boolean onChangeBooleanField0(ObservableBoolean BooleanField,
                                          int fieldId) {
        if(fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if(dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is in each mask executeBindings tests (0x17, 0x15, 0x16, 0x10), so listeners,
            // flags and visibilities are all redone.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object,
                                    int fieldId) {
        // The slot ids match the updateRegistration calls: 0 is secondaryFlag, 1 is primaryFlag
        // and 2 is the view model.
        switch (localFieldId) {
            case 0:
                return onChangeBooleanField0(
                        (ObservableBoolean) object,
                        fieldId);
            case 1:
                return onChangeBooleanField1(
                        (ObservableBoolean) object,
                        fieldId);
            case 2:
                return onChangeViewModel(
                        (MessageViewModel) object,
                        fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (127 == variableId) {
            setFragment((MessagesFragment) variable);
        } else if (241 == variableId) {
            setViewModel((MessageViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(MessagesFragment Fragment) {
        this.fragment = Fragment;
        synchronized (this) {
            // No mask in executeBindings includes bit 0x8; only the click handlers use the
            // fragment, and they read it when clicked.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    @Override
    public void setViewModel(MessageViewModel ViewModel) {
        // Registering before storing moves slot 2 from the old model to the new one, so changes in
        // a replaced model no longer mark this binding dirty.
        updateRegistration(2, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(241);
        super.requestRebind();
    }

    @Override
    public final void onItemClicked(int sourceId, android.view.View callbackArg_0) {

        // A tap is ignored while no fragment is set.
        switch(sourceId) {
            case 1: {
                MessagesFragment Fragment = this.fragment;
                boolean FragmentJavaLangObjectNull = (Fragment) != (null);
                if (FragmentJavaLangObjectNull) {
                    Fragment.popBack();
                }
                break;
            }
            case 2: {
                MessagesFragment Fragment_1 = this.fragment;
                boolean FragmentJavaLangObjectNull_1 = (Fragment_1) != (null);
                if (FragmentJavaLangObjectNull_1) {
                    Fragment_1.deleteSelected();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so bits set during the bind are
            // kept for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        MessageViewModel ViewModel = this.viewModel;
        ObservableBoolean ViewModelSecondaryFlag = null;
        ObservableBoolean ViewModelPrimaryFlag = null;
        boolean ViewModelSecondaryFlagBoolean = false;
        boolean ViewModelPrimaryFlagBoolean = false;

        if ((dirtyFlags & 0x17L) != 0) {


            // Example: the model reports a change, giving 0x4; both 0x15 and 0x16 match, so both
            // flags are re-read and re-registered and all three visibilities update.
            if ((dirtyFlags & 0x15L) != 0) {

                if (ViewModel != null) {
                    // read ViewModel.secondaryFlag
                    ViewModelSecondaryFlag = ViewModel.secondaryFlag;
                }
                // Re-registering slot 0 follows whatever flag object the current model holds; with
                // no model, null is passed and the old flag stops being observed.
                updateRegistration(0, ViewModelSecondaryFlag);


                // A missing model or flag leaves the value false.
                if (ViewModelSecondaryFlag != null) {
                    // read ViewModel.secondaryFlag.get()
                    ViewModelSecondaryFlagBoolean = ViewModelSecondaryFlag.get();
                }
            }

            if ((dirtyFlags & 0x16L) != 0) {

                if (ViewModel != null) {
                    // read ViewModel.primaryFlag
                    ViewModelPrimaryFlag = ViewModel.primaryFlag;
                }
                // Slot 1 is re-registered in the same way for primaryFlag.
                updateRegistration(1, ViewModelPrimaryFlag);


                if (ViewModelPrimaryFlag != null) {
                    // read ViewModel.primaryFlag.get()
                    ViewModelPrimaryFlagBoolean = ViewModelPrimaryFlag.get();
                }
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The click listeners depend on no variable, so they are attached only on full
            // rebinds.
            this.leftImage.setOnClickListener(leftClickListener);
            this.rightImage.setOnClickListener(rightClickListener);
        }

        if ((dirtyFlags & 0x15L) != 0) {

            // This takes the secondary flag's value, which is false when the model or the flag is
            // missing.
            this.rightImage.setVisibility(BindingAdapters.toVisibility(ViewModelSecondaryFlagBoolean));
            // The button's frame holds its word, and hides with it.
            ((View) this.rightImage.getParent()).setVisibility(BindingAdapters.toVisibility(ViewModelSecondaryFlagBoolean));
        }

        if ((dirtyFlags & 0x16L) != 0) {

            // contentContainer follows primaryFlag alone.
            this.contentContainer.setVisibility(BindingAdapters.toVisibility(ViewModelPrimaryFlagBoolean));
        }
    }
}
