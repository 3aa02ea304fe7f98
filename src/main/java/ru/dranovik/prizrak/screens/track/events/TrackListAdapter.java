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
     * The row of the selected track (not its date row), -1 when it is not in the list.
     */
    public int getSelectedPosition() {
        List items = getItems();
        for (int i = 0; selectedTrack != null && i < items.size(); i++) {
            if (!(items.get(i) instanceof TrackDateSubHeader) && selectedTrack.equals(items.get(i))) {
                return i;
            }
        }
        return -1;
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
