package ru.dranovik.prizrak.screens.track.events;

import java.util.List;

import ru.dranovik.black.R;
import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.api.entity.telematics.Track;

/**
 * The short rows of the tracks under a tap on the map, to choose one of them.
 */
public class TrackMiniListAdapter extends BindingListAdapter {

    public TrackMiniListAdapter(Device device, TrackSelectListener listener, List<Track> tracks) {
        super(device, listener, tracks);
    }

    @Override
    int getLayout(int position) {
        return ((Track) getItems().get(position)).isTrack() ? R.layout.item_track_mini : R.layout.item_track_parcking_mini;
    }
}
