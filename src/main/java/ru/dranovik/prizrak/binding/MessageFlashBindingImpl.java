/*
 * Binds one flash item row: a button that shows the item's target title, an image, and a click
 * that passes the item to a MessageFlashItemClickListener. Each setter stores its value, sets a
 * dirty bit and asks for a rebind. executeBindings then takes and clears the bits under the lock
 * and updates only the views those bits cover. The button's click listener is built on this
 * object, and onItemClicked reads the current listener and item when the click happens, not the
 * values seen at bind time.
 */
package ru.dranovik.prizrak.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import ru.dranovik.prizrak.listeners.ClickListener;
import ru.dranovik.prizrak.screens.common.util.BindingAdapters;
import ru.dranovik.prizrak.screens.messageflash.MessageFlashViews;
import ru.dranovik.prizrak.screens.messageflash.MessageFlashItemClickListener;
import ru.dranovik.prizrak.screens.messages.model.MessageFlashItem;

public class MessageFlashBindingImpl extends MessageFlashBinding implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Dirty bits are 0x1 for the listener, 0x2 for the item and 0x4 for a full rebind; the
     * starting value of -1 leaves everything pending until the constructor's invalidateAll
     * replaces it with 0x4.
     */
    private long mDirtyFlags = -1L;
    private final FrameLayout mRootView;
    private final View.OnClickListener mCallback;

    public MessageFlashBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a three-slot array: slot 0 is the root FrameLayout, 1 is the image and
        // 2 is the button, as the private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, because 0x4 on its own already matches each mask
            // executeBindings tests (0x7, 0x6 and 0x5).
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false; these same ids are passed to notifyPropertyChanged in the
        // matching setters.
        if (25 == variableId) {
            setViewModel((MessageFlashItemClickListener) variable);
        } else if (36 == variableId) {
            setItem((MessageFlashItem) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final void onItemClicked(int position, View view) {
        {
            MessageFlashItemClickListener viewModel = this.viewModel;
            MessageFlashItem item = this.item;
            // With no listener the click is dropped; a null item is still passed on when a
            // listener exists.
            boolean viewModelNotNull = (viewModel != null);
            if (viewModelNotNull) {
                viewModel.onFlashItemClick(item);
            }
        }
    }

    @Override
    public void setViewModel(MessageFlashItemClickListener viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x1 matches the 0x5 mask but not 0x6, so only the button's click wiring is
            // redone, not its text or image.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public void setItem(MessageFlashItem item) {
        this.item = item;
        synchronized (this) {
            // Bit 0x2 matches the 0x6 mask but not 0x5: the text, visibility and image are rebound
            // and the click wiring is left alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String itemTargetTitle = null;
        String itemImage = null;
        boolean viewModelNotNull = false;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a setter that runs during the
            // bind marks its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MessageFlashItemClickListener viewModel = this.viewModel;
        boolean itemTargetTitleNotEmpty = false;
        MessageFlashItem item = this.item;
        if ((dirtyFlags & 0x7L) != 0) {


            viewModelNotNull = (viewModel) != (null);
            if ((dirtyFlags & 0x5L) != 0) {
                if (viewModelNotNull) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
        }
        // Example: after setItem alone the flags are 0x2; 0x6 matches and the views update, 0x5
        // does not, so the button's listener and clickable state stay as they were.
        if ((dirtyFlags & 0x6L) != 0) {

            if (item != null) {
                // read item.image
                itemImage = item.getImage();
                // read item.targetTitle
                itemTargetTitle = item.getTargetTitle();
            }


            // With a null item the title stays null and counts as empty, so visibility(false) is
            // applied to the button.
            itemTargetTitleNotEmpty = !TextUtils.isEmpty(itemTargetTitle);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.flashButton, itemTargetTitle);
            this.flashButton.setVisibility(BindingAdapters.visibility(itemTargetTitleNotEmpty));
            MessageFlashViews.loadImage(this.flashImage, itemImage);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // This sets the listener and makes the button clickable only while viewModel is
            // non-null.
            ViewBindingAdapter.setOnClick(this.flashButton, mCallback, viewModelNotNull);
        }
    }

    private MessageFlashBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[2]
                , (ImageView) bindings[1]
        );
        // The tags are cleared once the views are held in fields.
        this.flashButton.setTag(null);
        this.flashImage.setTag(null);
        this.mRootView = (FrameLayout) bindings[0];
        this.mRootView.setTag(null);
        setRootTag(root);
        // Id 1 is passed with this object; onItemClicked does not branch on the id because there
        // is only one listener.
        mCallback = new ClickListener(this, 1);
        // This replaces the initial -1 with the full-rebind bit and schedules the first bind.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        // Zero observed-field slots were passed to super, so no field id causes a rebind.
        switch (localFieldId) {
            case 0: {
                return false;
            }
        }
        return false;
    }
}
