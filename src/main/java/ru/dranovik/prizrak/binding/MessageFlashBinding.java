/*
 * Abstract binding for a message flash item with a button and an image, bound to a
 * MessageFlashItem and a MessageFlashItemClickListener through abstract setters. Its static
 * inflate methods create the item_message_flash layout and return its binding.
 */
package ru.dranovik.prizrak.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.screens.messageflash.MessageFlashItemClickListener;
import ru.dranovik.prizrak.screens.messages.model.MessageFlashItem;

public abstract class MessageFlashBinding extends ViewDataBinding {

    protected MessageFlashItem item;
    protected MessageFlashItemClickListener viewModel;
    public final Button flashButton;
    public final ImageView flashImage;

    protected MessageFlashBinding(Object _bindingComponent, View _root, int _localFieldCount, Button flashButton, ImageView flashImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flashButton = flashButton;
        this.flashImage = flashImage;
    }

    public abstract void setViewModel(MessageFlashItemClickListener viewModel);

    public abstract void setItem(MessageFlashItem item);

    /**
     * Uses the default binding component from DataBindingUtil; when attachToRoot is true the new
     * view is added to root.
     */
    public static MessageFlashBinding inflate(LayoutInflater inflater, ViewGroup root,
                                              boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MessageFlashBinding inflate(LayoutInflater inflater, ViewGroup root,
                                              boolean attachToRoot, Object bindingComponent) {
        // The cast holds only if the layout is bound by a MessageFlashBinding subclass; otherwise
        // it throws ClassCastException.
        return (MessageFlashBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_message_flash, root, attachToRoot, bindingComponent);
    }

}
