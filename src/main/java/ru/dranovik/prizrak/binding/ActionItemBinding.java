/*
 * Binds one settings option row: the option's label goes into the title text, its enabled state
 * sets the icon's visibility, and a click on the container hands the option to the presenter. Each
 * setter stores its variable, sets a dirty bit under the object lock and requests a rebind.
 * executeBindings then takes a snapshot of the bits and updates only the views whose inputs
 * changed. The presenter is read only when a click arrives, so changing it alone updates no view;
 * bit 0x4 marks the full pass that also attaches the click listener.
 */
package ru.dranovik.prizrak.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActionItemBinding extends SettingsItemBinding implements ru.dranovik.prizrak.listeners.ClickListener.ClickCallback  {

    /**
     * Both stay null because the layout has no included layouts and no id-only views, so
     * mapBindings fills the three slots from the bound views alone.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final android.widget.FrameLayout container;
    private final android.widget.ImageView icon;
    private final android.widget.TextView titleText;
    // listeners
    private final android.view.View.OnClickListener androidViewViewOnClickListener;

    public ActionItemBinding(DataBindingComponent bindingComponent, View root) {
        // 3 is the slot count; the private constructor casts slots 0, 1 and 2 to container, icon
        // and title, in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields means no observable fields are tracked, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            );
        this.container = (android.widget.FrameLayout) bindings[0];
        this.container.setTag(null);
        this.icon = (android.widget.ImageView) bindings[1];
        this.icon.setTag(null);
        this.titleText = (android.widget.TextView) bindings[2];
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        androidViewViewOnClickListener = new ru.dranovik.prizrak.listeners.ClickListener(this, 1);
        // This must come last, after the views and the listener exist, because the first bind
        // attaches the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites the bits instead of OR-ing them; 0x4 alone matches both the 0x4
                // and 0x6 masks in executeBindings, so every update block runs.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including a presenter-only bit that executeBindings will not
            // turn into a view update.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids other than 25 and 36 return false, telling the caller that this layout has no such
        // variable; a value of another type fails the cast with a ClassCastException.
        if (25 == variableId) {
            setPresenter((ru.dranovik.prizrak.screens.settingsoptions.OptionListener) variable);
        }
        else if (36 == variableId) {
            setModel((ru.dranovik.prizrak.screens.settingsoptions.SettingOption) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(ru.dranovik.prizrak.screens.settingsoptions.OptionListener Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            // OR keeps bits set by other setters since the last pass, and the lock pairs with the
            // snapshot in executeBindings so that no bit is lost between threads.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    public void setModel(ru.dranovik.prizrak.screens.settingsoptions.SettingOption Model) {
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the clear happen in one locked step, so a setter that runs during
            // binding sets fresh bits and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelLabel = null;
        boolean modelEnabled = false;
        ru.dranovik.prizrak.screens.settingsoptions.SettingOption model = this.model;

        // 0x6 is the model bit (0x2) or the full-pass bit (0x4). Example: setModel alone leaves
        // 0x2; 0x2 & 0x6 = 2, so the label and icon update, but 0x2 & 0x4 = 0, so the listener is
        // not set again. A null model leaves the label null and enabled false.
        if ((dirtyFlags & 0x6L) != 0) {
                if (model != null) {
                    // read model.enabled
                    modelEnabled = model.isEnabled();
                    // read model.label
                    modelLabel = model.getLabel();
                }
        }
        // The listener object never changes, so it is attached only on the constructor pass or
        // after invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {
            this.container.setOnClickListener(androidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // BindingAdapters.visibility turns the boolean into the int that setVisibility takes.
            this.icon.setVisibility(ru.dranovik.prizrak.screens.common.util.BindingAdapters.visibility(modelEnabled));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, modelLabel);
        }
    }
    // callback impls
    @Override
    public final void onItemClicked(int position, android.view.View view) {
        // localize variables for thread safety
        // presenter
        ru.dranovik.prizrak.screens.settingsoptions.OptionListener presenter = this.presenter;
        // model
        ru.dranovik.prizrak.screens.settingsoptions.SettingOption model = this.model;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        presenterJavaLangObjectNull = (presenter) != (null);
        // A click before any presenter is set does nothing; the model is passed through even when
        // it is null.
        if (presenterJavaLangObjectNull) {


            presenter.onOptionSelected(model);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): model
        flag 2 (0x4L): null
    flag mapping end*/
}
