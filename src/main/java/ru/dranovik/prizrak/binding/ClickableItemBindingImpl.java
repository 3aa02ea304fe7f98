/*
 * Binds one settings list row: a SettingsItem supplies the icon and title resource ids shown in an
 * ImageView and a TextView, and a click on the FrameLayout container is passed to the row's
 * ItemClickListener with that item. Each setter stores its variable, sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears the flags under the object lock, then
 * updates only the views whose bits are set. Bit 0x1 marks the listener, 0x2 the item, and 0x4 a
 * full invalidation that also attaches the click listener.
 */
package ru.dranovik.prizrak.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class ClickableItemBindingImpl extends EditableItemBinding implements ru.dranovik.prizrak.listeners.ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Starts with every bit set, so the binding counts as pending even before the constructor's
     * invalidateAll narrows the flags to 0x4.
     */
    private long mDirtyFlags = -1L;
    private final android.widget.FrameLayout container;
    private final android.widget.ImageView imageView;
    private final android.widget.TextView textView;
    private final View.OnClickListener clickListener;

    public ClickableItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Finds the three views of this row (slots 0 to 2) under root; the row has no included
        // layouts and no id-only views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ClickableItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: this row observes no objects, so onFieldChange has nothing to
        // report.
        super(bindingComponent, root, 0
            );
        this.container = (android.widget.FrameLayout) bindings[0];
        // Clears the tag that mapBindings used to index this view; the same is done for each view
        // below.
        this.container.setTag(null);
        this.imageView = (android.widget.ImageView) bindings[1];
        this.imageView.setTag(null);
        this.textView = (android.widget.TextView) bindings[2];
        this.textView.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ru.dranovik.prizrak.listeners.ClickListener(this, 1);
        // invalidate target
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
        synchronized(this) {
                // 4 is bit 0x4. executeBindings tests it on its own to attach clickListener, and
                // inside mask 0x6 to refresh the icon and title, so one pass redoes every view.
                mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 25 and 36 are the two variable ids this row accepts; any other id returns false so the
        // caller knows the variable was not taken.
        if (25 == variableId) {
            setItemDetails((ru.dranovik.prizrak.screens.settingsnav.SettingsNavAdapter.ItemClickListener) variable);
        }
        else if (36 == variableId) {
            setItemModel((ru.dranovik.prizrak.screens.settingsnav.SettingsItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemDetails(ru.dranovik.prizrak.screens.settingsnav.SettingsNavAdapter.ItemClickListener ItemDetails) {
        this.itemDetails = ItemDetails;
        synchronized(this) {
            // Bit 0x1 is tested by no mask in executeBindings, because onItemClicked reads
            // itemDetails at click time; the bit only keeps hasPendingBindings true until the next
            // pass clears it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    public void setItemModel(ru.dranovik.prizrak.screens.settingsnav.SettingsItem ItemModel) {
        this.itemModel = ItemModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    /**
     * Called through clickListener, which was built with source id 1; the id is not checked. Both
     * fields are read at click time, so values set after binding are used. With no listener the
     * click is dropped, while a null item is passed on as it is.
     */
    @Override
    public final void onItemClicked(int sourceId, android.view.View callbackView) {
        // itemDetails != null
        boolean itemDetailsJavaLangObjectNull = false;
        // itemModel
        ru.dranovik.prizrak.screens.settingsnav.SettingsItem itemModel = this.itemModel;
        // itemDetails
        ru.dranovik.prizrak.screens.settingsnav.SettingsNavAdapter.ItemClickListener itemDetails = this.itemDetails;

        itemDetailsJavaLangObjectNull = (itemDetails) != (null);
        if (itemDetailsJavaLangObjectNull) {




            itemDetails.onItemClick(itemModel);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags under the lock, so a setter that runs during this pass
        // leaves its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.dranovik.prizrak.screens.settingsnav.SettingsItem itemModel = this.itemModel;
        int titleItemModel = 0;
        int iconItemModel = 0;
        // Mask 0x6 covers an item change (0x2) or a full invalidation (0x4). With no item set,
        // both resource ids stay 0.
        if ((dirtyFlags & 0x6L) != 0) {
                // read itemModel.title
                titleItemModel = ((dirtyFlags & 0x6L) != 0) ? ((itemModel) != null) ? itemModel
                .getTitle() : 0 : 0;
                // read itemModel.icon
                iconItemModel = ((dirtyFlags & 0x6L) != 0) ? ((itemModel) != null) ? itemModel
                .getIcon() : 0 : 0;
        }
        // For example, after only setItemModel the flags are 0x2: 0x2 & 0x6 is nonzero, so the
        // icon and title refresh, while 0x2 & 0x4 is 0, so the listener is not attached again.
        if ((dirtyFlags & 0x4L) != 0) {

            this.container.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            ru.dranovik.prizrak.screens.common.util.BindingAdapters.setImageResourceSafe(this.imageView, iconItemModel);
            this.textView.setText(titleItemModel);
        }
    }
}
