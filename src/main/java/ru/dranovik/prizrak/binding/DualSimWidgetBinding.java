/*
 * Abstract binding for the view_dualsim_widget layout. It exposes that layout's one Button and
 * holds a DeviceStateViewModel that subclasses store through setWidgetView. Both inflate overloads
 * end in ViewDataBinding.inflateInternal, which builds the binding registered for that layout.
 */
package ru.dranovik.prizrak.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.screens.main.view.DeviceStateViewModel;
import ru.dranovik.prizrak.screens.main.view.StateWidget;

public abstract class DualSimWidgetBinding extends ViewDataBinding {
    @NonNull
    public final Button widgetButton;

    protected DeviceStateViewModel widgetView;
    /**
     * This class offers no setter for the field; it is only declared here for subclasses to use.
     */
    protected StateWidget widgetState;
    protected DualSimWidgetBinding(Object object, View view, int i, Button widgetButton) {
        super(object, view, i);
        this.widgetButton = widgetButton;
    }

    public abstract void setWidgetView(DeviceStateViewModel deviceStateViewModel);

    @NonNull
    public static DualSimWidgetBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, so callers that have no DataBindingComponent
        // of their own can inflate.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DualSimWidgetBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
                                               boolean attachToRoot, Object component) {
        // The generic result is assigned to this type. A layout whose registered binding is not a
        // DualSimWidgetBinding would throw ClassCastException here.
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_dualsim_widget,
                root, attachToRoot, component);
    }

}
