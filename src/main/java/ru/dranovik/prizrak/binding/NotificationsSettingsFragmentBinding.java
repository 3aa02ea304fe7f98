/*
 * Declares the binding contract for the notifications settings layout: a phone input with a clear
 * button, a save button, header, footer and status texts, a progress dialog and layout guidelines.
 * All are final and set once by a concrete subclass. The NotificationsSettingsFragment and a
 * ProfileSettingsViewModel are passed through abstract setters and kept in protected fields.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import ru.dranovik.prizrak.screens.settings.detail.profile.viewmodel.ProfileSettingsViewModel;
import ru.dranovik.prizrak.screens.settings.settings.notifications.fragment.NotificationsSettingsFragment;
import ru.dranovik.prizrak.views.PhoneEditText;
import ru.dranovik.prizrak.views.progress.CommandProgressDialog;

/**
 * Фрагменит настроек уведомлений
 */
public abstract class NotificationsSettingsFragmentBinding extends ViewDataBinding {
	public final Button saveButton;
	public final PhoneEditText phoneInput;
	public final FrameLayout contentContainer;
	public final Guideline guidelineStart;
	public final Guideline guidelineCenter;
	public final Guideline guidelineEnd;
	public final TextView headerText;
	public final TextView footerText;
	public final ImageButton clearButton;
	public final CommandProgressDialog progressDialog;
	public final TextView statusText;
	public final FrameLayout footerContainer;

	/**
	 * All fifteen parameters are positional. After the three leading ones, three TextViews, two
	 * FrameLayouts and three Guidelines sit in fixed slots, so a subclass that swaps same-typed
	 * arguments still compiles but binds the wrong view.
	 */
	protected NotificationsSettingsFragmentBinding(Object component, View view, int imageFieldCount, Button saveButton, PhoneEditText phoneInput, FrameLayout contentContainer, Guideline guidelineStart, Guideline guidelineCenter, Guideline guidelineEnd, TextView headerText, TextView footerText, ImageButton clearButton, CommandProgressDialog progressDialog, TextView statusText, FrameLayout footerContainer) {
		super(component, view, imageFieldCount);
		this.saveButton = saveButton;
		this.phoneInput = phoneInput;
		this.contentContainer = contentContainer;
		this.guidelineStart = guidelineStart;
		this.guidelineCenter = guidelineCenter;
		this.guidelineEnd = guidelineEnd;
		this.headerText = headerText;
		this.footerText = footerText;
		this.clearButton = clearButton;
		this.progressDialog = progressDialog;
		this.statusText = statusText;
		this.footerContainer = footerContainer;
	}

	/**
	 * The model type is ProfileSettingsViewModel, so notification state is read through that
	 * class.
	 */
	public abstract void setFragment(NotificationsSettingsFragment fragment);
	public abstract void setViewModel(ProfileSettingsViewModel viewModel);

	// Protected contract
	protected NotificationsSettingsFragment fragment;
	protected ProfileSettingsViewModel viewModel;
}
