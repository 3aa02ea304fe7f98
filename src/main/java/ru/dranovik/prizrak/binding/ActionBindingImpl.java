/*
 * Binds one settings row: a SettingsItem supplies the icon and title resource ids shown in an
 * image view and a text view, and clicks on the root frame go to the ItemClickListener. Each
 * setter stores a variable, sets a dirty bit and requests a rebind. executeBindings later consumes
 * the bits and touches only the views whose inputs changed. Bit 0x1 marks the presenter, 0x2 the
 * view model and 0x4 a full invalidation.
 */
package ru.dranovik.prizrak.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.dranovik.prizrak.screens.settingsnav.SettingsItem;
import ru.dranovik.prizrak.screens.settingsnav.SettingsNavAdapter.ItemClickListener;

public class ActionBindingImpl extends ActionBinding implements ru.dranovik.prizrak.listeners.ClickListener.ClickCallback {

    /**
     * Both are null, so mapBindings gets no included layouts and no extra id-to-index entries.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final FrameLayout rootFrame;
    private final ImageView imageView;
    private final TextView titleView;
    private final android.view.View.OnClickListener clickListener;
    // dirty flag bits; -1 marks every binding as dirty
    private long mDirtyFlags = -1L;

    public ActionBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns a 3-slot array: the frame, image and title sit at indexes 0 to 2,
        // and the private constructor casts them in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private  ActionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero local fields, so nothing here is observed, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            );
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        // Clears the tag that mapBindings used to locate the view.
        this.rootFrame.setTag(null);
        this.imageView = (android.widget.ImageView) bindings[1];
        this.imageView.setTag(null);
        this.titleView = (android.widget.TextView) bindings[2];
        this.titleView.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ru.dranovik.prizrak.listeners.ClickListener(this, 1);
        // Schedules the first bind so the title, icon and click listener are applied before the
        // row is shown.
        invalidateAll();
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
            // This assigns rather than ORs, so earlier bits are replaced. 0x4 alone still passes
            // the 0x6 check, so everything is reapplied, plus the click listener.
            mDirtyFlags = 0x4L;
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
        // Unknown ids leave variableSet false, so the caller can tell that this layout has no such
        // variable.
        if (25 == variableId) {
            setPresenter((ru.dranovik.prizrak.screens.settingsnav.SettingsNavAdapter.ItemClickListener) variable);
        }
        else if (36 == variableId) {
            setViewModel((ru.dranovik.prizrak.screens.settingsnav.SettingsItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(ru.dranovik.prizrak.screens.settingsnav.SettingsNavAdapter.ItemClickListener Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            // Bit 0x1 is in no mask in executeBindings: the presenter is read only when a click
            // arrives.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    public void setViewModel(ru.dranovik.prizrak.screens.settingsnav.SettingsItem ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are snapshotted and cleared under the lock. A setter that runs during
            // binding therefore marks bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelTitle = 0;
        int viewModelIcon = 0;
    SettingsItem viewModel = this.viewModel;

        // Mask 0x6 covers the view model (0x2) or a full invalidation (0x4). After setViewModel
        // alone, dirtyFlags is 0x2 and 0x2 & 0x6 != 0, so both values are reread. With a null view
        // model both stay 0, and 0 is what gets bound.
        if ((dirtyFlags & 0x6L) != 0) {

                // read viewModel.title
                if (viewModel != null) {
                    viewModelTitle = viewModel.getTitle();
                }
                // read viewModel.icon
                if (viewModel != null) {
                    viewModelIcon = viewModel.getIcon();
                }
    }
        if ((dirtyFlags & 0x4L) != 0) {

            this.rootFrame.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            ru.dranovik.prizrak.screens.common.util.BindingAdapters.setImageResourceSafe(this.imageView, viewModelIcon);
            this.titleView.setText(viewModelTitle);
        }
    }
    @Override
    public final void onItemClicked(int position, View view) {
        ItemClickListener presenter = this.presenter;
        SettingsItem viewModel = this.viewModel;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // Only the presenter is null-checked; a null viewModel is passed through to onItemClick.
        // The position argument is ignored.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {


            presenter.onItemClick(viewModel);
        }
    }
}
