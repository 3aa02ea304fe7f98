/*
 * Keeps the login session and cached app data in one private SharedPreferences file, plus an
 * in-memory set of pending credentials that expires after three minutes. saveLogin and
 * saveNilkLogin clear the pending values, then write the lk id, the ilk flag and the session id;
 * isLoggedIn needs both ids non-empty, and clearSession empties them. Collections are stored as
 * Gson JSON strings and parsed back with TypeToken. The access code cache and the nilk password
 * pass through StringCipher before storage. The demo and sms flags are mirrored in static fields,
 * so only the first read touches preferences.
 */
package app.core.session;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.Type;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import app.core.crypto.CryptoProvider;
import app.core.crypto.StringCipher;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import util.log.Logger;
import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.api.entity.telematics.Geo;

/**
 * Allows commit(), which the session and flag setters use to write synchronously; the cache
 * setters use apply(), which writes in the background.
 */
@SuppressLint("ApplySharedPref")
public class SessionStore {

	/**
	 * Holds the Application passed to the constructor, so prefs() does not keep an activity alive.
	 */
	private Context context;

	private StringCipher crypto;

	/**
	 * Held in memory only, never written to preferences; clearTemp resets them all to empty
	 * strings.
	 */
	private String tempToken, tempLogin, tempPassword, tempIdentity, tempPhone, tempExtra;
	/**
	 * Set by saveTempAuth to the current wall-clock time; isAuthFresh measures its three-minute
	 * window from here.
	 */
	private long authTimeMillis;

	/**
	 * Static, so every SessionStore instance shares them; after the first read, a flag changed in
	 * the file other than through setDemo or setSms is not seen until the process restarts.
	 */
	private static Boolean
			demoCache,
			smsCache
	;


	public SessionStore(Application application) {
		context = application;

		this.crypto = new CryptoProvider(application);
	}

	private static String toJson(Object obj) {
		Gson gson = new Gson();
		return gson.toJson(obj);
	}

	private SharedPreferences prefs() {
		// Every accessor opens this same private file by name, and the framework caches the
		// instance, so calling it on each access is cheap.
		return context.getSharedPreferences("TecApi.prizrak_preferences", Context.MODE_PRIVATE);
	}

	public String getSessionId() {
			return prefs().getString("TecApi.pref.session_id", "");
	}

	public int getSimSlotIndex() {
		return prefs().getInt("TecApi.pref.sim_slot_index", 0);
	}

	/**
	 * Both a non-empty session id and a non-empty lk id are required; setLoggedIn(false) and
	 * clearSession each empty at least one of them.
	 */
	public boolean isLoggedIn() {
		Logger.log("SessionId set: " + !getSessionId().isEmpty());
		Logger.log("IlkId: " + getLkId());
		return !getSessionId().isEmpty() && !getLkId().isEmpty();
	}

	public boolean isDemo() {
		if (demoCache == null) {
			demoCache = prefs().getBoolean("TecApi.pref.demo", false);
		}
		return demoCache;
	}

	/**
	 * Reads true when the key was never written; saveNilkLogin and clearSession write false.
	 */
	public boolean isIlk() {
			return prefs().getBoolean("TecApi.pref.is_ilk", true);
	}

	public boolean isNilkLoggedIn() {
		return isLoggedIn() && !isIlk();
	}

	public boolean isSmsEnabled() {
		if (smsCache == null) {
			smsCache = prefs().getBoolean("sms", false);
		}
		return smsCache;
	}

	/**
	 * Example: a limit of 180 000 ms, so a token saved 170 000 ms ago is fresh and one saved 181
	 * 000 ms ago is stale; an empty token is never fresh.
	 */
	public boolean isAuthFresh() {
		boolean isFresh = tempToken != null && !tempToken.isEmpty() &&
						  authTimeMillis > 0 &&
						  Calendar.getInstance().getTimeInMillis() - authTimeMillis <= TimeUnit.MINUTES.toMillis(3);
		if (!isFresh) {
			// A failed check wipes every pending credential, so the temp getters then return empty
			// strings.
			clearTemp();
		}
		return isFresh;
	}


	public void setTempPhone(String s) {
		this.tempPhone = s;
	}

