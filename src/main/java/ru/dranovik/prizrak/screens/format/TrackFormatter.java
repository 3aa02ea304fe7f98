/*
 * Produces display strings and drawable ids for a telematics track, which is either a trip or a
 * parking. Most methods read the start and stop timestamps from the Track, parse them with
 * DateUtils.parseDate and render them through shared static date formats. A track flagged as the
 * last one is treated as still running, so resolveTrackEnd substitutes the current time for its
 * stop time. Duration text is built from whole minutes split into days, leftover hours and
 * leftover minutes, taken either from the track's times or from a caller-supplied millisecond
 * count. Most text methods return null, or "" in a few cases, when the track or its timestamps are
 * absent or unparseable.
 */
package ru.dranovik.prizrak.screens.format;

import android.annotation.SuppressLint;
import android.content.Context;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import app.core.session.DateUtils;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.screens.track.map.DateRange;
import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.api.entity.telematics.Track;

@SuppressLint("SimpleDateFormat")
public class TrackFormatter {
	
	private static final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
	/**
	 * Abbreviated month, used to compare and show the end day in getTrackEndDate.
	 */
	private static final SimpleDateFormat shortDateFormat = new SimpleDateFormat("d MMM");
	/**
	 * Zero-padded day, used only by getTrackDateRange.
	 */
	private static final SimpleDateFormat longDateFormat = new SimpleDateFormat("dd MMMM");
	private static final SimpleDateFormat dayMonthFormat = new SimpleDateFormat("d MMMM");
	/**
	 * Day number alone, used for the start of a same-month span in the date summary.
	 */
	private static final DateFormat dayFormat = new SimpleDateFormat("d");
	
	/**
	 * Chooses one of four strings from the isTrack and isLastTrack flags: current trip, trip,
	 * current parking or parking.
	 */
	public static String getTrackTitle(Context context, Track track) {
		if (track != null) {
			boolean lastTrack = track.isLastTrack();
			if (track.isTrack()) {
				return lastTrack ? context.getString(R.string.current_trip) : context.getString(R.string.trip);
			} else {
				return lastTrack ? context.getString(R.string.current_parking) : context.getString(R.string.parking);
			}
		}
		return null;
	}
	
	
	/**
	 * Returns the same four titles as getTrackTitle, followed by a space and the date summary when
	 * the start time parses. It returns the bare title when the start does not parse, and null
	 * when the track or its start time is null.
	 */
	public static String getTrackSubtitle(Context context, Track track) {
		if (track != null) {
			if (track.getStartDateTime() != null) {
				Date startDate = DateUtils.parseDate(track.getStartDateTime());
				String dateSummary = "";
				if (startDate != null) {
					dateSummary = " " + getTrackDateSummary(context, track);
				}

				boolean lastTrack = track.isLastTrack();
				if (track.isTrack()) {
					return lastTrack ? context.getString(R.string.current_trip) + dateSummary : context.getString(R.string.trip) + dateSummary;
				} else {
					return lastTrack ? context.getString(R.string.current_parking) + dateSummary : context.getString(R.string.parking) + dateSummary;
				}
				
			}
				
		}
		return null;
	}
	
	/**
	 * Compares start and end by their "d MMM" text, so an end on the same calendar day gives ""
	 * and a different day gives the end label. For example, a start at 3 Mar 23:50 and an end at 4
	 * Mar 00:20 give "4 Mar". For the last track the end is now.
	 */
	public static String getTrackEndDate(Track track) {
		if (track != null) {
			String stopDateTime = resolveTrackEnd(track);
			if (track.getStartDateTime() != null) {
				Date startDate = DateUtils.parseDate(track.getStartDateTime());
				Date endDate = DateUtils.parseDate(stopDateTime);
				if (startDate != null && endDate != null) {
					String startDateLabel = shortDateFormat.format(startDate);
					String endDateLabel = shortDateFormat.format(endDate);
					if (startDateLabel != null && endDateLabel != null) {
						return startDateLabel.equals(endDateLabel) ? "" : endDateLabel;
					}
				}
			}
		}
		return null;
	}
	
