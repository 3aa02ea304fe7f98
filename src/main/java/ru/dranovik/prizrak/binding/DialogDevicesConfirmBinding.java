/*
 * Binds a layout whose only referenced view is a RecyclerView of devices, and offers static
 * inflate helpers that build the binding from a LayoutInflater.
 */
package ru.dranovik.prizrak.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ru.dranovik.black.R;

public abstract class DialogDevicesConfirmBinding extends ViewDataBinding {

    public final RecyclerView devicesList;

    protected DialogDevicesConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          RecyclerView devicesList
    ) {
        super(_bindingComponent, _root, _localFieldCount);

        this.devicesList = devicesList;
    }

    public static DialogDevicesConfirmBinding inflate(LayoutInflater inflater) {
        // Delegates with the process-wide default DataBindingComponent so any binding adapters
        // installed there apply.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogDevicesConfirmBinding inflate(LayoutInflater inflater, Object component) {
        // A null parent with attachToRoot false leaves the root unattached; the caller must add it
        // to a window or container.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_devices_confirm, null, false, component);
    }
}
