/*
 * Shows the car on a map with a sliding bottom panel that lists trips and events for a chosen date
 * range, and lets the user open a track or event on the map. Repository callbacks feed the data:
 * onTracksLoaded leads to a points request answered by onTracksMap, onEventsLoaded fills the
 * events tab, and onStateReceived moves the car marker. Callback results are handed to the UI
 * thread with runOnUiThread before any view changes. A PanelStateMachine switches between four
 * panel layouts through panelModeListener, while one of two map renderers, chosen from the stored
 * map type, draws markers, tracks and events. Listeners are attached and removed in lifecycle
 * pairs (onStart/onStop, onResume/onPause), and fragment arguments set the starting mode and an
 * optional track to open once its points arrive.
 */
package ru.dranovik.prizrak.screens.map.fragment;

import nav.core.AppRouter;
import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.sothree.slidinguppanel.ScrollableViewHelper;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.squareup.timessquare.CalendarPickerView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import app.main.listeners.ResultListener;
import app.main.telematics.EventsCallback;
import app.main.telematics.TelematicsRepository;
import app.main.telematics.TrackListCallback;
import app.main.telematics.TracksCallback;
import app.main.telematics.TracksMapCallback;
import app.core.session.DateUtils;
import app.core.session.SessionStore;
import util.log.Logger;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.analytics.DisplayNames;
import ru.dranovik.prizrak.binding.MapFragmentBinding;
import ru.dranovik.prizrak.core.AppPreferences;
import ru.dranovik.prizrak.core.CarAvatars;
import ru.dranovik.prizrak.screens.EventsFilterScreen;
import ru.dranovik.prizrak.screens.MapScreen;
import ru.dranovik.prizrak.screens.base.fragment.BaseAppControlServiceFragment;
import ru.dranovik.prizrak.screens.track.events.EventDateSubHeader;
import ru.dranovik.prizrak.screens.track.events.EventListAdapter;
import ru.dranovik.prizrak.screens.track.events.EventOnlyListAdapter;
import ru.dranovik.prizrak.screens.track.events.EventSelectListener;
import ru.dranovik.prizrak.screens.track.events.TrackDateSubHeader;
import ru.dranovik.prizrak.screens.track.events.TrackDetailsPagerAdapter;
import ru.dranovik.prizrak.screens.track.events.TrackListAdapter;
import ru.dranovik.prizrak.screens.track.events.TrackMiniListAdapter;
import ru.dranovik.prizrak.screens.track.events.TrackPagerAdapter;
import ru.dranovik.prizrak.screens.track.events.TrackSelectListener;
import ru.dranovik.prizrak.screens.format.TrackFormatter;
import ru.dranovik.prizrak.screens.track.map.DateRange;
import ru.dranovik.prizrak.screens.track.map.MarkerIcons;
import ru.dranovik.prizrak.screens.track.map.PlaybackModeHelper;
import ru.dranovik.prizrak.screens.track.map.TrackMapView;
import ru.dranovik.prizrak.screens.track.map.TrackingRequirements;
import ru.dranovik.prizrak.screens.map.MapController;
import ru.dranovik.prizrak.screens.map.MapKitHelper;
import ru.dranovik.prizrak.screens.tracking.map.TrackMapPresenter;
import ru.dranovik.prizrak.screens.panel.EventRelay;
import ru.dranovik.prizrak.screens.panel.NestedScrollHelper;
import ru.dranovik.prizrak.screens.panel.PanelStateMachine;
import ru.dranovik.prizrak.screens.panel.ScrollListenerRegistry;
import ru.dranovik.prizrak.screens.panel.SimplePageChangeListener;
import ru.dranovik.prizrak.views.map.MapControls;
import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.api.entity.telematics.Event;
import ru.dranovik.tecapi.api.entity.telematics.Geo;
import ru.dranovik.tecapi.api.entity.telematics.IEvent;
import ru.dranovik.tecapi.api.entity.telematics.PointOfTrack;
import ru.dranovik.tecapi.api.entity.telematics.Track;
import ru.dranovik.tecapi.api.request.telematics.QueryCoords;
import ru.dranovik.tecapi.api.request.telematics.UpdateLbs;
import ru.dranovik.tecapi.api.response.telematics.GetStateResponse;

/**
 * The fragment is the callback target for the repository, the map renderer, the map controls, the
 * scroll registry, the event relay and the location manager, which is why it is passed as this to
 * each of them.
 */