	/**
	 * Gives a single "dd MMMM" label when both times fall on the same day. Otherwise it joins both
	 * labels with an en dash and a line break, e.g. "03 March –\n04 March".
	 */
	public static String getTrackDateRange(Track track) {
		if (track != null) {
			String stopDateTime = resolveTrackEnd(track);
			if (track.getStartDateTime() != null) {
				Date startDate = DateUtils.parseDate(track.getStartDateTime());
				Date endDate = DateUtils.parseDate(stopDateTime);
				if (startDate != null && endDate != null) {
					String startDateLabel = longDateFormat.format(startDate);
					String endDateLabel = longDateFormat.format(endDate);
					if (startDateLabel != null && endDateLabel != null) {
						if (startDateLabel.equals(endDateLabel)) return startDateLabel;
						return startDateLabel + " –\n" + endDateLabel;
					}
				}
			}
		}
		return null;
	}
	
	
	/**
	 * Uses the stored stop time rather than resolveTrackEnd. The branch order decides the label:
	 * the first- and last-day-of-week tests run before the same-day test and add a lower-cased
	 * today or yesterday in parentheses. A same-month span prints only the start day number, e.g.
	 * "3 – 5 March".
	 */
	private static String getTrackDateSummary(Context context, Track track) {
			
		Date startTime = DateUtils.parseDate(track.getStartDateTime());  
		Date endTime = DateUtils.parseDate(track.getStopDateTime());
		DateRange range = new DateRange(startTime, endTime);
		
		if (range.isFirstDayOfWeek()) {
			return dayMonthFormat.format(range.getStartDate()) + " (" + context.getString(R.string.today).toLowerCase() + ")";
		} else if (range.isLastDayOfWeek()) {
			return dayMonthFormat.format(range.getStartDate()) + " (" + context.getString(R.string.yesterday).toLowerCase() + ")";
		} else if (range.isSameDay()) {
			return dayMonthFormat.format(range.getStartDate()); 
		} else if (range.isSameMonth()) {
			return dayFormat.format(range.getStartDate()) + " – " + dayMonthFormat.format(range.getEndDate());
		} else {
			return dayMonthFormat.format(range.getStartDate()) + " – " + dayMonthFormat.format(range.getEndDate());
		}
		
	}
	

	/**
	 * Picks the plural form of events_format for the count and also passes the count as the format
	 * argument.
	 */
	private static String formatEventsCount(Context context, int eventCount) {
		return context.getResources().getQuantityString(R.plurals.events_format, eventCount, eventCount);
	}


	/**
	 * For the last track the end is the current time, written by DateUtils.formatCalendar into a
	 * string that callers parse again with DateUtils.parseDate, just like a stored timestamp.
	 */
	private static String resolveTrackEnd(Track track) {
		return track.isLastTrack() ? DateUtils.formatCalendar(Calendar.getInstance()) : track.getStopDateTime();
	}
	
	
	/**
	 * Null or unparseable input yields null.
	 */
	private static String formatTime(String dateTime) {
		if (dateTime != null) {
			Date date = DateUtils.parseDate(dateTime);
			String time = date != null ? timeFormat.format(date) : null;
			if (time != null) return time;
		}
		return null;
	}
	
	
	public static String getTrackStartTime(Track track) {
		if (track != null) {
			return formatTime(track.getStartDateTime()); 
		}
		return null;
	}
	
	/**
	 * Goes through resolveTrackEnd, so the last track shows the current time.
	 */
	public static String getTrackEndTime(Track track) {
		if (track != null) {
			return formatTime(resolveTrackEnd(track));
		}
		return null;
	}
	
