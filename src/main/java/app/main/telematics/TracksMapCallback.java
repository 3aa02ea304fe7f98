/*
 * Delivers track points grouped under Long keys in insertion order, or an empty signal.
 */
package app.main.telematics;

import java.util.LinkedHashMap;
import java.util.List;

import ru.dranovik.tecapi.api.entity.telematics.PointOfTrack;

public interface TracksMapCallback {

    void onTracksMap(LinkedHashMap<Long, List<PointOfTrack>> trackMap);

    void onTracksEmpty();
}
