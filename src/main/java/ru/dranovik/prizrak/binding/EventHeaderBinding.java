/*
 * Binds a three-view header (a FrameLayout holding an ImageView and a TextView) to a SettingsItem.
 * executeBindings reads the item's icon and title resource ids and applies them. Bit 0x1 marks an
 * item change and bit 0x2 a full invalidation, and either bit triggers the same update of both
 * views. No listeners are created, and no observables are tracked.
 */
package ru.dranovik.prizrak.binding;

import ru.dranovik.prizrak.screens.settingsnav.SettingsItem;

public class EventHeaderBinding extends ViewModelBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id map, mapBindings fills slots 0 to 2 purely from the layout's binding tags, and
     * the constructor reads exactly those slots.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views

    private final android.widget.FrameLayout mFrame;
    private final android.widget.ImageView mIcon;
    private final android.widget.TextView mText;


    private long mDirtyFlags = -1L;

    public EventHeaderBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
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
        synchronized (this) {
            // Replacing the mask with 2 still refreshes both views, because executeBindings treats
            // 0x1 and 0x2 alike.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // 36 is the only accepted id. The value must be a SettingsItem or the cast fails.
        if (36 == variableId) {
            setViewModel((SettingsItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable SettingsItem ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.dranovik.prizrak.screens.settingsnav.SettingsItem viewModel = this.viewModel;
        // Both ids stay 0 when viewModel is null, and those zeros are what the calls below
        // receive.
        int viewModelIcon = 0;
        int viewModelTitle = 0;

        // 0x3 covers both bits. After setViewModel the mask is 0x1, and 0x1 & 0x3 = 1, so the icon
        // and the title are both reapplied.
        if ((dirtyFlags & 0x3L) != 0) {


            if (viewModel != null) {
                // read viewModel.title
                viewModelTitle = viewModel.getTitle();
                // read viewModel.icon
                viewModelIcon = viewModel.getIcon();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            ru.dranovik.prizrak.screens.common.util.BindingAdapters.setImageResourceSafe(this.mIcon, viewModelIcon);
            // This is the int overload, so the title is looked up as a string resource id rather
            // than shown as a number.
            this.mText.setText(viewModelTitle);
        }
    }
    private EventHeaderBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root, Object[] bindings) {
        // Zero observed local fields, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
        );
        this.mFrame = (android.widget.FrameLayout) bindings[0];
        this.mFrame.setTag(null);
        this.mIcon = (android.widget.ImageView) bindings[1];
        this.mIcon.setTag(null);
        this.mText = (android.widget.TextView) bindings[2];
        this.mText.setTag(null);

        setRootTag(root);
        // Sets 0x2 and requests the first pass, so the header is filled even if no item is ever
        // set.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


}
