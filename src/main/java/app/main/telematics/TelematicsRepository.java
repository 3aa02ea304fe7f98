/*
 * Keeps the app's telematics state (devices, registrations, last known positions, device states,
 * tasks, alerts, tracks and track points) and wraps the asynchronous API calls that refresh it.
 * Each public load or send method picks an API instance with getApi, usually wraps its callback in
 * a WeakReference and reports back through that callback once the response arrives. The handlers
 * for devices, tasks and alerts also update the shared fields. Devices, registrations and
 * positions are written through to SessionStore, so a new instance starts from them. Selecting a
 * device saves its id and then tells the registered DeviceListener objects. Track points combine a
 * per-track ObjectStorage cache with a network request queued on a small executor.
 */
package app.main.telematics;

import android.app.Application;
import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import ru.dranovik.black.R;
import app.auth.callback.LoginListener;
import app.auth.callback.TokenListener;
import util.log.Logger;
import app.core.session.CrashReporter;
import app.core.session.DateUtils;
import app.core.session.ObjectStorage;
import app.core.session.SessionStore;
import app.main.listeners.ResultListener;

import ru.dranovik.tecapi.api.ApiResponse;
import ru.dranovik.tecapi.api.Telematics;
import ru.dranovik.tecapi.api.entity.lk.SimPersonalData;
import ru.dranovik.tecapi.api.entity.telematics.Alert;
import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.api.entity.telematics.DeviceSimData;
import ru.dranovik.tecapi.api.entity.telematics.Event;
import ru.dranovik.tecapi.api.entity.telematics.Geo;
import ru.dranovik.tecapi.api.entity.telematics.NewDevice;
import ru.dranovik.tecapi.api.entity.telematics.Notification;
import ru.dranovik.tecapi.api.entity.telematics.PointOfTrack;
import ru.dranovik.tecapi.api.entity.telematics.Task;
import ru.dranovik.tecapi.api.entity.telematics.Track;
import ru.dranovik.tecapi.api.entity.telematics.UserOfDevice;
import ru.dranovik.tecapi.api.response.base.BaseResponse;
import ru.dranovik.tecapi.api.response.constant.Result;
import ru.dranovik.tecapi.api.response.telematics.GetCustomNotificationsResponse;
import ru.dranovik.tecapi.api.response.telematics.GetDevicesResponse;
import ru.dranovik.tecapi.api.response.telematics.GetPointsOfTracksResponse;
import ru.dranovik.tecapi.api.response.telematics.GetStateResponse;
import ru.dranovik.tecapi.api.response.telematics.GetTasksResponse;
import ru.dranovik.tecapi.api.response.telematics.GetUserProfilesResponse;
import ru.dranovik.tecapi.api.response.telematics.RegistrationDeviceManualSmsResponse;

/**
 * Instance state is shared between calling threads and API response callbacks: devices,
 * registrations and positions sit in concurrent collections, while states, tasks, alerts, tracks,
 * points and listeners use plain collections.
 */
public class TelematicsRepository {

    /**
     * Latest state per device id in insertion order, filled by cacheState, which never stores an
     * id of 0; it lives only in memory and is not saved to SessionStore.
     */
    private Map<Long, GetStateResponse> statesByDeviceId = new LinkedHashMap<>();
    /**
     * Last task list stored by setTasks; it may become null after an Ok response without tasks,
     * and findTaskByCommand searches whatever is here.
     */
    private List<Task> tasks = new ArrayList<>();
    /**
     * Last alert list from loadAlerts; it may be null after an Ok response without alerts, which
     * hasNoAlerts and findAlert treat as empty.
     */
    private List<Alert> alerts = new ArrayList<>();
    /**
     * Always a CopyOnWriteArrayList, and reassigned rather than cleared, so a list already handed
     * out by devices() keeps its contents when a reload swaps in a new one.
     */
    private List<Device> devices;
    /**
     * Registrations keyed by device token; rebuilt from scratch on every Ok device list response
     * and emptied by logout.
     */
    private Map<String, Device> devicesByRegistration;
    /**
     * Upper-case language of the default locale, read once at construction; it picks the key
     * prefix of the track point cache.
     */
    private String languageCode;
    /**
     * Last valid position per device id, mirrored into SessionStore by cacheGeo and read back by
     * cachedGeo for the selected device.
     */
    private Map<Long, Geo> geoByDeviceId;

    /**
     * Listeners are called in order of registration; addListener keeps out equal duplicates.
     */
    private ArrayList<DeviceListener> listeners = new ArrayList<>();

    private Telematics telematicsApi;
    private Telematics telematicsApiBackup;
    private PhoneCache deviceStorage;
    private SessionStore preferences;
    /**
     * Set only by device list responses while SessionStore also reports demo, and read by
     * loadDevices to answer from memory; volatile so a value written in a response callback is
     * seen by other threads.
     */
    private volatile boolean demoMode;
    private BlockingQueue<Runnable> requestQueue;
    private ThreadPoolExecutor requestExecutor;
    private Context context;
    private ResultListener analyticsTracker;

    /**
     * Points per track, stored from outside through setPointsByTrackId and read by pointsForTrack;
     * null until the first non-empty map arrives.
     */
    private LinkedHashMap<Long, List<PointOfTrack>> pointsByTrackId;
    private List<Track> tracks;
    /**
     * Derived by setTasks as 8 minus the number of valid tasks, never below 0; it stays 0 until
     * the first task response.
     */
    private int undefinedTasksCount;

    /**
     * Its methods are called synchronously from selectDevice, updateDemoFlag and the device list
     * handler, on whichever thread runs them.
     */
    public interface DeviceListener {
        /**
         * Receives the new flag value given to updateDemoFlag, and only when it differs from the
         * stored one.
         */
        void onDemoModeChanged(boolean demoMode);

        /**
         * Not called when the newly selected id has no device in the cache, so the argument is
         * never null.
         */
        void onCurrentDeviceChanged(Device currentDevice);

        /**
         * Receives registrations whose state is Failed or DeviceDeletedBySomeone after an Ok
         * device list response.
         */
        void onDeviceUpdated(Device device);
    }

    /**
     * Builds two API clients, one per URL, both sharing the same SessionStore, and seeds devices,
     * registrations and positions from SessionStore so callers can read them before any request
     * finishes.
     */
    public TelematicsRepository(
        Application context,
        PhoneCache deviceStorage,
        SessionStore preferences,
        String apiUrl,
        String apiUrlBackup,
        ResultListener analyticsTracker) {

        this.context = context;
        this.deviceStorage = deviceStorage;
        this.preferences = preferences;
        this.telematicsApi = new Telematics(apiUrl, preferences);
        // getApi returns this instance, instead of the main one, on every request made while
        // SessionStore reports demo.
        this.telematicsApiBackup = new Telematics(apiUrlBackup, preferences);
        this.requestQueue = new LinkedBlockingQueue<>();
        // Because the queue is unbounded, the pool never grows on a full queue; with a core size
        // of zero a worker is started when none is running, and an idle worker ends after 5
        // seconds.
        this.requestExecutor = new ThreadPoolExecutor(0, 4, 5, TimeUnit.SECONDS, requestQueue);
        this.analyticsTracker = analyticsTracker;
        // Example: a German default locale gives DE, so track cache keys become track_id_DE_
        // followed by the track id.
        this.languageCode = Locale.getDefault().getLanguage().toUpperCase();

        List<Device> cachedDevices = this.preferences.getCachedDevices();
        // Copying into a CopyOnWriteArrayList lets readers iterate while response handlers add or
        // replace devices; a null cache gives an empty list rather than null.
        devices = cachedDevices == null ? new CopyOnWriteArrayList<>() : new CopyOnWriteArrayList<>(cachedDevices);

        Map<String, Device> cachedRegistrations = this.preferences.getCachedRegistrations();
        // Like the device list, a missing cache yields an empty map, so the rest of the class
        // never has to check for null here.
        devicesByRegistration = cachedRegistrations == null ? new ConcurrentHashMap<>() : new ConcurrentHashMap<>(cachedRegistrations);

        Map<Long, Geo> cachedGeo = this.preferences.getCachedGeo();
        geoByDeviceId = cachedGeo == null ? new ConcurrentHashMap<>() : new ConcurrentHashMap<>(cachedGeo);
    }

    private void ignoreMessage(String message) {
    }

