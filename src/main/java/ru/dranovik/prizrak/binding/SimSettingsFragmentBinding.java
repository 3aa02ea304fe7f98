/*
 * Declares the binding contract for the SIM settings layout: three guidelines, a title and a
 * content container, held as final references and set once by a concrete subclass. The
 * SimSettingsFragment and SimSettingsViewModel are supplied through abstract setters.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import ru.dranovik.prizrak.screens.settings.detail.device.sim.SimSettingsViewModel;
import ru.dranovik.prizrak.screens.settings.settings.dualsim.fragment.SimSettingsFragment;

/**
 * Фрагмент настроек SIM карты
 */
public abstract class SimSettingsFragmentBinding extends ViewDataBinding {
	public final Guideline guidelineStart;
	public final Guideline guidelineCenter;
	public final Guideline guidelineEnd;
	public final TextView titleText;
	public final FrameLayout contentContainer;
	
	/**
	 * The three Guidelines share a type and are positional, so start, center and end must be
	 * passed in that order.
	 */
	protected SimSettingsFragmentBinding(Object component, View view, int imageFieldCount, Guideline guidelineStart, Guideline guidelineCenter, Guideline guidelineEnd, TextView titleText, FrameLayout contentContainer) {
		super(component, view, imageFieldCount);
		this.guidelineStart = guidelineStart;
		this.guidelineCenter = guidelineCenter;
		this.guidelineEnd = guidelineEnd;
		this.titleText = titleText;
		this.contentContainer = contentContainer;
	}
	
	public abstract void setFragment(SimSettingsFragment fragment);
	public abstract void setViewModel(SimSettingsViewModel viewModel);
	
	// Protected contract
	protected SimSettingsFragment fragment;
	/**
	 * The model field is mViewModel while the fragment field is plain fragment, so subclass code
	 * must use both spellings.
	 */
	protected SimSettingsViewModel mViewModel;
	
}
