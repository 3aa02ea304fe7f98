/*
 * Declares the binding contract for the user-editing layout: five checkboxes, a seek bar, a
 * collapsible header, guidelines, a divider, progress and footer views. All are final references
 * that a concrete subclass supplies once through the constructor. The ModifyUserFragment and
 * UserAccessViewModel arrive through abstract setters and are kept in the protected fields for the
 * subclass's bindings.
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

import ru.dranovik.prizrak.screens.useraccess.UserAccessViewModel;
import ru.dranovik.prizrak.screens.users.fragment.ModifyUserFragment;
import ru.dranovik.prizrak.views.CollapsedHeaderView;
import ru.dranovik.prizrak.views.progress.CommandProgressDialog;
import ru.dranovik.prizrak.views.seekbar.CustomSeekBar;

/**
 * Фрагмент редактирования пользователя
 */
public abstract class ModifyUserFragmentBinding extends ViewDataBinding {
	public final CheckBox checkBoxOne;
	public final CheckBox checkBoxTwo;
	public final CheckBox checkBoxThree;
	public final TextView statusText;
	public final Guideline guidelineStart;
	public final Guideline guidelineCenter;
	public final Guideline guidelineEnd;
	public final LinearLayout contentLayout;
	public final CustomSeekBar seekBar;
	public final View divider;
	public final CollapsedHeaderView headerView;
	public final FrameLayout progressContainer;
	public final CommandProgressDialog progressDialog;
	public final Button saveButton;
	public final TextView footerText;
	public final FrameLayout footerContainer;
	public final CheckBox checkBoxFour;
	public final CheckBox checkBoxFive;

	/**
	 * Parameters are positional. checkBoxOne to checkBoxThree come first, but checkBoxFour and
	 * checkBoxFive come last, after footerContainer. TextView, Guideline and FrameLayout each
	 * appear more than once, so a misordered call compiles yet wires the wrong views.
	 * localFieldCount is passed to ViewDataBinding as the number of observed local fields.
	 */
	protected ModifyUserFragmentBinding(Object component, View rootView, int localFieldCount,
			CheckBox checkBoxOne, CheckBox checkBoxTwo, CheckBox checkBoxThree,
			TextView statusText, Guideline guidelineStart, Guideline guidelineCenter,
			Guideline guidelineEnd, LinearLayout contentLayout, CustomSeekBar seekBar,
			View divider, CollapsedHeaderView headerView, FrameLayout progressContainer,
			CommandProgressDialog progressDialog, Button saveButton, TextView footerText,
			FrameLayout footerContainer, CheckBox checkBoxFour, CheckBox checkBoxFive) {
		super(component, rootView, localFieldCount);
		this.checkBoxOne = checkBoxOne;
		this.checkBoxTwo = checkBoxTwo;
		this.checkBoxThree = checkBoxThree;
		this.statusText = statusText;
		this.guidelineStart = guidelineStart;
		this.guidelineCenter = guidelineCenter;
		this.guidelineEnd = guidelineEnd;
		this.contentLayout = contentLayout;
		this.seekBar = seekBar;
		this.divider = divider;
		this.headerView = headerView;
		this.progressContainer = progressContainer;
		this.progressDialog = progressDialog;
		this.saveButton = saveButton;
		this.footerText = footerText;
		this.footerContainer = footerContainer;
		this.checkBoxFour = checkBoxFour;
		this.checkBoxFive = checkBoxFive;
	}

	/**
	 * These are the only public entry points for the fragment and the access model. Both are
	 * abstract, so each subclass decides how they drive the views.
	 */
	public abstract void setFragment(ModifyUserFragment fragment);
	public abstract void setViewModel(UserAccessViewModel viewModel);

	// Protected contract
	protected ModifyUserFragment fragment;
	protected UserAccessViewModel viewModel;
}
