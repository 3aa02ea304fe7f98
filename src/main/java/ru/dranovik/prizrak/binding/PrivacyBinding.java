/*
 * Holds final references to a layout's views: an accept button, a checkbox, a divider and three
 * text views. A subclass binds a PrivacyFragment and a LoadingState through setFragment and
 * setViewModel.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;

import ru.dranovik.prizrak.screens.auth.model.LoadingState;
import ru.dranovik.prizrak.screens.lk.login_register.fragment.PrivacyFragment;

public abstract class PrivacyBinding extends ViewDataBinding {

    public final Button acceptButton;

    public final AppCompatCheckBox agreeCheckBox;

    public final View divider;

    public final TextView titleText;

    public final TextView linkText;

    protected PrivacyFragment fragment;

    public final TextView footerText;

    /**
     * Typed LoadingState and set through setViewModel; this class only declares it.
     */
    protected LoadingState viewModel;

    /**
     * Three TextView arguments sit next to each other, so titleText, linkText and footerText must
     * be passed in exactly this order.
     */
    protected PrivacyBinding(Object _bindingComponent, View _root, int _localFieldCount,
                             Button acceptButton,
                             AppCompatCheckBox agreeCheckBox,
                             View divider,
                             TextView titleText,
                             TextView linkText,
                             TextView footerText
    ) {
        super(_bindingComponent, _root, _localFieldCount);

        this.acceptButton = acceptButton;
        this.agreeCheckBox = agreeCheckBox;
        this.divider = divider;
        this.titleText = titleText;
        this.linkText = linkText;
        this.footerText = footerText;
    }

    public abstract void setFragment(PrivacyFragment fragment);

    public abstract void setViewModel(LoadingState viewModel);

}
