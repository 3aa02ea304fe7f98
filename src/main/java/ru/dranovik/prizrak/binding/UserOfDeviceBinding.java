/*
 * Holds a UserOfDevice and a UserClickListener for a binding with no view fields. Both start null
 * and, with no setters here, are assigned by subclasses or package classes.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ru.dranovik.prizrak.screens.main.view.users.UserClickListener;
import ru.dranovik.tecapi.api.entity.telematics.UserOfDevice;

public abstract class UserOfDeviceBinding extends ViewDataBinding {
  protected UserOfDevice mUserOfDevice;
  protected UserClickListener mViewModel;


  protected UserOfDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
