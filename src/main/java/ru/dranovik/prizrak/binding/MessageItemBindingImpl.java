/*
 * Binds one message row: title and devices text, a selection check box, and click and long-click
 * actions sent to a MessageActionListener. Three setters (checked flag, actions, message) each set
 * a dirty bit and request a rebind. executeBindings takes and clears those bits and touches only
 * the views the bits cover. The check box writes its own state back into the message through
 * checkedListener, while the checked flag only decides whether the box is shown. Both click
 * handlers read the current listener and message at the moment they are called.
 */
package ru.dranovik.prizrak.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import ru.dranovik.prizrak.listeners.ClickListener;
import ru.dranovik.prizrak.listeners.LongClickListener;
import ru.dranovik.prizrak.screens.common.util.BindingAdapters;
import ru.dranovik.prizrak.screens.messageflash.MessageActionListener;
import ru.dranovik.prizrak.screens.messageflash.MessageFlashViews;
import ru.dranovik.prizrak.screens.messages.model.Message;

public class MessageItemBindingImpl extends MessageItemBinding implements ClickListener.ClickCallback, LongClickListener.LongClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bits are 0x1 for the checked flag, 0x2 for actions, 0x4 for the message and 0x8 for a full
     * rebind; executeBindings adds 0x10/0x20 and 0x40/0x80 during each pass. The starting value of
     * -1 leaves everything pending until invalidateAll runs.
     */
    private long mDirtyFlags = -1L;
    private final FrameLayout rootLayout;
    private final TextView titleText;
    private final TextView subtitleText;
    private final View.OnLongClickListener longClickListener;
    private final View.OnClickListener clickListener;
    private final CheckBox checkBox;

    public MessageItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 is the root, 1 the title, 2 the subtitle and 3 the check box, as the
        // private constructor casts them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private MessageItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) bindings[2];
        this.subtitleText.setTag(null);
        this.checkBox = (CheckBox) bindings[3];
        this.checkBox.setTag(null);
        setRootTag(root);
        // Ids 2 and 1 are passed with this object; the handlers below do not branch on the id.
        this.longClickListener = new LongClickListener(this, 2);
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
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
            // 0x8 matches the 0xd, 0xa and 0xc masks and the 0x8 test, so every view and listener
            // is rebound.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 187 needs a non-null Boolean, because setChecked takes a primitive; any id not listed
        // returns false.
        if (187 == variableId) {
            setChecked((Boolean) variable);
        } else if (25 == variableId) {
            setActions((MessageActionListener) variable);
        } else if (36 == variableId) {
            setMessage((Message) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setActions(MessageActionListener actions) {
        this.viewModel = actions;
        synchronized (this) {
            // Bit 0x2 matches only the 0xa mask, which covers the row's click listener and
            // clickable state.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    public void setMessage(Message message) {
        this.message = message;
        synchronized (this) {
            // Bit 0x4 matches 0xd and 0xc: the title, the devices text, the check state and the
            // check box visibility.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    public void setChecked(boolean checked) {
        this.selected = checked;
        synchronized (this) {
            // Bit 0x1 matches only 0xd, so only the check box visibility is recomputed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(187);
        super.requestRebind();
    }

    @Override
    public final void onItemClicked(int sourceId, View callbackArg_0) {
        final MessageActionListener viewModel = this.viewModel;
        final Message message = this.message;
        // Without a listener the click does nothing; the message may still be null when it is
        // passed on.
        boolean viewModelNull = viewModel != null;
        if (viewModelNull) {
            viewModel.onItemClick(message);
        }
    }

    @Override
    public final boolean onItemLongClicked(int sourceId, View callbackArg_0) {
        final MessageActionListener viewModel = this.viewModel;
        final Message message = this.message;
        boolean viewModelNull = viewModel != null;
        // This stays false when there is no listener, so the long click is reported as not
        // consumed.
        boolean viewModelConsumed = false;
        if (viewModelNull) {
            boolean viewModelOnDate = viewModel.onItemLongClick(callbackArg_0, message);
            viewModelConsumed = viewModelOnDate;
        }
        return viewModelConsumed;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean checked = this.selected;
        boolean viewModelNull = false;
        MessageActionListener viewModel = this.viewModel;
        Message message = this.message;
        boolean messageDeletable = false;
        boolean messageSelected = false;
        boolean checkBoxVisible = false;

        // Example: setChecked(true) alone gives 0x1; 0xd matches, 0x20 is added, isDeletable is
        // read and the visibility updates, while the texts and listeners stay as they were.
        if ((dirtyFlags & 0xdL) != 0) {

            if ((dirtyFlags & 0xdL) != 0) {
                if (checked) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
        }

        if ((dirtyFlags & 0xaL) != 0) {

            viewModelNull = viewModel != null;
            if ((dirtyFlags & 0xaL) != 0) {
                if (viewModelNull) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
        }

        if ((dirtyFlags & 0xcL) != 0) {

            // With a null message, messageSelected stays false and the box is bound unchecked.
            if (message != null) {
                messageSelected = message.isSelected();
            }
        }
        // isDeletable is read only when checked is true; otherwise messageDeletable stays false.
        if ((dirtyFlags & 0x20L) != 0) {

            if (message != null) {
                messageDeletable = message.isDeletable();
            }
        }
        // the check box is only visible while the checked flag is set
        if ((dirtyFlags & 0xdL) != 0 && checked) {
            // Showing the box needs both the checked flag and a deletable message; a null message
            // counts as not deletable.
            checkBoxVisible = messageDeletable;
        }

        if ((dirtyFlags & 0x8L) != 0) {
            // The long-click wiring and the box's write-back listener depend on no variable, so
            // they are set only on a full rebind.
            this.rootLayout.setOnLongClickListener(this.longClickListener);
            // There is no checked-change listener of its own here; each toggle calls
            // checkedListener.onChange, which copies the state into the message.
            CompoundButtonBindingAdapter.setListeners(this.checkBox, null, checkedListener);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // The row is clickable only while a listener is set.
            ViewBindingAdapter.setOnClick(this.rootLayout, this.clickListener, viewModelNull);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            MessageFlashViews.bindTitle(this.titleText, message);
            MessageFlashViews.bindDevices(this.subtitleText, message);
            // The adapter skips the call when the box already has this state, so binding the
            // message's own state does not set off checkedListener again.
            CompoundButtonBindingAdapter.setChecked(this.checkBox, messageSelected);
        }

        if ((dirtyFlags & 0xdL) != 0) {
            this.checkBox.setVisibility(BindingAdapters.visibility(checkBoxVisible));
        }
    }

    /**
     * It reads message when the toggle happens, so it updates whichever message is bound at that
     * time; with no message the new state is not stored anywhere.
     */
    private InverseBindingListener checkedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = MessageItemBindingImpl.this.checkBox.isChecked();
            Message messageObj = message;
            if (messageObj != null) {
                messageObj.setSelected(checked);
            }
        }
    };
}
