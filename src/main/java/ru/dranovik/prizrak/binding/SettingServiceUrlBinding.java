/*
 * Base class for a binding that holds a confirm button, a container, three guidelines, a progress
 * dialog, a title text and a content frame. It also holds a SettingServiceUrlViewModel and a
 * SettingServiceUrlFragment. The constructor only keeps the views a subclass hands in, and the
 * subclass implements both setters.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import ru.dranovik.prizrak.screens.debug.SettingServiceUrlFragment;
import ru.dranovik.prizrak.screens.debug.SettingServiceUrlViewModel;
import ru.dranovik.prizrak.views.progress.CommandProgressDialog;

public abstract class SettingServiceUrlBinding extends ViewDataBinding {
  public final Button confirmButton;

  public final LinearLayout container;

  public final Guideline topGuideline;

  public final Guideline middleGuideline;

  public final Guideline bottomGuideline;

  public final CommandProgressDialog progressDialog;

  public final TextView titleText;

  public final FrameLayout contentFrame;

  protected SettingServiceUrlViewModel viewModel;

  protected SettingServiceUrlFragment fragment;

  protected SettingServiceUrlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button confirmButton, LinearLayout container, Guideline topGuideline, Guideline middleGuideline,
      Guideline bottomGuideline, CommandProgressDialog progressDialog, TextView titleText,
      FrameLayout contentFrame) {
    // The local field count is the number of observable objects a subclass may register for change
    // callbacks.
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.container = container;
    this.topGuideline = topGuideline;
    this.middleGuideline = middleGuideline;
    this.bottomGuideline = bottomGuideline;
    this.progressDialog = progressDialog;
    this.titleText = titleText;
    this.contentFrame = contentFrame;
  }

  /**
   * Abstract here; the concrete subclass decides how setting the model or the fragment becomes
   * view updates.
   */
  public abstract void setViewModel(SettingServiceUrlViewModel viewModel);

  public abstract void setFragment(SettingServiceUrlFragment fragment);
}
