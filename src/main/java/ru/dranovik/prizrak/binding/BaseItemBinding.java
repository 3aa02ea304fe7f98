/*
 * Abstract binding base whose only state is a protected HeaderItem, item, which ItemBindingImpl
 * writes in setViewModel and reads when it binds the label.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ru.dranovik.prizrak.screens.events.list.items.HeaderItem;

public abstract class BaseItemBinding extends ViewDataBinding {
    protected HeaderItem item;

    protected BaseItemBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
