/*
 * Declares the binding contract for the events filter layout: six containers, five collapsible
 * headers, a scroll view, a title and a close icon. All are final and supplied once by a concrete
 * subclass. The EventsFilterFragment and the CarAlarmSettings model are set through abstract
 * setters and held in protected fields.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import ru.dranovik.prizrak.screens.events.fragment.EventsFilterFragment;
import ru.dranovik.prizrak.screens.settings.model.CarAlarmSettings;
import ru.dranovik.prizrak.views.CollapsedHeaderView;

/**
 * Фрагмент фильтра событий
 */
public abstract class EventsFilterFragmentBinding extends ViewDataBinding {
	public final CollapsedHeaderView firstHeader;
	public final LinearLayout firstContainer;
	public final CollapsedHeaderView secondHeader;
	public final LinearLayout secondContainer;
	public final LinearLayout thirdContainer;
	public final CollapsedHeaderView thirdHeader;
	public final LinearLayout fourthContainer;
	public final CollapsedHeaderView fourthHeader;
	public final LinearLayout fifthContainer;
	public final ScrollView scrollContainer;
	public final LinearLayout sixthContainer;
	public final CollapsedHeaderView sixthHeader;
	public final TextView titleText;
	public final ImageView closeIcon;

	/**
	 * Parameters are positional and mostly share types, so a subclass must keep this exact order.
	 * The pairs do not alternate uniformly: from the third pair on, the container comes before its
	 * header, and the fifth container has no header and is followed by the scroll view. Swapped
	 * LinearLayout or CollapsedHeaderView arguments still compile and silently bind the wrong
	 * views.
	 */
	protected EventsFilterFragmentBinding(Object component, View view, int imageFieldCount,
	                                      CollapsedHeaderView firstHeader, LinearLayout firstContainer,
	                                      CollapsedHeaderView secondHeader, LinearLayout secondContainer,
	                                      LinearLayout thirdContainer, CollapsedHeaderView thirdHeader,
	                                      LinearLayout fourthContainer, CollapsedHeaderView fourthHeader,
	                                      LinearLayout fifthContainer, ScrollView scrollContainer,
	                                      LinearLayout sixthContainer, CollapsedHeaderView sixthHeader,
	                                      TextView titleText, ImageView closeIcon) {
		super(component, view, imageFieldCount);
		this.firstHeader = firstHeader;
		this.firstContainer = firstContainer;
		this.secondHeader = secondHeader;
		this.secondContainer = secondContainer;
		this.thirdContainer = thirdContainer;
		this.thirdHeader = thirdHeader;
		this.fourthContainer = fourthContainer;
		this.fourthHeader = fourthHeader;
		this.fifthContainer = fifthContainer;
		this.scrollContainer = scrollContainer;
		this.sixthContainer = sixthContainer;
		this.sixthHeader = sixthHeader;
		this.titleText = titleText;
		this.closeIcon = closeIcon;
	}

	/**
	 * These setters are abstract, so each implementation decides how the stored fragment and model
	 * reach the views.
	 */
	public abstract void setFragment(EventsFilterFragment fragment);

	public abstract void setViewModel(CarAlarmSettings viewModel);

	protected EventsFilterFragment fragment;
	protected CarAlarmSettings viewModel;
}
