/*
 * Abstract binding with no view fields of its own; it forwards construction to ViewDataBinding and
 * keeps a protected EventRow for subclasses.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ru.dranovik.prizrak.screens.events.list.items.EventRow;

public abstract class ContentBinding extends ViewDataBinding {

    protected ContentBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    protected EventRow viewModel;
}
