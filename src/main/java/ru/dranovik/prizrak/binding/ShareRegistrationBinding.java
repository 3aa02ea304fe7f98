/*
 * Abstract binding base for a layout holding code, title and hint TextViews, three
 * ConstraintLayout Guidelines, a LinearLayout of buttons and a FrameLayout for content. Each view
 * is assigned once in the constructor. A ShareRegistrationCodeFragment reference is kept for
 * subclasses, which store it through setFragment.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import ru.dranovik.prizrak.screens.users.fragment.ShareRegistrationCodeFragment;

public abstract class ShareRegistrationBinding extends ViewDataBinding {
    public final TextView codeText;
    public final Guideline guidelineStart;
    public final Guideline guidelineEnd;
    public final Guideline guidelineCenter;
    public final LinearLayout buttonsLayout;
    public final TextView titleText;
    public final TextView hintText;

    public final FrameLayout contentFrame;

    /**
     * Stays null until setFragment runs; this class never reads it.
     */
    protected ShareRegistrationCodeFragment fragment;

    protected ShareRegistrationBinding(Object object, View view, int i, TextView codeText, Guideline guidelineStart, Guideline guidelineEnd, Guideline guidelineCenter, LinearLayout buttonsLayout, TextView titleText, TextView hintText, FrameLayout contentFrame) {
        // i is passed through to ViewDataBinding as the number of observed local fields.
        super(object, view, i);
        this.codeText = codeText;
        this.guidelineStart = guidelineStart;
        this.guidelineEnd = guidelineEnd;
        this.guidelineCenter = guidelineCenter;
        this.buttonsLayout = buttonsLayout;
        this.titleText = titleText;
        this.hintText = hintText;
        this.contentFrame = contentFrame;
    }

    /**
     * Subclasses store the fragment and choose which views to rebind when it changes.
     */
    public abstract void setFragment(ShareRegistrationCodeFragment fragment);
}
