/*
 * Binds the events screen. A ToggleSettings view model drives the content frame's visibility and
 * the swipe-refresh spinner, and four click and refresh listeners route user actions to the
 * EventsFragment variable. The view model is observed through registration slot 0, so its property
 * changes arrive in onFieldChange and set dirty bits; the setters set bits directly.
 * executeBindings then takes and clears those bits and updates only the views whose bits are set.
 * The fragment is read only when a listener fires, so setting it requests a rebind but changes no
 * view.
 */
package ru.dranovik.prizrak.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class EventsBindingImpl extends EventsBinding implements ru.dranovik.prizrak.listeners.ClickListener.ClickCallback, ru.dranovik.prizrak.listeners.RefreshListener.RefreshCallback  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only title and events_list are looked up by id, at indices 6 and 7. The other six views,
        // indices 0 to 5, are found through their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ru.dranovik.black.R.id.title, 6);
        sViewsWithIds.put(ru.dranovik.black.R.id.events_list, 7);
    }
    // views
    private final android.widget.FrameLayout container;
    // listeners
    private final android.view.View.OnClickListener androidViewViewOnClickListener;
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener androidXSwiperefreshlayoutWidgetSwiperefreshlayoutOnRefreshListener;
    private final android.view.View.OnClickListener androidViewViewOnClickListener1;
    private final android.view.View.OnClickListener androidViewViewOnClickListener2;

    public EventsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 8 is the total number of views mapped into the bindings array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private EventsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observable local field: the view model, registered in slot 0 by
        // setViewModel.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            );
        // Each bound view's tag is reset to null once mapBindings has placed the view in the
        // array.
        this.say.setTag(null);
        this.container = (android.widget.FrameLayout) bindings[0];
        this.container.setTag(null);
        this.fragmentEventsContentFrame.setTag(null);
        this.refreshLayout.setTag(null);
        this.eventsRefresh.setTag(null);
        this.paywallView.setTag(null);
        setRootTag(root);
        // listeners
        androidViewViewOnClickListener = new ru.dranovik.prizrak.listeners.ClickListener(this, 3);
        androidXSwiperefreshlayoutWidgetSwiperefreshlayoutOnRefreshListener = new ru.dranovik.prizrak.listeners.RefreshListener(this, 4);
        androidViewViewOnClickListener1 = new ru.dranovik.prizrak.listeners.ClickListener(this, 1);
        androidViewViewOnClickListener2 = new ru.dranovik.prizrak.listeners.ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-rebind bit, and it is the only bit that attaches the listeners.
                mDirtyFlags = 0x10L;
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
        // 127 and 241 are the generated ids for fragment and viewModel. Other ids return false, so
        // the caller knows the variable is not part of this layout.
        if (127 == variableId) {
            setFragment((ru.dranovik.prizrak.screens.events.fragment.EventsFragment) variable);
        }
        else if (241 == variableId) {
            setViewModel((ru.dranovik.prizrak.screens.settings.model.ToggleSettings) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(ru.dranovik.prizrak.screens.events.fragment.EventsFragment Fragment) {
        this.fragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }
    @Override
    public void setViewModel(ru.dranovik.prizrak.screens.settings.model.ToggleSettings ViewModel) {
        // Switches observation in slot 0 to this view model, so its later property changes reach
        // onFieldChange.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(241);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable, so every other localFieldId is ignored.
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((ru.dranovik.prizrak.screens.settings.model.ToggleSettings) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(ru.dranovik.prizrak.screens.settings.model.ToggleSettings ViewModel, int fieldId) {
        switch (fieldId) {
            // fieldId 0 means the whole object changed and sets the view model bit 0x1. Ids 124
            // and 125 set only the loadingState bit (0x4) or the empty bit (0x8), so one property
            // change rebinds one view.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 124: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 125: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.dranovik.prizrak.screens.settings.model.ToggleSettings viewModel = this.viewModel;
        boolean viewModelEmpty = false;
        boolean viewModelLoadingState = false;

        // 0x1d covers bits 0x1, 0x4, 0x8 and 0x10. The fragment bit 0x2 is absent because no view
        // reads the fragment. For example, a change of field 124 alone leaves 0x4, which passes
        // 0x15 but not 0x19, so only setRefreshing runs.
        if ((dirtyFlags & 0x1dL) != 0) {
            // With a null view model both values stay false, so the frame gets visibility(false)
            // and the spinner is turned off.
            if ((dirtyFlags & 0x19L) != 0 && viewModel != null) {
                // read viewModel.empty
                viewModelEmpty = viewModel.isFlagActive();
            }
            if ((dirtyFlags & 0x15L) != 0 && viewModel != null) {
                // read viewModel.loadingState
                viewModelLoadingState = viewModel.isFlagOn();
            }
        }
        // Listeners are attached only on a full invalidation, which the constructor requests;
        // later passes do not touch them.
        if ((dirtyFlags & 0x10L) != 0) {
            this.say.setOnClickListener(androidViewViewOnClickListener2);
            this.refreshLayout.setOnRefreshListener(androidXSwiperefreshlayoutWidgetSwiperefreshlayoutOnRefreshListener);
            this.eventsRefresh.setOnClickListener(androidViewViewOnClickListener1);
            this.paywallView.setOnClickListener(androidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.fragmentEventsContentFrame.setVisibility(ru.dranovik.prizrak.screens.common.util.BindingAdapters.visibility(viewModelEmpty));
        }
        if ((dirtyFlags & 0x15L) != 0) {
            this.refreshLayout.setRefreshing(viewModelLoadingState);
        }
    }
    // callback impls
    @Override
    public final void onItemClicked(int position, android.view.View view) {
        // localize variables for thread safety
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // fragment
        ru.dranovik.prizrak.screens.events.fragment.EventsFragment fragment = this.fragment;



        // The ids come from the constructor: 1 is eventsRefresh, 2 is say and 3 is paywallView.
        // The fragment is copied into a local first, so the null check and the call use the same
        // reference; a null fragment makes the click a no-op.
        switch(position) {
            case 1: {
                fragmentJavaLangObjectNull = (fragment) != (null);



                if (fragmentJavaLangObjectNull) {

                    // fragment method
                    fragment.goBack();
                }
                break;
            }
            case 2: {
                fragmentJavaLangObjectNull = (fragment) != (null);



                if (fragmentJavaLangObjectNull) {

                    // fragment method
                    fragment.openFilter();
                }
                break;
            }
            case 3: {




                fragmentJavaLangObjectNull = (fragment) != (null);



                if (fragmentJavaLangObjectNull) {

                    // fragment method
                    fragment.onPaywallRequested();
                }
                break;
            }
        }
    }
    @Override
    public final void onRefresh(int position) {
        // localize variables for thread safety
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // fragment
        ru.dranovik.prizrak.screens.events.fragment.EventsFragment fragment = this.fragment;



        // Uses the same local copy as onItemClicked; with no fragment set the refresh gesture
        // calls nothing.
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {


            fragment.refresh();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): fragment
        flag 2 (0x4L): viewModel.loadingState
        flag 3 (0x8L): viewModel.empty
        flag 4 (0x10L): null
    flag mapping end*/
}