    // This method runs on the request executor.
    private void loadPointsFromCache(final List<Long> trackIds, final WeakReference<TracksMapCallback> callback) {
        // Works on a copy, so the caller's list is neither sorted nor shortened. Example: trackIds
        // [5, 9, 7] sorts to [9, 7, 5], making 9 the last track; 7 is read from cache if stored,
        // and the request then carries 9 plus whatever was not found.
        final List<Long> ids = new ArrayList<>(trackIds);
        final LinkedHashMap<Long, List<PointOfTrack>> tracksMap = new LinkedHashMap<>();

        // Descending order puts the highest id first; that id is taken as the last track and
        // bypasses the cache in both directions, here and when the response is stored.
        Collections.sort(ids, Collections.reverseOrder());
        // Needs at least one id, because get(0) is read before the loop.
        final Long lastTrackId = ids.get(0);
        Logger.log("lastTrackId=%d, tracksCount=%d", lastTrackId, ids.size());
        List<Long> tracksFromCache = new ArrayList<>();

        for (Long trackId : ids) {
            if (lastTrackId != null && !lastTrackId.equals(trackId)) {
                // Keys join the language prefix and the id, e.g. track_id_42 for RU or
                // track_id_EN_42 for EN; a missing entry returns null and leaves the id to be
                // requested from the server.
                List<PointOfTrack> cachedPoints = (List<PointOfTrack>) ObjectStorage.readObject(context, getTrackCachePrefix() + trackId);
                if (cachedPoints != null) {
                    Logger.log("Read tackId=%d %d points from cache", trackId, cachedPoints.size());
                    tracksMap.put(trackId, cachedPoints);
                    tracksFromCache.add(trackId);
                }
            }
        }

        // Only ids not found in the cache remain; continuing the example with 7 cached, [9, 5] is
        // sent. If every id but the last was cached, the request holds just the last id.
        ids.removeAll(tracksFromCache);

        // tracksMap already holds the cached entries; the handler adds the server's tracks to the
        // same map before reporting.
        getApi().getPointsOfTracks(ids, response -> handlePointsResponse(tracksMap, lastTrackId, callback, response));
    }

    private void handlePointsResponse(final LinkedHashMap<Long, List<PointOfTrack>> tracksMap, final Long lastTrackId, final WeakReference<TracksMapCallback> callback, final ApiResponse<GetPointsOfTracksResponse> response) {
        // A transport failure or a non-Ok result reports onTracksEmpty, and the entries already
        // read from cache are not passed on.
        if (!response.isSuccess()) {
            if (callback != null && callback.get() != null) {
                callback.get().onTracksEmpty();
            }
            return;
        }

        if (!Result.isOk(response.getBody().getResult())) {
            if (callback != null && callback.get() != null) {
                callback.get().onTracksEmpty();
            }
            return;
        }

        // An Ok response without tracks still ends in onTracksMap, carrying only the cached
        // entries, which may be an empty map.
        if (response.getBody().getTracks() != null && !response.getBody().getTracks().isEmpty()) {
            LinkedHashMap<Long, List<PointOfTrack>> result = response.getBody().getTracks();
            // A server entry replaces a cached one with the same id; cached tracks keep their
            // earlier place in iteration order, because a LinkedHashMap keeps the position of a
            // key that is put again.
            tracksMap.putAll(result);

            // Caches the points of every received track except the last one
            for (Map.Entry<Long, List<PointOfTrack>> entry : result.entrySet()) {
                Long trackId = entry.getKey();
                if (lastTrackId != null && !lastTrackId.equals(trackId)) {
                    List<PointOfTrack> points = entry.getValue();
                    Logger.log("Write tackId=%d %d points to cache", trackId, points.size());
                    // Overwrites any points stored for that id, so later calls read this copy
                    // instead of asking the server for that track.
                    ObjectStorage.writeObject(context, getTrackCachePrefix() + trackId, points);
                }
            }
        }

        // If the caller has been collected in the meantime, the merged points are dropped without
        // notice.
        if (callback != null && callback.get() != null) {
            callback.get().onTracksMap(tracksMap);
        }
    }

    private String getTrackCachePrefix() {
        // Example: RU gives track_id_ and EN gives track_id_EN_; a locale change after
        // construction keeps the old prefix, because languageCode is fixed in the constructor.
        if ("RU".equals(languageCode)) {
            return "track_id_";
        } else {
            return "track_id_" + languageCode + "_";
        }
    }

    private void setAlerts(List<Alert> alerts) {
        this.alerts = alerts;
    }

    private void setTasks(List<Task> tasks) {
        // Counts down from 8 once per valid task and floors at 0: 3 valid tasks leave 5, 10 valid
        // tasks give 0, and a null or empty list gives 8. The list itself is stored as given, even
        // when null.
        int tasksCount = 8;
        if (tasks != null && !tasks.isEmpty()) {
            for (Task task : tasks) {
                if (task.isValid()) {
                    tasksCount--;
                }
            }
        }
        undefinedTasksCount = tasksCount < 0 ? 0 : tasksCount;
        this.tasks = tasks;
        Logger.log("UndefinedTasksCount " + undefinedTasksCount);
    }

    /**
     * Puts the device in place of the cached copy with its id, or appends it, and persists the whole
     * list after each change. Devices with id 0 are never cached.
     */
    private void cacheDevice(Device device) {
        cacheDevice(devices, device);
    }

    /**
     * Takes the target list as a parameter so the device list handler can fill a new list before
     * swapping it in; a null device or an id of 0 leaves the list and SessionStore untouched.
     */
    private void cacheDevice(List<Device> devices, Device device) {
        if (device == null) {
            return;
        }

        if (device.getDeviceId() == 0) {
            return;
        }

        Logger.log("Save device to cache: " + device.toString());

        // replaceAll swaps each entry with this id for the new device, so within one batch a
        // repeated id leaves the later device in place of the earlier one.
        if (devices.stream().anyMatch(cached -> cached.getDeviceId().equals(device.getDeviceId()))) {
            devices.replaceAll(cached -> cached.getDeviceId().equals(device.getDeviceId()) ? device : cached);
        } else {
            devices.add(device);
        }
        preferences.saveDevices(devices);
        // Runs for both new and replaced devices, after the list has been saved.
        deviceStorage.migratePhone(device);
    }

    /**
     * Tokens are the keys, so a later registration with the same token replaces the earlier one; a
     * registration without a token is skipped, and the whole map is saved on each call.
     */
    private void cacheRegistration(Device device) {
        if (device == null || device.getDeviceToken() == null) {
            return;
        }

        Logger.log("Save registration to cache: " + device.toString());

        devicesByRegistration.put(device.getDeviceToken(), device);
        preferences.saveRegistrations(devicesByRegistration);
    }

    /**
     * Only positions that pass isValidGeoCoordinate reach memory and SessionStore; a rejected or
     * null position leaves the previous one for that device in place.
     */
    public void cacheGeo(Long deviceId, Geo newGeo) {
        if (deviceId == null || newGeo == null) {
            return;
        }

        if (!isValidGeoCoordinate(newGeo.getLatitude(), newGeo.getLongitude())) {
            return;
        }

        Logger.log("setCachedGeo geo=%s", newGeo);

        geoByDeviceId.put(deviceId, newGeo);
        preferences.addGeo(deviceId, newGeo);
    }

    /**
     * Rejects missing values and pairs whose latitude and longitude are equal and are either 0.0
     * or -259.35923. Example: (0.0, 0.0) is rejected, while (0.0, 10.0) and (55.7, 55.7) pass.
     */
    private boolean isValidGeoCoordinate(Double latitude, Double longitude) {
        if (latitude == null || longitude == null) {
            return false;
        }

        // The Double is unboxed here and compared exactly with the constant, so only that exact
        // value matches.
        if (latitude.equals(longitude) && latitude == -259.35923) {
            return false;
        }

        if (latitude.equals(longitude) && latitude == 0.0) {
            return false;
        }
        return true;
    }

    /**
     * Answers from memory only when SessionStore reports demo, demoMode was set by an earlier
     * device response and the list is non-empty; it then reports system.Ok, an empty message and
     * no registrations, without sending a request.
     */
    public void loadDevices(final DeviceListCallback callback) {
        // The WeakReference keeps a pending request from holding the caller alive; a collected
        // callback simply receives nothing. Most load and send methods below follow the same
        // pattern.
        final WeakReference<DeviceListCallback> weak = callback != null ? new WeakReference<>(callback) : null;

        // In demo mode the cached devices are returned
        if (preferences.isDemo() && demoMode && !devices.isEmpty()) {
            Logger.log("Returning devices from cache in demo mode");

            if (weak != null && weak.get() != null) {
                weak.get().onDevicesLoaded("system.Ok", "", devices, null);
            }
        } else {
            getApi().getDevices(response -> handleSyncDevicesResponse(weak, response));
        }
    }

