/*
 * Declares the views of a two-option guard settings screen: two RadioButtons, two FrameLayout
 * containers, four icons, three guidelines and a title. It also holds the
 * TwoButtonsGuardSettingsFragment and the ObservableSwitchState that a subclass binds through the
 * two abstract setters. The constructor only stores the views.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import ru.dranovik.prizrak.screens.settings.settings.guard.two_buttons.fragment.TwoButtonsGuardSettingsFragment;

public abstract class TwoButtonsGuardSettingsBinding extends ViewDataBinding {
    protected TwoButtonsGuardSettingsFragment fragment;
    protected ru.dranovik.prizrak.screens.settings.settings.guard.switcher.model.ObservableSwitchState viewModel;
    public final android.widget.ImageView firstIcon;
    public final android.widget.ImageView secondIcon;
    public final android.widget.ImageView thirdIcon;
    public final androidx.constraintlayout.widget.Guideline guidelineTop;
    public final androidx.constraintlayout.widget.Guideline guidelineMiddle;
    public final androidx.constraintlayout.widget.Guideline guidelineBottom;
    public final android.widget.RadioButton firstRadio;
    public final android.widget.FrameLayout firstContainer;
    public final android.widget.ImageView icon;
    public final android.widget.TextView titleText;
    public final android.widget.FrameLayout secondContainer;
    public final android.widget.RadioButton secondRadio;
    /**
     * The arguments run in field order: the three numbered icons, the three guidelines, the first
     * radio and its container, the plain icon, the title, then the second container and radio.
     * Each value is stored by name, so callers must keep this order. root and the count of
     * observable fields go to ViewDataBinding.
     */
    protected TwoButtonsGuardSettingsBinding(Object bindingComponent, View root, int localFieldCount, ImageView firstIcon,
        ImageView secondIcon, ImageView thirdIcon, Guideline guidelineTop, Guideline guidelineMiddle, Guideline guidelineBottom, RadioButton firstRadio, FrameLayout firstContainer,
        ImageView icon, TextView titleText, FrameLayout secondContainer, RadioButton secondRadio) {
        super(bindingComponent, root, localFieldCount);
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.guidelineTop = guidelineTop;
        this.guidelineMiddle = guidelineMiddle;
        this.guidelineBottom = guidelineBottom;
        this.firstRadio = firstRadio;
        this.firstContainer = firstContainer;
        this.icon = icon;
        this.titleText = titleText;
        this.secondContainer = secondContainer;
        this.secondRadio = secondRadio;

    }
    public abstract void setFragment(TwoButtonsGuardSettingsFragment Fragment);
    public abstract void setViewModel(ru.dranovik.prizrak.screens.settings.settings.guard.switcher.model.ObservableSwitchState ViewModel);
}
