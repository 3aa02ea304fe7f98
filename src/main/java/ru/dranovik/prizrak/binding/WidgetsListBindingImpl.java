/*
 * Binds the widgets list screen, an add button and two RecyclerViews inside a LinearLayout, to a
 * fragment variable. No observables are watched, so only setFragment and invalidateAll mark work
 * in dirtyFlags. executeBindings acts only on a full rebind: it attaches the click listener and
 * turns off nested scrolling for both lists. A click on the add button goes through ClickListener
 * id 1 to onItemClicked, which calls the fragment's popBack when a fragment is set.
 */
package ru.dranovik.prizrak.binding;

import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.dranovik.prizrak.listeners.ClickListener;
import ru.dranovik.prizrak.screens.base.fragment.BaseFragment;
import ru.dranovik.prizrak.screens.settings_app.settings_app.widgets.fragment.WidgetsListFragment;

public class WidgetsListBindingImpl extends WidgetsListBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @Nullable
    private final android.view.View.OnClickListener clickListener;
    // dirty flags: 0x1 fragment, 0x2 rebind all
    private long dirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public WidgetsListBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Four slots cover the root and the three bound views. With sViewsWithIds null, every view
        // is found through its binding tag.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private WidgetsListBindingImpl(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 0 means no observed local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (android.widget.ImageButton) bindings[1], (androidx.recyclerview.widget.RecyclerView) bindings[3], (androidx.recyclerview.widget.RecyclerView) bindings[2]);
        this.addButton.setTag(null);
        this.widgetList.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.suggestionList.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ClickListener(this, 1);
        // Sets the 0x2 bit, so the first executeBindings attaches the listener and sets the
        // scrolling flags.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 127 is the only variable id this binding takes; any other id returns false.
        if (127 == variableId) {
            setFragment((WidgetsListFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable WidgetsListFragment Fragment) {
        this.fragment = Fragment;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    @Override
    public final void onItemClicked(int viewId, android.view.View view){
        {
            // fragment
            BaseFragment fragment = this.fragment;
            // fragment != null
            boolean fragmentJavaLangObjectNull = false;
            // fragment != null


            fragmentJavaLangObjectNull = (fragment) != (null);
            // When no fragment is set, the click is ignored. viewId is not checked because only
            // one ClickListener exists.
            if (fragmentJavaLangObjectNull) {


                fragment.popBack();
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so bits set during this pass remain for the next
            // one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.addButton.setOnClickListener(this.clickListener);
            // setNestedScrollingEnabled exists on View only from API 21, so older devices skip the
            // call and keep the default.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.widgetList.setNestedScrollingEnabled(false);
                this.suggestionList.setNestedScrollingEnabled(false);
            }
        }
    }
}
