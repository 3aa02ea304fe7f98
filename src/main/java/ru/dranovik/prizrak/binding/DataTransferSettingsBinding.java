/*
 * Holds final references to two lists, two radio buttons, a header text and a container for a
 * settings layout. It also declares two bindable variables, a DataTransferSettingsFragment and a
 * SimStateItem, that only a concrete subclass assigns through its setters.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ru.dranovik.prizrak.screens.settings_app.settings_app.sim.items.SimStateItem;
import ru.dranovik.prizrak.screens.settings_app.settings_app.data_transfer.fragment.DataTransferSettingsFragment;

public abstract class DataTransferSettingsBinding extends ViewDataBinding {

    public final RecyclerView list;

    public final RadioButton option1;

    protected DataTransferSettingsFragment fragment;

    public final RadioButton option2;

    public final RecyclerView secondaryList;

    /**
     * Assigned only by a subclass's setViewModel; this class never reads it.
     */
    protected SimStateItem viewModel;

    public final TextView header;

    public final FrameLayout container;

    /**
     * Both lists are RecyclerView and both options RadioButton, so the argument order (list,
     * option1, option2, secondaryList, header, container) must match the caller's or views are
     * silently swapped.
     */
    protected DataTransferSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          RecyclerView list,
                                          RadioButton option1,
                                          RadioButton option2,
                                          RecyclerView secondaryList,
                                          TextView header,
                                          FrameLayout container
    ) {
        super(_bindingComponent, _root, _localFieldCount);

        this.list = list;
        this.option1 = option1;
        this.option2 = option2;
        this.secondaryList = secondaryList;
        this.header = header;
        this.container = container;
    }

    public abstract void setFragment(DataTransferSettingsFragment fragment);

    public abstract void setViewModel(SimStateItem viewModel);

}
