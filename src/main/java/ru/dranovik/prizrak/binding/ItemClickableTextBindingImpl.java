/*
 * Shows one string in a text view inside a frame and reports a tap on the frame to an
 * ItemSelectListener with that string. Setters store the value, set a dirty bit and request a
 * rebind. executeBindings refreshes the text when bit 0x2 or bit 0x4 is set, and attaches the
 * click listener only when 0x4 is set. The callback bit 0x1 drives no view update, because the
 * listener and the text are read at tap time.
 */
package ru.dranovik.prizrak.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ru.dranovik.prizrak.listeners.ClickListener;
import ru.dranovik.prizrak.screens.errors.ItemSelectListener;

public class ItemClickableTextBindingImpl extends PlainTextBinding implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both lookups are null, so every bound view is found by its binding tag: the frame in
        // slot 0 and the text view in slot 1.
        sViewsWithIds = null;
    }
    // views
    private final android.widget.FrameLayout container;
    // listeners
    private final android.view.View.OnClickListener clickListener;
    private long dirtyFlags = -1;
    public ItemClickableTextBindingImpl(DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemClickableTextBindingImpl(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.textView.setTag(null);
        this.container = (android.widget.FrameLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 0x4 instead of ORing works because both masks in executeBindings include
            // it.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    public void setCallback(ItemSelectListener Callback) {
        this.mViewModel = Callback;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    public void setText(java.lang.String Text) {
        this.mText = Text;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 25 :
                setCallback((ItemSelectListener) variable);
                return true;
            case 36 :
                setText((java.lang.String) variable);
                return true;
        }
        return false;
    }

    @Override
    public final void onItemClicked(int variant, android.view.View view) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        ItemSelectListener viewModel = mViewModel;
        // text
        java.lang.String text = mText;



        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no callback the tap is dropped; a null text is passed on unchanged.
        if (viewModelJavaLangObjectNull) {

            viewModel.onItemSelected(text);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and reset happen together under the lock, so a bit set by a setter during this
            // pass survives for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // text
        java.lang.String text = mText;

        // Example: setText alone leaves 0x2. 0x2 & 0x6 is 0x2, so the text updates; 0x2 & 0x4 is
        // 0, so the click listener is left as it is.
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.textView, text);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.container.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): callback
        flag 1 (0x2L): text
        flag 2 (0x4L): null
    flag mapping end*/
}