    /**
     * A non-Ok result is recorded with CrashReporter and still reaches onDevicesLoaded with the
     * server's result, message and lists; only an Ok result touches the device and registration
     * caches, and a transport failure reports onDevicesEmpty.
     */
    private void handleSyncDevicesResponse(WeakReference<DeviceListCallback> weak, ApiResponse<GetDevicesResponse> response) {
        if (!response.isSuccess()) {
            if (weak != null && weak.get() != null) {
                weak.get().onDevicesEmpty();
            }
            return;
        }

        String result = response.getBody().getResult();
        String message = response.getBody().getMessage();
        List<Device> devices = response.getBody().getDevices();

        if (!Result.isOk(result)) {
            Exception ex = new IllegalArgumentException("Unexpected GetDevices result response " + result);
            CrashReporter.recordException(ex);
        }

        if (Result.isOk(result)) {
            // Like clearDevices, demoMode is reset and set again below only if the stored demo
            // flag is on. The received cars fill a list of their own that then replaces the old
            // one at once, so screens asking for the current car meanwhile never find none.
            List<Device> received = new CopyOnWriteArrayList<>();
            if (devices != null) {
                for (Device device : devices) {
                    cacheDevice(received, device);
                }
            }
            this.devices = received;
            demoMode = false;
            // Saves the final list once more; cacheDevice already saved it after each accepted
            // device, and this call also covers an Ok response without devices, which stores an
            // empty list.
            preferences.saveDevices(received);
            if (devices != null && !devices.isEmpty()) {
                if (preferences.isDemo()) {
                    demoMode = true;
                }

                // Selects the first received device if the saved one is not cached
                if (preferences.getDeviceId() == 0 || !isDeviceCached(preferences.getDeviceId())) {
                    String warnMessage = "Current saved deviceId was not found in cache. Select first of new received devices.";
                    Logger.log(warnMessage);
                    ignoreMessage(warnMessage);
                    // Runs after this.devices has been replaced, so notifyCurrentDeviceChanged
                    // finds the chosen device in the new list and listeners get it.
                    selectDevice(devices.get(0).getDeviceId());
                }
            }
        }

        List<Device> registrations = response.getBody().getRegistrations();

        if (Result.isOk(result)) {
            // Rebuilt from scratch on each Ok response, so a token that no longer appears vanishes
            // from memory and from SessionStore.
            clearRegistrations();

            if (registrations != null && !registrations.isEmpty()) {
                for (Device deviceRegistration : registrations) {
                    cacheRegistration(deviceRegistration);

                    // Only these two states are pushed to listeners, while every registration with
                    // a token is cached whatever its state.
                    if (deviceRegistration != null
                        && ("Failed".equals(deviceRegistration.getRegistrationState()) || "DeviceDeletedBySomeone".equals(deviceRegistration.getRegistrationState()))) {

                        notifyDeviceUpdated(deviceRegistration);
                    }
                }
            }
        }

        if (weak != null && weak.get() != null) {
            // The callback receives the server's lists as sent, not the filtered cache, so they
            // may hold devices with id 0, and either list may be null.
            weak.get().onDevicesLoaded(result, message, devices, registrations);
        }
    }

    private boolean isDeviceCached(long deviceId) {
        return findDeviceLocal(deviceId) != null;
    }

    /**
     * Sends the unregisterDevice request for the id; its result and state text go to onPairResult,
     * and a transport failure calls onDevicesEmpty. Nothing local changes.
     */
    public void requestDeviceState(long deviceId, final PairResultCallback callback) {
        final WeakReference<PairResultCallback> weak = callback != null ? new WeakReference<>(callback) : null;

        getApi().unregisterDevice(deviceId, response -> {
            if (response.isSuccess()) {
                String status = response.getBody().getResult();
                String message = response.getBody().getState();
                if (weak != null && weak.get() != null) {
                    weak.get().onPairResult(status, message);
                }
            } else {
                if (weak != null && weak.get() != null) {
                    weak.get().onDevicesEmpty();
                }
            }
        });
    }

    /**
     * Reflects the last task response handled by setTasks and is 0 before any arrives.
     */
    public int getUndefinedTasksCount() {
        return undefinedTasksCount;
    }

    public void loadAlerts(Integer from, Integer length, final AlertsCallback callback) {
        final WeakReference<AlertsCallback> weak = callback != null ? new WeakReference<>(callback) : null;

        getApi().getCustomNotifications(from, length, response -> handleAlertsResponse(weak, response));
    }

    /**
     * An Ok response stores the alerts as received, possibly null, for alerts, findAlert and
     * hasNoAlerts, yet hands the callback an empty list rather than null; a non-Ok result or a
     * transport failure calls onAlertsEmpty.
     */
    private void handleAlertsResponse(WeakReference<AlertsCallback> weak, ApiResponse<GetCustomNotificationsResponse> response) {
        if (!response.isSuccess()) {
            if (weak != null && weak.get() != null) {
                weak.get().onAlertsEmpty();
            }
            return;
        }

        String result = response.getBody().getResult();
        if (Result.isOk(result)) {
            List<Alert> newAlerts = response.getBody().getNotifyArray();
            setAlerts(newAlerts);
            if (newAlerts == null) {
                newAlerts = new ArrayList<>();
            }
            if (weak != null && weak.get() != null) {
                weak.get().onAlertsLoaded(newAlerts);
            }
        } else {
            if (weak != null && weak.get() != null) {
                weak.get().onAlertsEmpty();
            }
        }
    }

    /**
     * Pages by position, passing from and length to the server unchanged. An Ok response without
     * tracks gives an empty list, while a transport failure or a non-Ok result both call
     * onTrackListEmpty; the tracks are not stored here, see setTracksIfNotEmpty.
     */
    public void loadTracksPage(final TrackListCallback callback, Integer from, Integer length) {
        final WeakReference<TrackListCallback> weak = callback != null ? new WeakReference<>(callback) : null;

        getApi().getTracksByNumber(from, length, response -> {
            if (!response.isSuccess()) {
                if (weak != null && weak.get() != null) {
                    weak.get().onTrackListEmpty();
                }
                return;
            }

            String result = response.getBody().getResult();
            List<Track> tracks = new ArrayList<>();
            if (Result.isOk(result)) {
                if (response.getBody().getTracks() != null && !response.getBody().getTracks().isEmpty()) {
                    tracks = response.getBody().getTracks();
                }

                if (weak != null && weak.get() != null) {
                    weak.get().onTrackListLoaded(tracks);
                }
            } else {
                if (weak != null && weak.get() != null) {
                    weak.get().onTrackListEmpty();
                }
            }
        });
    }

    public void loadPointsOfTracks(final TracksMapCallback callback, final List<Long> tracks) {
        final WeakReference<TracksMapCallback> weak = callback != null ? new WeakReference<>(callback) : null;

        // Cache reads and the request setup run on the request executor rather than on the calling
        // thread.
        requestExecutor.execute(() -> loadPointsFromCache(tracks, weak));
    }

    public void setTracksIfNotEmpty(List<Track> tracks) {
        // Null or empty input keeps the previous list, so findTrack still answers from the last
        // non-empty one.
        if (tracks != null && !tracks.isEmpty()) {
            this.tracks = tracks;
        }
    }

    public Track findTrack(Long trackId) {
        // Linear search by id over the stored tracks; it returns null when no list was stored or
        // no id matches.
        if (trackId != null && tracks != null && !tracks.isEmpty()) {
            for (Track track : tracks) {
                if (track.getTrackId().equals(trackId)) {
                    return track;
                }
            }
        }
        return null;
    }

    public List<Alert> alerts() {
        return alerts;
    }

    public Alert findAlert(String alertId) {
        // Compares alertId with each alert's getAlert value; a null or empty id returns null
        // without searching.
        if (alertId != null && !alertId.isEmpty() && alerts != null && !alerts.isEmpty()) {
            for (Alert alert : alerts) {
                if (alertId.equals(alert.getAlert())) {
                    return alert;
                }
            }
        }
        return null;
    }

