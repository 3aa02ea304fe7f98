/*
 * Shows one track's details: it reads the track id from the fragment arguments, loads the track,
 * its points and the current device from TelematicsRepository, and builds the event list for
 * TrackDetailListAdapter. Tapping an event passes it on to the EventRelay. The scroll view is
 * handed to ScrollListenerRegistry when the view is created while already visible, and again each
 * time the fragment becomes visible. TrackDetailsFragmentInjector must set the three injected
 * fields before onCreateView runs.
 */
package ru.dranovik.prizrak.screens.map.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import java.util.ArrayList;
import java.util.List;

import app.core.MainApp;
import app.main.telematics.TelematicsRepository;

import util.log.Logger;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.binding.TrackListBinding;
import ru.dranovik.prizrak.screens.base.fragment.BaseFragment;
import ru.dranovik.prizrak.screens.track.events.EventSelectListener;
import ru.dranovik.prizrak.screens.track.events.TrackDetailListAdapter;
import ru.dranovik.prizrak.screens.panel.EventRelay;
import ru.dranovik.prizrak.screens.panel.ScrollListenerRegistry;
import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.api.entity.telematics.Event;
import ru.dranovik.tecapi.api.entity.telematics.IEvent;
import ru.dranovik.tecapi.api.entity.telematics.PointOfTrack;
import ru.dranovik.tecapi.api.entity.telematics.Track;

public class TrackDetailsFragment extends BaseFragment {

    TelematicsRepository trackDataSource;

    ScrollListenerRegistry trackPresenter;

    EventRelay eventHandler;

    private TrackListBinding binding;

    private EventSelectListener eventListener = this::onEvent;

    private Long getTrackId() {
        // Returns null when there are no arguments; with arguments but no arg_track_id key,
        // Bundle.getLong returns 0.
        if (getArguments() != null) {
            return getArguments().getLong("arg_track_id");
        } else {
            return null;
        }
    }

    private void onEvent(IEvent event) {
        eventHandler.dispatchEvent(event);
    }

    private void onNotImplementedClick(View view) {
        showMessage("В разработке...");
    }

    public static TrackDetailsFragment newInstance(Long trackId) {

        TrackDetailsFragment fragment = new TrackDetailsFragment();
        Bundle args = new Bundle();
        // putLong takes a primitive long, so a null trackId throws when unboxed; callers must pass
        // a value.
        args.putLong("arg_track_id", trackId);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.screen_track_details, container, false);


        // If the track, the points or the device is null, the list and the track binding are
        // skipped, but the scroll view and the button are still wired.
        Track track = trackDataSource.findTrack(getTrackId());
        List<PointOfTrack> pointOfTracks = trackDataSource.pointsForTrack(getTrackId());

        Device device = trackDataSource.currentDevice();

        if (device != null && track != null && pointOfTracks != null) {

            List<IEvent> events = new ArrayList<>();

            // The first point gives the coordinates for the added parking events; an empty point
            // list leaves them without coordinates.
            PointOfTrack firstPoint = pointOfTracks.isEmpty() ? null : pointOfTracks.get(0);

            // Only points that have a date and non-empty text become events, in the order the
            // repository returned them.
            for (PointOfTrack item : pointOfTracks) {
                if (item.getEventDateTime() != null && item.getText() != null && !item.getText().isEmpty()) {
                    events.add(item);
                }
            }
            Logger.log(pointOfTracks.toString());

            // For a parking track, a BeginParking event at the start time goes first and an
            // EndParking event at the stop time goes last, both at the first point's position. For
            // example, points A with text and B without text give Begin, A, End.
            if (track.isParking()) {

                    String beginString = track.getStartDateTime();
                    String endString = track.getStopDateTime();

                    if (beginString != null) {

                        Event begin = new Event();
                        begin.setEventDateTime(beginString);
                        begin.setEventType("BeginParking");
                        begin.setText(MainApp.getAppString(R.string.start_parking));

                        if (firstPoint != null) {
                            begin.setLat(firstPoint.getLatitude());
                            begin.setLon(firstPoint.getLongitude());
                        }

                        events.add(0, begin);
                    }

                    if (endString != null) {

                        Event end = new Event();
                        end.setEventDateTime(endString);
                        end.setEventType("EndParking");
                        end.setText(MainApp.getAppString(R.string.end_parking));

                        if (firstPoint != null) {
                            end.setLat(firstPoint.getLatitude());
                            end.setLon(firstPoint.getLongitude());
                        }

                        events.add(end);
                    }
            }

            TrackDetailListAdapter adapter = new TrackDetailListAdapter(device, track, eventListener, events);
            binding.recyclerView.setAdapter(adapter);

            binding.setTrack(track);
        }

        // setUserVisibleHint does nothing before the fragment is added, so a fragment that is
        // already visible when its view is created registers its scroll view here.
        if (getUserVisibleHint()) {
            Logger.log("getUserVisibleHint");
            trackPresenter.setScrollView(this.binding.scrollView);
        }


        // The button only shows a fixed placeholder message.
        binding.button.setOnClickListener(this::onNotImplementedClick);

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.log("onResume");
    }

    /**
     * Does nothing until the fragment is added; after that, each switch to visible registers this
     * fragment's scroll view, so the registry follows the page being shown.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (!isAdded()) {
            return;
        }
        if (isVisibleToUser) {
            Logger.log("isVisibleToUser");
            trackPresenter.setScrollView(this.binding.scrollView);
        }
    }

}
