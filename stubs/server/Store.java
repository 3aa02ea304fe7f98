/*
 * Stand-in for the app's servers, which cannot be had here (see Main): the in-memory state that the
 * auth service, the telematics REST API and the hub share. Accounts, sessions, devices with their
 * state, events, tasks, users, notification settings, personal data and images live here and nowhere else;
 * every handler works on it under the store's lock.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

final class Store {

    static final class Profile {
        final String id = UUID.randomUUID().toString();
        String login, password, code, restoreCode, loginCode, pendingLogin;
        boolean confirmed;
        /** PersonalData, under its wire keys. */
        final JsonObject data = new JsonObject();
        final Map<String, String> pushTokens = new HashMap<>();
        /** The account's device registrations, as GetDevices lists them. */
        final JsonArray registrations = new JsonArray();
        /** The last AddPersonalData: {devices, personal_data}. */
        JsonObject personalData;
    }

    static final class Session {
        final String id = UUID.randomUUID().toString();
        final Profile profile;
        final long created, expires;

        Session(Profile profile, boolean forever) {
            this.profile = profile;
            created = System.currentTimeMillis();
            expires = created + (forever ? 100L * 365 : 30L) * 24 * 3600 * 1000;
        }
    }

    static final class Device {
        final long id;
        String owner, pin, puk;
        /** Device fields under their wire keys (name, color, phone, serial_no, device_token, ...). */
        final JsonObject info = new JsonObject();
        /** DeviceState, under its wire keys. */
        final JsonObject state = new JsonObject();
        /** Other accounts with access: lk id -> {permissions, access_time_begin, access_time_limit}. */
        final Map<String, JsonObject> users = new LinkedHashMap<>();
        /** Per account: type -> {type, sms, push, email}. */
        final Map<String, JsonObject> notifications = new HashMap<>();
        final JsonArray events = new JsonArray(), tasks = new JsonArray(), tracks = new JsonArray(), alerts = new JsonArray();
        /** Track id -> its points. */
        final JsonObject points = new JsonObject();
        boolean logsEnabled = true;
        long clockOffset;
        /** GetDateTime's DT_flag: empty while the clock holds a date the app can read. */
        String clockFlag = "";
        int updated;
        /** The position of the cell an LBS car is in, as it last reported it. */
        JsonObject cell;

        Device(long id) {
            this.id = id;
        }
    }

    /** A code that ProvideRegistrationCode hands out to share a device. */
    static final class Share {
        final Device device;
        final JsonObject permissions;
        final Integer hours;
        final long expires = System.currentTimeMillis() + 24L * 3600 * 1000;

        Share(Device device, JsonObject permissions, Integer hours) {
            this.device = device;
            this.permissions = permissions;
            this.hours = hours;
        }
    }

    /** A telematics answer other than system.Ok: result is the code, the message says why. */
    static final class Refusal extends RuntimeException {
        final String result;

        Refusal(String result, String message) {
            super(message);
            this.result = result;
        }
    }

    static final String[] PERMISSIONS = {"Configuration", "Control", "TracksAndEvents", "UserAccessControl"};
    private static final SecureRandom random = new SecureRandom();

    final Map<String, Profile> profiles = new HashMap<>(), byLogin = new HashMap<>();
    final Map<String, Session> sessions = new HashMap<>();
    final Map<Long, Device> devices = new LinkedHashMap<>();
    final Map<String, Share> shares = new HashMap<>();
    /** The images sent (a car's photo, an avatar), by image_id, as Main serves them. */
    final Map<String, byte[]> images = new ConcurrentHashMap<>();
    /** What the servers print, kept so that a test can read the codes they send. */
    final List<String> log = new CopyOnWriteArrayList<>();
    Profile demo;
    private long nextDeviceId = 1;
    private int updates;

    void log(String line) {
        log.add(line);
        System.out.println("[stand-in] " + line);
    }

    static String now(long offset) {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(new Date(System.currentTimeMillis() + offset));
    }

    static String digits(int n) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < n; i++) s.append(random.nextInt(10));
        return s.toString();
    }

    Profile newProfile(String login) {
        Profile p = new Profile();
        p.data.addProperty("profile_id", p.id);
        profiles.put(p.id, p);
        if (login != null) setLogin(p, login);
        return p;
    }

    void setLogin(Profile p, String login) {
        if (p.login != null) byLogin.remove(p.login);
        p.login = login;
        byLogin.put(login, p);
        boolean email = login.contains("@");
        p.data.addProperty(email ? "email" : "mobile", login);
        p.data.addProperty(email ? "email_exist" : "mobile_exist", true);
        p.data.addProperty("title", login);
    }

    /** The live session's profile, or null. */
    Profile profileOf(String sessionId) {
        Session s = sessionId == null ? null : sessions.get(sessionId);
        return s == null || s.expires < System.currentTimeMillis() ? null : s.profile;
    }

    static String text(JsonObject request, String key) {
        return request.has(key) && !request.get(key).isJsonNull() ? request.get(key).getAsString() : null;
    }

    /** The account of a telematics request, from its session_id and lk_id. */
    Profile account(JsonObject request) {
        Profile p = profileOf(text(request, "session_id"));
        if (p == null) throw new Refusal("session_id.WrongSessionId", "Session invalid or expired");
        String lk = text(request, "lk_id");
        if (lk != null && !lk.equals(p.id)) throw new Refusal("system.NotAuthorized", "The session is another account's");
        return p;
    }

    /** The request's device, when the account holds the permission on it (null: any access). */
    Device device(Profile p, JsonObject request, String permission) {
        String id = text(request, "device_id");
        Device d = id == null ? null : devices.get(Long.parseLong(id));
        JsonObject access = d == null ? null : access(d, p);
        if (access == null) throw new Refusal("device_id.NotFound", "No such device on this account");
        if (permission != null && !(access.has(permission) && !access.get(permission).isJsonNull() && access.get(permission).getAsBoolean())) {
            throw new Refusal("system.NotAuthorized", "No " + permission + " permission on this device");
        }
        return d;
    }

    /** The account's access to the device: its permissions, or null when it has none. */
    JsonObject access(Device d, Profile p) {
        if (p.id.equals(d.owner)) {
            JsonObject all = new JsonObject();
            for (String name : PERMISSIONS) all.addProperty(name, true);
            return all;
        }
        JsonObject user = d.users.get(p.id);
        if (user == null) return null;
        if (user.has("until") && user.get("until").getAsLong() < System.currentTimeMillis()) return null;
        return user.getAsJsonObject("permissions");
    }

    List<Device> devicesOf(Profile p) {
        List<Device> list = new ArrayList<>();
        for (Device d : devices.values()) if (access(d, p) != null) list.add(d);
        return list;
    }

    Device newDevice(Profile owner, JsonObject initialState) {
        Device d = new Device(nextDeviceId++);
        d.owner = owner.id;
        for (String key : initialState.keySet()) d.state.add(key, initialState.get(key).deepCopy());
        Hub.settingsAlerts(d.alerts);
        devices.put(d.id, d);
        return d;
    }

    /** Keeps an image sent as Base64 (or as a data: URL of it); gives its image_id. */
    String addImage(String sent) {
        String id = UUID.randomUUID().toString();
        images.put(id, Base64.getMimeDecoder().decode(sent.substring(sent.indexOf(',') + 1)));
        return id;
    }

    Device find(String key, String value) {
        if (value == null) return null;
        for (Device d : devices.values()) {
            if (d.info.has(key) && value.equals(d.info.get(key).getAsString())) return d;
        }
        return null;
    }

    /** Marks the device changed, for GetDevicesPage. */
    void touch(Device d) {
        d.updated = ++updates;
    }

    void addEvent(Device d, String type, String text) {
        JsonObject e = new JsonObject();
        e.addProperty("event_id", d.events.size() + 1);
        e.addProperty("event_group", "Commands");
        e.addProperty("event_type", type);
        e.addProperty("event_date_time", now(d.clockOffset));
        e.addProperty("text", text);
        JsonObject geo = d.state.getAsJsonObject("geo");
        if (geo != null) {
            e.add("lat", geo.get("lat"));
            e.add("lon", geo.get("lon"));
        }
        e.addProperty("is_important", false);
        d.events.add(e);
    }

    /** AddTask, ModifyTask and DeleteTask, on the REST API and on the hub alike. */
    boolean changeTask(Device d, String method, JsonObject request) {
        JsonObject task = request.has("task") && request.get("task").isJsonObject() ? request.getAsJsonObject("task") : null;
        Integer number = task != null && task.has("number") && !task.get("number").isJsonNull() ? (Integer) task.get("number").getAsInt()
                : request.has("number") && !request.get("number").isJsonNull() ? request.get("number").getAsInt() : null;
        int index = -1, max = 0;
        for (int i = 0; i < d.tasks.size(); i++) {
            int n = d.tasks.get(i).getAsJsonObject().get("number").getAsInt();
            if (number != null && n == number) index = i;
            max = Math.max(max, n);
        }
        switch (method) {
            case "AddTask":
                if (task == null || index >= 0) return false;
                task = task.deepCopy();
                if (number == null || number == 0) task.addProperty("number", max + 1);
                d.tasks.add(started(task));
                return true;
            case "ModifyTask":
                if (task == null || index < 0) return false;
                d.tasks.set(index, started(task.deepCopy()));
                return true;
            default:
                if (index < 0) return false;
                d.tasks.remove(index);
                return true;
        }
    }

    /** A timer task that the device takes starts counting: the time left to its start is its whole period. */
    private static JsonObject started(JsonObject task) {
        if ("Timer".equals(text(task, "type")) && task.has("timer_period")) task.add("timer_period_start", task.get("timer_period"));
        return task;
    }

    /** Stores a trip of the car: the track (km by great circle), its points, and their events. */
    /** A reported point with text is an event of the car; the point gets the event's keys. */
    void addReportedEvent(Device d, JsonObject point) {
        if (text(point, "text") == null) return;
        point.addProperty("event_id", d.events.size() + 1);
        point.addProperty("event_group", "Track");
        if (!point.has("event_type")) point.addProperty("event_type", "TrackEvent");
        point.add("event_date_time", point.get("time"));
        JsonObject event = new JsonObject();
        for (String key : new String[]{"event_id", "event_group", "event_type", "event_date_time", "text", "lat", "lon"}) event.add(key, point.get(key));
        event.addProperty("is_important", point.has("is_important") && point.get("is_important").getAsBoolean());
        d.events.add(event);
    }

    void addTrack(Device d, JsonArray reported) {
        long id = d.tracks.size() + 1;
        JsonArray points = new JsonArray();
        double km = 0;
        for (int i = 0; i < reported.size(); i++) {
            JsonObject point = reported.get(i).getAsJsonObject().deepCopy();
            if (i > 0) km += distance(reported.get(i - 1).getAsJsonObject(), point);
            addReportedEvent(d, point);
            points.add(point);
        }
        JsonObject track = new JsonObject();
        track.addProperty("track_id", id);
        track.addProperty("interval_type", "Track");
        track.add("start_date_time", points.get(0).getAsJsonObject().get("time"));
        track.add("stop_date_time", points.get(points.size() - 1).getAsJsonObject().get("time"));
        track.addProperty("distance", km);
        // A reported trip has ended: it is not the car's current one.
        track.addProperty("is_last", false);
        d.tracks.add(track);
        d.points.add(String.valueOf(id), points);
    }

    private static double distance(JsonObject a, JsonObject b) {
        double lat1 = Math.toRadians(a.get("lat").getAsDouble()), lat2 = Math.toRadians(b.get("lat").getAsDouble());
        double dLon = Math.toRadians(b.get("lon").getAsDouble() - a.get("lon").getAsDouble());
        double h = Math.pow(Math.sin((lat2 - lat1) / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLon / 2), 2);
        return 2 * 6371 * Math.asin(Math.sqrt(h));
    }
}