    public void loadNotifications(final NotificationsCallback callback) {
        final WeakReference<NotificationsCallback> weak = callback != null ? new WeakReference<>(callback) : null;

        getApi().getUserNotifications(response -> {
            if (!response.isSuccess()) {
                if (weak != null && weak.get() != null) {
                    weak.get().onNotificationsEmpty();
                }
                return;
            }

            String result = response.getBody().getResult();

            // Notifications arrive keyed by string in server order; an Ok response without a map
            // gives an empty map, and nothing is cached.
            if (Result.isOk(result)) {
                LinkedHashMap<String, Notification> notifications = response.getBody().getNotifications();
                if (notifications == null) {
                    notifications = new LinkedHashMap<>();
                }

                if (weak != null && weak.get() != null) {
                    weak.get().onNotificationsLoaded(notifications);
                }
            } else {
                if (weak != null && weak.get() != null) {
                    weak.get().onNotificationsEmpty();
                }
            }
        });
    }

    public void loadTracks(final TracksCallback callback, long from, long to) {
        final WeakReference<TracksCallback> weak = callback != null ? new WeakReference<>(callback) : null;

        // The timestamps are formatted by DateUtils before the request; results are reported like
        // loadTracksPage and are not stored.
        String fromDate = DateUtils.formatDateTime(from);
        String toDate = DateUtils.formatDateTime(to);

        getApi().getTracks(fromDate, toDate, response -> {
            if (!response.isSuccess()) {
                if (weak != null && weak.get() != null) {
                    weak.get().onTracksListEmpty();
                }
                return;
            }

            String result = response.getBody().getResult();
            List<Track> tracks = new ArrayList<>();
            if (Result.isOk(result)) {
                if (response.getBody().getTracks() != null && !response.getBody().getTracks().isEmpty()) {
                    tracks = response.getBody().getTracks();
                }

                if (weak != null && weak.get() != null) {
                    weak.get().onTracksLoaded(tracks);
                }
            } else {
                if (weak != null && weak.get() != null) {
                    weak.get().onTracksListEmpty();
                }
            }
        });
    }

    public void loadEventsPage(final EventsCallback callback, Integer from, Integer length) {
        final WeakReference<EventsCallback> weak = callback != null ? new WeakReference<>(callback) : null;

        // Paged like loadTracksPage: an Ok response without events gives an empty list, while a
        // non-Ok result or a transport failure calls onEventsEmpty.
        getApi().getEventsByNumber(from, length, response -> {
            if (!response.isSuccess()) {
                if (weak != null && weak.get() != null) {
                    weak.get().onEventsEmpty();
                }
                return;
            }

            String result = response.getBody().getResult();
            List<Event> events = new ArrayList<>();

            if (Result.isOk(result)) {
                if (response.getBody().getEvents() != null && !response.getBody().getEvents().isEmpty()) {
                    events = response.getBody().getEvents();
                }

                if (weak != null && weak.get() != null) {
                    weak.get().onEventsLoaded(events);
                }
            } else {
                if (weak != null && weak.get() != null) {
                    weak.get().onEventsEmpty();
                }
            }
        });
    }

    public void loadEventsByPeriod(final EventsCallback callback, long from, long to) {
        final WeakReference<EventsCallback> weak = callback != null ? new WeakReference<>(callback) : null;

        // Same reporting as loadEventsPage, but bounded by two timestamps that DateUtils formats
        // first.
        String fromDate = DateUtils.formatDateTime(from);
        String toDate = DateUtils.formatDateTime(to);

        getApi().getEventsByDates(fromDate, toDate, response -> {
            if (!response.isSuccess()) {
                if (weak != null && weak.get() != null) {
                    weak.get().onEventsEmpty();
                }
                return;
            }

            String result = response.getBody().getResult();
            List<Event> events = new ArrayList<>();

            if (Result.isOk(result)) {
                if (response.getBody().getEvents() != null && !response.getBody().getEvents().isEmpty()) {
                    events = response.getBody().getEvents();
                }

                if (weak != null && weak.get() != null) {
                    weak.get().onEventsLoaded(events);
                }
            } else {
                if (weak != null && weak.get() != null) {
                    weak.get().onEventsEmpty();
                }
            }
        });
    }

    public void loadTrackDateRange(Date before, final ValueCallback callback) {
        final WeakReference<ValueCallback> weak = callback != null ? new WeakReference<>(callback) : null;
        // The date goes through a Calendar so DateUtils.formatCalendar can format it; before must
        // not be null, because setTime reads it.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(before);
        String formatted = DateUtils.formatCalendar(calendar);

        getApi().setDateTime(formatted, response -> {
            if (response.isSuccess()) {
                // The raw result string is passed on without an Ok check; only a transport failure
                // calls onValueEmpty.
                String value = response.getBody().getResult();

                if (weak != null && weak.get() != null) {
                    weak.get().onValue(value);
                }
            } else {
                if (weak != null && weak.get() != null) {
                    weak.get().onValueEmpty();
                }
            }
        });
    }

    public void loadGeoFence(final BooleanCallback callback) {
        final WeakReference<BooleanCallback> weak = callback != null ? new WeakReference<>(callback) : null;

        // Reports the logsEnabled flag of an Ok response; a transport failure calls onCleared, and
        // an Ok transport with a non-Ok result calls neither method.
        getApi().getLogStatus(response -> {
            if (response.isSuccess()) {
                String result = response.getBody().getResult();

                if (Result.isOk(result)) {
                    if (weak != null && weak.get() != null) {
                        weak.get().onBoolean(response.getBody().getLogsEnabled());
                    }
                }
            } else {
                if (weak != null && weak.get() != null) {
                    weak.get().onCleared();
                }
            }
        });
    }

    public void loadLastTrackDate(final DateTimeCallback callback) {
        final WeakReference<DateTimeCallback> weak = callback != null ? new WeakReference<>(callback) : null;

        getApi().getDateTime(response -> {
            if (response.isSuccess()) {
                String result = response.getBody().getResult();

                if (Result.isOk(result)) {
                    if (weak != null && weak.get() != null) {
                        String wordValue = response.getBody().getDatetime();
                        String number = response.getBody().getDtFlag();
                        Date value = null;
                        // A date is parsed only when the datetime text is non-empty and the dt
                        // flag equals the empty string; otherwise onDateTime receives null. A
                        // non-Ok result calls no method.
                        if (wordValue != null && !wordValue.isEmpty() && "".equals(number)) {
                            value = DateUtils.parseDate(wordValue);
                        }
                        weak.get().onDateTime(value);
                    }
                }
            } else {
                if (weak != null && weak.get() != null) {
                    weak.get().onDateTimeError();
                }
            }
        });
    }

    public void sendCommandArgs(String command, Long requestId, final TextStatusCallback callback) {
        final WeakReference<TextStatusCallback> weak = callback != null ? new WeakReference<>(callback) : null;

        // Passes command and requestId to removeForeignDevice and hands the raw result text to
        // onStatusText without an Ok check; a transport failure calls onStatusEmpty.
        getApi().removeForeignDevice(command, requestId, response -> {
            if (response.isSuccess()) {
                String result = response.getBody().getResult();

                if (weak != null && weak.get() != null) {
                    weak.get().onStatusText(result);
                }
            } else {
                if (weak != null && weak.get() != null) {
                    weak.get().onStatusEmpty();
                }
            }
        });
    }

    public void sendPowerOff(Integer deviceId, ResponseCallback callback) {
        // Sends deleteTask for the id. Unlike most methods here the callback is held strongly
        // until the response, and handleSimpleResponse calls it without a null check, so it must
        // not be null.
        getApi().deleteTask(deviceId, response -> handleSimpleResponse(callback, response));
    }

    public void sendDeviceCommand(String command, Long deviceId, final ProgressCallback callback) {
        final WeakReference<ProgressCallback> weak = callback != null ? new WeakReference<>(callback) : null;

        // Sends command and id through registerDevice; the raw result, Ok or not, reaches
        // onProgressMessage, and a transport failure calls onDevicesEmpty.
        getApi().registerDevice(command, deviceId, response -> {
            if (response.isSuccess()) {
                String result = response.getBody().getResult();
                if (weak != null && weak.get() != null) {
                    weak.get().onProgressMessage(result);
                }
            } else {
                if (weak != null && weak.get() != null) {
                    weak.get().onDevicesEmpty();
                }
            }
        });
    }