	/**
	 * Clears pending values first; each setter commits synchronously before the next one runs.
	 */
	public void saveLogin(String lkId, String sessionId) {
		clearTemp();
		setLkId(lkId);
		setIlk(true);
		setSessionId(sessionId);
	}

	/**
	 * Logging out empties the session id, so isLoggedIn turns false; a login is stored by
	 * saveLogin or saveNilkLogin.
	 */
	public void setLoggedIn(boolean loggedIn) {
		if (!loggedIn) {
			setSessionId("");
		}
	}

	/**
	 * A null or empty id is reported to CrashReporter, and the login is still saved.
	 */
	public void saveNilkLogin(String nilkId, String sessionId, String nilkPass) {
		if (nilkId == null) {
			CrashReporter.recordException(new IllegalArgumentException("Null NilkId during saveLoginNILK"));
		} else if (nilkId.isEmpty()) {
			CrashReporter.recordException(new IllegalArgumentException("Empty NilkId during saveLoginNILK"));
		}
		clearTemp();
		setLkId(nilkId);
		setIlk(false);
		setSessionId(sessionId);
		saveNilkPass(nilkPass);
	}

	public void setTempIdentity(String s) {
		this.tempIdentity = s;
	}

	/**
	 * Restarts the three-minute window checked by isAuthFresh.
	 */
	public void saveTempAuth(String token, String login, String password, String extra) {
		this.tempToken = token;
		this.tempLogin = login;
		this.tempPassword = password;
		this.tempExtra = extra;

		this.authTimeMillis = Calendar.getInstance().getTimeInMillis();
	}

	/**
	 * Serialised to JSON and then encrypted; getAccessCodeCache decrypts before it parses.
	 */
	public void saveAccessCodeCache(Map<String, String> accessCodeCache) {
		String encrypted = crypto.encrypt(toJson(accessCodeCache));
		prefs().edit().putString("TecApi.pref.access_code_cache", encrypted).apply();
	}

	/**
	 * The static cache is updated before the commit, so isDemo reflects the change at once.
	 */
	public void setDemo(boolean demo) {
		demoCache = demo;
		prefs().edit().putBoolean("TecApi.pref.demo", demo).commit();
	}

	/**
	 * Rewrites the whole map: it loads the cached map or starts an empty one, replaces any earlier
	 * entry for this device, and saves everything back.
	 */
	public void addGeo(Long deviceId, Geo geo) {
		Map<Long, Geo> cachedGeo = getCachedGeo();
		if (cachedGeo == null) {
			cachedGeo = new ConcurrentHashMap<>();
		}
		cachedGeo.put(deviceId, geo);
		saveGeo(cachedGeo);
	}



	public void setDeviceId( long deviceId) {
		prefs().edit().putLong("TecApi.pref.device_id", deviceId).commit();
	}

	public void saveDevices(List<Device> devices) {
		prefs().edit().putString("TecApi.pref.devices_cache_concurrent_array", toJson(devices)).apply();
	}

	public void saveFuelDimensions(Map<Long, Boolean> fuelDimensions) {
		prefs().edit().putString("TecApi.pref.DevicesFuelDimensionsCache", toJson(fuelDimensions)).apply();
	}

	public void saveGeo(Map<Long, Geo> geo) {
		prefs().edit().putString("TecApi.pref.devices_geo_cache_concurrent", toJson(geo)).apply();
	}

	public void saveDualSim(Map<Long, Boolean> phones) {
		prefs().edit().putString("TecApi.pref.dual_sim", toJson(phones)).apply();
	}

	public void setImportInProgress(boolean b) {
		Logger.log("setImportInProgress %b", b);
		prefs().edit().putBoolean("TecApi.pref.import_in_progress", b).commit();
	}

	public void setIlk(boolean ilk) {
		prefs().edit().putBoolean("TecApi.pref.is_ilk", ilk).commit();
	}

	public void setLkId(String response) {
		prefs().edit().putString("TecApi.pref.lk_id", response).commit();
	}

	public void saveNilkPass(String nilkPass) {
		String encrypted = crypto.encrypt(nilkPass);
		prefs().edit().putString("TecApi.pref.nilk_pass", encrypted).commit();
	}

