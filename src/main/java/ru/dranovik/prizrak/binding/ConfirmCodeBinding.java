/*
 * Holds final references to the views of a PIN-entry layout: a dot indicator, a PIN pad, a
 * countdown text view, a progress container and four text views. A concrete subclass binds a
 * ConfirmCodeFragment through setFragment. The views are fixed at construction, and only the
 * fragment variable can change afterwards.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.andrognito.pinlockview.IndicatorDots;
import com.andrognito.pinlockview.PinLockView;

import ru.dranovik.prizrak.screens.lk.login_register.fragment.ConfirmCodeFragment;
import ru.dranovik.prizrak.views.CountDownTextView;

public abstract class ConfirmCodeBinding extends ViewDataBinding {
    public final IndicatorDots pinDots;
    public final TextView subtitle;

    public final TextView errorText;
    public final TextView helpText;
    public final FrameLayout progressContainer;
    /**
     * Never assigned here; a subclass stores it when setFragment is called.
     */
    protected ConfirmCodeFragment fragment;
    public final PinLockView pinLockView;
    public final CountDownTextView resendTimer;
    public final TextView countdownLabel;

    /**
     * Views arrive in a different order than the fields are declared, and four of them share the
     * TextView type, so a caller that swaps two still compiles but wires the wrong view.
     */
    protected ConfirmCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 IndicatorDots pinDots,
                                 TextView subtitle,
                                 TextView errorText,
                                 PinLockView pinLockView,
                                 TextView helpText,
                                 CountDownTextView resendTimer,
                                 FrameLayout progressContainer,
                                 TextView countdownLabel
    ) {
        super(_bindingComponent, _root, _localFieldCount);

        this.pinDots = pinDots;
        this.subtitle = subtitle;
        this.errorText = errorText;
        this.pinLockView = pinLockView;
        this.helpText = helpText;
        this.resendTimer = resendTimer;
        this.progressContainer = progressContainer;
        this.countdownLabel = countdownLabel;
    }

    public abstract void setFragment(ConfirmCodeFragment fragment);

}