    public void sendAlertSettings(List<Alert> alerts, final LoadCallback callback) {
        final WeakReference<LoadCallback> weak = callback != null ? new WeakReference<>(callback) : null;

        // Sends the full alert list through setCustomNotifications; the result string, Ok or not,
        // goes to onLoad, and the stored alert list is not changed.
        getApi().setCustomNotifications(alerts, response -> {
            if (response.isSuccess()) {
                String errorText = response.getBody().getResult();
                if (weak != null && weak.get() != null) {
                    weak.get().onLoad(errorText);
                }
            } else {
                if (weak != null && weak.get() != null) {
                    weak.get().onLoadEmpty();
                }
            }
        });
    }

    public void sendHeaterSettings(Integer deviceId, Boolean type, Boolean start, Boolean power, Boolean ignition, final ErrorMessageCallback callback) {
        final WeakReference<ErrorMessageCallback> weak = callback != null ? new WeakReference<>(callback) : null;

        getApi().provideRegistrationCode(deviceId, type, start, power, ignition, response -> {
            if (response.isSuccess()) {
                // On an Ok result the callback gets the response's registration code through
                // onErrorMessage; a non-Ok result and a transport failure both call onErrorEmpty.
                if (Result.isOk(response.getBody().getResult())) {
                    if (weak != null && weak.get() != null) {
                        String errorMessage = response.getBody().getRegistrationCode();
                        weak.get().onErrorMessage(errorMessage);
                    }
                } else {
                    if (weak != null && weak.get() != null) {
                        weak.get().onErrorEmpty();
                    }
                }
            } else {
                if (weak != null && weak.get() != null) {
                    weak.get().onErrorEmpty();
                }
            }
        });
    }

    public void sendSettings(String deviceName, Boolean deviceHeaterOn, Boolean externalPowerOn, Boolean alarm, final ErrorTextCallback callback) {
        final WeakReference<ErrorTextCallback> weak = callback != null ? new WeakReference<>(callback) : null;

        // The result text goes to onErrorText whatever its value; only a transport failure calls
        // onErrorEmpty.
        getApi().configureUserNotifications(deviceName, deviceHeaterOn, externalPowerOn, alarm, response -> {
            if (response.isSuccess()) {
                String errorText = response.getBody().getResult();
                if (weak != null && weak.get() != null) {
                    weak.get().onErrorText(errorText);
                }
            } else {
                if (weak != null && weak.get() != null) {
                    weak.get().onErrorEmpty();
                }
            }
        });
    }

    public void sendSimPersonalData(List<Long> deviceIds, SimPersonalData newData, final ActionsCallback callback) {
        final WeakReference<ActionsCallback> weak = callback != null ? new WeakReference<>(callback) : null;

        getApi().addPersonalData(deviceIds, newData, response -> {
            if (response.isSuccess()) {
                String result = response.getBody().getResult();
                // onActionDone is called only for an Ok result; a non-Ok result and a transport
                // failure both call onActionFailed.
                if (Result.isOk(result)) {
                    if (weak != null && weak.get() != null) {
                        weak.get().onActionDone();
                    }
                } else {
                    if (weak != null && weak.get() != null) {
                        weak.get().onActionFailed();
                    }
                }
            } else {
                if (weak != null && weak.get() != null) {
                    weak.get().onActionFailed();
                }
            }
        });
    }

    public void logout(String deviceToken, final StringCallback callback) {
        final WeakReference<StringCallback> weak = callback != null ? new WeakReference<>(callback) : null;

        // Sends hideDeviceRegistration for the token; the handler empties the registration cache
        // on any transport success.
        getApi().hideDeviceRegistration(deviceToken, response -> handleLogoutResponse(weak, response));
    }

    private void handleLogoutResponse(WeakReference<StringCallback> weak, ApiResponse<BaseResponse> response) {
        if (response.isSuccess()) {
            // Registrations are cleared before the result is read, so even a non-Ok result empties
            // the registration cache and its SessionStore copy; a transport failure leaves them
            // alone.
            clearRegistrations();
            String message = response.getBody().getResult();

            if (weak != null && weak.get() != null) {
                weak.get().onStringResult(message);
            }
        } else {
            if (weak != null && weak.get() != null) {
                weak.get().onDevicesEmpty();
            }
        }
    }

    public void updateUserProfile(String deviceToken, String lastName, String firstName, String middleName, String address,
                                  String comment, String phoneNumber, final TokenListener callback) {
        final WeakReference<TokenListener> weak = callback != null ? new WeakReference<>(callback) : null;

        // Sends the token and profile fields through registerFromBridge; on transport success the
        // result string goes to onToken.
        getApi().registerFromBridge(deviceToken, lastName, firstName, middleName, address, comment, phoneNumber, response -> {
            if (response.isSuccess()) {
                String result = response.getBody().getResult();
                if (weak != null && weak.get() != null) {
                    weak.get().onToken(result);
                }
            } else {
                if (weak != null && weak.get() != null) {
                    weak.get().onSuccess();
                }
            }
        });
    }

    public void loadUserOfDevices(final UserListCallback callback) {
        final WeakReference<UserListCallback> weak = callback != null ? new WeakReference<>(callback) : null;

        getApi().getUsersOfDevice(response -> {
            if (response.isSuccess()) {
                String result = response.getBody().getResult();

                // An Ok response hands over a non-null user list; a transport failure calls
                // onUsersEmpty, and an Ok transport with a non-Ok result calls neither method.
                if (Result.isOk(result)) {
                    List<UserOfDevice> users = response.getBody().getProfiles();

                    if (users == null) {
                        users = new ArrayList<>();
                    }

                    if (weak != null && weak.get() != null) {
                        weak.get().onUsersLoaded(users);
                    }
                }
            } else {
                if (weak != null && weak.get() != null) {
                    weak.get().onUsersEmpty();
                }
            }
        });
    }

    public void loadDeviceSimData(final AccountDataCallback callback) {
        final WeakReference<AccountDataCallback> weak = callback != null ? new WeakReference<>(callback) : null;

        getApi().getAccountPersonalDataState(response -> {
            if (response.isSuccess()) {
                String result = response.getBody().getResult();

                if (Result.isOk(result)) {

                    if (weak != null && weak.get() != null) {
                        // The SIM data per device is passed as received and may be null; a non-Ok
                        // result and a transport failure both call onAccountDataError.
                        List<DeviceSimData> simData = response.getBody().getDevices();
                        weak.get().onAccountDataLoaded(simData);
                    }
                } else {
                    if (weak != null && weak.get() != null) {
                        weak.get().onAccountDataError();
                    }
                }
            } else {
                if (weak != null && weak.get() != null) {
                    weak.get().onAccountDataError();
                }
            }
        });
    }

    public void loadSimData(final SimPersonalCallback callback) {
        final WeakReference<SimPersonalCallback> weak = callback != null ? new WeakReference<>(callback) : null;

        getApi().getAccountLatestPersonalData(response -> {
            if (response.isSuccess()) {
                String result = response.getBody().getResult();

                if (Result.isOk(result)) {
                    if (weak != null && weak.get() != null) {
                        // The device ids and the latest personal data are passed together and
                        // either may be null.
                        List<Long> deviceIds = response.getBody().getDevices();
                        SimPersonalData data = response.getBody().getPersonalData();
                        weak.get().onSimPersonalData(deviceIds, data);
                    }
                } else {
                    if (weak != null && weak.get() != null) {
                        weak.get().onSimPersonalEmpty();
                    }
                }
            } else {
                if (weak != null && weak.get() != null) {
                    weak.get().onSimPersonalEmpty();
                }
            }
        });
    }

    public void loadDeviceById(long deviceId, final DeviceCallback callback) {
        final WeakReference<DeviceCallback> weak = callback != null ? new WeakReference<>(callback) : null;

        // Fetches the full device list and picks the one with this id; unlike loadDevices it
        // merges each device into the existing cache instead of replacing it, and it never changes
        // the selection.
        getApi().getDevices(response -> handleDeviceSelectResponse(deviceId, weak, response));
    }

    private void handleDeviceSelectResponse(long deviceId, WeakReference<DeviceCallback> weak, ApiResponse<GetDevicesResponse> response) {
        // A transport failure calls no method; onDevice gets null when the id is not in the
        // response.
        if (response.isSuccess()) {
            Device selectedDevice = null;
            List<Device> devices = response.getBody().getDevices();
            if (devices != null && !devices.isEmpty()) {
                for (Device device : devices) {
                    cacheDevice(device);
                    // The Long id is unboxed for the comparison; if two entries share the id, the
                    // later one is reported.
                    if (device.getDeviceId() == deviceId) {
                        selectedDevice = device;
                    }
                }
            }

            if (weak != null && weak.get() != null) {
                weak.get().onDevice(selectedDevice);
            }
        }
    }

