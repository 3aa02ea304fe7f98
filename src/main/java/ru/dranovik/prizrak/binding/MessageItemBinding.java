/*
 * Carries three variable slots for a message row (the Message, a selected flag and a
 * MessageActionListener) and no view fields; the constructor only forwards its arguments to
 * ViewDataBinding.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ru.dranovik.prizrak.screens.messageflash.MessageActionListener;
import ru.dranovik.prizrak.screens.messages.model.Message;

public abstract class MessageItemBinding extends ViewDataBinding {
    protected boolean selected;
    protected MessageActionListener viewModel;
    protected Message message;

    protected MessageItemBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
