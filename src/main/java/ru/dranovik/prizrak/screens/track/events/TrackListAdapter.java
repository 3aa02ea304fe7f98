package ru.dranovik.prizrak.screens.track.events;

import java.util.List;

import ru.dranovik.black.R;
import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.api.entity.telematics.Track;

/**
 * Trips and parkings, the current one (the last track) in its own row, with their date
 * sub-headers (TrackDateSubHeader.addTrackSubHeaders).
 */
public class TrackListAdapter extends BindingListAdapter {
    private Track selectedTrack;

    public TrackListAdapter(Device device, TrackSelectListener listener, List items) {
        super(device, listener, items);
    }

    public void setSelectedTrack(Track selectedTrack) {
        this.selectedTrack = selectedTrack;
    }

    /**
     * The row of the selected track, -1 when it is not in the list.
     */
    public int getSelectedPosition() {
        return selectedTrack == null ? -1 : getItems().indexOf(selectedTrack);
    }

    @Override
    int getLayout(int position) {
        Object item = getItems().get(position);
        if (item instanceof TrackDateSubHeader) {
            return R.layout.item_track_date_subheader;
        }
        Track track = (Track) item;
        if (track.isTrack()) {
            return track.isLastTrack() ? R.layout.item_track_inprogress : R.layout.item_track;
        }
        return track.isLastTrack() ? R.layout.item_track_parcking_inprogress : R.layout.item_track_parcking;
    }
}
