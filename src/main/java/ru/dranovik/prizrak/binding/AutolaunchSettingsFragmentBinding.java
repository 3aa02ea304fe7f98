/*
 * Holds final, typed references to the views of the layout used with
 * AutolaunchOnByTempSettingsFragment: a save button, start and footer containers, three
 * guidelines, a content layout, a command progress dialog and a status text. A concrete
 * ViewDataBinding subclass fills them once through the constructor. The fragment and the
 * AutolaunchStartConditionsSettings model come in through two abstract setters, and the protected
 * fields give that subclass a place to hold them.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import ru.dranovik.prizrak.screens.settings.settings.comfort.autolaunch.fragment.AutolaunchOnByTempSettingsFragment;
import ru.dranovik.prizrak.screens.settings.settings.comfort.launch.model.AutolaunchStartConditionsSettings;
import ru.dranovik.prizrak.views.progress.CommandProgressDialog;

public abstract class AutolaunchSettingsFragmentBinding extends ViewDataBinding {
	public final Button saveButton;
	public final FrameLayout startContainer;
	public final Guideline guidelineStart;
	public final Guideline guidelineCenter;
	public final Guideline guidelineEnd;
	public final LinearLayout contentLayout;
	public final CommandProgressDialog progressDialog;
	public final TextView statusText;
	public final FrameLayout footerContainer;

	/**
	 * localFieldCount goes straight to ViewDataBinding as the number of observed local fields. The
	 * views are positional, so a subclass must pass them in exactly this order; swapping the two
	 * FrameLayouts or the three Guidelines would still compile but wire the wrong views.
	 */
	protected AutolaunchSettingsFragmentBinding(Object component, View rootView, int localFieldCount,
			Button saveButton, FrameLayout startContainer, Guideline guidelineStart,
			Guideline guidelineCenter, Guideline guidelineEnd, LinearLayout contentLayout,
			CommandProgressDialog progressDialog, TextView statusText, FrameLayout footerContainer) {
		super(component, rootView, localFieldCount);
		this.saveButton = saveButton;
		this.startContainer = startContainer;
		this.guidelineStart = guidelineStart;
		this.guidelineCenter = guidelineCenter;
		this.guidelineEnd = guidelineEnd;
		this.contentLayout = contentLayout;
		this.progressDialog = progressDialog;
		this.statusText = statusText;
		this.footerContainer = footerContainer;
	}

	/**
	 * Only these setters are public; the protected fields below are where an implementation can
	 * keep the values.
	 */
	public abstract void setFragment(AutolaunchOnByTempSettingsFragment fragment);
	public abstract void setViewModel(AutolaunchStartConditionsSettings viewModel);

	// Protected contract
	protected AutolaunchOnByTempSettingsFragment fragment;
	protected AutolaunchStartConditionsSettings viewModel;
}