	public void savePhones(Map<Long, String> phones) {
		prefs().edit().putString("TecApi.pref.phones_cache", toJson(phones)).apply();
	}

	/**
	 * Null or empty messages are ignored, and the newest message goes first. Once the stored log
	 * reaches 1 048 576 characters it is dropped, so the log restarts holding only the new
	 * message.
	 */
	public void appendAppLog(String message) {
		if (message == null || message.isEmpty()) {
			return;
		}

		String appLog = prefs().getString("TecApi.pref.app_log", "");
		// Сбрасываем лог, если он переполнен
		if (appLog.length() >= 1048576) {
			appLog = "";
		}
		prefs().edit().putString("TecApi.pref.app_log", message + "\n" + appLog).apply();
	}

	/**
	 * The device and the start time are committed separately; getReRegDeviceId honours the pair
	 * for ten minutes.
	 */
	public void setReRegStarted(Long deviceId) {
		Logger.log("setReRegStarted %d", deviceId);
		prefs().edit().putLong("TecApi.pref.rereg_in_progress_device_id", deviceId).commit();
		prefs().edit().putLong("TecApi.pref.rereg_in_progress_started", Calendar.getInstance().getTimeInMillis()).commit();
	}

	public void saveRegistrations(Map<String, Device> devices) {
		prefs().edit().putString("TecApi.pref.registrations_cache_concurrent", toJson(devices)).apply();
	}

	/**
	 * Resets only the session fields, and the password is stored as an encrypted empty string; the
	 * demo and sms flags, the device id and the caches are kept.
	 */
	public void clearSession() {
		clearTemp();
		setLkId("");
		setIlk(false);
		setSessionId("");
		saveNilkPass("");
	}

	public void setSessionId(String response) {
		prefs().edit().putString("TecApi.pref.session_id", response).commit();
	}

	public void clearAppLog() {
		prefs().edit().putString("TecApi.pref.app_log", "").apply();
	}

	public void setSimSlotIndex(int index) {
		prefs().edit().putInt("TecApi.pref.sim_slot_index", index).commit();
	}

	public void clearTemp() {
		this.authTimeMillis = 0;
		setTempIdentity("");
		setTempPhone("");
		saveTempAuth("", "", "", "");
	}

	public void setSms(boolean sms) {
		smsCache = sms;
		prefs().edit().putBoolean("sms", sms).commit();
	}

	public void clearReReg() {
		Logger.log("clearReRegStarted");
		prefs().edit().putLong("TecApi.pref.rereg_in_progress_device_id", 0).commit();
		prefs().edit().putLong("TecApi.pref.rereg_in_progress_started", 0).commit();
	}

	/**
	 * Returns null when nothing is stored or when decryption gives null or an empty string.
	 */
	public Map<String, String> getAccessCodeCache() {
		String cached = prefs().getString("TecApi.pref.access_code_cache", null);
		if (cached == null || cached.isEmpty()) {
			return null;
		}
		String decrypted = crypto.decrypt(cached);
		if (decrypted == null || decrypted.isEmpty()) {
			return null;
		}

		Type type = new TypeToken<Map<String, String>>(){}.getType();
		return new Gson().fromJson(decrypted, type);
	}


	public String getTempPhone() {
		return tempPhone;
	}

	public long getDeviceId() {
		return prefs().getLong("TecApi.pref.device_id", 0);
	}

	/**
	 * Creates a random UUID on the first call and stores it, so later calls return the same id
	 * until the preferences are cleared.
	 */
	public String getDeviceUniqueId() {
		String deviceUniqueId = prefs().getString("TecApi.pref.device_unique_id", null);
		if (deviceUniqueId == null || deviceUniqueId.isEmpty()) {
			deviceUniqueId = UUID.randomUUID().toString();
			prefs().edit().putString("TecApi.pref.device_unique_id", deviceUniqueId).apply();
		}
		return deviceUniqueId;
	}

