/*
 * Base class for a binding that holds a save button, three guidelines, three linear containers, a
 * progress dialog, a title text and a content frame. It also holds a HeaterSettings view model and
 * a HeaterOffSettingsFragment. The constructor only stores the views a subclass passes in, and the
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

import ru.dranovik.prizrak.screens.settings.settings.comfort.heater.model.HeaterSettings;
import ru.dranovik.prizrak.screens.settings.settings.comfort.heater.fragment.HeaterOffSettingsFragment;
import ru.dranovik.prizrak.views.progress.CommandProgressDialog;

public abstract class HeaterOffSettingsBinding extends ViewDataBinding {
  public final Button saveButton;

  public final Guideline topGuideline;

  public final Guideline middleGuideline;

  public final Guideline bottomGuideline;

  public final LinearLayout firstContainer;

  public final LinearLayout secondContainer;

  public final LinearLayout thirdContainer;

  public final CommandProgressDialog progressDialog;

  public final TextView titleText;

  public final FrameLayout contentFrame;

  protected HeaterSettings viewModel;

  protected HeaterOffSettingsFragment fragment;

  protected HeaterOffSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button saveButton, Guideline topGuideline, Guideline middleGuideline, Guideline bottomGuideline,
      LinearLayout firstContainer, LinearLayout secondContainer, LinearLayout thirdContainer,
      CommandProgressDialog progressDialog, TextView titleText, FrameLayout contentFrame) {
    // The local field count tells ViewDataBinding how many observable objects a subclass may
    // register for change callbacks.
    super(_bindingComponent, _root, _localFieldCount);
    this.saveButton = saveButton;
    this.topGuideline = topGuideline;
    this.middleGuideline = middleGuideline;
    this.bottomGuideline = bottomGuideline;
    this.firstContainer = firstContainer;
    this.secondContainer = secondContainer;
    this.thirdContainer = thirdContainer;
    this.progressDialog = progressDialog;
    this.titleText = titleText;
    this.contentFrame = contentFrame;
  }

  /**
   * Neither setter has a body here; a concrete subclass decides how storing the model or the
   * fragment becomes view updates.
   */
  public abstract void setViewModel(HeaterSettings viewModel);

  public abstract void setFragment(HeaterOffSettingsFragment fragment);
}
