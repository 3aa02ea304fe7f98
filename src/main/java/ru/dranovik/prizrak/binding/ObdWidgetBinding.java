/*
 * Base class for the binding of the view_obd_widget layout. It holds a button, a title view and a
 * RecyclerView, plus a DeviceStateViewModel and a StateWidget field. The static inflate methods
 * build it from that layout resource; the shorter one uses the default binding component.
 */
package ru.dranovik.prizrak.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.screens.odbii.model.DeviceStateViewModel;
import ru.dranovik.prizrak.screens.main.view.StateWidget;

public abstract class ObdWidgetBinding extends ViewDataBinding {
  public final Button button;

  public final TextView titleView;

  public final RecyclerView recyclerView;

  protected DeviceStateViewModel viewModel;

  protected StateWidget adapterItem;

  protected ObdWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, TextView titleView, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.titleView = titleView;
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(DeviceStateViewModel viewModel);

  public static ObdWidgetBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so callers that pass no component get the app-wide
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ObdWidgetBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast holds only if the layout resource maps to a subclass of this type.
    return (ObdWidgetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_obd_widget, root, attachToRoot, component);
  }
}