	/**
	 * Applies the same today/yesterday prefix rule as the event date label, here to the track
	 * start in "d MMMM" form.
	 */
	public static String getTrackStartLabel(Context context, Track track) {
		if (track != null) {
			if (track.getStartDateTime() != null) {
				Date startDate = DateUtils.parseDate(track.getStartDateTime());
				if (startDate != null) {
					String startDateLabel = dayMonthFormat.format(startDate);
					if (DateUtils.isToday(startDate)) {
						startDateLabel = context.getString(R.string.today) + " " + startDateLabel;
					} else if (DateUtils.isYesterday(startDate)) {
						startDateLabel = context.getString(R.string.yesterday) + " " + startDateLabel;
					}
					return startDateLabel;
				}
			}
		}
		return null;
	}
	
	
	/**
	 * The count comes from getPointCount. A null, zero or negative count gives null rather than a
	 * zero-count text.
	 */
	public static String getEventsOccurredText(Context context, Track track) {
		if (track != null) {
			Integer eventCount = track.getPointCount();
			if (eventCount != null && eventCount > 0) {
				return context.getString(R.string.occurred) + " " + formatEventsCount(context, eventCount); 
			}
		}
		return null;
	}
	
	/**
	 * Returns "" rather than null when either time is missing or does not parse. Example output: "09:15 - 10:40".
	 */
	public static String getTrackTimeRange(Context context, Track track) {
		// Uses the stored stop time, not the current time, so a last track with no stop value
		// yields "".
		if (track != null && track.getStartDateTime() != null && track.getStopDateTime() != null) {
			
			Date startTime = DateUtils.parseDate(track.getStartDateTime());  
			Date endTime = DateUtils.parseDate(track.getStopDateTime());
			if (startTime == null || endTime == null) return "";
			return timeFormat.format(startTime) + " - " + timeFormat.format(endTime);
		}
		return "";
	}
	
	public static String formatDistance(Context context, double distance){
		// Zero or negative distances give "". Positive ones use one decimal with a dot under
		// Locale.ROOT and a non-breaking space before the km unit, so 12.345 becomes "12.3 km".
		return distance > 0 ? String.format(Locale.ROOT, "%.1f", distance) + "\u00a0" + context.getString(R.string.km) : "";
	}
	
	/**
	 * Only trips get a distance and parkings return null. Unlike formatDistance, a zero distance
	 * is shown as "0.0".
	 */
	public static String formatTrackDistance(Context context, Track track) {
		if (track != null) {
			if (track.isTrack()) {
				String distance = String.format(Locale.ROOT, "%.1f", track.getDistance());
				if (distance != null) {
					return distance + "\u00a0" + context.getString(R.string.km);
				}
			}
		}
		return null;
	}
	
	/**
	 * Uses the largest non-zero unit. For example, 1565 minutes is 1 day, 2 hours and 5 minutes
	 * and uses the days format; 65 minutes uses the hours format with 1 and 5; anything under an
	 * hour uses minutes only.
	 */
	public static String formatTrackDuration(Context context, Track track) {
		if (track != null) {
			long minutes = getTrackMinutesRemainder(track);
			long hours = getTrackHoursRemainder(track);
			long days = getTrackDays(track);
			
			if (days > 0) { 
				return context.getString(R.string.track_dur_days_hrs_mins,  days, hours, minutes);
			} else if (hours > 0) {
				return context.getString(R.string.track_dur_hrs_mins, hours, minutes);
			} else {
				return context.getString(R.string.track_dur_mins, minutes);
			}
		}
		return null;
	}
	
	/**
	 * Uses the same unit selection as formatTrackDuration but starts from a millisecond count, so
	 * zero or negative input shows 0 minutes.
	 */
	public static String formatDuration(Context context, long durationMillis) {
		long minutes = getDurationMinutesRemainder(durationMillis);
		long hours = getDurationHoursRemainder(durationMillis);
		long days = getDurationDays(durationMillis);
		
		if (days > 0) { 
			return context.getString(R.string.track_dur_days_hrs_mins,  days, hours, minutes);
		} else if (hours > 0) {
			return context.getString(R.string.track_dur_hrs_mins, hours, minutes);
		} else {
			return context.getString(R.string.track_dur_mins, minutes);
		}
	}
	
	private static long getTrackDays(Track track) {
		return getTrackDurationMinutes(track) / (60 * 24);
	}

