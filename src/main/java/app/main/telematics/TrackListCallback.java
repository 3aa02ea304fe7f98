/*
 * Delivers a loaded list of tracks, or an empty signal.
 */
package app.main.telematics;

import java.util.List;

import ru.dranovik.tecapi.api.entity.telematics.Track;

public interface TrackListCallback {

    void onTrackListLoaded(List<Track> trackList);

    void onTrackListEmpty();
}
