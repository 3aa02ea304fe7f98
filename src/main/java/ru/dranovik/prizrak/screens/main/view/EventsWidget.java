/*
 * Shows a device's event list inside an inflated layout, switching between the list, an
 * empty-state text and a progress overlay. The layout is inflated in the constructor, but its
 * child views are looked up only in onAttachedToWindow, so setEvents and setOnClickListener need
 * the widget to be attached first. setEvents stores the device and events, then rebuilds the
 * visible state.
 */
package ru.dranovik.prizrak.screens.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.screens.track.events.EventListAdapter;
import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.api.entity.telematics.Event;

public class EventsWidget extends LinearLayout {

	private Button editButton;
	private RecyclerView eventsList;
	private TextView emptyView;
	private FrameLayout progressView;

	private Device device;
	private List<Event> events = new ArrayList<>();

	public EventsWidget(Context context) {
		this(context, null);
	}

	public EventsWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}


	/**
	 * The attrs argument is accepted but not read; inflating with this as root attaches the
	 * layout's children directly to the widget.
	 */
	private void init(Context context, AttributeSet attrs) {

		//Инфлейтим вью
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.view_events_widget, this);

	}

	/**
	 * Progress is always hidden once data arrives; a non-empty list gets a fresh EventListAdapter
	 * on every call, so the list is rebuilt rather than diffed.
	 */
	private void updateVisibility() {
		progressView.setVisibility(View.GONE);

		if (events.size()>0) {
			emptyView.setVisibility(View.GONE);
			eventsList.setVisibility(View.VISIBLE);
			EventListAdapter eventListAdapter = new EventListAdapter(device, null, events);
			eventsList.setAdapter(eventListAdapter);
		} else {
			emptyView.setVisibility(View.VISIBLE);
			eventsList.setVisibility(View.GONE);
		}
	}

	public void setEvents(Device device, List<Event> events) {
		this.device = device;
		this.events = events;

		updateVisibility();
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();

		editButton = findViewById(R.id.edit);
		eventsList = findViewById(R.id.list);
		emptyView = findViewById(R.id.emptyList);
		progressView = findViewById(R.id.progress);
	}

	/**
	 * Forwards one listener to the widget and each child so a tap anywhere reaches it, which needs
	 * the children found in onAttachedToWindow.
	 */
	@Override
	public void setOnClickListener(OnClickListener l) {
		super.setOnClickListener(l);
		editButton.setOnClickListener(l);
		eventsList.setOnClickListener(l);
		emptyView.setOnClickListener(l);
		progressView.setOnClickListener(l);
	}


}
