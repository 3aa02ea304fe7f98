/*
 * Holds the views of a PIN entry screen: a title, a subtitle, an error text, a PinLockView keypad
 * with its IndicatorDots, a content frame and a CommandProgressDialog. It declares no binding
 * variables or setters, so screen code drives these views directly through the public final
 * fields. PinLockView and IndicatorDots come from the com.andrognito.pinlockview library.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.andrognito.pinlockview.IndicatorDots;
import com.andrognito.pinlockview.PinLockView;

import ru.dranovik.prizrak.views.progress.CommandProgressDialog;

public abstract class PinLockBinding extends ViewDataBinding {
    // views
    @NonNull
    public final TextView titleText;
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final IndicatorDots pinDots;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final PinLockView pinLockView;
    @NonNull
    public final TextView errorText;
    @NonNull
    public final CommandProgressDialog progressDialog;
    protected PinLockBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText
        , FrameLayout contentFrame
        , IndicatorDots pinDots
        , TextView subtitleText
        , PinLockView pinLockView
        , TextView errorText
        , CommandProgressDialog progressDialog
        ) {
        // Only the root and the observed field count go to the superclass; each view is then kept
        // in its final field.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.contentFrame = contentFrame;
        this.pinDots = pinDots;
        this.subtitleText = subtitleText;
        this.pinLockView = pinLockView;
        this.errorText = errorText;
        this.progressDialog = progressDialog;
    }
}
