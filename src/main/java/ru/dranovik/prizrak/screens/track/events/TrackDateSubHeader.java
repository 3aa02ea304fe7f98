package ru.dranovik.prizrak.screens.track.events;

import java.util.ArrayList;
import java.util.List;

import app.core.session.DateUtils;

import ru.dranovik.tecapi.api.entity.telematics.Track;

/**
 * A date row in a track list, labelled from the start of the first track of its day. It is a Track
 * with that track's id and start, so a list of tracks with their headers is still a list of
 * tracks (the map screen hands one to Track.assignPointCounts).
 */
public class TrackDateSubHeader extends Track {
    private final Track track;

    public TrackDateSubHeader(Track track) {
        this.track = track;
    }

    public Track getTrack() {
        return track;
    }

    @Override
    public Long getTrackId() {
        return track.getTrackId();
    }

    @Override
    public String getStartDateTime() {
        return track.getStartDateTime();
    }

    /**
     * The tracks in their order, with a sub-header before the first one and before each track
     * that starts on another day than the track above it. A track without a start goes under the
     * current header.
     */
    public static List<Object> addTrackSubHeaders(List<Track> tracks) {
        List<Object> items = new ArrayList<>();
        Track previous = null;
        for (Track track : tracks) {
            if (previous == null || (track.getStartDate() != null && (previous.getStartDate() == null
                    || !DateUtils.isSameDay(previous.getStartDate(), track.getStartDate())))) {
                items.add(new TrackDateSubHeader(track));
            }
            items.add(track);
            previous = track;
        }
        return items;
    }

    public static List<Object> fromTracks(List<Track> tracks) {
        return addTrackSubHeaders(tracks);
    }
}
