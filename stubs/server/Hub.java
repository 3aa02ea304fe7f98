/*
 * Stand-in for the app's SignalR hub, which cannot be had here (see Main): a server that commands
 * devices. Its wire protocol is a plain long-poll over HTTP that the SignalR client stand-in in
 * stubs/microsoft/aspnet/signalr/client follows; the base is <signalr base URL>/signalr, as the
 * classic client appends "/signalr" to its URL:
 *   POST <base>/start?hub=<hub>            -> {"ConnectionId":"<id>"}
 *   POST <base>/send?connectionId=<id>     body {"I":"<call id>","H":"<hub>","M":"<method>","A":[args]}
 *                                          -> {"I":"<call id>","R":<result>} or {"I":"<call id>","E":"<error>"}
 *   GET  <base>/poll?connectionId=<id>[&timeout=<ms>]
 *                                          -> {"M":[{"H":"<hub>","M":"Event","A":["<event JSON as text>"]},...]},
 *                                             after waiting up to 20 s (or timeout) for the first push; "M" is
 *                                             empty when none came
 *   POST <base>/abort?connectionId=<id>    -> 204, the connection ends
 *   POST <base>/report?device_id=<id>      body {state keys}: the car (no car here) reports its readings
 *                                          (doors, engine, temperatures, voltage, balance, GSM level, geo; the
 *                                          faults its engine unit holds, as ecu_errors, which CheckControlRequestErrors
 *                                          reads into obdii_errors and CheckControlErase clears); they go into its
 *                                          state, which is pushed; its PUK, as "puk", is kept apart, for ValetOn and
 *                                          ValetOff -> 204
 * An unknown connection id is 404. Any hub name is taken.
 * Methods: Connect(session_id, long[]) -> null binds the connection to the session's account (logged
 * as "hub: connected <lk id>") and
 * pushes the state of each of its devices (E "session_id.WrongSessionId" when the session is not
 * live). CheckSession(request) -> true or false. Every other method is a command named after its
 * request class, with the request's JSON as its one argument; it answers BaseResponse {result,
 * message} (a refusal as in TelematicsRest, and Control permission is needed); on system.Ok the
 * command is applied to the device's state and pushed, as "Event" to every connection of an
 * account that sees the device, as {"device_id","command_state":{"command","text"}}, then
 * {"device_id","device_state":{...}}, then {"device_id","command_completion":{"command","result"}}
 * with result "completed", or "param_error" when the device could not carry it out (GuardOn with a
 * door, the trunk or the hood open; ValetOn or ValetOff with another PUK than the one the car
 * reported; AddTask or ModifyTask of a periodic timer without its period; the command_state text
 * then says why instead). A device
 * registration pushes {"lk_id","registration":{Device}} to its account.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

final class Hub implements HttpHandler {

    /**
     * Commands that switch one state key: on command, off command, key, on value, off value, and
     * the event type when it is not the command's name. The off values make a new device's state.
     */
    private static final String[] SWITCHES = {
            "GuardOn GuardOff guard SafeGuardOn SafeGuardOff",
            "AlarmOn AlarmOff alarm On Off Alarm",
            "AutolaunchOn AutolaunchOff autolaunch EnabledStarted EnabledStopped Autolaunch",
            "HeaterOn HeaterOff heater EnabledStarted EnabledStopped Heater",
            "PreHeatOn PreHeatOff heater EnabledStarted EnabledStopped Heater",
            "FanOn FanOff fan EnabledStarted EnabledStopped Fan",
            "GsmBlockOn GsmBlockOff gsm_block OnWithEngineLocked Off",
            "ParkingSearchOn ParkingSearchOff parking_search On Off",
            "SeasonalComfortOn SeasonalComfortOff seasonal_comfort On Off Seat",
            "VideoRecorderOn VideoRecorderOff dvr On Off VideoRecorder",
            "AllSensorsTillGuardOn AllSensorsTillGuardOff all_sensors On Off",
            "ValetOn ValetOff valet On Off ValetChange",
            "TrunkOpen TrunkClose trunk Open Closed",
            "AutoCheckErrorOn AutoCheckErrorOff auto_check_errors On Off",
    };

    /**
     * Settings commands: the request keys that go to state keys of other names. Keys not named
     * here keep their names; ConfigureSensors puts its sensor's name before each key.
     */
    private static final String[] SETTINGS = {
            "ConfigureAutolaunch time=autolaunch_stop_time_setting temperature=autolaunch_stop_temp_setting condition=autolaunch_stop_condition",
            "ConfigureAutolaunchStartConditions temperature=autolaunch_start_temp_setting voltage=autolaunch_start_voltage_setting",
            "ConfigureAutolaunchStartTemperature temperature=autolaunch_start_temp_setting",
            "ConfigureHeater condition=heater_stop_condition temperature=heater_stop_temp_setting time=heater_stop_time_setting",
            "ConfigurePreHeater temperature=preheat_stop_temp_setting time=preheat_stop_time_setting delay=preheat_engine_delay_setting",
            "ConfigureFan time=fan_stop_settings_minutes",
            "ConfigureRoaming critical_voice=roaming_critical_voice critical_sms=roaming_critical_sms info_voice=roaming_info_voice"
                    + " info_sms=roaming_info_sms internet=roaming_internet internet_sim2=roaming_internet_sim2",
            "ConfigureNotificationsUser1 user_phone=user1_phone user_profile=user1_profile",
            "ConfigureNotificationsUser2 user_phone=user2_phone user_profile=user2_profile",
            "ConfigureNotificationsUser3 user_phone=user3_phone user_profile=user3_profile",
            "ConfigureLimits fuel_tank_size_setting=fueltank_size", "ConfigureSeasonalComfort", "ConfigureSensors", "ChangeSimSettings",
    };

    private static final Map<String, String[]> switches = new HashMap<>();
    private static final Map<String, Map<String, String>> settings = new HashMap<>();

    static {
        for (String row : SWITCHES) {
            String[] w = row.split(" ");
            String type = w.length > 5 ? w[5] : null;
            switches.put(w[0], new String[]{w[2], w[3], type != null ? type : w[0]});
            switches.put(w[1], new String[]{w[2], w[4], type != null ? type : w[1]});
        }
        for (String row : SETTINGS) {
            String[] w = row.split(" ");
            Map<String, String> renames = new HashMap<>();
            for (int i = 1; i < w.length; i++) renames.put(w[i].split("=")[0], w[i].split("=")[1]);
            settings.put(w[0], renames);
        }
    }

    private static final class Connection {
        final String hub;
        final BlockingQueue<String> pushes = new LinkedBlockingQueue<>();
        Store.Profile account;

        Connection(String hub) {
            this.hub = hub;
        }
    }

    private final Store store;
    private final Map<String, Connection> connections = new ConcurrentHashMap<>();

    Hub(Store store) {
        this.store = store;
    }

    /** The commands this hub carries out, as a device's possible_functions. */
    static JsonArray functions() {
        JsonArray list = new JsonArray();
        for (String name : switches.keySet()) list.add(name);
        for (String name : settings.keySet()) list.add(name);
        list.add("ChangeAccessCode");
        list.add("AllSensorsOnOffTillGuard");
        for (String name : GUARD_COMFORT_FUNCTIONS) list.add(name);
        settingsFunctions(list);
        return list;
    }

    /** A new device's state: every switch off, connected, autolaunch set to stop by time. */
    static JsonObject initialState() {
        JsonObject state = new JsonObject();
        for (String row : SWITCHES) state.addProperty(row.split(" ")[2], row.split(" ")[4]);
        guardComfortSettings(state);
        state.addProperty("connected", true);
        // The factory setting: a running autolaunch stops after its time.
        state.addProperty("autolaunch_stop_condition", "ByTime");
        settingsState(state);
        return state;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            query.put(pair.split("=", 2)[0], pair.contains("=") ? pair.split("=", 2)[1] : "");
        }
        String action = path.substring(path.lastIndexOf('/') + 1);
        if ("start".equals(action)) {
            String id = UUID.randomUUID().toString();
            connections.put(id, new Connection(query.getOrDefault("hub", "")));
            JsonObject answer = new JsonObject();
            answer.addProperty("ConnectionId", id);
            Main.send(exchange, 200, "application/json", answer.toString());
            return;
        }
        if ("report".equals(action)) {
            report(Long.parseLong(query.getOrDefault("device_id", "0")), new Gson().fromJson(Main.body(exchange), JsonObject.class));
            exchange.sendResponseHeaders(204, -1);
            exchange.close();
            return;
        }
        Connection c = connections.get(query.getOrDefault("connectionId", ""));
        if (c == null) {
            Main.send(exchange, 404, "text/plain", "No such connection");
        } else if ("send".equals(action)) {
            Main.send(exchange, 200, "application/json", send(c, new Gson().fromJson(Main.body(exchange), JsonObject.class)).toString());
        } else if ("poll".equals(action)) {
            Main.send(exchange, 200, "application/json", poll(c, Long.parseLong(query.getOrDefault("timeout", "20000"))).toString());
        } else if ("abort".equals(action)) {
            connections.values().remove(c);
            exchange.sendResponseHeaders(204, -1);
            exchange.close();
        } else {
            Main.send(exchange, 404, "text/plain", "No action " + action);
        }
    }

    private JsonObject poll(Connection c, long timeout) {
        JsonArray messages = new JsonArray();
        try {
            String first = c.pushes.poll(timeout, TimeUnit.MILLISECONDS);
            List<String> all = new ArrayList<>();
            if (first != null) all.add(first);
            c.pushes.drainTo(all);
            for (String event : all) {
                JsonObject message = new JsonObject();
                message.addProperty("H", c.hub);
                message.addProperty("M", "Event");
                JsonArray args = new JsonArray();
                args.add(event);
                message.add("A", args);
                messages.add(message);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        JsonObject answer = new JsonObject();
        answer.add("M", messages);
        return answer;
    }

    private JsonObject send(Connection c, JsonObject call) {
        JsonObject answer = new JsonObject();
        answer.add("I", call.get("I"));
        String method = call.get("M").getAsString();
        JsonArray args = call.has("A") ? call.getAsJsonArray("A") : new JsonArray();
        synchronized (store) {
            if ("Connect".equals(method)) {
                Store.Profile p = store.profileOf(args.size() > 0 ? args.get(0).getAsString() : null);
                if (p == null) {
                    answer.addProperty("E", "session_id.WrongSessionId");
                    return answer;
                }
                c.account = p;
                store.log("hub: connected " + p.id);
                for (Store.Device d : store.devicesOf(p)) c.pushes.add(state(d).toString());
                answer.add("R", JsonNull.INSTANCE);
            } else if ("CheckSession".equals(method)) {
                JsonObject request = args.size() > 0 && args.get(0).isJsonObject() ? args.get(0).getAsJsonObject() : new JsonObject();
                answer.addProperty("R", store.profileOf(Store.text(request, "session_id")) != null);
            } else {
                answer.add("R", command(method, args.size() > 0 && args.get(0).isJsonObject() ? args.get(0).getAsJsonObject() : new JsonObject()));
            }
        }
        return answer;
    }

    private JsonObject command(String method, JsonObject request) {
        JsonObject response = new JsonObject();
        try {
            Store.Device d = store.device(store.account(request), request, "Control");
            response.addProperty("result", "system.Ok");
            response.addProperty("message", "");
            String why = unable(d, method, request);
            push(d, event(d, "command_state", "command", method, "text", why != null ? why : "Delivered to the device"));
            boolean done = why == null && apply(d, method, request);
            store.touch(d);
            push(d, state(d));
            push(d, event(d, "command_completion", "command", method, "result", done ? "completed" : "param_error"));
        } catch (Store.Refusal r) {
            response.addProperty("result", r.result);
            response.addProperty("message", r.getMessage());
        }
        return response;
    }

    /** Why the car cannot carry the command out in its state, or null: guard needs the doors, trunk and hood shut, valet the car's PUK, a periodic timer task its period. */
    private static String unable(Store.Device d, String method, JsonObject request) {
        if (method.startsWith("Valet") && d.puk != null && !d.puk.equals(Store.text(request, "puk"))) return "Wrong PUK code";
        JsonObject task = request.get("task") instanceof JsonObject ? request.getAsJsonObject("task") : new JsonObject();
        String period = Store.text(task, "timer_period");
        if ("Timer".equals(Store.text(task, "type")) && !"true".equals(Store.text(task, "run_once"))
                && (period == null || "0".equals(period))) return "A periodic timer needs its period";
        if (!"GuardOn".equals(method)) return null;
        for (String key : new String[]{"driver_door", "front_pass_door", "rear_left_door", "rear_right_door", "trunk", "hood"}) {
            if ("Open".equals(Store.text(d.state, key))) return "Close the doors, the trunk and the hood first";
        }
        return null;
    }

    /** Carries the command out on the device's state; false when the device could not. */
    private boolean apply(Store.Device d, String method, JsonObject request) {
        String[] sw = switches.get(method);
        if (sw != null) {
            d.state.addProperty(sw[0], sw[1]);
            if ("ValetOn".equals(method)) d.state.add("valet_on_distance", request.get("distance"));
            if (method.startsWith("PreHeat")) d.state.addProperty("heater_in_preheat_mode_is_active", "PreHeatOn".equals(method) ? "Yes" : "No");
            store.addEvent(d, sw[2], method);
            return true;
        }
        if (method.endsWith("Task")) return store.changeTask(d, method, request);
        // The car reads the faults its engine unit holds (ecu_errors, from its report), or erases them.
        if ("CheckControlRequestErrors".equals(method)) {
            d.state.add("obdii_errors", d.state.has("ecu_errors") ? d.state.get("ecu_errors").deepCopy() : new JsonArray());
            return true;
        }
        if ("CheckControlErase".equals(method)) {
            d.state.add("ecu_errors", new JsonArray());
            d.state.add("obdii_errors", new JsonArray());
            return true;
        }
        if ("UpdateLbs".equals(method)) return locate(d);
        if ("ChangeAccessCode".equals(method)) {
            String old = Store.text(request, "old_pin");
            if (d.pin != null && !d.pin.equals(old)) return false;
            d.pin = Store.text(request, "new_pin");
            d.state.addProperty("is_default_access_code", false);
            store.addEvent(d, "Settings", method);
            return true;
        }
        Boolean configured = configureGuardComfort(d, method, request);
        if (configured != null) return configured;
        Map<String, String> renames = settings.get(method);
        if (renames == null) return true;
        String sensor = Store.text(request, "sensor");
        for (String key : request.keySet()) {
            if (key.equals("api_version") || key.endsWith("_id") || key.equals("sensor")) continue;
            String target = renames.getOrDefault(key, sensor != null ? sensor + "_" + key : key);
            d.state.add(target, request.get(key).deepCopy());
        }
        store.addEvent(d, "Settings", method);
        return true;
    }

    private static JsonObject event(Store.Device d, String name, String k1, String v1, String k2, String v2) {
        JsonObject inner = new JsonObject();
        inner.addProperty(k1, v1);
        inner.addProperty(k2, v2);
        JsonObject event = new JsonObject();
        event.addProperty("device_id", d.id);
        event.add(name, inner);
        return event;
    }

    private static JsonObject state(Store.Device d) {
        JsonObject event = new JsonObject();
        event.addProperty("device_id", d.id);
        event.add("device_state", d.state.deepCopy());
        return event;
    }

    private void push(Store.Device d, JsonElement event) {
        for (Connection c : connections.values()) {
            if (c.account != null && store.access(d, c.account) != null) c.pushes.add(event.toString());
        }
    }

    /** Tells the account's connections of a device registration. */
    void registration(Store.Profile p, JsonObject registration) {
        JsonObject event = new JsonObject();
        event.addProperty("lk_id", p.id);
        event.add("registration", registration);
        for (Connection c : connections.values()) {
            if (c.account == p) c.pushes.add(event.toString());
        }
    }

    /** The car's own report of its readings: merged into its state, which is pushed. */
    private void report(long id, JsonObject readings) {
        synchronized (store) {
            Store.Device d = store.devices.get(id);
            if (d == null) return;
            JsonElement puk = readings.remove("puk");
            if (puk != null) d.puk = puk.getAsString();
            for (String key : readings.keySet()) d.state.add(key, readings.get(key).deepCopy());
            changed(d);
        }
    }

    /** A change of the car's state: marked changed and pushed to every account that sees it. */
    void changed(Store.Device d) {
        store.touch(d);
        push(d, state(d));
    }

    /** UpdateLbs: the car's position is the cell it is in; false when it told none. */
    private boolean locate(Store.Device d) {
        if (d.cell == null) return false;
        JsonObject geo = new JsonObject();
        geo.add("lat", d.cell.get("lat"));
        geo.add("lon", d.cell.get("lon"));
        geo.addProperty("gps_state", "Actual");
        d.state.add("geo", geo);
        return true;
    }

    // Guard and comfort settings: what a device reports of them, and the commands that change them.

    /** The functions that open the guard and comfort settings. */
    private static final String[] GUARD_COMFORT_FUNCTIONS = {"SensorSensitivitySettings", "AutolaunchOffSettings", "PreHeaterSettings", "PreHeaterSettingDelay", "HeaterOffSettings"};
    /** ConfigureSensors' sensor names and the prefixes of their state keys. */
    private static final Map<String, String> SENSORS = Map.of("Shock", "sh_sens", "Tilt", "tilt_sens", "Extra1", "extra_sens_1", "Extra2", "extra_sens_2");
    /** The degrees of the autolaunch start temperature codes 1 to 13. */
    private static final int[] START_TEMPERATURES = {-30, -20, -15, -10, -5, 0, 5, 10, 15, 20, -25, -35, -40};
    /** The degrees and the minutes of the pre-heater's stop temperature and delay codes, from 1. */
    private static final int[] PREHEAT_TEMPERATURES = {-10, -5, 0, 5, 10, 15, 20, 30, 40, 50}, PREHEAT_DELAYS = {0, 3, 5, 10, 15};

    static {
        switches.put("SoundAlarmOn", new String[]{"siren_enabled", "On", "SoundAlarmOn"});
        switches.put("SoundAlarmOff", new String[]{"siren_enabled", "Off", "SoundAlarmOff"});
    }

    /** A new device's guard and comfort settings, as it reports them. */
    private static void guardComfortSettings(JsonObject state) {
        JsonObject s = new Gson().fromJson("{sh_sens_trig_enable:On,sh_sens_trig_sensitivity:5,sh_sens_warn_enable:On,sh_sens_warn_sensitivity:3,"
                + "tilt_sens_trig_enable:Off,tilt_sens_trig_sensitivity:4,vol_sens_trig_enable:Off,siren_enabled:Off,"
                + "autolaunch_stop_condition:ByTime,autolaunch_stop_time_setting:20,autolaunch_stop_temp_setting:50,"
                + "autolaunch_task_by_temp_enabled:Yes,autolaunch_task_by_volt_enabled:Yes,autolaunch_start_temp_setting:-20,autolaunch_start_voltage_setting:11.5,"
                + "heater_stop_condition:ByTime,heater_stop_time_setting:30,heater_stop_temp_setting:40,"
                + "preheat_engine_delay_setting:5,preheat_stop_temp_setting:20,preheat_stop_time_setting:20,fan_stop_settings_minutes:20,"
                + "seasonal_comfort_setting:Off,seasonal_comfort_turn_mode:Manual,fan_power:Medium,cool_setting_gradation:WeakMediumStrong,"
                + "driver_seat_cooling:Off,front_pass_seat_cooling:Off,heat_power:Medium,heat_setting_gradation:WeakMediumStrong,"
                + "driver_seat_heating:Off,front_pass_seat_heating:Off,mirror_heating:Off}", JsonObject.class);
        for (String key : s.keySet()) state.add(key, s.get(key));
    }

    private static Integer code(JsonObject request, String key) {
        return request.has(key) && !request.get(key).isJsonNull() ? request.get(key).getAsInt() : null;
    }

    private static String condition(String mode) {
        return "time".equals(mode) ? "ByTime" : "temp".equals(mode) ? "ByTemp" : "timetemp".equals(mode) ? "ByTimeOrTemp" : null;
    }

    /** Sets the state key to the value the code stands for; false when the code stands for none. */
    private static boolean decode(JsonObject state, String key, Integer code, int[] values) {
        if (code == null) return true;
        if (code < 1 || code > values.length) return false;
        state.addProperty(key, values[code - 1]);
        return true;
    }

    private static int[] steps(int count, int first, int step) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) values[i] = first + i * step;
        return values;
    }

    /**
     * Carries out a guard or comfort settings command that sends codes or flags, as the device does:
     * true when done, false when a code stands for no value, null when the method is none of them.
     */
    private Boolean configureGuardComfort(Store.Device d, String method, JsonObject request) {
        JsonObject s = d.state;
        boolean done;
        switch (method) {
            case "ConfigureSensors": {
                String prefix = SENSORS.get(Store.text(request, "sensor"));
                done = prefix != null;
                for (String part : new String[]{"trig", "warn"}) {
                    if (!done) break;
                    if (request.has(part + "_enable")) s.addProperty(prefix + "_" + part + "_enable", request.get(part + "_enable").getAsBoolean() ? "On" : "Off");
                    done = decode(s, prefix + "_" + part + "_sensitivity", code(request, part + "_sensitivity"), steps(8, 1, 1));
                }
                break;
            }
            case "ConfigureAutolaunch":
                done = decode(s, "autolaunch_stop_time_setting", code(request, "time"), steps(12, 10, 10))
                        && decode(s, "autolaunch_stop_temp_setting", code(request, "temperature"), steps(14, 15, 5));
                if (condition(Store.text(request, "condition")) != null) s.addProperty("autolaunch_stop_condition", condition(Store.text(request, "condition")));
                break;
            case "ConfigureHeater":
                done = decode(s, "heater_stop_time_setting", code(request, "time"), steps(12, 10, 10))
                        && decode(s, "heater_stop_temp_setting", code(request, "temperature"), steps(7, 10, 10));
                if (condition(Store.text(request, "condition")) != null) s.addProperty("heater_stop_condition", condition(Store.text(request, "condition")));
                break;
            case "ConfigurePreHeater":
                done = decode(s, "preheat_stop_time_setting", code(request, "time"), steps(4, 10, 10))
                        && decode(s, "preheat_stop_temp_setting", code(request, "temperature"), PREHEAT_TEMPERATURES)
                        && decode(s, "preheat_engine_delay_setting", code(request, "delay"), PREHEAT_DELAYS);
                break;
            case "ConfigureFan":
                done = decode(s, "fan_stop_settings_minutes", code(request, "time"), steps(3, 10, 10));
                break;
            case "ConfigureAutolaunchStartConditions":
                done = decode(s, "autolaunch_start_temp_setting", code(request, "temperature"), START_TEMPERATURES);
                Integer voltage = code(request, "voltage");
                if (voltage != null && voltage >= 1 && voltage <= 15) s.addProperty("autolaunch_start_voltage_setting", Math.round(106 + voltage - 1) / 10.0);
                done &= voltage == null || voltage >= 1 && voltage <= 15;
                break;
            default:
                return null;
        }
        if (done) store.addEvent(d, "Settings", method);
        return done;
    }

    /** The settings a device offers besides its commands: notifications, two SIMs, roaming, the fuel tank. */
    private static void settingsFunctions(JsonArray list) {
        for (String name : new String[]{"Notifications", "DualSim", "RoamingSettings", "FuelTankSizeSettings", "TaskByTimer"}) list.add(name);
    }

    /** The settings a new device reports: its signal, fuel tank, SIMs, users' phones and roaming. */
    private static void settingsState(JsonObject state) {
        state.addProperty("gsm_level", 5);
        state.addProperty("fueltank_size", 60);
        state.addProperty("fuel_level_dim", "Litre");
        state.addProperty("sim_work_mode", "Single1");
        state.addProperty("balance_request_period_hours_sim1", 24);
        state.addProperty("balance_request_period_hours_sim2", 24);
        state.addProperty("payed_actions_period_days_sim_1", 29);
        state.addProperty("payed_actions_period_days_sim_2", 29);
        for (String key : new String[]{"critical_voice", "critical_sms", "info_voice", "info_sms", "internet", "internet_sim2"}) {
            state.addProperty("roaming_" + key, false);
        }
        for (int i = 1; i <= 3; i++) {
            state.addProperty("user" + i + "_phone", "");
            state.addProperty("user" + i + "_profile", "Default");
        }
    }

    /** The alerts a new device sends to its users: one of each group, none to anyone yet. */
    static void settingsAlerts(JsonArray alerts) {
        for (String name : new String[]{"PerimeterAlarm", "AutoStartEngine", "LowBalance", "SettingsChanged"}) {
            JsonObject alert = new JsonObject();
            alert.addProperty("alert", name);
            alert.add("approve_users", new JsonArray());
            alert.add("sms_users", new JsonArray());
            alert.add("voicecall_users", new JsonArray());
            alert.addProperty("voice_call", "Equal");
            alerts.add(alert);
        }
    }

    /** A task the app changed on the REST API: the car takes it as a command, whose completion is pushed as a hub command's is. */
    void taskChanged(Store.Device d, String method) {
        changed(d);
        push(d, event(d, "command_completion", "command", method, "result", "completed"));
    }
}