    public void loadCurrentDevice(final DeviceCallback callback) {
        WeakReference<DeviceCallback> weak = null;
        if (callback != null) {
            weak = new WeakReference<>(callback);
        }

        // Answers from the cache without a request when the saved id is found there; otherwise the
        // handler caches the server's list, repairs the selection and reports.
        Device device = findDeviceLocal(preferences.getDeviceId());
        if (device != null) {
            if (weak != null && weak.get() != null) {
                weak.get().onDevice(device);
            }
        } else {
            // A final copy is needed because weak is assigned after its declaration, and a lambda
            // can only capture effectively final variables.
            final WeakReference<DeviceCallback> fWeak = weak;
            getApi().getDevices(response -> handleDevicesResponse(fWeak, response));
        }
    }

    private void handleDevicesResponse(WeakReference<DeviceCallback> weak, ApiResponse<GetDevicesResponse> response) {
        // Merges received devices into the cache rather than replacing it, so devices the server
        // no longer lists stay cached. A transport failure calls no method, and a missing or empty
        // list reports null.
        if (response.isSuccess()) {
            Device selectedDevice = null;
            List<Device> devices = response.getBody().getDevices();
            if (devices != null && !devices.isEmpty()) {
                for (Device device : devices) {
                    cacheDevice(device);

                    // Unlike the device list handler, this one never resets demoMode; it can only
                    // turn it on.
                    if (preferences.isDemo()) {
                        demoMode = true;
                    }
                }

                // Runs once, after all received devices have been cached. A missing saved id is
                // replaced by the first received device.
                if (preferences.getDeviceId() == 0 || !isDeviceCached(preferences.getDeviceId())) {
                    String warnMessage = "Current saved deviceId was not found in cache. Select first of new received devices.";
                    Logger.log(warnMessage);
                    ignoreMessage(warnMessage);
                    selectDevice(devices.get(0).getDeviceId());
                }

                // Reads the saved id again after a possible selectDevice, so a missing old id
                // reports the first received device. Example: saved id 0 and received ids [12, 15]
                // select and report 12.
                for (Device device : devices) {
                    if (device.getDeviceId().longValue() == preferences.getDeviceId()) {
                        selectedDevice = device;
                    }
                }
            }

            if (weak != null && weak.get() != null) {
                weak.get().onDevice(selectedDevice);
            }
        }
    }

    public void loadTaskByCommand(final int command, final TaskCallback callback) {
        final WeakReference<TaskCallback> weak = callback != null ? new WeakReference<>(callback) : null;

        // Refreshes the whole task list, which updates tasks and undefinedTasksCount, then reports
        // the first task whose number equals command.
        getApi().getTasks(response -> handleTaskResponse(command, weak, response));
    }

    private void handleTaskResponse(int command, WeakReference<TaskCallback> weak, ApiResponse<GetTasksResponse> response) {
        if (!response.isSuccess()) {
            if (weak != null && weak.get() != null) {
                weak.get().onTaskEmpty();
            }
            return;
        }

        String result = response.getBody().getResult();
        if (Result.isOk(result)) {
            List<Task> newTasks = response.getBody().getTasks();
            setTasks(newTasks);
            if (newTasks != null && !newTasks.isEmpty()) {
                for (Task task : newTasks) {
                    Integer taskCommand = task.getNumber();
                    // Tasks without a number never match; when none matches, onTaskEmpty follows
                    // the loop.
                    if (taskCommand != null && taskCommand == command) {
                        if (weak != null && weak.get() != null) {
                            weak.get().onTask(task);
                        }
                        return;
                    }
                }
            }
            if (weak != null && weak.get() != null) {
                weak.get().onTaskEmpty();
            }
        } else {
            if (weak != null && weak.get() != null) {
                weak.get().onTaskEmpty();
            }
        }
    }

    public void loadTasks(final TasksCallback callback) {
        final WeakReference<TasksCallback> weak = callback != null ? new WeakReference<>(callback) : null;

        getApi().getTasks(response -> handleTasksResponse(weak, response));
    }

    private void handleTasksResponse(WeakReference<TasksCallback> weak, ApiResponse<GetTasksResponse> response) {
        if (!response.isSuccess()) {
            if (weak != null && weak.get() != null) {
                weak.get().onTasksEmpty();
            }
            return;
        }

        String result = response.getBody().getResult();

        // Seven lists in the fixed order onTasksLoaded expects; each one may stay empty.
        List<Task> autolaunchTasks = new ArrayList<>();
        List<Task> preheaterTasks = new ArrayList<>();
        List<Task> heaterTasks = new ArrayList<>();
        List<Task> fanTasks = new ArrayList<>();
        List<Task> balanceTasks = new ArrayList<>();
        List<Task> addChannelTasks1 = new ArrayList<>();
        List<Task> addChannelTasks2 = new ArrayList<>();

        if (Result.isOk(result)) {
            List<Task> tasks = response.getBody().getTasks();
            setTasks(tasks);

            if (tasks != null && !tasks.isEmpty()) {
                for (Task task : tasks) {
                    // Invalid tasks and tasks whose action matches none of the seven names are
                    // dropped; the names differ, so a task lands in at most one list.
                    if (task.isValid()) {
                        String taskAction = task.getAction();
                        if ("StartAutolaunch".equals(taskAction)) {
                            autolaunchTasks.add(task);
                        }
                        if ("StartPreheater".equals(taskAction)) {
                            preheaterTasks.add(task);
                        }
                        if ("StartHeater".equals(taskAction)) {
                            heaterTasks.add(task);
                        }
                        if ("StartFan".equals(taskAction)) {
                            fanTasks.add(task);
                        }
                        if ("GetBalance".equals(taskAction)) {
                            balanceTasks.add(task);
                        }
                        if ("StartFirstAddChannel".equals(taskAction)) {
                            addChannelTasks1.add(task);
                        }
                        if ("StartSecondAddChannel".equals(taskAction)) {
                            addChannelTasks2.add(task);
                        }
                    }
                }
            }

            if (weak != null && weak.get() != null) {
                weak.get().onTasksLoaded(autolaunchTasks, preheaterTasks, heaterTasks, fanTasks, balanceTasks, addChannelTasks1, addChannelTasks2);
            }
        } else {
            if (weak != null && weak.get() != null) {
                weak.get().onTasksEmpty();
            }
        }
    }

    public void loadTaskState(String taskAction, String taskType, final TaskActionCallback callback) {
        final WeakReference<TaskActionCallback> weak = callback != null ? new WeakReference<>(callback) : null;

        // Finds the first task with both the given action and type and reports its enabled flag;
        // without a match it reports false and null. taskAction and taskType must not be null,
        // because equals is called on them.
        getApi().getTasks(response -> handleTaskStateResponse(taskAction, taskType, weak, response));
    }

    private void handleTaskStateResponse(String taskAction, String taskType, WeakReference<TaskActionCallback> weak, ApiResponse<GetTasksResponse> response) {
        if (!response.isSuccess()) {
            if (weak != null && weak.get() != null) {
                weak.get().onTaskActionEmpty();
            }
            return;
        }

        String result = response.getBody().getResult();
        if (Result.isOk(result)) {
            List<Task> tasks = response.getBody().getTasks();
            setTasks(tasks);

            boolean enabled = false;
            Task selectedTask = null;
            // A null task list is iterated as empty, so the result is false with no task.
            for (Task task : tasks != null ? tasks : Collections.<Task>emptyList()) {
                if (taskAction.equals(task.getAction()) && taskType.equals(task.getType())) {
                    selectedTask = task;
                    // getEnabled is unboxed into a boolean here.
                    enabled = task.getEnabled();
                    break;
                }
            }
            if (weak != null && weak.get() != null) {
                weak.get().onTaskAction(enabled, selectedTask);
            }
        } else {
            if (weak != null && weak.get() != null) {
                weak.get().onTaskActionEmpty();
            }
        }
    }

    public Task findTaskByCommand(Integer command) {
        // Searches only the tasks stored by the last task response, without a request; null, zero
        // and negative commands return null.
        if (command != null && command > 0 && tasks != null) {
            for (Task task : tasks) {
                if (command.equals(task.getNumber())) {
                    return task;
                }
            }
        }
        return null;
    }

