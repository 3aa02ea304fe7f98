/*
 * Static helpers that pass a Track, a date sub-header or a Device to TrackFormatter and put the
 * result on the view. Formatter calls that take a Context get the view's own, so those texts come
 * from the view's resources. The start time, end time, date range, end date and the device
 * drawables are formatted without a Context.
 */
package ru.dranovik.prizrak.screens.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ru.dranovik.prizrak.screens.format.TrackFormatter;
import ru.dranovik.prizrak.screens.track.events.TrackDateSubHeader;
import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.api.entity.telematics.Track;

/**
 * The binding adapters of the track rows and of the track details: each writes one text of
 * TrackFormatter, or the device's colour, into its view.
 */
public class TrackBindings {

    /**
     * Unlike the sub-header overload, the Track adapters do no null check, so a null track goes
     * straight to the formatter.
     */
    public static void setTrackDetail(TextView view, Track track) {
        view.setText(TrackFormatter.getTrackTitle(view.getContext(), track));
    }

    public static void setTrackSummary(TextView view, Track track) {
        view.setText(TrackFormatter.getTrackSubtitle(view.getContext(), track));
    }

    public static void setTrackInfo(TextView view, Track track) {
        view.setText(TrackFormatter.getEventsOccurredText(view.getContext(), track));
    }

    public static void setTrackLabel(TextView view, Track track) {
        view.setText(TrackFormatter.getTrackStartLabel(view.getContext(), track));
    }

    public static void setTrackTime(TextView view, Track track) {
        view.setText(TrackFormatter.getTrackStartTime(track));
    }

    /**
     * Data binding picks this overload when the bound value is a Track, and it sets the track's
     * end time. The TrackDateSubHeader overload below sets a date label instead.
     */
    public static void setTrackName(TextView view, Track track) {
        view.setText(TrackFormatter.getTrackEndTime(track));
    }

    /**
     * The date row of a track list: the start of its first track, with today or yesterday.
     */
    public static void setTrackName(TextView view, TrackDateSubHeader header) {
        // A null header clears the text and never reaches the formatter.
        view.setText(header == null ? null : TrackFormatter.getTrackStartLabel(view.getContext(), header.getTrack()));
    }

    public static void setTrackDate(TextView view, Track track) {
        view.setText(TrackFormatter.getTrackTimeRange(view.getContext(), track));
    }

    /**
     * Sets the full date range, while setTrackSerial below sets only the end date.
     */
    public static void setTrackStatus(TextView view, Track track) {
        view.setText(TrackFormatter.getTrackDateRange(track));
    }

    public static void setTrackSerial(TextView view, Track track) {
        view.setText(TrackFormatter.getTrackEndDate(track));
    }

    /**
     * Sets the formatted distance, and setTrackNote below sets the formatted duration.
     */
    public static void setTrackSpeed(TextView view, Track track) {
        view.setText(TrackFormatter.formatTrackDistance(view.getContext(), track));
    }

    public static void setTrackNote(TextView view, Track track) {
        view.setText(TrackFormatter.formatTrackDuration(view.getContext(), track));
    }

    /**
     * For the same device, this sets a circle drawable as the image, and setDeviceBackground below
     * sets a rectangle drawable as the background. A null device is passed on unchecked.
     */
    public static void setDeviceIcon(ImageView view, Device device) {
        view.setImageResource(TrackFormatter.getDeviceCircleRes(device));
    }

    public static void setDeviceBackground(View view, Device device) {
        view.setBackgroundResource(TrackFormatter.getDeviceRectRes(device));
    }
}
