/*
 * Abstract binding for a user list item with no view fields. Subclasses keep a click listener and
 * the UserOfDevice they bind in two protected fields.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ru.dranovik.prizrak.screens.main.view.users.UserClickListener;
import ru.dranovik.tecapi.api.entity.telematics.UserOfDevice;

public abstract class ItemUserBinding extends ViewDataBinding {

    protected ItemUserBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    protected UserClickListener viewModel;
    protected UserOfDevice userOfDevice;

}