	private static long getDurationDays(long durationMillis) {
		return getDurationMinutes(durationMillis) / (60 * 24);
	}

	private static long getTrackHours(Track track) {
		return getTrackDurationMinutes(track) / 60;
	}

	private static long getDurationHours(long durationMillis) {
		return getDurationMinutes(durationMillis) / 60;
	}

	/**
	 * Gives the hours left after whole days, e.g. 26 total hours minus 1 day × 24 gives 2.
	 */
	private static long getTrackHoursRemainder(Track track) {
		return getTrackHours(track) - getTrackDays(track) * 24;
	}
	
	private static long getDurationHoursRemainder(long durationMillis) {
		return getDurationHours(durationMillis) - getDurationDays(durationMillis) * 24;
	}


	/**
	 * The track is dereferenced without a check. The method returns 0 when either time fails to
	 * parse or the end is not after the start, and it never returns a negative duration.
	 */
	public static long getTrackDurationMillis(Track track) {
		Date startDate = DateUtils.parseDate(track.getStartDateTime());
		Date endDate = DateUtils.parseDate(resolveTrackEnd(track));
		
		if (startDate != null && endDate != null) {
			long millis = endDate.getTime() - startDate.getTime();
			
			if (millis > 0) {
				return millis;
			}
		}
		return 0;
	}

	/**
	 * Truncates to whole minutes, so 119 seconds count as 1 minute, and a span of zero or less
	 * gives 0.
	 */
	private static long getTrackDurationMinutes(Track track) {
		Date startDate = DateUtils.parseDate(track.getStartDateTime());
		Date endDate = DateUtils.parseDate(resolveTrackEnd(track));
		
		if (startDate != null && endDate != null) {
			long difference = endDate.getTime() - startDate.getTime();
			
			if (difference > 0) {
				return difference / (60 * 1000);
			}
		}
		return 0;
	}
	
	private static long getDurationMinutes(long durationMillis) {
		if (durationMillis > 0) {
			return durationMillis / (60 * 1000);
		}
		return 0;
	}
	
	/**
	 * Gives the minutes left after whole hours, e.g. 125 minutes minus 2 × 60 gives 5.
	 */
	private static long getTrackMinutesRemainder(Track track) {
		return getTrackDurationMinutes(track) - getTrackHours(track) * 60;
	}
	
	private static long getDurationMinutesRemainder(long durationMillis) {
		return getDurationMinutes(durationMillis) - getDurationHours(durationMillis) * 60;
	}

	/**
	 * Follows the same colour rule as the circle mapping, but for rectangle drawables: a null
	 * colour counts as blue, and a null device or an unlisted colour gives pink.
	 */
	public static int getDeviceRectRes(Device device) {
		if (device != null) {
			String color = device.getColor();
			if (color == null) color = "blue";
			
			if ("blue".equals(color)) {
				return R.drawable.track_rect_blue;
			} else if ("brown".equals(color)) {
				return R.drawable.track_rect_brown;
			} else if ("green".equals(color)) {
				return R.drawable.track_rect_green;
			} else if ("lime".equals(color)) {
				return R.drawable.track_rect_lime;
			} else if ("orange".equals(color)) {
				return R.drawable.track_rect_orange;
			} else if ("pink".equals(color)) {
				return R.drawable.track_rect_pink;
			} else if ("purple".equals(color)) {
				return R.drawable.track_rect_purple;
			} else if ("red".equals(color)) {
				return R.drawable.track_rect_red;
			} else if ("yellow".equals(color)) {
				return R.drawable.track_rect_yellow;
			} else if ("cyan".equals(color)) {
				return R.drawable.track_rect_cyan;
			} 
		}	
		return R.drawable.track_rect_pink;
	}
	
	/**
	 * A null device gives pink, but a device whose colour is null gives blue.
	 */
	public static int getDeviceCircleRes(Device device) {
		
		if (device != null) {
			String color = device.getColor();
			if (color == null) color = "blue";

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
		}
			
		return R.drawable.track_circle_pink;
	}


}
