/*
 * Shows an EventItem as a row: its description as the title, its text colour on the title, and its
 * time text as the subtitle. setItem and the item's observable callbacks OR bits into mDirtyFlags,
 * and executeBindings updates only the views whose bits changed.
 */
package ru.dranovik.prizrak.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ru.dranovik.prizrak.screens.events.list.items.EventItem;

public class ItemTitleBinding extends ScreenBindingBase {

    private static final IncludedLayouts sIncludes = null;
    /**
     * No id map is needed, because all three views are found through their binding tags into slots
     * 0 to 2.
     */
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Bits: 1 item replaced or wholly changed, 2/4/8 the item's fields 221/222/223, 16 full
     * rebind. The initial -1 stays until invalidateAll sets 16.
     */
    private long mDirtyFlags = -1;

    private final FrameLayout frame;
    private final TextView title;
    private final TextView subtitle;

    public ItemTitleBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private ItemTitleBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Passes one observable slot, which setItem uses for the item.
        super(bindingComponent, view, 1);

        this.frame = (FrameLayout) bindings[0];
        this.frame.setTag(null);
        this.title = (TextView) bindings[1];
        this.title.setTag(null);
        this.subtitle = (TextView) bindings[2];
        this.subtitle.setTag(null);

        setRootTag(view);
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
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onModelChanged((EventItem) object, fieldId);
        }

        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;

        if (36 == variableId) {
            setItem((EventItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private boolean onModelChanged(EventItem eventItem, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 1L;
                }
                return true;
            }
            case 221: {
                synchronized (this) {
                    mDirtyFlags |= 2L;
                }
                return true;
            }
            case 222: {
                synchronized (this) {
                    mDirtyFlags |= 4L;
                }
                return true;
            }
            case 223: {
                synchronized (this) {
                    mDirtyFlags |= 8L;
                }
                return true;
            }
        }

        return false;
    }

    /**
     * Sets the event item whose title, title color and time are shown
     */
    public void setItem(EventItem item) {
        // Replacing the slot 0 listener stops property changes from a previous item from arriving.
        // The item is kept in the inherited settingsView field, which executeBindings reads.
        updateRegistration(0, item);
        this.settingsView = item;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Flags are read and cleared together under the lock, so callbacks during the update
        // schedule another pass.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        String titleValue = null;
        String subtitleValue = null;
        int titleColorValue = 0;

        EventItem eventItem = this.settingsView;

        // Masks: 19 (16|2|1) title text, 21 (16|4|1) title colour, 25 (16|8|1) subtitle; 31 is
        // their union. Example: field 222 fires, dirty is 4, only mask 21 matches, so only
        // setTextColor runs. A null item gives null texts and colour 0.
        if ((dirtyFlags & 31) != 0) {
            if ((dirtyFlags & 19) != 0) {
                titleValue = ((eventItem != null)) ? eventItem.getDescription() : null;
            }

            if ((dirtyFlags & 21) != 0) {
                titleColorValue = ((eventItem != null)) ? eventItem.getTextColor() : 0;
            }

            if ((dirtyFlags & 25) != 0) {
                subtitleValue = ((eventItem != null)) ? eventItem.getTimeText() : null;
            }

        }
        // batch finished
        if ((dirtyFlags & 19) != 0) {
            TextViewBindingAdapter.setText(this.title, titleValue);
        }
        if ((dirtyFlags & 21) != 0) {
            this.title.setTextColor(titleColorValue);
        }
        if ((dirtyFlags & 25) != 0) {
            TextViewBindingAdapter.setText(this.subtitle, subtitleValue);
        }
    }

}
