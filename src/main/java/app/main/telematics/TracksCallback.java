/*
 * Delivers a loaded list of tracks, or signals an empty list.
 */
package app.main.telematics;

import java.util.List;

import ru.dranovik.tecapi.api.entity.telematics.Track;

public interface TracksCallback {

    void onTracksLoaded(List<Track> trackList);

    void onTracksListEmpty();
}