public class MapFragment extends BaseAppControlServiceFragment implements MapControls.Listener,
        TrackMapView.Listener, TracksMapCallback, TracksCallback, EventsCallback, ScrollListenerRegistry.ScrollListener, LocationListener, EventRelay.Listener {
    private static final String ARG_EVENTS_MODE = "arg_events_mode";
    private static final String ARG_TRIPS_MODE = "arg_trips_mode";
    /**
     * Holds the id of a track to open once the trips have loaded; getSelectedTrackArg returns 0
     * when the key is absent, and 0 means no track is requested.
     */
    private static final String ARG_SELECT_TRACK = "arg_selected_track";
    private MapFragmentBinding binding;
    private MapControls mapView;
    /**
     * Set when a manual LBS prompt is shown. Nothing in this class clears it, so the automatic
     * prompts in applyCarCoordinates appear at most once per fragment instance, while
     * onUpdateCoordinates prompts without checking it.
     */
    private boolean manualLbsRequested = false;
    /**
     * The car coordinates are assigned together in applyCarCoordinates, so both are null until the
     * first usable position arrives; onLocateToCar and onLocationChanged rely on that null state.
     */
    private Double carLongitude;
    private Double carLatitude;
    private TrackMapView mapRenderer;

    private List<Track> tracks;
    /**
     * Points per track id. The LinkedHashMap keeps the order in which the repository inserted the
     * tracks.
     */
    private LinkedHashMap<Long, List<PointOfTrack>> pointsOfTracks;
    /**
     * Events after the user's type filters are applied in onEventsLoaded; it is this filtered list
     * that refreshEventsMarkers draws.
     */
    private List<Event> events;

    /**
     * Makes setupTracksPager act on the track id argument only once, so later reloads for a new
     * date range do not reopen that track.
     */
    private boolean selectedTrackHandled;
    /**
     * Limits onTracksLoaded to one extra page request when the argument's track is missing, so the
     * callback that calls onTracksLoaded again cannot start another request.
     */
    private boolean tracksRequested;
    private Track selectedTrack;
    private Drawable carIcon;

    /**
     * These two flags are cleared when a fetch starts and set when its data arrives; the loader is
     * hidden only after the matching flag is set.
     */
    private boolean eventsLoaded;
    private boolean tracksLoaded;

    /**
     * Shows an already-loaded track: it highlights the track in the journal list, draws its points
     * on the map, aligns the details pager if needed and then anchors the panel. It must run on
     * the UI thread, which is why selectTrackAndPoints posts it.
     */
    private void onPointsLoaded(boolean animate, List<PointOfTrack> pointsOfCurrentTrack, String color, boolean scrollPager, Track track) {

        TrackListAdapter trackListAdapter = getTracksAdapter();
        trackListAdapter.setSelectedTrack(selectedTrack);
        if (animate) {
            // animate comes from selectTrackOnMap (true for list and map clicks) or is false when
            // the pager or the startup selection opens the track, so only user taps on a list get
            // a smooth scroll.
            binding.sheetContent.tracksList.smoothScrollToPosition(trackListAdapter.getSelectedPosition());
        } else {
            binding.sheetContent.tracksList.scrollToPosition(trackListAdapter.getSelectedPosition());
        }

        mapRenderer.showTrackDetails(selectedTrack, pointsOfCurrentTrack, color, true);

        // The details pager's own page listener calls with scrollPager true, so the pager is not
        // set again to the page it just showed and no second onPageSelected round follows.
        if (!scrollPager) {
            TrackDetailsPagerAdapter pagerAdapter = (TrackDetailsPagerAdapter) binding.sheetContent.trackDetailsPager.getAdapter();
            if (pagerAdapter != null) {
                int pagerPosition = pagerAdapter.getPositionOf(track.getTrackId());
                // getPositionOf returns a negative value for an id the pager does not hold, and
                // such a track leaves the pager where it is.
                if (pagerPosition >= 0) {
                    binding.sheetContent.trackDetailsPager.setCurrentItem(pagerPosition);
                }
            }
        }

        // Posting to the pager lets it apply setCurrentItem before the panel state machine is
        // asked to anchor.
        binding.sheetContent.trackDetailsPager.post(() -> refreshPanelView());
    }

    private void updateCarPosition(Geo pos, String state) {
        applyCarCoordinates(pos, state);
    }

    /**
     * Applies a car position and its coordinate source to the map controls and the marker. A null
     * state means the position came from the cache (see refreshCarState), and a null pos only
     * updates the source flags.
     */
    private void applyCarCoordinates(Geo pos, String state) {
        Logger.log("updateCarCoordinates");

        // Example: state "LBSManual" turns the LBS flag on and the GPS flag off, and in every
        // non-null case the cached flag is cleared.
        if (state != null) {
            boolean isGps = "GPS".equals(state);
            mapView.setGPSCoordinates(isGps);
            boolean lbsEnabled = "LBSAuto".equals(state) || "LBSManual".equals(state);
            mapView.setLBSCoordinates(lbsEnabled);
            mapView.setCachedCoordinates(false);
        } else {
            mapView.setCachedCoordinates(true);
        }

        if (pos == null) {
            return;
        }

        String gpsState = pos.getGpsState();
        // The LBS update button shows for "LBSManual" always, and for "LBSAuto" only while the GPS
        // state is not "Actual"; for "GPS" it stays hidden.
        boolean showLbsButton = ("LBSAuto".equals(state) && !"Actual".equals(gpsState)) ||
                "LBSManual".equals(state);
        mapView.setUpdateLBSVisible(showLbsButton);
        mapView.setOldCoordinates("Historical".equals(gpsState));

        // In manual LBS mode the user is asked once, and only when the panel state machine reports
        // it is settled.
        if (panelController.isSettled() && "LBSManual".equals(state) & !manualLbsRequested) {
            promptManualLbs();
        }
        // Called on every update, before the checks below, so lastGpsState follows each state even
        // when no prompt is possible; only then does it detect the change into "Historical".
        boolean historicalTriggered = isHistoricalState(gpsState);
        if (historicalTriggered && panelController.isSettled() && "LBSAuto".equals(state) && !manualLbsRequested) {
            promptManualLbs();
        }

        Double lat = pos.getLatitude();
        Double lng = pos.getLongitude();
        // Coordinates are used only for the GPS states "Historical", "Actual" or none, and only
        // when both latitude and longitude are present; other GPS states leave the marker where it
        // was.
        if (("Historical".equals(gpsState) || "Actual".equals(gpsState) || gpsState == null) &&
                lat != null && lng != null) {

            // apply coordinates
            mapView.setLocateToCarVisible(true);
            // The camera jumps to the car only for the first position after the view is created:
            // when no coordinates exist yet or while firstCoordinatesPending is still set. After
            // that, updates move the marker but not the camera.
            if ((carLatitude == null && carLongitude == null) || (carLatitude != null && carLongitude != null && firstCoordinatesPending)) {
                Logger.log("updateCarCoordinates " + lat + " " + lng);
                firstCoordinatesPending = false;
                mapView.setLocateToCarEnabled(false);
                mapRenderer.moveCameraTo(lat, lng);
            }
            carLatitude = lat;
            carLongitude = lng;
            mapRenderer.moveMarkerTo(carLatitude, carLongitude);

            // Locate-to-car is disabled only while the camera is on the car (onLocateToCar and the
            // first jump above), and in that case the end marker is also placed at the car.
            if (!mapView.isLocateToCarEnabled()) {
                mapRenderer.addEndMarker(carLatitude, carLongitude);
            }
        }
    }

    //region LBS request handles

    private boolean isHistoricalState(String gpsState) {
        // Returns true only on a change into "Historical". Example: a sequence "Actual",
        // "Historical", "Historical" gives false, true, false, because the third call sees
        // lastGpsState already equal to "Historical"; a null gpsState gives false and resets
        // lastGpsState to null.
        boolean historicalTriggered = gpsState != null &&
                !gpsState.equals(lastGpsState) &&
                "Historical".equals(gpsState);

        lastGpsState = gpsState;
        Logger.log("isHistoricalTriggered=%b, gpsState=%s", historicalTriggered, gpsState);
        return historicalTriggered;
    }


    /**
     * The flag is set before the dialog is posted, so further state updates arriving before the
     * dialog shows do not queue a second prompt.
     */
    private void promptManualLbs() {
        manualLbsRequested = true;

        runOnUiThread(() -> {
            AlertDialog.Builder b = new AlertDialog.Builder(getContext());
            b.setTitle(R.string.manual_get_map_coord_title3);
            b.setPositiveButton(R.string.OK, (dialog, which) -> onLbsConfirmed(dialog, which));
            // A null listener leaves Cancel to the dialog's default dismissal, with no LBS request
            // sent.
            b.setNegativeButton(R.string.CANCEL, null);
            b.create().show();
        });
    }

    /**
     * Marks the LBS update as running on the map controls, asks the selected service for a new LBS
     * fix and reports the command; onCommandSucceeded clears the running mark when the reply
     * comes.
     */
    private void onLbsConfirmed(DialogInterface dialog, int which) {
        mapView.setLBSCoordinatesUpdateInProgress(true);
        selectService().requestLbsUpdate();
        commandSender.onResult("CallCommand", UpdateLbs.class.getSimpleName(), DisplayNames.modeName(sessionStore));
    }

    private void onLbsUpdateDone() {
        mapView.setLBSCoordinatesUpdateInProgress(false);
    }

    /**
     * Set in onCreateView so that each new view moves the camera to the first car position, and
     * cleared by applyCarCoordinates when it does so.
     */
    private boolean firstCoordinatesPending = false;

    //endregion

    private void loadCarIcon() {
        // Picks the marker icon from the device's colour, or a fixed blue drawable when no device
        // is selected. The result is kept in carIcon because loadCarAvatar draws the avatar over
        // it later.
        Device device = apiClient.currentDevice();
        if (device != null) {
            carIcon = MarkerIcons.getCarDrawable(getContext(), device.getColor());
        } else {
            carIcon = ContextCompat.getDrawable(getContext(), R.drawable.kapla_blue);
        }
        mapRenderer.setMarkerIcon(carIcon);
    }

    /**
     * Loads the device's avatar as a circle cropped bitmap of 25dp, then draws it with a 2.5dp
     * border over the car icon and uses the result as the marker. Nothing happens when no device
     * is selected; a failed load falls back to the blue car drawable.
     */
    private void loadCarAvatar() {
        Device device = apiClient.currentDevice();
        if (device != null) {
            Uri uri = CarAvatars.getCarAvatarUriForDevice(getContext(), device, R.drawable.car_blue);

            int dpSize = CarAvatars.dpToPx(getContext(), 25f);
            int borderWidth = CarAvatars.dpToPx(getContext(), 2.5f);
            RequestOptions options = new RequestOptions()
                    .apply(RequestOptions.circleCropTransform())
                    .override(dpSize)
                    .placeholder(R.drawable.car_blue)
                    .error(R.drawable.car_blue);

            Glide.with(getContext())
                    .asBitmap()
                    .load(uri)
                    .apply(options)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            Logger.log("loadAvatar onResourceReady");

                            // Glide can deliver after the fragment has left its activity, and
                            // getResources would then fail, so late results are dropped.
                            if (!isAdded()) {
                                return;
                            }
                            // Relies on carIcon being set by loadCarIcon in onCreateView before
                            // refreshCarState starts this load from onResume.
                            Bitmap bg = MarkerIcons.drawableToBitmap(carIcon);
                            mapRenderer.setMarkerIcon(new BitmapDrawable(getResources(), MarkerIcons.overlayBitmap(bg, resource, borderWidth)));
                        }
                    });
        }
    }

    /**
     * Draws the filtered events in the device colour; the third argument tells the renderer
     * whether the panel is currently expanded.
     */
    private void refreshEventsMarkers(String color) {
        mapRenderer.showEvents(events, color, panelController.isExpanded());
    }

    /**
     * Once the map is usable both locate buttons are enabled and any selection overlay left from
     * before is removed.
     */
    @Override
    public void onMapReady() {
        mapView.setLocateToCarEnabled(true);
        mapView.setLocateToUserEnabled(true);

        hideSelectionOverlay();
    }

    @Override
    public void onZoomIn() {
        mapRenderer.clearMap();
    }

    @Override
    public void onZoomOut() {
        mapRenderer.hideLoading();
    }

    @Override
    public void onZoomChanged(float newZoom) {
        // Passes the new zoom to displaySettings, whose getPlaybackSpeed onCreateView uses for the
        // renderer's initial zoom.
        displaySettings.setPlaybackSpeed(newZoom);
    }

    @Override
    public void onTracksListEmpty() {
        runOnUiThread(() -> hideDataLoader());
    }

    @Override
    public void onTracksLoaded(List<Track> tracks) {
        // Stores the loaded tracks and decides whether the track named by the argument can be
        // opened from them. If it is absent, one more page is requested before the journal is
        // built; otherwise loadTracksList runs at once.
        Logger.log("onGetTracks: count=%d", tracks.size());

        this.tracks = tracks;
        // The repository also keeps the list; per its name, an empty list does not replace what it
        // holds.
        apiClient.setTracksIfNotEmpty(tracks);

        long selectedTrackId = getSelectedTrackArg();
        // Example: with argument 42 and tracks 40, 41 and 43, no match is found, so
        // tracksRequested is set and a page is requested; when that page returns, the flag sends
        // the call straight to loadTracksList whatever the page contains.
        if (selectedTrackId > 0 && !selectedTrackHandled && !tracksRequested) {
            boolean tracksAreLoaded = false;
            for (Track track : this.tracks) {
                if (track.getTrackId().longValue() == selectedTrackId) {
                    tracksAreLoaded = true;
                    break;
                }
            }
            if (tracksAreLoaded) {
                loadTracksList();
            } else {
                // the selected track is missing from the loaded tracks, so request another page
                tracksRequested = true;
                apiClient.loadTracksPage(new TrackListCallback() {
                    @Override
                    public void onTrackListLoaded(List<Track> tracks) {
                        // Re-enters onTracksLoaded with the page, replacing this.tracks with it.
                        MapFragment.this.onTracksLoaded(tracks);
                    }

                    // An empty page leaves this callback with nothing to do, so loadTracksList is
                    // not reached from this path.
                    @Override
                    public void onTrackListEmpty() {
                    }
                }, 0, 3);
            }
        } else {
            loadTracksList();
        }
    }

    @Override
    public void onTracksMap(LinkedHashMap<Long, List<PointOfTrack>> pointsOfTracks) {
        Logger.log("onGetPointsOfTracks: count=%d", pointsOfTracks.size());

        // Set before setupTracksPager runs so that it hides the progress bar.
        tracksLoaded = true;
        this.pointsOfTracks = pointsOfTracks;
        apiClient.setPointsByTrackId(pointsOfTracks);

        if (!pointsOfTracks.isEmpty() && apiClient.currentDevice() != null) {
            String color = apiClient.currentDevice().getColor();
            // The list's adapter is set on the UI thread (updateTripsSummary, posted before the
            // points were asked for), so it is looked at there, while the map is still shown.
            runOnUiThread(() -> {
                if (isAdded() && getTracksAdapter() != null) {
                    // Copies point counts from the map into the list items shown by the journal
                    // adapter, then rebuilds the details pager with the same colour.
                    Track.assignPointCounts((List) getTracksAdapter().getItems(), this.pointsOfTracks);
                    setupTracksPager(color);
                }
            });
        }
    }

    /**
     * Rebuilds the track details pager from the current tracks, redraws all tracks on the map and,
     * on the first call with a track argument, opens that track. The pager's pages follow the
     * order of tracks, so page position and list index match one to one.
     */
    private void setupTracksPager(String color) {
        getTracksAdapter().notifyDataSetChanged();
        List<Long> trackIds = new ArrayList<>();
        for (Track track : tracks) {
            trackIds.add(track.getTrackId());
        }
        binding.sheetContent.trackDetailsPager.setAdapter(new TrackDetailsPagerAdapter(getChildFragmentManager(), trackIds));
        // Removes the listener left by an earlier call, so a reload does not stack page listeners
        // that would each select a track.
        binding.sheetContent.trackDetailsPager.clearOnPageChangeListeners();
        binding.sheetContent.trackDetailsPager.addOnPageChangeListener(new SimplePageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // scrollPager is true here so that onPointsLoaded does not move the pager it came
                // from.
                selectTrackAndPoints(tracks.get(position), false, true);
                binding.pageIndicator.onPageChange(position);
            }
        });
        binding.pageIndicator.setNoOfPages(tracks.size());

        long selectedTrackId = getSelectedTrackArg();
        boolean selectPending;
        // The track argument is consumed here, and from then on later rebuilds skip the startup
        // selection.
        if (selectedTrackId != 0L && !selectedTrackHandled) {
            selectedTrackHandled = true;
            selectPending = true;
        } else {
            selectPending = false;
        }
        // The renderer's last flag is true only when the panel is anchored and no startup track is
        // waiting to be opened.
        mapRenderer.showTrackPoints(tracks, pointsOfTracks, color, panelController.isAnchored() && !selectPending);
        if (tracksLoaded) {
            binding.sheetContent.progress.setVisibility(View.GONE);
        }
        if (selectPending) {
            for (Track track : tracks) {
                if (selectedTrackId == track.getTrackId().longValue()) {
                    // Posted so that the pager adapter set above is attached before the track is
                    // selected; only the first match is used.
                    binding.sheetContent.trackDetailsPager.post(() -> showSelectedTrack(track));
                    return;
                }
            }
        }
    }

    /**
     * Opens the startup track without animation and with the pager moved to its page.
     */
    private void showSelectedTrack(Track track) {
        mapView.setLocateToCarEnabled(true);
        mapView.setLocateToUserEnabled(true);
        selectTrackAndPoints(track, false, false);
    }

    @Override
    public void onEvent(IEvent event) {
        Logger.log("onEventSelected %s", event.toString());
        // Events without coordinates cannot be placed on the map and are ignored.
        if (event.getLatitude() == null || event.getLongitude() == null) {
            return;
        }
        mapView.setLocateToCarEnabled(true);
        mapView.setLocateToUserEnabled(true);

        collapsePanel();
        mapRenderer.addEndMarker(event.getLatitude(), event.getLongitude());
        List<IEvent> events = new ArrayList<>();
        events.add(event);
        // Opens the selection panel for this one event at the anchor computed in onCreateView, the
        // centre of the map.
        showEvents(anchorX, anchorY, anchorSize, events);
    }

    @Override
    public void onTrackClicked(Track track) {
        Logger.log("onSelectTrack id=%d", track.getTrackId());
        selectTrackOnMap(track, true);
        collapsePanel();
    }

    @Override
    public void onNightChecked(boolean on) {
        mapRenderer.setNightMode(on);
        displaySettings.setPlaybackEnabled(on);
    }

    @Override
    public void onUpdateCoordinates() {
        promptManualLbs();
    }

    @Override
    public void onEventsLoaded(List<Event> events) {
        Logger.log("onGetEvents: count=%d", events.size());

        eventsLoaded = true;
        // The filter list comes from settings, and the type counter in fetchEvents shows how many
        // types remain.
        this.events = Event.excludeEventTypes(events, settings.getEventFilters());
        // The raw List type lets date sub header items sit next to the events in one adapter list.
        List eventsWithSubHeaders = EventDateSubHeader.addDateSubHeaders(this.events);

        Logger.log("onGetEvents: eventsWithSubHeaders=%d", eventsWithSubHeaders.size());

        runOnUiThread(() -> setupEvents(eventsWithSubHeaders));
    }

    /**
     * Does nothing until a device location has arrived through onLocationChanged.
     */
    @Override
    public void onLocateToUser() {
        if (lastLocation != null) {
            mapView.setLocateToUserEnabled(false);
            mapView.setLocateToCarEnabled(true);
            mapRenderer.moveCameraTo(lastLocation.getLatitude(), lastLocation.getLongitude());
        }
    }

    /**
     * Does nothing until the car has coordinates from applyCarCoordinates.
     */
    @Override
    public void onLocateToCar() {
        if (carLatitude != null && carLongitude != null) {
            mapView.setLocateToCarEnabled(false);
            mapView.setLocateToUserEnabled(true);
            mapRenderer.moveCameraTo(carLatitude, carLongitude);
        }
    }

    @Override
    public void onHdChecked(boolean on) {
        mapRenderer.setLoadingVisible(on);
        displaySettings.setSupported(on);
    }

    private void noOp() {
    }

    @Override
    public void onLayerSelected(int index) {
        mapRenderer.setPadding(index);
        displaySettings.setMode(index);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mapTheme.initialize(getActivity());
    }

    @Override
    public void popBack() {
        // The back action closes the date picker first when it is open, and only otherwise goes
        // back.
        if (isDatePanelVisible()) {
            toggleDatePicker(false);
        } else {
            super.popBack();
        }
    }

    @Override
    public void onTracksClicked(List<Track> tracks, int left, int top, int diameter) {
        showTracks(left, top, diameter, tracks);
    }

    @Override
    public void onEventsClicked(List<? extends IEvent> events, int left, int top, int diameter) {
        showEvents(left, top, diameter, events);
    }

    /**
     * Places the round highlight at left/top with the given diameter and sizes the list under it.
     * A short list is two tracks or one event, and it gets the short list height, the tall panel
     * height and the larger spacers. Example: with two tracks, the list gets eventsPanelHeight
     * (104dp) and the panel's bottom margin is half of tallPanelHeight (173dp).
     */
    private void layoutSelectionPanel(int left, int top, int diameter, int itemCount, boolean trackMode) {
        // Any count other than exactly two tracks or exactly one event uses the longer layout.
        boolean shortList = itemCount == 2;
        if (!trackMode) {
            shortList = itemCount == 1;
            binding.mapPanel.selectionTitle.setText(R.string.events);
        } else {
            binding.mapPanel.selectionTitle.setText(R.string.specify_the_choice);
        }
        View v = binding.mapPanel.selectionCircle;
        ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
        layoutParams.height = diameter;
        layoutParams.width = diameter;
        v.setTranslationX(left);
        v.setTranslationY(top);
        v.setVisibility(View.VISIBLE);
        v.requestLayout();

        // Heights come from the static fields set in initDimensions, which must run before this.
        setViewHeight(binding.mapPanel.selectionList, shortList ? eventsPanelHeight : tracksPanelHeight);
        setViewHeight(binding.mapPanel.selectionPanel, shortList ? tallPanelHeight : mapPanelHeight);
        setViewHeight(binding.mapPanel.topSpacer, shortList ? marginPx : smallMarginPx);
        setViewHeight(binding.mapPanel.bottomSpacer, shortList ? marginPx : smallMarginPx);
        setViewBottomMargin(binding.mapPanel.selectionPanel, shortList ? tallPanelHeight / 2 : mapPanelHeight / 2);
    }

    /**
     * Taps in the mini list go to trackSelectListener, which opens the track and collapses the
     * panel.
     */
    private void showTracks(int left, int top, int diameter, List<Track> tracks) {
        layoutSelectionPanel(left, top, diameter, tracks.size(), true);
        binding.mapPanel.selectionList.setAdapter(new TrackMiniListAdapter(apiClient.currentDevice(), trackSelectListener, tracks));
        binding.mapPanel.selectionPanel.setVisibility(View.VISIBLE);
    }

    /**
     * Events are turned into list items without date headers before being shown.
     */
    private void showEvents(int left, int top, int diameter, List<? extends IEvent> events) {
        layoutSelectionPanel(left, top, diameter, events.size(), false);
        binding.mapPanel.selectionList.setAdapter(new EventOnlyListAdapter(apiClient.currentDevice(), EventDateSubHeader.toEventItems(events)));
        binding.mapPanel.selectionPanel.setVisibility(View.VISIBLE);
    }

    private void hideSelectionOverlay() {
        binding.mapPanel.selectionCircle.setVisibility(View.GONE);
        binding.mapPanel.selectionPanel.setVisibility(View.GONE);
    }

    /**
     * Builds the trips journal: it asks for points when there are tracks, otherwise marks tracks
     * as loaded with an empty points map. In both cases it posts the summary and list adapter to
     * the UI thread. The points request can finish before that post runs, which onTracksMap
     * handles by looking up the adapter on the UI thread.
     */
    private void loadTracksList() {

        if (!tracks.isEmpty()) {
            fetchTracksPoints();
        } else {
            tracksLoaded = true;
            pointsOfTracks = new LinkedHashMap<>();

            // The loader is hidden here only when events have also arrived.
            if (tracksLoaded && eventsLoaded) {
                runOnUiThread(() -> hideTracksLoader());
            }
            runOnUiThread(() -> refreshTrackList());
        }

        List tracksWithSubHeaders = TrackDateSubHeader.addTrackSubHeaders(tracks);
        double totalDistance = 0;
        long totalDuration = 0;
        if (this.tracks != null && this.tracks.size() > 0) {
            for (Track track : this.tracks) {
                // Only entries for which isTrack is true count toward the totals. Example: two
                // tracks of distance 3.5 and 1.5 with durations of 600000 and 300000 ms give 5.0
                // and 900000.
                if (track.isTrack()) {
                    totalDistance += track.getDistance();
                    totalDuration += TrackFormatter.getTrackDurationMillis(track);
                }
            }
        }

        // Copies into effectively final locals so that the posted lambda can capture them.
        double finalTotalDistance = totalDistance;
        long finalTotalDuration = totalDuration;
        runOnUiThread(() -> updateTripsSummary(finalTotalDistance, finalTotalDuration, tracksWithSubHeaders));
    }

    /**
     * Asks for the points of every loaded track in list order; the answer comes back through
     * onTracksMap.
     */
    private void fetchTracksPoints() {
        if (tracks != null && !tracks.isEmpty()) {
            List<Long> trackIds = new ArrayList<>();
            for (Track track : tracks) {
                trackIds.add(track.getTrackId());
            }
            apiClient.loadPointsOfTracks(this, trackIds);
        }
    }

    /**
     * Redraws the tracks with no colour and the last flag false; it is used when the track list is
     * empty.
     */
    private void refreshTrackList() {
        mapRenderer.showTrackPoints(tracks, pointsOfTracks, null, false);
    }

    //region TRIPS PANEL

    private void fetchEvents() {
        // Starts loading events for the selected range and shows the progress bar until
        // onEventsLoaded or setupEvents hides it.
        Logger.log("fetchEvents %s - %s", formatDay(new Date(selectedRange.getStartMillis())), formatDay(new Date(selectedRange.getEndMillis())));

        eventsLoaded = false;
        binding.sheetContent.progress.setVisibility(View.VISIBLE);
        // Shows enabled types over all types. Example: with 10 types and 3 of them filtered out
        // the label reads "[7/10]".
        binding.sheetContent.filterCounter.setText(String.format("[%s/%s]", Event.EVENT_TYPES.length - settings.getEventFilters().size(), Event.EVENT_TYPES.length));
        apiClient.loadEventsByPeriod(this, selectedRange.getStartMillis(), selectedRange.getEndMillis());
    }

    /**
     * Starts loading tracks for the selected range; selectedTrack is cleared first so that a track
     * from the old range is not reopened.
     */
    private void fetchTracks() {
        Logger.log("fetchTracks %s - %s", formatDay(new Date(selectedRange.getStartMillis())), formatDay(new Date(selectedRange.getEndMillis())));

        tracksLoaded = false;
        selectedTrack = null;
        binding.sheetContent.progress.setVisibility(View.VISIBLE);
        apiClient.loadTracks(this, selectedRange.getStartMillis(), selectedRange.getEndMillis());
    }

    private TrackSelectListener trackClickListener = track -> {
        selectTrackOnMap(track, true);
        collapsePanel();
    };
    private TrackSelectListener trackSelectListener = track -> {
        selectTrackOnMap(track, true);
        collapsePanel();
    };

    /**
     * Posting lets a panel state change asked for during layout or setup apply after the current
     * frame.
     */
    private void collapsePanel() {
        binding.slidingPanel.post(() -> doCollapse());
    }

    private void doCollapse() {
        binding.slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
    }

    private void expandPanel() {
        binding.slidingPanel.post(() -> doExpand());
    }

    private void doExpand() {
        binding.slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
    }

    /**
     * Keeps the view that last reported scrolling so that onHide can give it back to the sliding
     * panel after the journal lists were used.
     */
    @Override
    public void onScrolled(View newScrollableView) {
        scrollableView = newScrollableView;
        binding.slidingPanel.setScrollableView(newScrollableView);
    }

    @Override
    public void onTimeChanged(long downloadedCount, boolean b) {
    }

    @Override
    public void onCommandStarted(String s) {
    }

    @Override
    public void onCommandFailed(String s, String s1) {
    }

    @Override
    public void onDeviceChanged(Device device) {
    }

    @Override
    public void onEventsEmpty() {
        runOnUiThread(() -> hideTripsLoader());
    }

    @Override
    public void onTracksEmpty() {
        runOnUiThread(() -> hideEventsLoader());
    }

    //endregion

    //region BOTTOM PANEL

    @Override
    public void onStateReceived(GetStateResponse response) {
        Logger.log("onGetState %s", response);
        Geo pos = response.getDeviceState().getGeo();
        String state = response.getDeviceState().getCoordinatesSource();
        // Updates without both a position and a coordinate source are ignored here.
        if (pos != null && state != null) {
            runOnUiThread(() -> updateCarPosition(pos, state));
        }
    }

    //endregion

    //region PANEL SCROLLING HELPERS

    private PanelStateMachine panelController;

    /**
     * Set through markDetached, after which registerWithHelper stops asking for location
     * permission.
     */
    private boolean detached;

    //region PANEL HEIGHTS

    private static int tracksPanelHeight;
    /**
     * These sizes are static, so every instance shares the values written by the latest
     * initDimensions.
     */
    private static int eventsPanelHeight;
    private static int mapPanelHeight;
    private static int tallPanelHeight;
    private static int marginPx;
    private static int smallMarginPx;
    //endregion

    public static void setViewBottomMargin(View view, int bottomMargin) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, bottomMargin);
    }

    /**
     * Writes the params back with setLayoutParams so that the view lays out again with the new
     * height.
     */
    private void setViewHeight(View view, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = height;
        view.setLayoutParams(params);
    }

    private void setTitleText(String pageTitle) {
        binding.label.setText(pageTitle);
    }

    private String getTitleText() {
        return binding.label.getText().toString();
    }

    /**
     * Sets up the four panel layouts. Each callback sets the title, the panel peek height, which
     * sheet sections are visible, which view the sliding panel treats as scrollable and what the
     * map shows.
     */
    private PanelStateMachine.PanelCallbacks panelModeListener = new PanelStateMachine.PanelCallbacks() {
        @Override
        public void onExpand() {
            setTitle(R.string.window_map_name);

            // A peek height of 0 hides the sheet completely in this state.
            binding.slidingPanel.setPanelHeight(0);

            mapView.setLocateToCarEnabled(true);
            mapView.setLocateToUserEnabled(true);

            binding.sheetContent.calendarButton.setVisibility(View.GONE);
            // The button's frame holds its word, and hides with it.
            ((View) binding.sheetContent.calendarButton.getParent()).setVisibility(View.GONE);
            // Depends on panelController.isSettled, which decides whether the overlay's visibility
            // changes.
            updateNightButton();

            if (binding.mapPanel.mapControls.getVisibility() != View.VISIBLE) {
                binding.mapPanel.mapControls.setVisibility(View.VISIBLE);
            }

            binding.container.setVisibility(View.GONE);

            mapRenderer.hideCurrentLocation();
            hideSelectionOverlay();
        }

        @Override
        public void onCollapse() {
            setTitle(R.string.trips_and_events_journal);

            // The collapsed sheet peeks 160dp and shows the journal with the trips tab.
            binding.slidingPanel.setPanelHeight(dpToPx(160));

            binding.sheetContent.journalLayout.setVisibility(View.VISIBLE);
            binding.sheetContent.trackDetailsLayout.setVisibility(View.GONE);

            binding.sheetContent.calendarButton.setVisibility(View.VISIBLE);
            ((View) binding.sheetContent.calendarButton.getParent()).setVisibility(View.VISIBLE);
            binding.overlay.setVisibility(View.GONE);
            noOp();
            if (binding.mapPanel.mapControls.getVisibility() != View.VISIBLE) {
                binding.mapPanel.mapControls.setVisibility(View.VISIBLE);
            }

            // Changing the tab page fires the listener from setupTabsPager, which maps page 0 to
            // hide.
            binding.sheetContent.tabsPager.setCurrentItem(0);
            binding.container.setVisibility(View.GONE);

            // The tracks list becomes the sliding panel's scroll target, so dragging the list
            // scrolls it before moving the panel.
            binding.slidingPanel.setScrollableViewHelper(new ScrollableViewHelper());
            binding.slidingPanel.setScrollableView(binding.sheetContent.tracksList);
            mapRenderer.resetCamera();
            hideSelectionOverlay();
        }

        @Override
        public void onAnchor() {
            setTitle(R.string.events_journal);

            // The anchored sheet peeks 122dp and shows the events tab.
            binding.slidingPanel.setPanelHeight(dpToPx(122));

            binding.sheetContent.journalLayout.setVisibility(View.VISIBLE);
            binding.sheetContent.trackDetailsLayout.setVisibility(View.GONE);

            binding.sheetContent.calendarButton.setVisibility(View.VISIBLE);
            ((View) binding.sheetContent.calendarButton.getParent()).setVisibility(View.VISIBLE);
            binding.overlay.setVisibility(View.GONE);
            noOp();
            if (binding.mapPanel.mapControls.getVisibility() != View.VISIBLE) {
                binding.mapPanel.mapControls.setVisibility(View.VISIBLE);
            }

            // Changing to page 1 fires the tabs listener, which calls expand.
            binding.sheetContent.tabsPager.setCurrentItem(1);
            binding.container.setVisibility(View.GONE);

            binding.slidingPanel.setScrollableViewHelper(new ScrollableViewHelper());
            binding.slidingPanel.setScrollableView(binding.sheetContent.eventsList);
            mapRenderer.showEventsOverlay();
            hideSelectionOverlay();

            // Posts an EXPANDED state for the sliding panel itself after the anchored layout is in
            // place.
            expandPanel();
        }

        @Override
        public void onHide() {
            setTitle(R.string.trips_and_events_journal);
            binding.sheetContent.trackInfoLayout.setVisibility(View.VISIBLE);
            binding.sheetContent.trackNavigationLayout.setVisibility(View.VISIBLE);

            // This state shows the track details with a 216dp peek and hides the map controls.
            binding.slidingPanel.setPanelHeight(dpToPx(216));

            binding.sheetContent.journalLayout.setVisibility(View.GONE);
            binding.sheetContent.trackDetailsLayout.setVisibility(View.VISIBLE);

            binding.container.setVisibility(View.VISIBLE);

            binding.overlay.setVisibility(View.GONE);
            noOp();
            if (binding.mapPanel.mapControls.getVisibility() != View.GONE) {
                binding.mapPanel.mapControls.setVisibility(View.GONE);
            }

            // Uses the nested scroll helper and gives back the view last reported by onScrolled,
            // so the details pages scroll inside the panel; before any report the panel keeps its
            // current scroll view.
            binding.slidingPanel.setScrollableViewHelper(new NestedScrollHelper());
            if (scrollableView != null) {
                binding.slidingPanel.setScrollableView(scrollableView);
            }
            mapRenderer.zoomToFit();
            hideSelectionOverlay();
        }
    };

    /**
     * Does nothing until the panel controller is settled; then the overlay shows only when tracks
     * are available.
     */
    private void updateNightButton() {
        if (panelController.isSettled()) {
            if (accessPolicy.isTracksAvailable()) {
                binding.overlay.setVisibility(View.VISIBLE);
            } else {
                binding.overlay.setVisibility(View.GONE);
            }
        }
    }

    //endregion

    private void onDatesPicked(List<Date> selectedDates) {
        if (selectedDates != null && !selectedDates.isEmpty()) {
            // A single day reuses the prepared todayRange or yesterdayRange when it matches; any
            // other day makes a new DateRange from that date.
            if (selectedDates.size() == 1) {
                Date from = selectedDates.get(0);
                if (DateUtils.isToday(from)) {
                    selectedRange.setRange(todayRange);
                } else if (DateUtils.isYesterday(from)) {
                    selectedRange.setRange(yesterdayRange);
                } else {
                    selectedRange = new DateRange(from);
                }

            } else {
                // For several dates the range runs from the first date to the last millisecond of
                // the last date's day. Example: if the last date is at 00:00, adding one day and
                // then subtracting 1 ms gives 23:59:59.999 of that same day.
                Date from = selectedDates.get(0);
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(selectedDates.get(selectedDates.size() - 1));
                calendar.add(Calendar.DAY_OF_MONTH, 1);
                calendar.add(Calendar.MILLISECOND, -1);

                selectedRange.setStartMillis(from.getTime());
                selectedRange.setEndMillis(calendar.getTimeInMillis());
            }


            updateDateLabel();

            // Events mode reloads events; any other mode reloads tracks.
            if (isEventsMode()) {
                fetchEvents();
            } else {
                fetchTracks();
            }
        }
    }

    /**
     * Keeps the quick choice boxes in line with the calendar. fromUser is true only for taps on
     * the calendar, so a programmatic selection through showDateRange never checks a box here.
     */
    private void updateDateCheckBoxes(List<Date> selectedDates, boolean fromUser) {
        if (selectedDates != null && !selectedDates.isEmpty()) {
            if (selectedDates.size() == 1) {
                Date from = selectedDates.get(0);
                if (DateUtils.isToday(from)) {
                    // Today and yesterday are checked only when the user picked them on the
                    // calendar; other single days clear all three boxes.
                    if (fromUser) {
                        binding.bottomSheet.todayCheckBox.setChecked(true);
                    }
                } else if (DateUtils.isYesterday(from)) {
                    if (fromUser) {
                        binding.bottomSheet.yesterdayCheckBox.setChecked(true);
                    }
                } else {
                    binding.bottomSheet.todayCheckBox.setChecked(false);
                    binding.bottomSheet.yesterdayCheckBox.setChecked(false);
                    binding.bottomSheet.weekCheckBox.setChecked(false);
                }
            } else {
                binding.bottomSheet.todayCheckBox.setChecked(false);
                binding.bottomSheet.yesterdayCheckBox.setChecked(false);
            }
        }
    }

    /**
     * The value is stored under ARG_SELECT_TRACK as the track to open. putLong unboxes it, so it
     * must not be null.
     */
    public static MapFragment newTripsInstance(Long selectedRange) {
        Bundle args = new Bundle();
        args.putBoolean(ARG_TRIPS_MODE, true);
        args.putBoolean(ARG_EVENTS_MODE, false);
        args.putLong(ARG_SELECT_TRACK, selectedRange);

        MapFragment fragment = new MapFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Without ARG_SELECT_TRACK, getSelectedTrackArg returns 0 and no track is opened
     * automatically.
     */
    public static MapFragment newInstance(boolean is_trips, boolean is_events) {
        Bundle args = new Bundle();
        args.putBoolean(ARG_TRIPS_MODE, is_trips);
        args.putBoolean(ARG_EVENTS_MODE, is_events);

        MapFragment fragment = new MapFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Both mode checks give false when no arguments were set.
     */
    private boolean isTripsMode() {
        return getArguments() != null && getArguments().getBoolean(ARG_TRIPS_MODE, false);
    }

    private boolean isEventsMode() {
        return getArguments() != null && getArguments().getBoolean(ARG_EVENTS_MODE, false);
    }

    private long getSelectedTrackArg() {
        return (getArguments() != null ? getArguments().getLong(ARG_SELECT_TRACK, 0L) : 0L);
    }

    private void hideTripsLoader() {
        binding.sheetContent.progress.setVisibility(View.GONE);
    }

    private void hideDataLoader() {
        binding.sheetContent.progress.setVisibility(View.GONE);
    }

    private void hideTracksLoader() {
        binding.sheetContent.progress.setVisibility(View.GONE);
    }

    /**
     * Asks the panel state machine to anchor, as the last step of onPointsLoaded.
     */
    private void refreshPanelView() {
        panelController.anchor();
    }

    /**
     * The last view reported by onScrolled; null until then.
     */
    private View scrollableView;

    /**
     * Set in a post from onCreateView once the map panel has been measured, and zero before that.
     */
    private int anchorX;
    private int anchorY;

    /**
     * Twice the 16dp icon size, used as the highlight diameter for events opened from the relay.
     */
    private int anchorSize;


    ScrollListenerRegistry scrollListenerRegistry;
    TrackingRequirements accessPolicy;
    AppPreferences settings;
    TelematicsRepository apiClient;
    SessionStore sessionStore;
    ResultListener commandSender;
    AppRouter commandDispatcher;
    MapKitHelper mapTheme;
    EventRelay eventRelay;
    private DateRange todayRange;
    private DateRange yesterdayRange;
    /**
     * Keeps its value across view recreation: initDateRanges creates it only when it is still
     * null.
     */
    private DateRange selectedRange;

    Application application;


    /**
     * Both formats follow the default locale, so month names and day order follow the device
     * language.
     */
    private DateFormat dayMonthFormat = new SimpleDateFormat("d MMMM", Locale.getDefault());
    private DateFormat dayFormat = new SimpleDateFormat("d", Locale.getDefault());

    /**
     * Built in onCreateView from the stored map type and settings, and read from and written to by
     * the map control callbacks.
     */
    private PlaybackModeHelper displaySettings;

    //date picker
    private Date calendarMin;
    /**
     * Bounds set by setupDatePicker. showDateRange needs them to rebuild the calendar with the
     * same limits.
     */
    private Date calendarMax;

    /**
     * Returns null until updateTripsSummary has set the adapter, which is why callers check it.
     */
    private TrackListAdapter getTracksAdapter() {
        return (TrackListAdapter) binding.sheetContent.tracksList.getAdapter();
    }

    /**
     * Returns a start seven days back at 00:00 and the present moment; in RANGE mode the calendar
     * selects the days in between.
     */
    private List<Date> lastWeekRange() {
        List<Date> range = new ArrayList<>();
        Calendar instance = Calendar.getInstance();

        instance.set(Calendar.HOUR_OF_DAY, 0);
        instance.set(Calendar.MINUTE, 0);
        instance.set(Calendar.MILLISECOND, 0);
        instance.add(Calendar.DATE, -7);
        Date today = instance.getTime();

        Date currentDate = Calendar.getInstance().getTime();

        range.add(today);
        range.add(currentDate);
        return range;
    }


    /**
     * A one item list with the current moment, so showDateRange marks today.
     */
    private List<Date> todayList() {
        List<Date> range = new ArrayList<>();
        Date today = getToday();
        range.add(today);
        return range;
    }

    private List<Date> yesterdayList() {
        List<Date> range = new ArrayList<>();
        Date yesterday = getYesterday();
        range.add(yesterday);
        return range;
    }

    /**
     * Keeps the current time of day; only the date moves back one day.
     */
    private Date getYesterday() {
        Calendar instance = Calendar.getInstance();

        // add -1 day to current date to get a yesterday
        instance.add(Calendar.DATE, -1);
        return instance.getTime();
    }

    private Date getToday() {
        return Calendar.getInstance().getTime();
    }


    /**
     * Sets up the range picker from one year ago to this time tomorrow, with today at midnight
     * preselected, and wires the calendar button, the confirm button and the three quick choice
     * boxes.
     */
    private void setupDatePicker() {
        Calendar instance = Calendar.getInstance();

        // The lower bound is one year before now, stored in calendarMin.
        instance.add(Calendar.YEAR, -1);
        Date yesterday = instance.getTime();

        Calendar todayCalendar = Calendar.getInstance();
        clearTime(todayCalendar);
        Date today = todayCalendar.getTime();

        Calendar tomorrowCalendar = Calendar.getInstance();
        tomorrowCalendar.add(Calendar.DAY_OF_MONTH, 1);
        Date tomorrow = tomorrowCalendar.getTime();


        Logger.log("min=%s, today=%s, max=%s", yesterday, today, tomorrow);

        calendarMin = yesterday;
        calendarMax = tomorrow;
        // In RANGE mode a second tap completes a range; the stored min and max are reused by
        // showDateRange.
        binding.bottomSheet.calendarView.init(yesterday, tomorrow).inMode(CalendarPickerView.SelectionMode.RANGE).withSelectedDate(today);

        binding.bottomSheet.calendarView.setOnDateSelectedListener(new CalendarPickerView.OnDateSelectedListener() {

            @Override
            public void onDateSelected(Date date) {
                // Taps on the calendar update the boxes with fromUser true.
                updateDateCheckBoxes(binding.bottomSheet.calendarView.getSelectedDates(), true);
            }

            @Override
            public void onDateUnselected(Date date) {
            }
        });

        binding.sheetContent.calendarButton.setOnClickListener(this::onCalendarButtonClick);
        binding.bottomSheet.confirmButton.setOnClickListener(this::onConfirmDates);

        binding.bottomSheet.weekCheckBox.setOnClickListener(this::onWeekClick);
        binding.bottomSheet.yesterdayCheckBox.setOnClickListener(this::onYesterdayClick);
        binding.bottomSheet.todayCheckBox.setOnClickListener(this::onTodayClick);
    }

    private void onCalendarButtonClick(View view) {
        toggleDatePicker(true);
    }

    /**
     * The calendar's selection is applied only on confirm; closing the picker in any other way
     * keeps the old range.
     */
    private void onConfirmDates(View view) {
        onDatesPicked(binding.bottomSheet.calendarView.getSelectedDates());
        toggleDatePicker(false);
    }

    private void onWeekClick(View view) {
        showDateRange(lastWeekRange());
    }

    private void onYesterdayClick(View view) {
        showDateRange(yesterdayList());
    }

    private void onTodayClick(View view) {
        showDateRange(todayList());
    }

    /**
     * Rebuilds the calendar and selects the given dates in order. In RANGE mode two dates select
     * the days between them. The boxes are then updated with fromUser false, so the box the user
     * tapped keeps its own state.
     */
    private void showDateRange(List<Date> dates) {
        int counter = 0;
        hideSelectionOverlay();
        // A new init clears the selection: this version of the calendar has no clearSelectedDates.
        binding.bottomSheet.calendarView.init(calendarMin, calendarMax).inMode(CalendarPickerView.SelectionMode.RANGE);
        for (Date customDate : dates) {
            counter++;
            // Only the last date passes true to selectDate.
            if (counter != dates.size()) {
                binding.bottomSheet.calendarView.selectDate(customDate, false);
            } else {
                binding.bottomSheet.calendarView.selectDate(customDate, true);
            }
        }
        updateDateCheckBoxes(binding.bottomSheet.calendarView.getSelectedDates(), false);
    }

    //trip panel controls
    private EventSelectListener eventClickListener = this::onEventClicked;

    /**
     * Converts the selection panel sizes from dp to pixels for the current screen.
     * layoutSelectionPanel needs them, so this must run before any selection panel opens.
     */
    private void initDimensions() {
        tracksPanelHeight = CarAvatars.dpToPx(getContext(), 156.0F);
        eventsPanelHeight = CarAvatars.dpToPx(getContext(), 104.0F);
        mapPanelHeight = CarAvatars.dpToPx(getContext(), 225.0F);
        tallPanelHeight = CarAvatars.dpToPx(getContext(), 173.0F);
        marginPx = CarAvatars.dpToPx(getContext(), 10.0F);
        smallMarginPx = CarAvatars.dpToPx(getContext(), 30.0F);

        binding.mapPanel.closeButton.setOnClickListener(this::onCloseClick);
    }

    private void onCloseClick(View view) {
        hideSelectionOverlay();
    }

    /**
     * Event taps go through the relay, which delivers them back to onEvent while this fragment is
     * its listener (between onStart and onStop).
     */
    private void onEventClicked(IEvent event) {
        eventRelay.dispatchEvent(event);
    }

    /**
     * Starts collapsed. The overlay tap checks track access, the journal button moves the panel to
     * its track details state and the filter button opens the events filter screen.
     */
    private void setupBottomPanel() {
        collapsePanel();
        binding.overlay.setOnClickListener(this::onOverlayClick);

        binding.sheetContent.journalButton.setOnClickListener(this::onBottomPanelClick);
        binding.sheetContent.filterButton.setOnClickListener(this::onSubscribeClick);
    }

    private void onOverlayClick(View view) {
        checkTracksAccess();
    }

    /**
     * Opens the trips map when tracks are allowed. Otherwise it shows the policy's message for a
     * GPS, firmware or unsupported state when there is one; in other cases the tap does nothing.
     */
    public void checkTracksAccess() {
        if (accessPolicy.isTracksAllowedByAll()) {
            commandDispatcher.replace(new MapScreen(true, false));
        } else if (accessPolicy.isGpsRequired() || accessPolicy.isFirmwareRequired() || accessPolicy.isTracksNotSupported()) {
            String message = accessPolicy.getMessage();
            if (message != null) {
                showErrorDialog(message);
            }
        }
    }

    private void onSubscribeClick(View view) {
        commandDispatcher.replace(new EventsFilterScreen(false));
    }

    private void onBottomPanelClick(View view) {
        panelController.hide();
    }


    /**
     * Showing saves the current title so that hiding can restore it. Hiding therefore restores
     * whatever the last show saved.
     */
    public void toggleDatePicker(boolean show) {
        if (show) {
            savedTitle = getTitleText();
            binding.bottomSheet.datePanel.setVisibility(View.VISIBLE);
            setTitle(R.string.select_date_or_period);
        } else {
            setTitleText(savedTitle);
            binding.bottomSheet.datePanel.setVisibility(View.GONE);
        }
    }

    private boolean isDatePanelVisible() {
        return binding.bottomSheet.datePanel.getVisibility() == View.VISIBLE;
    }

    /**
     * The dialog cannot be cancelled with back or an outside tap, only with its OK button.
     */
    private void showErrorDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setCancelable(false)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss());
        builder.create().show();
    }

    /**
     * The first branch that matches sets the label; later checks are not reached.
     */
    private void updateDateLabel() {
        if (selectedRange.isFirstDayOfWeek()) {
            binding.sheetContent.dateLabel.setText(getString(R.string.today) + " " + dayMonthFormat.format(selectedRange.getStartDate()));
        } else if (selectedRange.isLastDayOfWeek()) {
            binding.sheetContent.dateLabel.setText(getString(R.string.yesterday) + " " + dayMonthFormat.format(selectedRange.getStartDate()));
        } else if (selectedRange.isSameDay()) {
            binding.sheetContent.dateLabel.setText(dayMonthFormat.format(selectedRange.getStartDate()));
        } else if (selectedRange.isSameMonth()) {
            // Example: with start on the 5th and end on the 12th of the same month, the label is
            // the day number of the start, a dash, and the end with its month name.
            binding.sheetContent.dateLabel.setText(dayFormat.format(selectedRange.getStartDate()) + " – " + dayMonthFormat.format(selectedRange.getEndDate()));
        } else {
            binding.sheetContent.dateLabel.setText(dayMonthFormat.format(selectedRange.getStartDate()) + " – " + dayMonthFormat.format(selectedRange.getEndDate()));
        }
    }

    /**
     * Builds todayRange and yesterdayRange, each from 00:00:00.000 to 23:59:59.999 of its day. It
     * then sets a default selectedRange when there is none and refreshes the date label.
     */
    public void initDateRanges() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        long today = calendar.getTimeInMillis();
        // Adding one day and subtracting 1 ms gives the last millisecond of today.
        calendar.add(Calendar.DATE, 1);
        calendar.add(Calendar.MILLISECOND, -1);

        long tomorrow = calendar.getTimeInMillis();
        todayRange = new DateRange(today, tomorrow);

        Logger.log("mTodayDate %s - %s", formatDay(new Date(todayRange.getStartMillis())), formatDay(new Date(todayRange.getEndMillis())));

        calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        // Moving back one day from midnight and then forward by one day minus 1 ms gives yesterday
        // 00:00 to 23:59:59.999.
        calendar.add(Calendar.DATE, -1);
        long yesterday = calendar.getTimeInMillis();
        calendar.add(Calendar.DATE, 1);
        calendar.add(Calendar.MILLISECOND, -1);

        long yesterdayEnd = calendar.getTimeInMillis();
        yesterdayRange = new DateRange(yesterday, yesterdayEnd);

        Logger.log("mYesterdayDate %s - %s", formatDay(new Date(yesterdayRange.getStartMillis())), formatDay(new Date(yesterdayRange.getEndMillis())));

        // A range kept from an earlier view is left as it is; only a first start defaults to
        // today.
        if (selectedRange == null) {
            selectedRange = new DateRange(todayRange);
        }

        updateDateLabel();
    }

    private String formatDay(Date date) {
        return dayMonthFormat.format(date);
    }

    /**
     * Removing the updates and nulling the manager makes a second call skip the removal.
     */
    private void stopLocationUpdates() {
        LocationManager manager = locationManager;
        if (manager != null) {
            manager.removeUpdates(this);
            locationManager = null;
        }

        mapRenderer.showCurrentLocation();
    }

    /**
     * Records the track as selected and, when its points are already loaded and the journal
     * adapter exists, shows it through onPointsLoaded on the UI thread. A track without points is
     * recorded but not drawn.
     */
    private void selectTrackAndPoints(Track track, boolean animate, boolean scrollPager) {
        Logger.log("selectTrack");
        hideSelectionOverlay();
        selectedTrack = track;

        // All four checks guard the calls below: the points map, the colour source and the adapter
        // used by onPointsLoaded.
        if (pointsOfTracks != null && !pointsOfTracks.isEmpty() && apiClient.currentDevice() != null && getTracksAdapter() != null) {
            Logger.log("selectTrack mPointsOfTracks count=%d", pointsOfTracks.size());

            String color = apiClient.currentDevice().getColor();
            List<PointOfTrack> pointsOfCurrentTrack = pointsOfTracks.get(selectedTrack.getTrackId());
            if (pointsOfCurrentTrack != null && !pointsOfCurrentTrack.isEmpty()) {
                Logger.log("selectTrack pointsOfCurrentTrack count=%d", pointsOfCurrentTrack.size());
                runOnUiThread(() -> onPointsLoaded(animate, pointsOfCurrentTrack, color, scrollPager, track));
            }
        }
    }

    private void setTitle(int titleId) {
        binding.label.setText(titleId);
    }

    /**
     * Shows the distance and duration summary only when both totals are positive. It then sets the
     * journal's adapter, which getTracksAdapter and onTracksMap depend on.
     */
    private void updateTripsSummary(double totalDistance, long totalDuration, List tracksWithSubHeaders) {
        if (totalDistance > 0 && totalDuration > 0) {
            binding.sheetContent.summaryLayout.setVisibility(View.VISIBLE);
            binding.sheetContent.distanceText.setText(TrackFormatter.formatDistance(getContext(), totalDistance));
            binding.sheetContent.durationText.setText(TrackFormatter.formatDuration(getContext(), totalDuration));
        } else {
            binding.sheetContent.summaryLayout.setVisibility(View.GONE);
        }

        // Replacing the adapter drops the old selection, so a new range starts with no highlighted
        // track.
        binding.sheetContent.tracksList.setAdapter(new TrackListAdapter(apiClient.currentDevice(), trackClickListener, tracksWithSubHeaders));
    }

    /**
     * Links the two journal tabs to the panel: page 0 moves the panel controller to hide and page
     * 1 to expand.
     */
    private void setupTabsPager() {
        binding.sheetContent.tabsPager.setAdapter(new TrackPagerAdapter());
        binding.sheetContent.tabsPager.addOnPageChangeListener(new SimplePageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                if (i == 0) {
                    panelController.hide();
                }
                if (i == 1) {
                    panelController.expand();
                }
            }
        });
    }

    /**
     * Fills the events list and draws event markers when there are events and a device. The loader
     * is hidden only after eventsLoaded is set.
     */
    private void setupEvents(List eventsWithSubHeaders) {
        binding.sheetContent.eventsList.setAdapter(new EventListAdapter(apiClient.currentDevice(), eventClickListener, eventsWithSubHeaders));

        if (!events.isEmpty() && apiClient.currentDevice() != null) {
            String color = apiClient.currentDevice().getColor();
            runOnUiThread(() -> refreshEventsMarkers(color));
        }

        if (eventsLoaded) {
            hideEventsLoader();
        }
    }

    private void hideEventsLoader() {
        binding.sheetContent.progress.setVisibility(View.GONE);
    }

    private String savedTitle;

    private void selectTrackOnMap(Track track, boolean animate) {
        selectTrackAndPoints(track, animate, false);
    }

    /**
     * Moves the calendar to 00:00:00.000 of its own day, in place.
     */
    static void clearTime(Calendar date) {
        date.set(Calendar.HOUR_OF_DAY, 0);
        date.set(Calendar.MINUTE, 0);
        date.set(Calendar.SECOND, 0);
        date.set(Calendar.MILLISECOND, 0);
    }

    private LocationManager locationManager;
    private Location lastLocation;

    private int dpToPx(int dp) {
        return CarAvatars.dpToPx(getContext(), dp);
    }

    private String lastGpsState;

    /**
     * Builds the view and its setup in a fixed order. The renderer must exist before the icon and
     * display settings are applied, and the date ranges before any fetch. The panel controller is
     * created after the setup steps and before the mode decides the first panel state and which
     * data to load.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger.log("onCreateView");
        // Each new view moves the camera to the car's first position again (see
        // applyCarCoordinates).
        firstCoordinatesPending = true;
        binding = DataBindingUtil.inflate(inflater,
                R.layout.screen_map, container, false);
        binding.setFragment(this);

        setTitle(R.string.window_map_name);

        int mapType = settings.getSelectedMap();
        displaySettings = new PlaybackModeHelper(mapType, settings);
        // Map type 2 uses the presenter on the secondary map view with its overlay; any other
        // value uses the MapController on the map kit view.
        if (2 == mapType) {
            mapRenderer = new TrackMapPresenter(application, binding.mapPanel.secondaryMapView);

            binding.mapPanel.secondaryMapView.setVisibility(View.VISIBLE);
            binding.mapPanel.secondaryMapOverlay.setVisibility(View.VISIBLE);

        } else {
            mapRenderer = new MapController(binding.mapPanel.mapKitView);
            binding.mapPanel.mapKitView.setVisibility(View.VISIBLE);
        }

        loadCarIcon();

        mapRenderer.setPadding(displaySettings.getSupportedMode());
        mapRenderer.setLoadingVisible(displaySettings.isSupported());
        mapRenderer.setNightMode(displaySettings.isPlaybackActive());
        mapRenderer.setZoom(displaySettings.getPlaybackSpeed());

        mapView = binding.mapPanel.mapControls;

        // The control states are seeded from the renderer's current flags.
        mapView.setHdModeSupport(mapRenderer.isNightMode());
        mapView.setHdMode(mapRenderer.isTrackVisible());

        mapView.setNightModeSupport(mapRenderer.isMapReady());
        mapView.setNightMode(mapRenderer.isLoading());
        mapView.setMapLayers(mapRenderer.getAddressLines());

        // Both locate buttons stay hidden until coordinates arrive: the car's in
        // applyCarCoordinates and the user's in onLocationChanged.
        mapView.setLocateToCarVisible(false);
        mapView.setLocateToUserVisible(false);

        setupTabsPager();
        setupBottomPanel();
        initDateRanges();
        setupDatePicker();

        initDimensions();

        panelController = new PanelStateMachine(panelModeListener);

        // Trips with events expands and loads events, trips alone goes to hide and loads tracks,
        // and any other mode collapses without loading either.
        if (isTripsMode()) {
            if (isEventsMode()) {
                panelController.expand();
                fetchEvents();

            } else {
                panelController.hide();
                fetchTracks();


            }
        } else {
            panelController.collapse();
        }

        int iconSize = CarAvatars.dpToPx(getContext(), 16.0F);

        // Posted because the map panel has no size until layout. Example: a 1080 px wide panel
        // with a 48 px icon gives anchorX = 540 - 48 = 492.
        binding.mapPanel.getRoot().post(() -> {
            anchorX = Math.round(binding.mapPanel.getRoot().getWidth() / 2) - iconSize;
            anchorY = Math.round(binding.mapPanel.getRoot().getHeight() / 2) - iconSize;
        });

        anchorSize = iconSize * 2;

        binding.slidingPanel.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
            @Override
            public void onPanelSlide(View panel, float slideOffset) {

            }

            @Override
            public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
                // Intermediate drag states are skipped so that the controls change only when the
                // panel settles.
                if (newState == SlidingUpPanelLayout.PanelState.DRAGGING)
                    return;

                int visibility = binding.mapPanel.mapControls.getVisibility();
                int newVisibility;
                // The map controls show only when the panel is collapsed and the controller is not
                // in its hidden state.
                newVisibility = (newState == SlidingUpPanelLayout.PanelState.COLLAPSED && !panelController.isHidden()) ? View.VISIBLE : View.GONE;

                Logger.log("onPanelStateChanged previousState=%s newState=%s newVisibility=%d prevVisibility=%d", previousState, newState, newVisibility, visibility);
                if (newVisibility != visibility) {
                    binding.mapPanel.mapControls.setVisibility(newVisibility);
                }
            }
        });

        return binding.getRoot();
    }

    /**
     * Handles a device location, either from the location manager or from the recent fix passed in
     * by startLocationUpdates. The first fix, while neither it nor the car has coordinates, adds
     * an end marker; every fix moves the start marker and shows the locate-to-user button.
     */
    @Override
    public void onLocationChanged(Location location) {
        Logger.log("onLocationChanged %s", location);
        if (lastLocation == null && carLatitude == null && carLongitude == null) {
            mapRenderer.addEndMarker(location.getLatitude(), location.getLongitude());
            if (!mapView.isLocateToUserEnabled()) {
                mapRenderer.addEndMarker(location.getLatitude(), location.getLongitude());
            }
        }
        // onLocateToUser moves the camera to this stored fix.
        lastLocation = location;

        if (location != null) {
            mapView.setLocateToUserVisible(true);
            mapRenderer.addStartMarker(lastLocation.getLatitude(), lastLocation.getLongitude());
        } else {
            mapView.setLocateToUserVisible(false);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        MapFragmentPermissions.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Undoes onResume in reverse, so that callbacks do not reach a paused fragment; location
     * updates stop here as well.
     */
    @Override
    public void onPause() {
        scrollListenerRegistry.removeListener(this);
        stopLocationUpdates();

        mapRenderer.setListener(null);
        mapView.setListener(null);

        super.onPause();
    }

    @Override
    public void onProviderDisabled(String provider) {
        Logger.log("onProviderDisabled %s", provider);
    }

    @Override
    public void onProviderEnabled(String provider) {
        Logger.log("onProviderEnabled %s", provider);
    }

    /**
     * Shows loading, reattaches the listeners removed in onPause, redraws the car from the latest
     * known state and asks for location permission when allowed.
     */
    @Override
    public void onResume() {
        super.onResume();

        mapRenderer.showLoading();
        mapRenderer.setListener(this);

        mapView.setListener(this);

        // Must run after the renderer's listener is set, since it can move the camera and marker.
        refreshCarState();

        scrollListenerRegistry.addListener(this);
        registerWithHelper();
    }

    /**
     * Permission is requested only while the fragment is attached and not marked detached.
     */
    private void registerWithHelper() {
        if (isAdded() && !detached) {
            MapFragmentPermissions.requestLocationPermission(this);
        }
    }

    /**
     * Uses the live device state with its coordinate source when present, and the cached position
     * otherwise, which applyCarCoordinates marks as cached through a null source.
     */
    private void refreshCarState() {
        GetStateResponse state = apiClient.currentState();
        if (state != null && state.getDeviceState() != null && state.getDeviceState().getGeo() != null) {
            applyCarCoordinates(state.getDeviceState().getGeo(), state.getDeviceState().getCoordinatesSource());
        } else if (apiClient.cachedGeo() != null) {
            applyCarCoordinates(apiClient.cachedGeo(), null);
        }

        // applyCarCoordinates clears firstCoordinatesPending when it jumps to the car, so these
        // fixed coordinates are used only when no usable car position was applied.
        if ((carLatitude == null && carLongitude == null) || firstCoordinatesPending) {
            mapRenderer.moveCameraTo(55.808655, 37.836153);
        }

        loadCarAvatar();
    }

    /**
     * The map kit is started with the view and stopped in onStop. The event relay delivers to this
     * fragment only between these two calls.
     */
    @Override
    public void onStart() {
        super.onStart();
        mapTheme.start(binding.mapPanel.mapKitView);
        eventRelay.setListener(this);
    }

    /**
     * Either a coordinate query or an LBS update ending clears the running mark set by
     * onLbsConfirmed; commands are matched by their request class's simple name.
     */
    @Override
    public void onCommandSucceeded(String command, String message) {
        Logger.log("onCommandCompletion " + command + " " + message);

        if (QueryCoords.class.getSimpleName().equals(command) ||
                UpdateLbs.class.getSimpleName().equals(command)) {
            runOnUiThread(() -> onLbsUpdateDone());
        }
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
        Logger.log("onStatusChanged %s %d", provider, status);
    }

    @Override
    public void onStop() {
        eventRelay.setListener(null);
        mapTheme.stop(binding.mapPanel.mapKitView);
        super.onStop();
    }

    public void markDetached() {
        detached = true;
    }

    /**
     * Closes the date picker first when it is open, and only otherwise goes back through the
     * router.
     */
    public void onBackClick() {
        if (isDatePanelVisible()) {
            toggleDatePicker(false);
        } else {
            commandDispatcher.back();
        }
    }

    /**
     * Starts device location updates when the service exists and either location permission is
     * granted. A recent cached fix is passed to onLocationChanged at once, then updates are
     * requested.
     */
    public void startLocationUpdates() {
        locationManager = (LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null ||
                (!hasPermission(Manifest.permission.ACCESS_FINE_LOCATION) &&
                        !hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION))) {
            Logger.log("LocationManager is null, or permissions not granted");
            return;
        }

        Criteria criteria = new Criteria();
        criteria.setAccuracy(Criteria.ACCURACY_FINE);
        criteria.setAltitudeRequired(false);
        criteria.setBearingRequired(false);
        criteria.setSpeedRequired(false);
        criteria.setCostAllowed(true);
        criteria.setPowerRequirement(Criteria.NO_REQUIREMENT);

        String bestProvider = locationManager.getBestProvider(criteria, true);
        // getElapsedRealtimeNanos on Location needs API 17, so the cached fix is used only from
        // that level on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && bestProvider != null) {
            Logger.log("Location bestProvider=%s", bestProvider);
            Location lastKnownLocation = locationManager.getLastKnownLocation(bestProvider);
            if (lastKnownLocation != null) {
                // Age in whole seconds from the difference of two elapsed realtime clocks.
                // Example: 200,000,000,000 ns apart gives 200 s, which is over 180 and is not
                // used.
                long age_secs = (SystemClock.elapsedRealtimeNanos() - lastKnownLocation.getElapsedRealtimeNanos()) / 1000000000L;
                Logger.log("Location lastLocation age %d secs, %s", age_secs, lastKnownLocation);
                if (age_secs <= 180) {
                    // ignore cached locations older than three minutes
                    onLocationChanged(lastKnownLocation);
                }
            }
        }

        // Asks for updates at most every 5000 ms and 5 m; a null Looper delivers them on the
        // calling thread's looper.
        locationManager.requestLocationUpdates(5000L, 5f, criteria, this, null);
    }

    /**
     * True only when the permission is granted to this fragment's context.
     */
    private boolean hasPermission(String permission) {
        return ContextCompat.checkSelfPermission(getContext(), permission) == PackageManager.PERMISSION_GRANTED;
    }
}