	/**
	 * The parsed list is copied into a CopyOnWriteArrayList, so callers can iterate it while it is
	 * being modified; returns null if nothing was ever saved.
	 */
	public List<Device> getCachedDevices() {
		String devicesCache = prefs().getString("TecApi.pref.devices_cache_concurrent_array", null);
		if (devicesCache != null) {
			Type type = new TypeToken<List<Device>>(){}.getType();
			List<Device> devices = new Gson().fromJson(devicesCache, type);
			return new CopyOnWriteArrayList<>(devices);
		}
		return null;
	}

	public Map<Long, Boolean> getFuelDimensions() {
		String devicesCache = prefs().getString("TecApi.pref.DevicesFuelDimensionsCache", null);
		if (devicesCache != null) {
			Type type = new TypeToken<Map<Long, Boolean>>(){}.getType();
			return new Gson().fromJson(devicesCache, type);
		}
		return null;
	}

	public Map<Long, Geo> getCachedGeo() {
		String devicesGeoCache = prefs().getString("TecApi.pref.devices_geo_cache_concurrent", null);
		if (devicesGeoCache != null) {
			Type type = new TypeToken<Map<Long, Geo>>(){}.getType();
			return new Gson().fromJson(devicesGeoCache, type);
		}
		return null;
	}

	public Map<Long, Boolean> getDualSim() {
		String phonesCache = prefs().getString("TecApi.pref.dual_sim", null);
		if (phonesCache == null || phonesCache.isEmpty()) {
			return null;
		}

		Type type = new TypeToken<Map<Long, Boolean>>(){}.getType();
		return new Gson().fromJson(phonesCache, type);
	}

	public String getLkId() {
			return prefs().getString("TecApi.pref.lk_id", "");
	}

	public String getAppLog() {
		return prefs().getString("TecApi.pref.app_log", "");
	}

	public String getTempLogin() {
		return this.tempLogin;
	}

	public String getTempPassword() {
		return this.tempPassword;
	}

	/**
	 * An empty stored value is returned without decryption.
	 */
	public String getNilkPass() {
		String nilkPass = prefs().getString("TecApi.pref.nilk_pass", "");
		if (!nilkPass.isEmpty()) {
			nilkPass = crypto.decrypt(nilkPass);
		}

		return nilkPass;
	}

	public String getTempIdentity() {
		return this.tempIdentity;
	}

	public Map<Long, String> getPhones() {
		String phonesCache = prefs().getString("TecApi.pref.phones_cache", null);
		if (phonesCache == null || phonesCache.isEmpty()) {
			return null;
		}

		Type type = new TypeToken<Map<Long, String>>(){}.getType();
		return new Gson().fromJson(phonesCache, type);
	}

	public String getTempToken() {
		return tempToken;
	}

	public String getTempExtra() {
		return tempExtra;
	}

	/**
	 * Example: a device 42 recorded 9 minutes ago returns 42; after 11 minutes, or if either
	 * stored value is 0, it returns 0. Expired values stay in preferences until clearReReg runs.
	 */
	public long getReRegDeviceId() {
		long reRegInProgressDeviceId = prefs().getLong("TecApi.pref.rereg_in_progress_device_id", 0);
		long reRegInProgressStarted = prefs().getLong("TecApi.pref.rereg_in_progress_started", 0);
		if (reRegInProgressStarted <= 0 ||
			reRegInProgressDeviceId <= 0 ||
			Calendar.getInstance().getTimeInMillis() - reRegInProgressStarted > TimeUnit.MINUTES.toMillis(10)
		) {
			reRegInProgressDeviceId = 0;
		}
		Logger.log("getReRegDeviceId %d", reRegInProgressDeviceId);
		return reRegInProgressDeviceId;
	}

	public Map<String, Device> getCachedRegistrations() {
		Map<String, Device> devices = null;
		String devicesMapCache = prefs().getString("TecApi.pref.registrations_cache_concurrent", null);
		if (devicesMapCache != null) {
			// LinkedHashMap keeps the JSON order while parsing, but copying into a
			// ConcurrentHashMap loses that order.
			Type type = new TypeToken<LinkedHashMap<String, Device>>(){}.getType();
			Map<String, Device> map = new Gson().fromJson(devicesMapCache, type);
			devices = new ConcurrentHashMap<>(map);
		}
		return devices;
	}
}
