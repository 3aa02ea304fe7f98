/*
 * Stand-in for the app's telematics REST API and its demo copy, which cannot be had here (see
 * Main). Each method is POST <base>/<Method> with the JSON body of the request class of that name
 * (ru.dranovik.tecapi.api.request.telematics); the answer holds the fields of its response class,
 * with "result" "system.Ok" or an error code and "message", worked out from the Store.
 * Error codes: session_id.WrongSessionId, system.NotAuthorized (another account's session, or a
 * permission missing), device_id.NotFound, registration.WrongCode, registration.DeviceAlreadyRegistered,
 * registration.WrongRegistrationCode, registration.RegistrationCodeTimedOut, from_lk_id.NotFound,
 * task.NotFound. An unknown method is HTTP 404.
 * A registration with a wrong access code puts the car in system_mode "GsmLockMode" (pushed on the hub);
 * RegistrationDevice with the right code (the GSM-code re-registration) takes it out ("Normal").
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.UUID;

final class TelematicsRest implements HttpHandler {

    private static final class UnknownMethod extends RuntimeException {
    }

    private final Store store;
    private final Hub hub;

    TelematicsRest(Store store, Hub hub) {
        this.store = store;
        this.hub = hub;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String method = path.substring(path.lastIndexOf('/') + 1);
        JsonObject request;
        try {
            request = new Gson().fromJson(Main.body(exchange), JsonObject.class);
        } catch (RuntimeException e) {
            request = null;
        }
        if (request == null) {
            Main.send(exchange, 400, "text/plain", "The body is not a JSON object");
            return;
        }
        JsonObject answer = new JsonObject();
        String text;
        synchronized (store) {
            try {
                call(method, request, answer);
                answer.addProperty("result", "system.Ok");
                answer.addProperty("message", "");
            } catch (Store.Refusal r) {
                answer = new JsonObject();
                answer.addProperty("result", r.result);
                answer.addProperty("message", r.getMessage());
            } catch (UnknownMethod e) {
                answer = null;
            }
            text = answer == null ? null : answer.toString();
        }
        if (text == null) {
            Main.send(exchange, 404, "text/plain", "No method " + method);
        } else {
            Main.send(exchange, 200, "application/json", text);
        }
    }

    private static int number(JsonObject request, String key, int otherwise) {
        String value = Store.text(request, key);
        return value == null ? otherwise : Integer.parseInt(value);
    }

    /** The part of a list from skip on, at most take items. */
    private static JsonArray page(JsonArray list, int skip, int take) {
        JsonArray page = new JsonArray();
        for (int i = Math.max(skip, 0); i < list.size() && page.size() < take; i++) page.add(list.get(i));
        return page;
    }

    /** The items whose date key lies in [search_date_begin, search_date_end]; the dates sort as text. */
    private static JsonArray between(JsonArray list, String key, JsonObject request) {
        String begin = Store.text(request, "search_date_begin"), end = Store.text(request, "search_date_end");
        JsonArray found = new JsonArray();
        for (JsonElement e : list) {
            String date = e.getAsJsonObject().get(key).getAsString();
            if ((begin == null || date.compareTo(begin) >= 0) && (end == null || date.compareTo(end) <= 0)) found.add(e);
        }
        return found;
    }

    private static JsonArray newestFirst(JsonArray list) {
        JsonArray reversed = new JsonArray();
        for (int i = list.size() - 1; i >= 0; i--) reversed.add(list.get(i));
        return reversed;
    }

    private JsonObject deviceJson(Store.Device d, Store.Profile p) {
        JsonObject j = d.info.deepCopy();
        j.addProperty("device_id", d.id);
        j.add("state", d.state.deepCopy());
        j.add("permissions", store.access(d, p).deepCopy());
        j.addProperty("shared", !p.id.equals(d.owner));
        JsonObject user = d.users.get(p.id);
        if (user != null) {
            j.add("access_time_begin", user.get("access_time_begin"));
            j.add("access_time_limit", user.get("access_time_limit"));
            // The name a user gave the car when joining it is the car's name for that user.
            copy(user, j, "name");
        }
        j.add("possible_functions", Hub.functions());
        // A car that reports GPS positions has its trips recorded.
        if ("All".equals(Store.text(d.info, "tracks_mode"))) {
            j.getAsJsonArray("possible_functions").add("ShowTracks");
            j.getAsJsonArray("possible_functions").add("GPSSource");
        }
        // The car is watched by the telematics service, which can tell when it loses connection.
        j.addProperty("telematics_mode", true);
        j.addProperty("unread_alarm_events_count", 0);
        return j;
    }

    /** Copies the named request fields that were sent into the target. */
    private static void copy(JsonObject request, JsonObject target, String... keys) {
        for (String key : keys) {
            if (request.has(key) && !request.get(key).isJsonNull()) target.add(key, request.get(key).deepCopy());
        }
    }

    private void setPhoto(Store.Device d, JsonObject request) {
        if (Store.text(request, "photo") != null) d.info.addProperty("image_id", store.addImage(Store.text(request, "photo")));
    }

    private JsonObject user(JsonObject request, Store.Share share) {
        JsonObject user = new JsonObject();
        user.add("permissions", share != null ? share.permissions : request.get("permissions"));
        Integer hours = share != null ? share.hours : Integer.valueOf(number(request, "access_time_limit_hours", 0));
        user.addProperty("access_time_begin", Store.now(0));
        if (hours != null && hours > 0) {
            user.addProperty("access_time_limit", Store.now(hours * 3600_000L));
            user.addProperty("until", System.currentTimeMillis() + hours * 3600_000L);
        }
        return user;
    }

    /** The device_token of a registration that the device confirms at once. */
    private String register(Store.Profile p, JsonObject request, Store.Device d, String key, String value) {
        String code = Store.text(request, "code");
        if (d != null) {
            if (d.pin != null && code != null && !d.pin.equals(code)) {
                // The car locks its GSM control after a wrong access code, until it is registered again with the right one.
                d.state.addProperty("system_mode", "GsmLockMode");
                hub.changed(d);
                throw new Store.Refusal("registration.WrongCode", "Wrong device code");
            }
            if (!p.id.equals(d.owner)) {
                if (!(request.has("force") && request.get("force").getAsBoolean())) {
                    throw new Store.Refusal("registration.DeviceAlreadyRegistered", "The device is another account's");
                }
                d.users.remove(p.id);
                d.owner = p.id;
            }
        } else {
            d = store.newDevice(p, Hub.initialState());
            d.info.addProperty(key, value);
        }
        if (code != null) d.pin = code;
        d.state.addProperty("is_default_access_code", d.pin == null);
        copy(request, d.info, "name", "phone", "color");
        setPhoto(d, request);
        String token = Store.text(request, "device_token") != null ? Store.text(request, "device_token") : UUID.randomUUID().toString();
        d.info.addProperty("device_token", token);
        return registered(p, d, token, "Success");
    }

    private String registered(Store.Profile p, Store.Device d, String token, String state) {
        store.touch(d);
        JsonObject registration = d.info.deepCopy();
        registration.addProperty("device_id", d.id);
        registration.addProperty("device_token", token);
        registration.addProperty("registration_state", state);
        registration.addProperty("registration_time", Store.now(0));
        p.registrations.add(registration);
        hub.registration(p, registration);
        return token;
    }

    private void call(String method, JsonObject request, JsonObject answer) {
        if ("CarReport".equals(method)) {
            carReport(request);
            return;
        }
        Store.Profile p = store.account(request);
        switch (method) {
            case "GetDevices":
            case "GetDevicesPage": {
                int from = "GetDevices".equals(method) ? 0 : number(request, "updated_from", 0);
                JsonArray devices = new JsonArray();
                for (Store.Device d : store.devicesOf(p)) if (d.updated > from) devices.add(deviceJson(d, p));
                answer.add("devices", devices);
                // A registration that succeeded is a device now; only pending and failed ones stay listed.
                JsonArray registrations = new JsonArray();
                for (JsonElement r : p.registrations) {
                    if (!"Success".equals(Store.text(r.getAsJsonObject(), "registration_state"))) registrations.add(r.deepCopy());
                }
                answer.add("registrations", registrations);
                return;
            }
            case "GetAccountPersonalDataState": {
                JsonArray devices = new JsonArray();
                for (Store.Device d : store.devicesOf(p)) {
                    JsonObject sim = new JsonObject();
                    sim.addProperty("device_id", d.id);
                    sim.add("serial", d.info.get("serial_no"));
                    sim.add("phone_1", d.info.get("phone"));
                    sim.add("icc_1", d.state.get("icc_1"));
                    sim.add("icc_2", d.state.get("icc_2"));
                    sim.addProperty("is_owner", p.id.equals(d.owner));
                    sim.addProperty("personal_data_required", false);
                    sim.addProperty("personal_data_entered", p.personalData != null
                            && p.personalData.getAsJsonArray("devices").contains(new JsonPrimitive(d.id)));
                    devices.add(sim);
                }
                answer.add("devices", devices);
                return;
            }
            case "GetAccountLatestPersonalData":
                if (p.personalData != null) copy(p.personalData, answer, "devices", "personal_data");
                return;
            case "AddPersonalData":
                p.personalData = new JsonObject();
                p.personalData.add("devices", request.has("devices") ? request.get("devices").deepCopy() : new JsonArray());
                copy(request, p.personalData, "personal_data");
                return;
            case "RegistrationDeviceByUid":
                answer.addProperty("device_token", register(p, request, store.find("serial_no", Store.text(request, "uid")), "serial_no", Store.text(request, "uid")));
                return;
            case "RegistrationDeviceFromBridge":
                register(p, request, store.find("serial_no", Store.text(request, "serial_no")), "serial_no", Store.text(request, "serial_no"));
                return;
            case "RegistrationDeviceManualSms": {
                String phone = Store.text(request, "phone");
                String token = register(p, request, store.find("phone", phone), "phone", phone);
                answer.addProperty("device_token", token);
                answer.addProperty("proposed_sms_body", "REG " + token);
                answer.addProperty("phone_number", phone);
                return;
            }
            case "RegistrationDevice": {
                String id = Store.text(request, "device_id");
                Store.Device d = id == null ? null : store.devices.get(Long.parseLong(id));
                if (d == null) throw new Store.Refusal("device_id.NotFound", "No such device");
                answer.addProperty("device_token", register(p, request, d, null, null));
                if ("GsmLockMode".equals(Store.text(d.state, "system_mode"))) {
                    d.state.addProperty("system_mode", "Normal");
                    hub.changed(d);
                }
                return;
            }
            case "RegistrationDeviceByCode": {
                Store.Share share = store.shares.get(Store.text(request, "registration_code"));
                if (share == null || !store.devices.containsValue(share.device)) {
                    throw new Store.Refusal("registration.WrongRegistrationCode", "No such registration code");
                }
                store.shares.remove(Store.text(request, "registration_code"));
                if (share.expires < System.currentTimeMillis()) {
                    throw new Store.Refusal("registration.RegistrationCodeTimedOut", "The registration code has expired");
                }
                JsonObject user = user(request, share);
                copy(request, user, "name");
                share.device.users.put(p.id, user);
                answer.addProperty("device_token", registered(p, share.device, UUID.randomUUID().toString(), "Success"));
                return;
            }
            case "HideDeviceRegistration": {
                String token = Store.text(request, "device_token");
                for (int i = p.registrations.size() - 1; i >= 0; i--) {
                    if (token != null && token.equals(Store.text(p.registrations.get(i).getAsJsonObject(), "device_token"))) p.registrations.remove(i);
                }
                return;
            }
            default:
                device(method, request, answer, p);
        }
    }

    private void device(String method, JsonObject request, JsonObject answer, Store.Profile p) {
        Store.Device d;
        switch (method) {
            case "UnregisterDevice":
                d = store.device(p, request, null);
                if (p.id.equals(d.owner)) {
                    store.devices.remove(d.id);
                    for (String lk : d.users.keySet()) {
                        Store.Profile user = store.profiles.get(lk);
                        if (user != null) registered(user, d, Store.text(d.info, "device_token"), "DeviceDeletedBySomeone");
                    }
                } else {
                    d.users.remove(p.id);
                }
                answer.addProperty("state", "Unregistered");
                return;
            case "ConfigureProfile":
                d = store.device(p, request, "Configuration");
                copy(request, d.info, "phone", "color", "custom_fields");
                copy(request, p.id.equals(d.owner) ? d.info : d.users.get(p.id), "name");
                setPhoto(d, request);
                store.touch(d);
                return;
            case "ProvideRegistrationCode": {
                d = store.device(p, request, "UserAccessControl");
                String code;
                do code = Store.digits(6); while (store.shares.containsKey(code));
                JsonElement hours = request.get("access_time_limit_hours");
                store.shares.put(code, new Store.Share(d, request.getAsJsonObject("permissions"),
                        hours == null || hours.isJsonNull() ? null : hours.getAsInt()));
                answer.addProperty("registration_code", code);
                return;
            }
            case "GetUsersOfDevice": {
                d = store.device(p, request, "UserAccessControl");
                JsonArray profiles = new JsonArray();
                for (String lk : d.users.keySet()) {
                    Store.Profile user = store.profiles.get(lk);
                    JsonObject entry = d.users.get(lk).deepCopy();
                    entry.remove("until");
                    entry.addProperty("id", lk);
                    JsonObject profile = new JsonObject();
                    profile.addProperty("profile_id", lk);
                    if (user != null) copy(user.data, profile, "title", "image_id");
                    if (user != null) copy(user.data, entry, "title");
                    entry.add("profile", profile);
                    profiles.add(entry);
                }
                answer.add("profiles", profiles);
                return;
            }
            case "ModifyForeignDevice":
            case "RemoveForeignDevice": {
                d = store.device(p, request, "UserAccessControl");
                String lk = Store.text(request, "from_lk_id");
                if (lk == null || !d.users.containsKey(lk)) throw new Store.Refusal("from_lk_id.NotFound", "The account has no access");
                if ("RemoveForeignDevice".equals(method)) {
                    d.users.remove(lk);
                } else {
                    JsonObject user = user(request, null);
                    copy(d.users.get(lk), user, "name");
                    // A change that sends no hours keeps the user's time limit; 0 is unlimited.
                    if (!request.has("access_time_limit_hours")) copy(d.users.get(lk), user, "access_time_begin", "access_time_limit", "until");
                    d.users.put(lk, user);
                }
                store.touch(d);
                return;
            }
            case "GetUserNotifications":
                d = store.device(p, request, null);
                answer.add("notifications", d.notifications.getOrDefault(p.id, new JsonObject()).deepCopy());
                return;
            case "ConfigureUserNotifications": {
                d = store.device(p, request, null);
                JsonObject notification = new JsonObject();
                copy(request, notification, "type", "sms", "push", "email");
                d.notifications.computeIfAbsent(p.id, k -> new JsonObject()).add(Store.text(request, "type"), notification);
                return;
            }
            case "GetCustomNotifications": {
                d = store.device(p, request, null);
                int size = number(request, "page_size", Integer.MAX_VALUE);
                answer.add("notify_array", page(d.alerts, (number(request, "page", 1) - 1) * size, size));
                return;
            }
            case "SetCustomNotifications":
                d = store.device(p, request, "Configuration");
                // Each alert sent takes the place of the one of its name.
                if (request.has("alerts") && request.get("alerts").isJsonArray()) {
                    for (JsonElement alert : request.getAsJsonArray("alerts")) {
                        int i = 0;
                        while (i < d.alerts.size() && !d.alerts.get(i).getAsJsonObject().get("alert").equals(alert.getAsJsonObject().get("alert"))) i++;
                        if (i < d.alerts.size()) d.alerts.set(i, alert.deepCopy()); else d.alerts.add(alert.deepCopy());
                    }
                }
                return;
            case "GetDateTime":
                d = store.device(p, request, null);
                answer.addProperty("datetime", Store.now(d.clockOffset));
                answer.addProperty("DT_flag", d.clockFlag);
                return;
            case "SetDateTime":
                d = store.device(p, request, "Configuration");
                try {
                    d.clockOffset = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).parse(Store.text(request, "datetime")).getTime()
                            - System.currentTimeMillis();
                } catch (ParseException | NullPointerException e) {
                    throw new Store.Refusal("datetime.WrongFormat", "The date is not yyyy-MM-ddTHH:mm:ss");
                }
                return;
            case "GetLogStatus":
                answer.addProperty("logs_enabled", store.device(p, request, null).logsEnabled);
                return;
            case "ConfigureTrackLogging":
                d = store.device(p, request, "Configuration");
                d.logsEnabled = Boolean.parseBoolean(Store.text(request, "logs_enabled"));
                return;
            case "GetEventsByDates":
                d = store.device(p, request, "TracksAndEvents");
                answer.add("events", newestFirst(between(d.events, "event_date_time", request)));
                answer.addProperty("unread_alarm_events_count", 0);
                return;
            case "GetEventsByNumber":
                d = store.device(p, request, "TracksAndEvents");
                answer.add("events", page(newestFirst(d.events), number(request, "number_from", 0), number(request, "count", Integer.MAX_VALUE)));
                answer.addProperty("unread_alarm_events_count", 0);
                return;
            case "GetTracks":
                d = store.device(p, request, "TracksAndEvents");
                answer.add("tracks", newestFirst(between(d.tracks, "start_date_time", request)));
                return;
            case "GetTracksByNumber":
                d = store.device(p, request, "TracksAndEvents");
                answer.add("tracks", page(newestFirst(d.tracks), number(request, "skip", 0), number(request, "take", Integer.MAX_VALUE)));
                return;
            case "GetPointsOfTracks": {
                d = store.device(p, request, "TracksAndEvents");
                JsonObject tracks = new JsonObject();
                if (request.has("track_ids") && request.get("track_ids").isJsonArray()) {
                    for (JsonElement id : request.getAsJsonArray("track_ids")) {
                        JsonElement points = d.points.get(id.getAsString());
                        tracks.add(id.getAsString(), points == null ? new JsonArray() : points.deepCopy());
                    }
                }
                answer.add("tracks", tracks);
                return;
            }
            case "GetTasks":
                answer.add("task_array", store.device(p, request, null).tasks.deepCopy());
                return;
            case "AddTask":
            case "ModifyTask":
            case "DeleteTask":
                d = store.device(p, request, "Configuration");
                if (!store.changeTask(d, method, request)) {
                    throw new Store.Refusal("task.NotFound", "No such task, or one of that number exists");
                }
                hub.taskChanged(d, method);
                return;
            case "GetUserProfiles":
                d = store.device(p, request, null);
                for (int i = 1; i <= 3; i++) copy(d.state, answer, "user" + i + "_phone", "user" + i + "_profile");
                return;
            default:
                throw new UnknownMethod();
        }
    }

    /**
     * What the car itself sends (not the app): {device_token, coordinates_source (GPS, LBSAuto or
     * LBSManual; GPS when left out), points: [{time, lat, lon, speed, text, event_type, is_important}]}. A GPS
     * car's last point is its position; two points or more are a trip, stored with its points, and
     * a point with text is an event of it. An LBS car's points are the cell it is in, told only on
     * UpdateLbs, and those with text are its events; it has no trips. The new state is pushed on the hub.
     */
    private void carReport(JsonObject request) {
        Store.Device d = store.find("device_token", Store.text(request, "device_token"));
        if (d == null) throw new Store.Refusal("device_id.NotFound", "No device has this token");
        String source = Store.text(request, "coordinates_source") != null ? Store.text(request, "coordinates_source") : "GPS";
        JsonArray points = request.has("points") ? request.getAsJsonArray("points") : new JsonArray();
        d.state.addProperty("coordinates_source", source);
        JsonObject geo = new JsonObject();
        if (points.size() > 0 && "GPS".equals(source)) {
            JsonObject last = points.get(points.size() - 1).getAsJsonObject();
            geo.add("lat", last.get("lat"));
            geo.add("lon", last.get("lon"));
            geo.addProperty("gps_state", "Actual");
            d.info.addProperty("tracks_mode", "All");
        } else if (points.size() > 0) {
            d.cell = points.get(points.size() - 1).getAsJsonObject().deepCopy();
            for (JsonElement point : points) store.addReportedEvent(d, point.getAsJsonObject().deepCopy());
        }
        d.state.add("geo", geo);
        if (points.size() > 1 && "GPS".equals(source)) store.addTrack(d, points);
        hub.changed(d);
    }
}
