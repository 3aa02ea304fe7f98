/*
 * Abstract data binding base that declares no views and only stores three variables for a
 * subclass's bindings: a SimInfo item, a SimSelectListener and the item's int position.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ru.dranovik.prizrak.screens.settings_app.settings_app.sim.items.SimInfo;
import ru.dranovik.prizrak.screens.settings_app.settings_app.sim.select.SimSelectListener;

public abstract class ItemBinding extends ViewDataBinding {

    protected SimInfo viewModel;
    protected SimSelectListener adapterModel;
    protected int position;

    protected ItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
