/*
 * Binds a debug screen layout to a single DebugView. The constructor maps 15 views and creates
 * nine ClickListener objects. Each listener gets this binding and an id from 1 to 9. onItemClicked
 * switches on that id and calls the matching view-model action. The constructor ends with
 * invalidateAll, so the first executeBindings attaches all nine listeners to their buttons. Later
 * setViewModel calls only set bit 0x1, and executeBindings ignores that bit. The listeners need no
 * reattaching because onItemClicked reads this.viewModel afresh on every click.
 */
package ru.dranovik.prizrak.binding;

import ru.dranovik.prizrak.listeners.ClickListener;
import ru.dranovik.prizrak.screens.debug.DebugView;

public class DebugScreenBinding extends DebugBinding implements ClickListener.ClickCallback {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps five layout view ids to indices 10 to 14 of the array that mapBindings fills. The
     * private constructor casts exactly those slots (token, view2, lkid, view3, log) into the
     * superclass fields.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(ru.dranovik.black.R.id.token, 10);
        sViewsWithIds.put(ru.dranovik.black.R.id.view2, 11);
        sViewsWithIds.put(ru.dranovik.black.R.id.lkid, 12);
        sViewsWithIds.put(ru.dranovik.black.R.id.view3, 13);
        sViewsWithIds.put(ru.dranovik.black.R.id.log, 14);
    }
    // views

    private final androidx.constraintlayout.widget.ConstraintLayout mRootView;

    /**
     * Each listener is created once in the constructor and never replaced. The digit in its name
     * equals the id it was built with, which is the case label onItemClicked handles for it.
     */
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback9;
    private final android.view.View.OnClickListener mCallback7;
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback8;
    private final android.view.View.OnClickListener mCallback6;
    private final android.view.View.OnClickListener mCallback3;

    /**
     * Bit 0x1 means the view model changed and bit 0x2 means full invalidation. Starting at -1
     * sets every bit, so hasPendingBindings reports true until the first executeBindings clears
     * the mask.
     */
    private long mDirtyFlags = -1L;

    public DebugScreenBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
        // 15 slots are requested because indices 0 to 14 are all read by the private constructor:
        // slot 0 is the root, 1 to 9 are the buttons, and 10 to 14 are the id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit counts as pending, including 0x1 on its own, even though
            // executeBindings does nothing for that bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 replaces the mask rather than OR-ing into it, so a pending 0x1 is
            // dropped. Nothing is lost, because executeBindings only tests 0x2.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // 127 is the only variable id this binding accepts. Any other id returns false, so the
        // caller learns the value was not applied; a non-DebugView value passed with id 127 fails
        // the cast.
        if (127 == variableId) {
            setViewModel((DebugView) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable DebugView ViewModel) {
        // The field is written before the flag and the notification. onItemClicked reads it
        // directly, so the new model handles the very next click even before any rebind runs.
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }
    // callback impls
    @Override
    public final void onItemClicked(int callbackArg_0, android.view.View callbackArg_1) {
        // localize variables for thread safety
        switch(callbackArg_0) {
            // The cases follow the listener ids. For example, id 3 comes from mCallback3, which
            // executeBindings puts on closeButton, so tapping closeButton reaches fetchToken.
            case 2: {
                // viewModel
                ru.dranovik.prizrak.screens.debug.DebugView viewModel = this.viewModel;
                // A click that arrives before any view model is set, or after it is set to null,
                // is silently ignored. Every case applies the same check.
                if ((viewModel) != (null)) {
                    viewModel.shareToken();
                }
                break;
            }
            case 6: {
                // viewModel
                ru.dranovik.prizrak.screens.debug.DebugView viewModel = this.viewModel;
                if ((viewModel) != (null)) {
                    viewModel.loadLkid();
                }
                break;
            }
            case 1: {
                // viewModel
                ru.dranovik.prizrak.screens.debug.DebugView viewModel = this.viewModel;
                if ((viewModel) != (null)) {
                    viewModel.copyToken();
                }
                break;
            }
            case 4: {
                // viewModel
                ru.dranovik.prizrak.screens.debug.DebugView viewModel = this.viewModel;
                if ((viewModel) != (null)) {
                    viewModel.copyLkid();
                }
                break;
            }
            case 9: {
                // viewModel
                ru.dranovik.prizrak.screens.debug.DebugView viewModel = this.viewModel;
                if ((viewModel) != (null)) {
                    viewModel.showClearDialog();
                }
                break;
            }
            case 5: {
                // viewModel
                ru.dranovik.prizrak.screens.debug.DebugView viewModel = this.viewModel;
                if ((viewModel) != (null)) {
                    viewModel.shareLkid();
                }
                break;
            }
            case 7: {
                // viewModel
                ru.dranovik.prizrak.screens.debug.DebugView viewModel = this.viewModel;
                if ((viewModel) != (null)) {
                    viewModel.loadLog();
                }
                break;
            }
            case 3: {
                // viewModel
                ru.dranovik.prizrak.screens.debug.DebugView viewModel = this.viewModel;
                if ((viewModel) != (null)) {
                    viewModel.fetchToken();
                }
                break;
            }
            case 8: {
                // viewModel
                ru.dranovik.prizrak.screens.debug.DebugView viewModel = this.viewModel;
                if ((viewModel) != (null)) {
                    viewModel.shareLog();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The mask is snapshotted and reset under the lock. A flag set by another thread while
            // the bindings run then survives for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only on full invalidation (0x2). A view-model change alone (0x1)
        // leaves them as they are, since they look up the current model on each click.
        if ((dirtyFlags & 0x2L) != 0) {

            // The button names do not match the actions they trigger. For example, actionButton
            // gets id 9 (showClearDialog) and stopButton gets id 1 (copyToken).
            this.actionButton.setOnClickListener(mCallback9);
            this.startButton.setOnClickListener(mCallback4);
            this.stopButton.setOnClickListener(mCallback1);
            this.resetButton.setOnClickListener(mCallback6);
            this.confirmButton.setOnClickListener(mCallback7);
            this.closeButton.setOnClickListener(mCallback3);
            this.menuButton.setOnClickListener(mCallback5);
            this.cancelButton.setOnClickListener(mCallback8);
            this.backButton.setOnClickListener(mCallback2);
        }
    }

    private DebugScreenBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root, Object[] bindings) {
        // The leading 0 is the number of observed local fields, which fits onFieldChange always
        // returning false. The views are handed to the superclass by slot, nine buttons followed
        // by the five id-mapped views.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[9]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.Button) bindings[7]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.Button) bindings[8]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[13]
        );
        // Clears the tags that mapBindings used to locate each bound view. Views 10 to 14 keep
        // their tags because they were found by id instead.
        this.actionButton.setTag(null);
        this.startButton.setTag(null);
        this.stopButton.setTag(null);
        this.mRootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);
        this.resetButton.setTag(null);
        this.confirmButton.setTag(null);
        this.closeButton.setTag(null);
        this.menuButton.setTag(null);
        this.cancelButton.setTag(null);
        this.backButton.setTag(null);

        // Associates this binding with the root view so the binding can be retrieved from that
        // view later.
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListener(this, 1);
        mCallback9 = new ClickListener(this, 9);
        mCallback7 = new ClickListener(this, 7);
        mCallback5 = new ClickListener(this, 5);
        mCallback4 = new ClickListener(this, 4);
        mCallback2 = new ClickListener(this, 2);
        mCallback8 = new ClickListener(this, 8);
        mCallback6 = new ClickListener(this, 6);
        mCallback3 = new ClickListener(this, 3);
        // This has to come after the listeners are created, because the first pass it schedules
        // attaches those fields to the buttons.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }


}