    public void addTask(Task task, final MessageCallback callback) {
        final WeakReference<MessageCallback> weak = callback != null ? new WeakReference<>(callback) : null;

        // The handler reports Ok through onMessageEmpty and anything else through onMessage with
        // text.
        getApi().addTask(task, response -> handleCommandResultResponse(weak, response));
    }

    public void updateTask(Task task, final StatusCallback callback) {
        final WeakReference<StatusCallback> weak = callback != null ? new WeakReference<>(callback) : null;

        // Reported through StatusCallback: onStatusEmpty for Ok, onStatus with text for an error
        // or a transport failure.
        getApi().updateTask(task, response -> handleCommandResponse(weak, response));
    }

    public void cacheState(GetStateResponse state) {
        if (state == null) {
            return;
        }

        if (state.getDeviceId() == 0) {
            return;
        }

        // Keeps only the newest state per device id; a second state for the same id replaces the
        // first without changing its insertion position.
        statesByDeviceId.put(state.getDeviceId(), state);
    }

    public void removeState(long deviceId) {
        // Does nothing when no state is stored for the id.
        if (statesByDeviceId.containsKey(deviceId)) {
            statesByDeviceId.remove(deviceId);
        }
    }

    public GetStateResponse getState(long deviceId) {
        return statesByDeviceId.get(deviceId);
    }

    /**
     * Returns the cached state of the current device
     */
    public GetStateResponse currentState() {
        return getState(preferences.getDeviceId());
    }

    public Long currentDeviceId() {
        // Returns the saved id without checking that the device is cached; currentDevice returns
        // null in that case.
        return preferences.getDeviceId();
    }

    public Device currentDevice() {
        return findDeviceLocal(preferences.getDeviceId());
    }

    public void registerDeviceWithCode(NewDevice newDevice, String activationCode, final TripleResultCallback callback) {
        final WeakReference<TripleResultCallback> weak = callback != null ? new WeakReference<>(callback) : null;

        // Result, message and device token are passed to onTripleResult; nothing is cached here,
        // so the new device shows up only after a later device list load.
        getApi().registerByCode(newDevice, activationCode, response -> {
            if (response.isSuccess()) {
                String result = response.getBody().getResult();
                String message = response.getBody().getMessage();
                String permission = response.getBody().getDeviceToken();

                if (weak != null && weak.get() != null) {
                    weak.get().onTripleResult(result, message, permission);
                }
            } else {
                if (weak != null && weak.get() != null) {
                    weak.get().onDevicesEmpty();
                }
            }
        });
    }

    public void registerDeviceBySms(NewDevice newDevice, final TripleResultCallback callback) {
        final WeakReference<TripleResultCallback> weak = callback != null ? new WeakReference<>(callback) : null;

        // Same reporting as registerDeviceWithCode, sent through registerByUid and without an
        // activation code.
        getApi().registerByUid(newDevice, response -> {
            if (response.isSuccess()) {
                String result = response.getBody().getResult();
                String message = response.getBody().getMessage();
                String permission = response.getBody().getDeviceToken();

                if (weak != null && weak.get() != null) {
                    weak.get().onTripleResult(result, message, permission);
                }
            } else {
                if (weak != null && weak.get() != null) {
                    weak.get().onDevicesEmpty();
                }
            }
        });
    }

    public void sendDeviceSettings(String deviceToken, Long deviceId, Integer slusingDelayStart, Boolean securityMode,
                                   Boolean temperatureSensorOn, Boolean oilSensorOn, Boolean immobilizerOn, final PhoneLoadCallback callback) {
        final WeakReference<PhoneLoadCallback> weak = callback != null ? new WeakReference<>(callback) : null;

        // All values are passed unchanged; the raw result goes to onPhoneLoaded, and no local
        // field changes.
        getApi().modifyForeignDevice(deviceToken, deviceId, slusingDelayStart, securityMode, temperatureSensorOn, oilSensorOn, immobilizerOn, response -> {
            if (response.isSuccess()) {
                String result = response.getBody().getResult();

                if (weak != null && weak.get() != null) {
                    weak.get().onPhoneLoaded(result);
                }
            } else {
                if (weak != null && weak.get() != null) {
                    weak.get().onPhoneEmpty();
                }
            }
        });
    }

    public void clearDevices() {
        // A fresh list replaces the old one, so callers already holding it keep their copy; the
        // saved device id and the cached positions are left as they are.
        devices = new CopyOnWriteArrayList<>();
        demoMode = false;
        preferences.saveDevices(devices);
    }

    public void clearRegistrations() {
        // A fresh map replaces the old one, and the empty map is saved at once.
        devicesByRegistration = new ConcurrentHashMap<>();
        preferences.saveRegistrations(devicesByRegistration);
    }

    public List<Device> devices() {
        // Returns the live list, not a copy; because it is a CopyOnWriteArrayList, iteration never
        // fails while handlers add to it, but a later reload swaps in a different list.
        return devices;
    }

    /**
     * Returns the cached device registrations
     */
    public List<Device> cachedDevicesList() {
        // Copies the values so callers cannot change the map; order follows the ConcurrentHashMap,
        // not insertion.
        return new ArrayList<>(devicesByRegistration.values());
    }

    public int deviceCount() {
        return devices == null || devices.isEmpty() ? 0 : devices.size();
    }

    public Device findDeviceLocal(long deviceId) {
        return findDeviceById(deviceId);
    }

    private Device findDeviceById(long deviceId) {
        // Iterates a snapshot of the list and returns the first device with this id, or null when
        // there is none.
        for (Device deviceType : devices) {
            if (deviceType.getDeviceId().equals(deviceId)) {
                return deviceType;
            }
        }
        return null;
    }

    public boolean hasNoAlerts() {
        return alerts == null || alerts.isEmpty();
    }

    /**
     * Returns the cached geo position of the current device if it is valid
     */
    public Geo cachedGeo() {
        // Looks up the currently saved id and validates again, since positions read from
        // SessionStore at construction never went through cacheGeo.
        Geo geo = geoByDeviceId.get(preferences.getDeviceId());

        if (geo != null && isValidGeoCoordinate(geo.getLatitude(), geo.getLongitude())) {
            return geo;
        } else {
            return null;
        }
    }

    public void selectDevice(long newDeviceId) {
        // Reselecting the saved id does nothing; otherwise the id is saved before listeners run,
        // so currentDevice inside a listener already returns the new device.
        if (newDeviceId == preferences.getDeviceId()) {
            return;
        }

        preferences.setDeviceId(newDeviceId);
        notifyCurrentDeviceChanged();
    }

    /**
     * Sets SMS mode (the flag SessionStore.isSmsEnabled reads). Listeners hear about it only when
     * the stored value actually changes.
     */
    public void updateDemoFlag(boolean demoFlag) {
        if (preferences.isSmsEnabled() != demoFlag) {
            preferences.setSms(demoFlag);
            notifyDemoModeChanged(demoFlag);
        }
    }

    public void setPowerState(Boolean powerState, final ValueCallback callback) {
        final WeakReference<ValueCallback> weak = callback != null ? new WeakReference<>(callback) : null;

        // Sends the flag through configureTrackLogging and returns the raw result to onValue
        // without an Ok check; a transport failure calls onValueEmpty.
        getApi().configureTrackLogging(powerState, response -> {
            if (response.isSuccess()) {
                String value = response.getBody().getResult();

                if (weak != null && weak.get() != null) {
                    weak.get().onValue(value);
                }
            } else {
                if (weak != null && weak.get() != null) {
                    weak.get().onValueEmpty();
                }
            }
        });
    }

    public void registerDevice(NewDevice newDevice, final LoginListener callback) {
        final WeakReference<LoginListener> weak = callback != null ? new WeakReference<>(callback) : null;

        // Sends the device through configureProfile; the response message is handed to onResult as
        // the device token.
        getApi().configureProfile(newDevice, response -> {
            if (response.isSuccess()) {
                String result = response.getBody().getResult();
                String deviceToken = response.getBody().getMessage();

                if (weak != null && weak.get() != null) {
                    weak.get().onResult(result, deviceToken);
                }
            } else {
                if (weak != null && weak.get() != null) {
                    weak.get().onDevicesEmpty();
                }
            }
        });
    }

    public List<PointOfTrack> pointsForTrack(Long trackId) {
        // Returns null for a null id, before setPointsByTrackId has stored a map, or when the id
        // is absent.
        if (trackId != null && pointsByTrackId != null && !pointsByTrackId.isEmpty()) {
            return pointsByTrackId.get(trackId);
        } else {
            return null;
        }
    }

