/*
 * Abstract binding base with no view references and one nullable EventItem variable, settingsView;
 * it only passes the root view and observed field count on.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.dranovik.prizrak.screens.events.list.items.EventItem;

public abstract class ScreenBindingBase extends ViewDataBinding {
    // variables
    @Nullable
    protected EventItem settingsView;

    protected ScreenBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
