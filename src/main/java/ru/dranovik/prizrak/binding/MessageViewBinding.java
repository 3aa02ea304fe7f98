/*
 * Declares the views of a message screen (a button, a container, an image, and title and body
 * texts) and holds the MessageViewFragment that a subclass receives through setFragment and binds
 * to them.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import ru.dranovik.prizrak.screens.messages.fragment.MessageViewFragment;

public abstract class MessageViewBinding extends ViewDataBinding {
    protected MessageViewFragment fragment;
    public final android.widget.Button button;
    public final android.widget.FrameLayout container;
    public final android.widget.ImageView imageView;
    public final android.widget.TextView titleText;
    public final android.widget.TextView bodyText;
    /**
     * The arguments come in a different order from the fields, with container last; each view is
     * stored by name, and root with the observable-field count goes to ViewDataBinding.
     */
    protected MessageViewBinding(Object bindingComponent, View root, int localFieldCount, Button button, ImageView imageView,
        TextView titleText, TextView bodyText, FrameLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.container = container;
        this.imageView = imageView;
        this.titleText = titleText;
        this.bodyText = bodyText;

    }
    public abstract void setFragment(MessageViewFragment Fragment);
}
