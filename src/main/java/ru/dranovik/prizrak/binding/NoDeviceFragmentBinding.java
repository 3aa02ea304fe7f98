/*
 * Binds a layout that exposes no views as fields to its fragment. mFragment is assigned only
 * through setFragment, which a subclass implements.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ru.dranovik.prizrak.screens.lk.login_register.fragment.NoDeviceFragment;

public abstract class NoDeviceFragmentBinding extends ViewDataBinding {

    protected NoDeviceFragment mFragment;

    protected NoDeviceFragmentBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setFragment(NoDeviceFragment fragment);
}
