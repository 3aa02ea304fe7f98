/*
 * Stand-in for the app's JSON-RPC 2.0 auth service, which cannot be had here (see Main). It takes
 * every method that TECAuthServiceDataSource sends, as a POST of {"jsonrpc":"2.0","method",
 * "params":{named},"id"} to its URL, and answers {"result"} or {"error":{"code","message"}} from
 * the accounts and sessions in the Store. A confirm code that the real service would send by SMS or
 * e-mail is printed to the log instead. The demo account is made on the first Demo call, with two
 * cars and the readings they report; commands to them change their state as for any car.
 * Error codes: 1 wrong login or password, 2 unknown login or profile, 3 session invalid or expired,
 * 4 login already in use, 5 wrong confirm code, 6 login not confirmed yet, 7 wrong password,
 * 8 a parameter is missing; -32601 unknown method, -32700 not JSON.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;

final class AuthRpc implements HttpHandler {

    private static final class Refusal extends RuntimeException {
        final int code;

        Refusal(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private final Store store;

    AuthRpc(Store store) {
        this.store = store;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        JsonObject answer = new JsonObject();
        answer.addProperty("jsonrpc", "2.0");
        // JSON-RPC 2.0 answers a parse error with an id of null, but here request stays null, so
        // the answer goes out with no id member at all.
        JsonObject request = null;
        try {
            request = new Gson().fromJson(Main.body(exchange), JsonObject.class);
        } catch (RuntimeException e) {
            answer.add("error", error(-32700, "Parse error"));
        }
        String text;
        synchronized (store) {
            if (request != null) {
                answer.add("id", request.get("id"));
                JsonObject params = request.has("params") ? request.getAsJsonObject("params") : new JsonObject();
                try {
                    answer.add("result", call(request.get("method").getAsString(), params));
                } catch (Refusal r) {
                    answer.add("error", error(r.code, r.getMessage()));
                }
            }
            text = answer.toString();
        }
        Main.send(exchange, 200, "application/json", text);
    }

    private static JsonObject error(int code, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("message", message);
        return error;
    }

    private static String param(JsonObject params, String name) {
        JsonElement value = params.get(name);
        if (value == null || value.isJsonNull()) throw new Refusal(8, "Missing parameter " + name);
        return value.getAsString();
    }

    private Store.Profile profile(JsonObject params) {
        Store.Profile p = store.profiles.get(param(params, "profile_id"));
        if (p == null) throw new Refusal(2, "Unknown profile");
        return p;
    }

    private Store.Profile session(JsonObject params) {
        Store.Profile p = store.profileOf(param(params, "session_id"));
        if (p == null) throw new Refusal(3, "Session invalid");
        return p;
    }

    private static void checkCode(String expected, JsonObject params) {
        if (expected == null || !expected.equals(param(params, "code"))) throw new Refusal(5, "Wrong code");
    }

    private static void checkPassword(Store.Profile p, String password, int code) {
        if (!password.equals(p.password)) throw new Refusal(code, "Wrong password");
    }

    /** Prints the code that the real service would send to the login. */
    private String sendCode(String login, String purpose) {
        String code = Store.digits(4);
        store.log("auth: " + purpose + " code for " + login + ": " + code);
        return code;
    }

    private static JsonObject registration(Store.Profile p, String login) {
        JsonObject r = new JsonObject();
        r.addProperty("profile_id", p.id);
        r.addProperty("login", login);
        r.addProperty("login_type", login.contains("@") ? "email" : "mobile");
        return r;
    }

    private JsonObject authorize(Store.Profile p, JsonObject params) {
        Store.Session s = new Store.Session(p, params.has("forever") && params.get("forever").getAsBoolean());
        store.sessions.put(s.id, s);
        return auth(s);
    }

    private static JsonObject auth(Store.Session s) {
        JsonObject r = new JsonObject();
        r.addProperty("session_id", s.id);
        r.addProperty("created", Store.now(s.created - System.currentTimeMillis()));
        r.addProperty("expired", Store.now(s.expires - System.currentTimeMillis()));
        r.add("profile", s.profile.data);
        return r;
    }

    /** A car of the demo account, with the readings it reports. */
    private void demoCar(String name, String color, String readings) {
        Store.Device d = store.newDevice(store.demo, Hub.initialState());
        d.info.addProperty("name", name);
        d.info.addProperty("color", color);
        d.info.addProperty("serial_no", "DEMO-" + d.id);
        d.info.addProperty("device_token", java.util.UUID.randomUUID().toString());
        JsonObject state = new Gson().fromJson(readings, JsonObject.class);
        for (String key : state.keySet()) d.state.add(key, state.get(key));
        store.touch(d);
    }

    private JsonElement call(String method, JsonObject params) {
        Store.Profile p;
        switch (method) {
            case "Registration": {
                String login = param(params, "login");
                p = store.byLogin.get(login);
                if (p != null && p.confirmed) throw new Refusal(4, "Login already in use");
                if (p == null) p = store.newProfile(login);
                p.password = param(params, "password");
                p.code = sendCode(login, "registration");
                return registration(p, login);
            }
            case "RegistrationConfirm":
                p = profile(params);
                checkCode(p.code, params);
                p.code = null;
                p.confirmed = true;
                return authorize(p, params);
            case "Authorization":
                p = store.byLogin.get(param(params, "login"));
                if (p == null || !param(params, "password").equals(p.password)) throw new Refusal(1, "Wrong login or password");
                if (!p.confirmed) throw new Refusal(6, "Login not confirmed");
                return authorize(p, params);
            case "CreateSession":
                p = profile(params);
                checkPassword(p, param(params, "password"), 1);
                return authorize(p, params);
            case "CheckSession": {
                Store.Session s = store.sessions.get(param(params, "session_id"));
                if (store.profileOf(s == null ? null : s.id) == null) throw new Refusal(3, "Session invalid");
                return auth(s);
            }
            case "Demo":
                if (store.demo == null) {
                    store.demo = store.newProfile(null);
                    store.demo.confirmed = true;
                    store.demo.data.addProperty("title", "Demo");
                    demoCar("Demo sedan", "blue", "{coordinates_source:GPS,geo:{lat:55.75,lon:37.62,gps_state:Actual},engine_temp:20,inside_temp:18,"
                            + "outside_temp:-3,outside_temp_enable:On,accum_voltage:12.6,balance:{value:250,currency:RUB}}");
                    demoCar("Demo crossover", "red", "{coordinates_source:GPS,geo:{lat:59.94,lon:30.31,gps_state:Actual},engine_temp:85,inside_temp:22,"
                            + "outside_temp:2,outside_temp_enable:On,accum_voltage:13.9,ignition_switch:EngineStarted,balance:{value:80,currency:RUB}}");
                }
                return authorize(store.demo, params);
            case "CreateProfile":
                p = store.newProfile(null);
                p.password = param(params, "password");
                p.confirmed = true;
                return authorize(p, params);
            case "RestorePassword": {
                String login = param(params, "login");
                p = store.byLogin.get(login);
                if (p == null) throw new Refusal(2, "Unknown login");
                p.restoreCode = sendCode(login, "password restore");
                return registration(p, login);
            }
            case "CheckPasswordCode":
                checkCode(profile(params).restoreCode, params);
                return new JsonPrimitive(true);
            case "RestorePasswordConfirm":
                p = profile(params);
                checkCode(p.restoreCode, params);
                p.restoreCode = null;
                p.password = param(params, "new_password");
                return authorize(p, params);
            case "GetProfile":
                return session(params).data;
            case "UpdateNick":
                p = session(params);
                p.data.addProperty("nick_name", param(params, "nick"));
                return p.data;
            case "UpdateImage":
                p = session(params);
                p.data.addProperty("image_id", store.addImage(param(params, "image")));
                return p.data;
            case "UpdateLogin": {
                p = session(params);
                String login = param(params, "login");
                checkPassword(p, param(params, "password"), 7);
                if (store.byLogin.containsKey(login)) throw new Refusal(4, "Login already in use");
                p.pendingLogin = login;
                p.loginCode = sendCode(login, "login change");
                return registration(p, login);
            }
            case "UpdateLoginConfirm":
                p = profile(params);
                if (!param(params, "login").equals(p.pendingLogin)) throw new Refusal(5, "Wrong code");
                checkCode(p.loginCode, params);
                store.setLogin(p, p.pendingLogin);
                p.pendingLogin = p.loginCode = null;
                return new JsonPrimitive(true);
            case "UpdatePassword":
                p = session(params);
                checkPassword(p, param(params, "password"), 7);
                p.password = param(params, "new_password");
                return new JsonPrimitive(true);
            case "RemoveSession":
                session(params);
                store.sessions.remove(param(params, "session_id"));
                return new JsonPrimitive(1);
            case "RemoveProfile": {
                p = session(params);
                checkPassword(p, param(params, "password"), 7);
                Store.Profile removed = p;
                int before = store.sessions.size();
                store.sessions.values().removeIf(s -> s.profile == removed);
                store.profiles.remove(p.id);
                if (p.login != null) store.byLogin.remove(p.login);
                return new JsonPrimitive(before - store.sessions.size());
            }
            case "SetPushToken":
                session(params).pushTokens.put(param(params, "installation_id"), param(params, "token"));
                store.log("auth: push token for installation " + param(params, "installation_id") + ": " + param(params, "token"));
                return new JsonPrimitive(true);
            default:
                throw new Refusal(-32601, "Method not found");
        }
    }
}
