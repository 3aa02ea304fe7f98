/*
 * Base class for a binding that holds a confirm button, a subtitle, a divider, two frames, a
 * ShadowLayout, four label texts and three value texts. It also holds a PersonalDataViewModel and
 * a SimPersonalData0Fragment. The constructor stores the views in the order a subclass passes
 * them. Many parameters share the type TextView, so the compiler cannot catch a swapped argument,
 * and the order must match the parameter list exactly.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import ru.dranovik.prizrak.screens.lk.sim_personal_data.fragment.SimPersonalData0Fragment;
import ru.dranovik.prizrak.screens.personaldata.PersonalDataViewModel;
import ru.dranovik.prizrak.views.ShadowLayout;

public abstract class SimPersonalDataBinding extends ViewDataBinding {
  public final Button confirmButton;

  public final TextView subtitleText;

  public final View divider;

  public final FrameLayout firstFrame;

  public final ShadowLayout shadowLayout;

  public final TextView firstLabel;

  public final TextView secondLabel;

  public final TextView thirdLabel;

  public final TextView fourthLabel;

  public final FrameLayout secondFrame;

  public final TextView firstValue;

  public final TextView secondValue;

  public final TextView thirdValue;

  protected PersonalDataViewModel viewModel;

  protected SimPersonalData0Fragment fragment;

  protected SimPersonalDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button confirmButton, TextView subtitleText, View divider, FrameLayout firstFrame,
      ShadowLayout shadowLayout, TextView firstLabel, TextView secondLabel, TextView thirdLabel,
      TextView fourthLabel, FrameLayout secondFrame, TextView firstValue, TextView secondValue,
      TextView thirdValue) {
    // The local field count goes straight to ViewDataBinding, which sizes its observable slots
    // from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.subtitleText = subtitleText;
    this.divider = divider;
    this.firstFrame = firstFrame;
    this.shadowLayout = shadowLayout;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
    this.fourthLabel = fourthLabel;
    this.secondFrame = secondFrame;
    this.firstValue = firstValue;
    this.secondValue = secondValue;
    this.thirdValue = thirdValue;
  }

  /**
   * Both setters are left to a concrete subclass, which decides how the model and the fragment
   * reach the views.
   */
  public abstract void setViewModel(PersonalDataViewModel viewModel);

  public abstract void setFragment(SimPersonalData0Fragment fragment);
}
