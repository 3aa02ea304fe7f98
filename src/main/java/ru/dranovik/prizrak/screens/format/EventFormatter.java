/*
 * Turns telematics devices and events into display values: a device colour name becomes a circle
 * drawable id, an event type becomes an icon drawable id, and an event timestamp becomes a day
 * label or an HH:mm time. Timestamps go through DateUtils.parseDate before formatting, and the
 * text methods return null when the timestamp is missing or fails to parse. The two
 * SimpleDateFormat fields are static instances shared by every call, built with the device's
 * default locale and time zone.
 */
package ru.dranovik.prizrak.screens.format;

import android.annotation.SuppressLint;
import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.core.session.DateUtils;

import ru.dranovik.black.R;
import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.api.entity.telematics.IEvent;

@SuppressLint("SimpleDateFormat")
public class EventFormatter {
	
	private static final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
	private static final SimpleDateFormat dateFormat = new SimpleDateFormat("d MMMM");

	/**
	 * Matching is exact and case-sensitive: a null colour is treated as blue, while any unlisted
	 * value such as "Blue" falls through to the pink circle.
	 */
	public static int getColorCircleRes(String color) {
		
		if (color == null) {
			color = "blue";
		}

		if ("blue".equals(color)) {
			return R.drawable.track_circle_blue;
		} else if ("brown".equals(color)) {
			return R.drawable.track_circle_brown;
		} else if ("green".equals(color)) {
			return R.drawable.track_circle_green;
		} else if ("lime".equals(color)) {
			return R.drawable.track_circle_lime;
		} else if ("orange".equals(color)) {
			return R.drawable.track_circle_orange;
		} else if ("pink".equals(color)) {
			return R.drawable.track_circle_pink;
		} else if ("purple".equals(color)) {
			return R.drawable.track_circle_purple;
		} else if ("red".equals(color)) {
			return R.drawable.track_circle_red;
		} else if ("yellow".equals(color)) {
			return R.drawable.track_circle_yellow;
		} else if ("cyan".equals(color)) {
			return R.drawable.track_circle_cyan;
		}
		return R.drawable.track_circle_pink;
	}
	
	public static int getDeviceCircleRes(Device device) {
		// The device is dereferenced without a check, unlike TrackFormatter.getDeviceCircleRes,
		// which maps a null device to pink.
		return getColorCircleRes(device.getColor());
	}

	/**
	 * Builds a "d MMMM" label such as "5 March", prefixed with the localized today or yesterday
	 * string and a space when DateUtils reports that day, giving something like "<today> 5 March".
	 */
	public static String getEventDateLabel(Context context, IEvent event) {

		if (event.getEventDateTime() != null) {
			Date eventDate = DateUtils.parseDate(event.getEventDateTime());
			if (eventDate != null) {
				String eventDateLabel = dateFormat.format(eventDate);
				if (DateUtils.isToday(eventDate)) {
					eventDateLabel = context.getString(R.string.today) + " " + eventDateLabel;
				} else if (DateUtils.isYesterday(eventDate)) {
					eventDateLabel = context.getString(R.string.yesterday) + " " + eventDateLabel;
				}
				return eventDateLabel;
			}
		}
		
		return null;
		
	}
	
	/**
	 * Null and unknown types fall back to the speed icon. Track and parking begin and end share
	 * the same start and end icons.
	 */
	public static int getEventTypeIconRes(String eventType) {
		if ("GuardOn".equals(eventType)) {
			return R.drawable.event_guard_on;
		} else if ("GuardOff".equals(eventType)) {
			return R.drawable.event_guard_off;
		} else if ("BeginTrack".equals(eventType)) {
			return R.drawable.ic_track_start;
		} else if ("EndTrack".equals(eventType)) {
			return R.drawable.ic_track_end;
		} else if ("BeginStopOver".equals(eventType)) {
			return R.drawable.event_begin_stop_over;
		} else if ("EndStopOver".equals(eventType)) {
			return R.drawable.event_end_stop_over;
		} else if ("Speed".equals(eventType)) {
			return R.drawable.event_speed;
		} else if ("BeginParking".equals(eventType)) {
			return R.drawable.ic_track_start;
		} else if ("EndParking".equals(eventType)) {
			return R.drawable.ic_track_end;
		}
		return R.drawable.event_speed;
	}
	
	public static int getEventIconRes(IEvent event) {
		return getEventTypeIconRes(event.getEventType());
	}
	
	public static String getEventTime(IEvent event) {
		return formatTime(event.getEventDateTime());
	}
	
	/**
	 * A null or unparseable timestamp yields null. Otherwise the result is a 24-hour time, e.g.
	 * 14:05.
	 */
	private static String formatTime(String dateTime) {
		if (dateTime != null) {
			Date date = DateUtils.parseDate(dateTime);
			if (date == null) return null;
			String time = timeFormat.format(date);
			if (time != null) return time;
		}
		return null;
	}


}
