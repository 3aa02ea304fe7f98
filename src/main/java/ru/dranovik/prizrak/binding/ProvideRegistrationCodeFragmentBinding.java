/*
 * Abstract binding for a screen that pairs an AccessDurationViewModel with a
 * ProvideRegistrationCodeFragment, both set through abstract setters. It keeps seventeen view
 * references: five CheckBoxes, three Guidelines, a CustomSeekBar, a CollapsedHeaderView, a
 * CommandProgressDialog, a submit button, a footer text, a LinearLayout, two FrameLayouts and a
 * divider. A subclass passes them in by position, and since the fields are final they stay fixed
 * for the binding's life.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import ru.dranovik.prizrak.screens.useraccess.AccessDurationViewModel;
import ru.dranovik.prizrak.screens.users.fragment.ProvideRegistrationCodeFragment;
import ru.dranovik.prizrak.views.CollapsedHeaderView;
import ru.dranovik.prizrak.views.progress.CommandProgressDialog;
import ru.dranovik.prizrak.views.seekbar.CustomSeekBar;

public abstract class ProvideRegistrationCodeFragmentBinding extends ViewDataBinding {

    protected AccessDurationViewModel viewModel;
    protected ProvideRegistrationCodeFragment fragment;
    /**
     * The five CheckBox fields share one type, so these views are told apart only by their order
     * in the constructor.
     */
    public final CheckBox acceptTerms;
    public final CheckBox sendNews;
    public final CheckBox rememberMe;
    public final Guideline startGuide;
    public final Guideline centerGuide;
    public final Guideline endGuide;
    public final LinearLayout container;
    public final CustomSeekBar seekBar;
    public final View divider;
    public final CollapsedHeaderView header;
    public final FrameLayout contentFrame;
    public final CommandProgressDialog progressDialog;
    public final Button submitButton;
    public final TextView footerText;
    public final FrameLayout footerFrame;
    public final CheckBox checkBoxOne;
    public final CheckBox checkBoxTwo;

    /**
     * Argument order must follow the parameter list exactly: the CheckBox, Guideline and
     * FrameLayout parameters repeat a type, so a swap at the call site compiles and binds the
     * wrong view. Example: passing checkBoxTwo's view first makes acceptTerms point at it.
     */
    protected ProvideRegistrationCodeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                     CheckBox acceptTerms, CheckBox sendNews, CheckBox rememberMe,
                                                     Guideline startGuide, Guideline centerGuide, Guideline endGuide,
                                                     LinearLayout container, CustomSeekBar seekBar, View divider,
                                                     CollapsedHeaderView header, FrameLayout contentFrame,
                                                     CommandProgressDialog progressDialog, Button submitButton,
                                                     TextView footerText, FrameLayout footerFrame, CheckBox checkBoxOne,
                                                     CheckBox checkBoxTwo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.acceptTerms = acceptTerms;
        this.sendNews = sendNews;
        this.rememberMe = rememberMe;
        this.startGuide = startGuide;
        this.centerGuide = centerGuide;
        this.endGuide = endGuide;
        this.container = container;
        this.seekBar = seekBar;
        this.divider = divider;
        this.header = header;
        this.contentFrame = contentFrame;
        this.progressDialog = progressDialog;
        this.submitButton = submitButton;
        this.footerText = footerText;
        this.footerFrame = footerFrame;
        this.checkBoxOne = checkBoxOne;
        this.checkBoxTwo = checkBoxTwo;
    }

    public abstract void setViewModel(AccessDurationViewModel viewModel);

    public abstract void setFragment(ProvideRegistrationCodeFragment fragment);

}
