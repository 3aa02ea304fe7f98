/*
 * Card that lists a device's tracks or shows an empty-state text, with a progress overlay until
 * data arrives. setDeviceAndTracks stores both values and rebuilds the list, with a fresh adapter
 * that routes taps on a track to the TrackSelectListener through onTrackClick. Child views are
 * looked up in onAttachedToWindow, so the setters that touch them need the view to be attached
 * first.
 */
package ru.dranovik.prizrak.screens.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.screens.track.events.TrackListAdapter;
import ru.dranovik.prizrak.screens.track.events.TrackSelectListener;
import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.api.entity.telematics.Track;

public class TracksWidget extends LinearLayout {

    private Button editButton;
    private TextView emptyListView;

    private RecyclerView tracksList;
    private FrameLayout progressView;

    /**
     * The device is passed to every adapter together with the tracks.
     */
    private Device device;
    private List<Track> tracks = new ArrayList<>();
    private TrackSelectListener trackCallback;

    public TracksWidget(Context context) {
        this(context, null);
    }

    public TracksWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_tracks_widget, this);
    }

    /**
     * The callback is read at click time, so it may be set after the adapter is built; with none
     * set, taps are ignored.
     */
    private void onTrackClick(Track track) {
        if (trackCallback != null) {
            trackCallback.onTrackSelected(track);
        }
    }

    private void updateView() {
        progressView.setVisibility(View.GONE);

        // A non-empty list gets a new adapter bound to the current device; an empty one shows the
        // empty-state text.
        if (tracks.size() > 0) {
            emptyListView.setVisibility(View.GONE);
            tracksList.setVisibility(View.VISIBLE);
            tracksList.setAdapter(new TrackListAdapter(device, this::onTrackClick, tracks));
        } else {
            emptyListView.setVisibility(View.VISIBLE);
            tracksList.setVisibility(View.GONE);
        }
    }

    /**
     * Device and tracks are set together so the adapter never pairs a new list with an old device.
     */
    public void setDeviceAndTracks(Device device, List<Track> tracks) {
        this.device = device;
        this.tracks = tracks;
        updateView();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The references are resolved on attach; before that these fields are null.
        editButton = findViewById(R.id.edit);

        tracksList = findViewById(R.id.list);
        emptyListView = findViewById(R.id.emptyList);
        progressView = findViewById(R.id.progress);
    }

    /**
     * Only the widget, the edit button and the progress overlay get this listener. The list and
     * the empty text are left out, so taps on a track go only to the track callback.
     */
    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        super.setOnClickListener(l);
        editButton.setOnClickListener(l);

        progressView.setOnClickListener(l);
    }

    public void setTrackCallback(TrackSelectListener trackCallback) {
        this.trackCallback = trackCallback;
    }

}