    public void setPointsByTrackId(LinkedHashMap<Long, List<PointOfTrack>> pointsByTrackId) {
        // Ignores null or empty maps and keeps the given map itself, not a copy, so later changes
        // by the caller show through.
        if (pointsByTrackId != null && !pointsByTrackId.isEmpty()) {
            this.pointsByTrackId = pointsByTrackId;
        }
    }

    private void notifyCurrentDeviceChanged() {
        // Does nothing when the saved id has no cached device, so listeners are never handed null.
        Device device = currentDevice();
        ArrayList<DeviceListener> localListeners = listeners;

        if (localListeners != null && device != null) {
            // The size is read once before the loop, so a listener added during notification is
            // not called this time.
            int size = localListeners.size();

            for (int i = 0; i < size; i++) {
                localListeners.get(i).onCurrentDeviceChanged(device);
            }
        }
    }

    /**
     * The parameter carries the new flag value from updateDemoFlag, not whether anything changed.
     */
    private void notifyDemoModeChanged(boolean hasChanged) {
        ArrayList<DeviceListener> localListeners = this.listeners;

        if (localListeners != null) {
            int size = localListeners.size();

            for (int i = 0; i < size; i++) {
                localListeners.get(i).onDemoModeChanged(hasChanged);
            }
        }
    }

    /**
     * Called per registration in the Failed or DeviceDeletedBySomeone state, with the registration
     * itself.
     */
    private void notifyDeviceUpdated(Device deviceOrRegistration) {
        ArrayList<DeviceListener> localListeners = this.listeners;

        if (localListeners != null) {
            int size = localListeners.size();

            for (int i = 0; i < size; i++) {
                localListeners.get(i).onDeviceUpdated(deviceOrRegistration);
            }
        }
    }

    public void addListener(DeviceListener listener) {
        // Uses equals to skip a listener already present, so registering twice still gives one
        // call per event.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(DeviceListener listener) {
        if (listeners != null) {
            // Removes only the first equal entry; an unknown listener is ignored.
            int index = listeners.indexOf(listener);
            if (index >= 0) {
                listeners.remove(index);
            }
        }
    }

    /**
     * Handles a simple Ok/Error response
     *
     * @param  callback  callback with onResponse() or onResponseEmpty().
     * @param  response  response with payload of BaseResponse
     */
    private void handleSimpleResponse(ResponseCallback callback, ApiResponse<BaseResponse> response) {
        if (response.isSuccess()) {
            String result = response.getBody().getResult();

            // Ok is reported through onResponseEmpty and an error result through onResponse with
            // the server's text; a transport failure also goes to onResponse, with the localized
            // default message.
            if (Result.isOk(result)) {
                callback.onResponseEmpty();
            } else {
                callback.onResponse(result);
            }
        } else {
            callback.onResponse(getDefaultErrorMessage());
        }
    }

    /**
     * Handles an Ok/Error response and passes the result status on error
     *
     * @param  weak      callback with onDone() and onMessage() methods.
     * @param  response  response with payload of BaseResponse
     */
    private void handleCommandResultResponse(WeakReference<MessageCallback> weak, ApiResponse<BaseResponse> response) {
        if (response.isSuccess()) {
            String result = response.getBody().getResult();

            if (Result.isOk(result)) {
                if (weak != null && weak.get() != null) {
                    weak.get().onMessageEmpty();
                }
            } else {
                if (weak != null && weak.get() != null) {
                    weak.get().onMessage(result);
                }
            }
        } else {
            if (weak != null && weak.get() != null) {
                // A transport failure becomes the localized default message, so callers can show
                // it like a server error.
                weak.get().onMessage(getDefaultErrorMessage());
            }
        }
    }

    /**
     * Same mapping as handleCommandResultResponse but through StatusCallback: Ok gives
     * onStatusEmpty, otherwise onStatus with the server text or the default message.
     */
    private void handleCommandResponse(WeakReference<StatusCallback> weak, ApiResponse<BaseResponse> response) {
        if (response.isSuccess()) {
            String result = response.getBody().getResult();

            if (Result.isOk(result)) {
                if (weak != null && weak.get() != null) {
                    weak.get().onStatusEmpty();
                }
            } else {
                if (weak != null && weak.get() != null) {
                    weak.get().onStatus(result);
                }
            }
        } else {
            if (weak != null && weak.get() != null) {
                weak.get().onStatus(getDefaultErrorMessage());
            }
        }
    }


    private String getDefaultErrorMessage() {
        // Reads the localized request_error string through the Application context given to the
        // constructor.
        return context.getString(R.string.request_error);
    }

    /**
     * Returns the API instance to make requests with
     *
     * @return the backup url instance in demo mode, the main one otherwise
     */
    private Telematics getApi() {
        // Checked on every request, so a change of the demo flag in SessionStore applies to the
        // next call without rebuilding either client.
        if (preferences.isDemo()) {
            return telematicsApiBackup;
        }
        return telematicsApi;
    }

    /**
     * Registers a device by manual SMS
     *
     * @param         newDevice          device to register
     * @param         callback           callback with onDetails() method that gets
     *                              result, message, device token, the phone to text and the SMS text.
     *                              {@see DetailsCallback}
     */
    public void registerNewDevice(NewDevice newDevice, final DetailsCallback callback) {
        final WeakReference<DetailsCallback> weak = callback != null ? new WeakReference<>(callback) : null;

        // The NewDevice goes to the handler as well, because the handler stores its phone and
        // code.
        getApi().registerManualSms(newDevice, response -> handleRegistrationSmsResponse(newDevice, weak, response));
    }

    /**
     * The access code, under the device phone, is stored on any transport success, before the result is
     * checked, so it is kept even for a non-Ok result.
     */
    private void handleRegistrationSmsResponse(NewDevice newDevice, final WeakReference<DetailsCallback> weak, ApiResponse<RegistrationDeviceManualSmsResponse> response) {
        if (response.isSuccess()) {
            String devicePhone = newDevice.getPhone();
            String accessCode = newDevice.getCode();
            deviceStorage.putPhoneByNumber(devicePhone, accessCode);

            String result = response.getBody().getResult();
            String message = response.getBody().getMessage();
            String deviceToken = response.getBody().getDeviceToken();
            String phoneNumber = response.getBody().getPhoneNumber();
            String smsBody = response.getBody().getProposedSmsBody();

            if (weak != null && weak.get() != null) {
                weak.get().onDetails(result, message, deviceToken, phoneNumber, smsBody);
            }
        } else {
            if (weak != null && weak.get() != null) {
                weak.get().onDevicesEmpty();
            }
        }
    }

    /**
     * Loads the user profiles
     *
     * @param      callback           callback with onUserProfilesLoaded() method.
     *                              {@see UserProfilesCallback}
     */
    public void loadUserProfiles(final UserProfilesCallback callback) {
        final WeakReference<UserProfilesCallback> weak = callback != null ? new WeakReference<>(callback) : null;

        getApi().getUserProfiles(response -> handleUserProfilesResponse(weak, response));
    }

    /**
     * Analytics get the result of every transport success, Ok or not, after the callback; a
     * transport failure reports onUserProfilesError with null and sends nothing to analytics.
     */
    private void handleUserProfilesResponse(WeakReference<UserProfilesCallback> weak, ApiResponse<GetUserProfilesResponse> response) {
        if (response.isSuccess()) {
            String result = response.getBody().getResult();

            if (Result.isOk(result)) {
                GetUserProfilesResponse body = response.getBody();

                if (weak != null && weak.get() != null) {
                    // Three fixed phone and profile pairs are passed in order, and any of them may
                    // be null.
                    weak.get().onUserProfilesLoaded(
                        body.getUser1Phone(),
                        body.getUser1Profile(),
                        body.getUser2Phone(),
                        body.getUser2Profile(),
                        body.getUser3Phone(),
                        body.getUser3Profile()
                    );
                }
            } else {
                if (weak != null && weak.get() != null) {
                    weak.get().onUserProfilesError(result);
                }
            }

            if (analyticsTracker != null) {
                Logger.log("Track result of GetUserProfiles %s", result);
                analyticsTracker.onResult("TrackRequestResult", "GetUserProfiles", result);
            }
        } else {
            if (weak != null && weak.get() != null) {
                weak.get().onUserProfilesError(null);
            }
        }
    }

}
