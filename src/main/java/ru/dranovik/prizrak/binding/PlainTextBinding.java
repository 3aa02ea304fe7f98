/*
 * Holds one TextView plus the String and ItemSelectListener bound to it. The protected fields have
 * no setters here, so only subclasses or package classes assign them.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import ru.dranovik.prizrak.screens.errors.ItemSelectListener;

public abstract class PlainTextBinding extends ViewDataBinding {
  protected ItemSelectListener mViewModel;
  protected String mText;
  public final TextView textView;

  protected PlainTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }
}
