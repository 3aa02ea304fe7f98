/*
 * Abstract binding for a paged message screen: a ViewPager of messages, an InstaDotView page
 * indicator and a close button. setFragment is left to a subclass to store the
 * MessageViewFlashFragment.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.hrskrs.instadotlib.InstaDotView;

import ru.dranovik.prizrak.screens.messages.fragment.MessageViewFlashFragment;

public abstract class MessageViewFlashBinding extends ViewDataBinding {
    public final ImageButton closeButton;
    protected MessageViewFlashFragment fragment;
    public final ViewPager messagePager;
    public final InstaDotView dotIndicator;
    /**
     * The parameter order (close, dots, pager) differs from the field order; subclasses follow
     * this one.
     */
    protected  MessageViewFlashBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageButton closeButton
        , InstaDotView dotIndicator
        , ViewPager messagePager
    ) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.closeButton = closeButton;
        this.dotIndicator = dotIndicator;
        this.messagePager = messagePager;
    }
    public abstract void setFragment(MessageViewFlashFragment Fragment);
}
