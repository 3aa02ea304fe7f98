package ru.dranovik.prizrak.screens.track.events;

import java.util.List;

import ru.dranovik.black.R;
import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.api.entity.telematics.IEvent;
import ru.dranovik.tecapi.api.entity.telematics.Track;

/**
 * The events along one track, drawn as a line from the first row to the last: a trip's or a
 * parking's rows, the first and the last with their own ends.
 */
public class TrackDetailListAdapter extends BindingListAdapter {
    private final boolean parking;

    public TrackDetailListAdapter(Device device, Track track, EventSelectListener listener, List<IEvent> events) {
        super(device, listener, events);
        this.parking = track.isParking();
    }

    @Override
    int getLayout(int position) {
        if (position == 0) {
            return parking ? R.layout.item_track_detail_parking_first : R.layout.item_track_detail_first;
        }
        if (position == getItemCount() - 1) {
            return parking ? R.layout.item_track_detail_parking_last : R.layout.item_track_detail_last;
        }
        return parking ? R.layout.item_track_detail_parking : R.layout.item_track_detail;
    }
}
