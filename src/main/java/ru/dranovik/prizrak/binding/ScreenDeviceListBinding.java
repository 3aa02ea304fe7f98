/*
 * Abstract base that holds the device list page's four views and its two bound variables. A
 * subclass constructor passes in the views it located, and its setters fill fragment and
 * viewModel, which are then read when bindings run or clicks arrive.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ru.dranovik.prizrak.screens.device.form.DeviceStateHolder;
import ru.dranovik.prizrak.screens.devices.fragment.DeviceListFragment;

/**
 * Views for a device list page. Subclasses implement setFragment and setViewModel, and mFragment
 * and mViewModel are protected for their use.
 */
public abstract class ScreenDeviceListBinding extends ViewDataBinding {

    protected ScreenDeviceListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button addButton
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.ImageView iconImage
        , android.widget.TextView emptyText
    ) {
        // The local field count sets how many observed-field slots subclass registrations can use.
        // The implementation passes 2.
        super(_bindingComponent, _root, _localFieldCount);
        this.addButton = addButton;
        this.recyclerView = recyclerView;
        this.iconImage = iconImage;
        this.emptyText = emptyText;
    }

    /**
     * Stays null until setFragment runs. The implementation's click handlers do nothing while it
     * is null.
     */
    protected DeviceListFragment fragment;
    protected DeviceStateHolder viewModel;

    public abstract void setFragment(DeviceListFragment Fragment);

    public abstract void setViewModel(DeviceStateHolder ViewModel);

    public final android.widget.Button addButton;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.widget.ImageView iconImage;
    public final android.widget.TextView emptyText;
}
