/*
 * Resolves the server addresses the app connects to: auth, telematics REST, demo telematics REST,
 * the SignalR base URL and hub, and the image base URL. Each value is an override stored in the
 * private "PrizrakDevOps" preferences file and falls back to a string resource when no override is
 * set. The getStored methods return only the override or null, the getDefault methods only the
 * resource, and the plain getters combine the two. Setters commit synchronously, so a written
 * value is stored before the setter returns.
 */
package ru.dranovik.prizrak.core;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import app.core.MainApp;
import ru.dranovik.black.R;

@SuppressLint("ApplySharedPref")
public class ServerUrlPreferences {

    /**
     * Application context, used both for the preferences file and for the default string
     * resources.
     */
    private final Context context;

    public ServerUrlPreferences(Application context) {
        this.context = context;
    }

    private SharedPreferences getPrefs() {
        return context.getSharedPreferences("PrizrakDevOps", Context.MODE_PRIVATE);
    }

    public String getAuthBaseUrl() {
        String stored = getStoredAuthBaseUrl();
        // Only a missing key falls back to the resource, so any stored override is returned
        // unchecked.
        return stored != null ? stored : context.getString(R.string.auth_base_url);
    }

    public String getDefaultAuthBaseUrl() {
        return context.getString(R.string.auth_base_url);
    }

    public String getDefaultDemoTelematicsRestBaseUrl() {
        return context.getString(R.string.demo_telematics_rest_base_url);
    }

    public String getDefaultSignalrBaseUrl() {
        return context.getString(R.string.signalr_base_url);
    }

    public String getDefaultSignalrHub() {
        return context.getString(R.string.signalr_hub);
    }

    public String getDefaultTelematicsRestBaseUrl() {
        return context.getString(R.string.telematics_rest_base_url);
    }

    /**
     * The address the car photos and avatars are served under: the "PrizrakDevOps" setting
     * pref_image_base_url when set, as Mailgun's and the news feed's addresses are read.
     */
    public static String getImageBaseUrl() {
        // Static, so it reads the same "PrizrakDevOps" file through MainApp's context rather than
        // an instance context.
        return MainApp.getContext().getSharedPreferences("PrizrakDevOps", Context.MODE_PRIVATE)
                .getString("pref_image_base_url", MainApp.getAppString(R.string.image_base_url));
    }

    public String getDemoTelematicsRestBaseUrl() {
        String stored = getStoredDemoTelematicsRestBaseUrl();
        return stored != null ? stored : context.getString(R.string.demo_telematics_rest_base_url);
    }

    public String getStoredAuthBaseUrl() {
        return getPrefs().getString("pref_auth_base_url", null);
    }

    public String getStoredDemoTelematicsRestBaseUrl() {
        return getPrefs().getString("pref_demo_telematics_rest_base_url", null);
    }

    public String getStoredSignalrBaseUrl() {
        return getPrefs().getString("pref_signalr_base_url", null);
    }

    public String getStoredSignalrHub() {
        return getPrefs().getString("pref_signalr_hub", null);
    }

    public String getStoredTelematicsRestBaseUrl() {
        return getPrefs().getString("pref_telematics_rest_base_url", null);
    }

    public String getSignalrBaseUrl() {
        String stored = getStoredSignalrBaseUrl();
        return stored != null ? stored : context.getString(R.string.signalr_base_url);
    }

    public String getSignalrHub() {
        String stored = getStoredSignalrHub();
        return stored != null ? stored : context.getString(R.string.signalr_hub);
    }

    public String getTelematicsRestBaseUrl() {
        String stored = getStoredTelematicsRestBaseUrl();
        return stored != null ? stored : context.getString(R.string.telematics_rest_base_url);
    }

    /**
     * Passing null removes the key, as putString does with null, so getAuthBaseUrl returns the
     * resource default again; the other setters behave the same way.
     */
    public void setAuthBaseUrl(String url) {
        getPrefs().edit().putString("pref_auth_base_url", url).commit();
    }

    public void setDemoTelematicsRestBaseUrl(String url) {
        getPrefs().edit().putString("pref_demo_telematics_rest_base_url", url).commit();
    }

    public void setSignalrBaseUrl(String url) {
        getPrefs().edit().putString("pref_signalr_base_url", url).commit();
    }

    public void setSignalrHub(String hub) {
        getPrefs().edit().putString("pref_signalr_hub", hub).commit();
    }

    public void setTelematicsRestBaseUrl(String url) {
        getPrefs().edit().putString("pref_telematics_rest_base_url", url).commit();
    }

}
