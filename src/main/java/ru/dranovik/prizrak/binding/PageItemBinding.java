/*
 * Binds one list row of four mapped views to a WidgetListener and a WidgetItem through the
 * data-binding lifecycle. Each setter stores its value in an inherited field, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings later reads and clears those bits under the
 * same lock and pushes only what changed into the views. A click on the first image goes through
 * ClickListener back to onItemClicked, which hands the current item to the listener.
 */
package ru.dranovik.prizrak.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.dranovik.prizrak.listeners.ClickListener;
import ru.dranovik.prizrak.screens.common.util.BindingAdapters;
import ru.dranovik.prizrak.screens.settings_app.settings_app.widgets.items.WidgetItem;
import ru.dranovik.prizrak.screens.settings_app.settings_app.widgets.items.WidgetListener;

public class PageItemBinding extends BaseFragmentBinding implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private final ImageView firstImage;
    private final FrameLayout frameContainer;
    /**
     * Bit 1 marks a new listener, bit 2 a new item and bit 4 a full refresh; the constructor's
     * invalidateAll replaces the initial value with 4.
     */
    private long mDirtyFlags = -1L;
    private final ImageView secondImage;
    private final TextView titleText;
    private final View.OnClickListener mCallback1;

    static {
        sIncludes = null;

        sViewsWithIds = null;
    }

    public PageItemBinding(DataBindingComponent bindingComponent, View root) {
        // Collects four views from the root in layout order, which the private constructor reads
        // as indices 0 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private PageItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.frameContainer = (FrameLayout) bindings[0];
        this.frameContainer.setTag(null);
        this.firstImage = (ImageView) bindings[1];
        this.firstImage.setTag(null);
        this.secondImage = (ImageView) bindings[2];
        this.secondImage.setTag(null);
        this.titleText = (TextView) bindings[3];
        this.titleText.setTag(null);
        setRootTag(root);
        // Every click on firstImage is routed to onItemClicked with source id 1.
        this.mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing replaces any pending bits with the full-refresh bit
            // alone.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int indexLocal, Object in, int rebindIndex) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object vm) {
        // Other variable ids are rejected by returning false.
        if (25 == variableId) {
            setViewModel((WidgetListener) vm);
        } else if (36 != variableId) {
            return false;
        } else {
            setStats((WidgetItem) vm);
        }
        return true;
    }

    public void setViewModel(WidgetListener viewModel) {
        this.presenterModel = viewModel;
        // Locked because executeBindings reads and clears the flags on this same monitor.
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    public void setStats(WidgetItem stats) {
        this.viewModel = stats;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public final void onItemClicked(int sourceId, View view) {
        WidgetListener widgetListener = this.presenterModel;
        WidgetItem widgetItem = this.viewModel;
        boolean hasListener = widgetListener != null;
        if (hasListener) {
            // The item is read at click time, so it may be null if setStats was never called.
            widgetListener.onItemRemoved(widgetItem);
        }
    }

    @Override
    protected void executeBindings() {
        long localFieldsDirtyFlags;
        int appLogoRes;
        int appTitleRes;
        synchronized (this) {
            localFieldsDirtyFlags = this.mDirtyFlags;
            // Clearing before binding means a setter called during binding schedules another pass.
            this.mDirtyFlags = 0;
        }
        WidgetItem widgetItem = this.viewModel;
        // Mask 6 covers bits 2 and 4. After setStats alone the flags are 2, and 2 & 6 = 2, so the
        // item is read; after setViewModel alone they are 1, and 1 & 6 = 0.
        if ((localFieldsDirtyFlags & 6) == 0 || widgetItem == null) {
            appTitleRes = 0;
            appLogoRes = 0;
        } else {
            appTitleRes = widgetItem.getHeight();
            appLogoRes = widgetItem.getSpan();
        }
        // Only a full refresh attaches the listener, because the callback reads both fields when
        // clicked.
        if ((localFieldsDirtyFlags & 4) != 0) {
            this.firstImage.setOnClickListener(this.mCallback1);
        }
        if ((localFieldsDirtyFlags & 6) != 0) {
            BindingAdapters.setImageResourceSafe(this.secondImage, appLogoRes);
            // The int overload of setText treats this value as a string resource id.
            this.titleText.setText(appTitleRes);
        }
    }
}
