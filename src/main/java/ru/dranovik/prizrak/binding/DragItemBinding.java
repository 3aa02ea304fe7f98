/*
 * Binds one widget row that has a drag handle: the item's height fills the title text, its span
 * feeds the icon image, and a click on the handle passes the item to the presenter. Each setter
 * records a dirty bit and requests a rebind. executeBindings takes a snapshot of the bits and
 * refreshes only what changed; bit 0x4 is kept for the full pass that also attaches the click
 * listener. The presenter is looked up only when a click arrives, so replacing it redraws nothing.
 */
package ru.dranovik.prizrak.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DragItemBinding extends ImageBinding implements ru.dranovik.prizrak.listeners.ClickListener.ClickCallback  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The view with id drag has no expressions, so listing it here gives it slot 4, which goes
        // to the superclass constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ru.dranovik.black.R.id.drag, 4);
    }
    // views
    private final android.widget.FrameLayout container;
    private final android.widget.ImageView dragHandle;
    private final android.widget.ImageView iconView;
    private final android.widget.TextView titleText;
    // listeners
    private final android.view.View.OnClickListener androidViewViewOnClickListener;

    public DragItemBinding(DataBindingComponent bindingComponent, View root) {
        // 5 slots: 0 to 3 come from the bound views and 4 from the id list above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DragItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            );
        // Slots 0 to 3 are cast in order to container, handle, icon and title; if a slot holds a
        // view of another type, the cast fails here.
        this.container = (android.widget.FrameLayout) bindings[0];
        this.container.setTag(null);
        this.dragHandle = (android.widget.ImageView) bindings[1];
        this.dragHandle.setTag(null);
        this.iconView = (android.widget.ImageView) bindings[2];
        this.iconView.setTag(null);
        this.titleText = (android.widget.TextView) bindings[3];
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        androidViewViewOnClickListener = new ru.dranovik.prizrak.listeners.ClickListener(this, 1);
        // This must follow the view and listener setup, because the first pass attaches the
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwriting with 0x4 makes the next pass run both update blocks and attach the
                // listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 25 and 36 go to the two setters, and any other id returns false; a value of the
        // wrong type throws at the cast.
        if (25 == variableId) {
            setPresenter((ru.dranovik.prizrak.screens.settings_app.settings_app.widgets.items.WidgetListener) variable);
        }
        else if (36 == variableId) {
            setModel((ru.dranovik.prizrak.screens.settings_app.settings_app.widgets.items.WidgetItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(ru.dranovik.prizrak.screens.settings_app.settings_app.widgets.items.WidgetListener Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            // OR keeps any bits not yet consumed, and the lock matches the snapshot taken in
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    public void setModel(ru.dranovik.prizrak.screens.settings_app.settings_app.widgets.items.WidgetItem Model) {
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
            dirtyFlags = mDirtyFlags;
            // Reading and clearing in one locked step means a setter that runs during binding
            // triggers a fresh pass instead of being lost.
            mDirtyFlags = 0;
        }
        ru.dranovik.prizrak.screens.settings_app.settings_app.widgets.items.WidgetItem model = this.model;
        int intModelSpanPlaceholder = 0;
        int intModelHeightTitleRes = 0;

        // 0x6 is the model bit (0x2) or the full-pass bit (0x4). Example: after setPresenter alone
        // the bits are 0x1; 0x1 & 0x6 = 0, so neither the image nor the text is touched. A null
        // model leaves both ints at 0.
        if ((dirtyFlags & 0x6L) != 0) {
                if (model != null) {
                    // read model.height
                    intModelHeightTitleRes = model.getHeight();
                    // read model.span
                    intModelSpanPlaceholder = model.getSpan();
                }
        }
        // The listener goes on the drag handle, not the container, and only during a full pass.
        if ((dirtyFlags & 0x4L) != 0) {
            this.dragHandle.setOnClickListener(androidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The image is set from the span value, which is 0 when the model is null.
            ru.dranovik.prizrak.screens.common.util.BindingAdapters.setImageResourceSafe(this.iconView, intModelSpanPlaceholder);
            // setText(int) resolves the height as a string resource id, so it must be a valid id
            // whenever this block runs.
            this.titleText.setText(intModelHeightTitleRes);
        }
    }
    // callback impls
    @Override
    public final void onItemClicked(int position, android.view.View view) {
        // localize variables for thread safety
        // presenter
        ru.dranovik.prizrak.screens.settings_app.settings_app.widgets.items.WidgetListener presenter = this.presenter;
        // model
        ru.dranovik.prizrak.screens.settings_app.settings_app.widgets.items.WidgetItem model = this.model;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        presenterJavaLangObjectNull = (presenter) != (null);
        // Without a presenter the click is dropped; the model is passed as is, even when null.
        if (presenterJavaLangObjectNull) {


            presenter.onItemAdded(model);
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
