package ru.dranovik.prizrak.screens.track.events;

import ru.dranovik.tecapi.api.entity.telematics.Track;

/**
 * Gets the track of a tapped row.
 */
public interface TrackSelectListener {
    void onTrackSelected(Track track);
}
