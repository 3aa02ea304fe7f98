/*
 * Holds the views of the OBD-II error list screen: a container, the errors RecyclerView, a
 * progress dialog, a swipe-refresh wrapper, two icons and an empty-state text. It also holds slots
 * for the device state view model and the owning fragment. A concrete subclass passes the views
 * through the constructor and implements the two setters.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ru.dranovik.prizrak.screens.odbii.model.DeviceStateViewModel;
import ru.dranovik.prizrak.screens.odbii.fragment.ODBIIErrorsFragment;
import ru.dranovik.prizrak.views.progress.CommandProgressDialog;

public abstract class OdbiiErrorsFragmentBinding extends ViewDataBinding {
    public final FrameLayout container;
    public final RecyclerView errorsList;
    public final CommandProgressDialog progressDialog;
    public final SwipeRefreshLayout refreshLayout;
    public final ImageView iconOne;
    public final ImageView iconTwo;
    public final TextView emptyText;
    /**
     * Protected and unassigned in this class, so both stay null until a subclass or same-package
     * code sets them.
     */
    protected DeviceStateViewModel viewModel;
    protected ODBIIErrorsFragment fragment;

    /**
     * The order of the view arguments matches the order of the fields. A caller that swaps two
     * same-typed views, such as iconOne and iconTwo, would compile but bind them to the wrong
     * fields.
     */
    protected OdbiiErrorsFragmentBinding(Object _bindingComponent, View _root,
        int _localFieldCount, FrameLayout container, RecyclerView errorsList,
        CommandProgressDialog progressDialog, SwipeRefreshLayout refreshLayout,
        ImageView iconOne, ImageView iconTwo, TextView emptyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.errorsList = errorsList;
        this.progressDialog = progressDialog;
        this.refreshLayout = refreshLayout;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.emptyText = emptyText;
    }

    /**
     * Abstract, so the effect of setting the fragment and the view model is left to the subclass.
     */
    public abstract void setFragment(ODBIIErrorsFragment fragment);

    public abstract void setViewModel(DeviceStateViewModel viewModel);
}
