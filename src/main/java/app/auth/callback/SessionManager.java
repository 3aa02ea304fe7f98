/*
 * Wraps an auth repository built from a base URL, turning each of its callbacks into one of this
 * package's listener interfaces and holding each caller's listener through a WeakReference, so a
 * collected listener just misses its result. Many requests read the current session id from the
 * SessionStore; logout and profile removal clear that store and the phone and device caches once
 * the server confirms. checkLoggedIn decides validity: demo mode uses a cached flag or a fresh
 * demo login, other modes queue runSessionCheck on an executor, which may log in again with stored
 * credentials. Checks wait on a shared volatile in-progress flag.
 */
package app.auth.callback;

import timber.log.Timber;
import android.app.Application;
import android.content.Context;
import android.net.Uri;

import java.lang.ref.WeakReference;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.main.callbacks.ActionCallback;
import app.main.listeners.ResultListener;
import app.main.telematics.PhoneCache;
import app.main.telematics.TelematicsRepository;
import app.core.session.SessionStore;
import app.core.session.UriUtils;

import ru.dranovik.tecapi.api.entity.lk.PersonalData;
import ru.dranovik.tecapi.api.jsonrpc.AuthServiceDataRepository;
import ru.dranovik.tecapi.api.jsonrpc.AuthServiceDataSource;
import ru.dranovik.tecapi.api.jsonrpc.TECAuthServiceDataSource;
import ru.dranovik.tecapi.api.jsonrpc.entity.response.AuthResponse;
import ru.dranovik.tecapi.api.jsonrpc.entity.response.RegistrationResponse;

public class SessionManager {

    /**
     * Used only in uploadAvatar, to read the avatar Uri into a data URL.
     */
    private final Context context;
    /**
     * This device cache and the profileStorage below are cleared together with the session after a
     * confirmed logout or profile removal.
     */
    private final TelematicsRepository cacheStorage;
    private final PhoneCache profileStorage;
    /**
     * Source of the session id sent with many requests, of the demo and isIlk mode flags, and of
     * the stored login and password that runSessionCheck uses to log in again.
     */
    private final SessionStore preferences;
    private final AuthServiceDataRepository authRepository;
    private final ResultListener tracker;
    private final BlockingQueue<Runnable> taskQueue;
    private final ThreadPoolExecutor executor;
    /**
     * Kept only for getPushToken; both sending methods take the token as an argument instead of
     * reading this field.
     */
    private String pushToken;
    /**
     * Set before the first send is issued, so a later sendPushTokenIfNeeded call skips even if
     * that send failed.
     */
    private volatile boolean pushTokenSent = false;
    /**
     * Set only after a demo login whose listener was still reachable; while true, checkLoggedIn in
     * demo mode answers valid without contacting the server.
     */
    private volatile boolean demoLoginSuccessful;
    /**
     * True while a session check or demo login is in flight; the wait loops read it without
     * locking, so volatile is what lets them see the reset made in a callback.
     */
    private volatile boolean sessionCheckInProgress;
    /**
     * Last profile returned by uploadAvatar, loadPersonalData or fetchPersonalData; null until one
     * of them succeeds, and logout does not reset it.
     */
    private PersonalData personalData;

    public SessionManager(Application context, TelematicsRepository cacheStorage,
                          PhoneCache profileStorage, SessionStore preferences, String baseUrl,
                          ResultListener tracker) {
        this.context = context;
        this.cacheStorage = cacheStorage;
        this.profileStorage = profileStorage;
        this.preferences = preferences;
        // Each SessionManager builds its own repository and data source against baseUrl.
        this.authRepository = new AuthServiceDataRepository(new TECAuthServiceDataSource(baseUrl));
        this.tracker = tracker;
        this.taskQueue = new LinkedBlockingQueue<>();
        // With a core size of 0 and an unbounded queue, the queue always accepts, so
        // ThreadPoolExecutor starts a worker only when none is alive; queued checks therefore run
        // one at a time, and the idle worker ends after 5 seconds.
        this.executor = new ThreadPoolExecutor(0, 4, 5, TimeUnit.SECONDS, taskQueue);
    }

    /**
     * The setters are synchronized, but readers poll the volatile field directly, so waiting
     * threads see changes without taking this lock.
     */
    private synchronized void setSessionCheckInProgress(boolean sessionCheckInProgress) {
        this.sessionCheckInProgress = sessionCheckInProgress;
    }

    private synchronized void setDemoLoginSuccessful(boolean demoLoginSuccessful) {
        this.demoLoginSuccessful = demoLoginSuccessful;
    }

    /**
     * Validates the stored session id with the server and reduces the result to success or an
     * error code, dropping the AuthResponse. It is called only from runSessionCheck, which owns
     * the in-progress flag.
     */
    private void checkSession(ActionCallback listener) {
        String sessionId = preferences.getSessionId();
        getAuthRepository().checkSession(sessionId, new AuthServiceDataSource.AuthCallback() {
            @Override
            public void onError(int errorCode) {
                listener.onFailure(errorCode);
            }

            @Override
            public void onAuthorized(AuthResponse response) {
                listener.onSuccess();
            }
        });
    }

    private AuthServiceDataRepository getAuthRepository() {
        return authRepository;
    }

    // Waits for a running check, then validates the session; on code 3 logs in again with the stored credentials.
    private void runSessionCheck(WeakReference<SessionCheckListener> listener) {
        // Polls every 700 ms while another check holds the flag; an interrupt is only logged, and
        // polling resumes.
        while (sessionCheckInProgress) {
            Timber.d("mCheckSessionInProgress %b", sessionCheckInProgress);
            try {
                Thread.sleep(700);
            } catch (InterruptedException e) {
                Timber.e(e);
            }
        }
        // Claimed before the request; each outcome branch in the callbacks below clears it once
        // the result is known.
        setSessionCheckInProgress(true);
        checkSession(new ActionCallback() {
            @Override
            public void onFailure(int errorCode) {
                // Only code 3 triggers the recovery logic below; for example, code 4 goes straight
                // to onSessionError in the else branch.
                if (errorCode == 3) {
                    // When isIlk is true, no silent re-login is attempted; the listener just hears
                    // onSessionInvalid.
                    if (preferences.isIlk()) {
                        if (listener != null && listener.get() != null) {
                            listener.get().onSessionInvalid();
                        }
                        setSessionCheckInProgress(false);
                    } else if (!preferences.getLkId().isEmpty() && !preferences.getNilkPass().isEmpty()) {
                        String login = preferences.getLkId();
                        String password = preferences.getNilkPass();
                        getAuthRepository().createSession(login, password, true,
                                new AuthServiceDataSource.AuthCallback() {
                                    @Override
                                    public void onError(int errorCode) {
                                        if (listener != null && listener.get() != null) {
                                            // For example, a re-login failing with code 2 reports
                                            // onSessionInvalid, while code 6 reports
                                            // onSessionError with that code.
                                            if (isRetryableAuthCode(errorCode)) {
                                                listener.get().onSessionInvalid();
                                            } else {
                                                listener.get().onSessionError(errorCode);
                                            }
                                        }
                                        setSessionCheckInProgress(false);
                                    }

                                    @Override
                                    public void onAuthorized(AuthResponse response) {
                                        String newSessionId = response.getSessionId();
                                        // The new session id is stored before the listener hears
                                        // onSessionValid, so the requests it makes next carry the
                                        // new id.
                                        preferences.setSessionId(newSessionId);
                                        if (listener != null && listener.get() != null) {
                                            listener.get().onSessionValid();
                                        }
                                        setSessionCheckInProgress(false);
                                    }
                                });
                        // Returning here keeps the flag set until the re-login callback finishes;
                        // without the return, the shared reset below would let another check start
                        // in the middle of the login.
                        return;
                    } else {
                        if (listener != null && listener.get() != null) {
                            listener.get().onSessionInvalid();
                        }
                    }
                } else {
                    if (listener != null && listener.get() != null) {
                        listener.get().onSessionError(errorCode);
                    }
                }
                // Shared reset for every failure path except silent re-login, which clears the
                // flag in its own callbacks.
                setSessionCheckInProgress(false);
            }

            @Override
            public void onSuccess() {
                if (listener != null && listener.get() != null) {
                    listener.get().onSessionValid();
                }
                setSessionCheckInProgress(false);
            }
        });
    }

    public void changePassword(String oldPassword, String newPassword, ModifyPasswordListener listener) {
        // The listener is held weakly: if nothing else references it, it may be collected before
        // the response arrives, and the result is then dropped without error. The same guard
        // appears in each public request below.
        WeakReference<ModifyPasswordListener> listenerRef = listener != null
                ? new WeakReference<>(listener) : null;
        // Uses the stored session id; the server's Boolean is forwarded unchanged, so false still
        // arrives through onPasswordChanged rather than onError.
        getAuthRepository().updatePassword(
                preferences.getSessionId(), oldPassword, newPassword,
                new AuthServiceDataSource.ModifyPasswordCallback() {
                    @Override
                    public void onError(int errorCode) {
                        if (listenerRef != null && listenerRef.get() != null) {
                            listenerRef.get().onError(errorCode);
                        }
                    }

                    @Override
                    public void onPasswordModified(Boolean isSuccess) {
                        if (listenerRef != null && listenerRef.get() != null) {
                            listenerRef.get().onPasswordChanged(isSuccess);
                        }
                    }
                });
    }

    public void registerWithLogin(String phone, String email, String password,
                                  Boolean useEmail, RegistrationListener listener) {
        // useEmail is unboxed here, so a null Boolean throws NullPointerException; true picks
        // email and false picks phone.
        String login = useEmail ? email : phone;
        register(login, password, listener);
    }

    public void changeLogin(String phone, String email, String password, ModifyLoginListener listener) {
        // A non-empty email wins; for example, email "" with a phone set sends the phone as the
        // new login.
        String login = (email != null && !email.isEmpty()) ? email : phone;
        changeLoginImpl(login, password, listener);
    }

    public void changeLoginImpl(String login, String password, ModifyLoginListener listener) {
        WeakReference<ModifyLoginListener> listenerRef = listener != null
                ? new WeakReference<>(listener) : null;
        String sessionId = preferences.getSessionId();
        // Changes the login for the stored session; the response's login and login type become the
        // second and third listener arguments.
        getAuthRepository().modifyLogin(sessionId, login, password,
                new AuthServiceDataSource.ModifyLoginCallback() {
                    @Override
                    public void onError(int errorCode) {
                        if (listenerRef != null && listenerRef.get() != null) {
                            listenerRef.get().onError(errorCode);
                        }
                    }

                    @Override
                    public void onLoginModified(RegistrationResponse response) {
                        String profileId = response.getProfileId();
                        String changedLoginType = response.getLogin();
                        String deliveryDescription = response.getLoginType();
                        if (listenerRef != null && listenerRef.get() != null) {
                            listenerRef.get().onLoginChanged(profileId, changedLoginType, deliveryDescription);
                        }
                    }
                });
    }

    public void confirmLoginChange(String login, String newLogin, String code,
                                   ModifyLoginConfirmListener listener) {
        WeakReference<ModifyLoginConfirmListener> listenerRef = listener != null
                ? new WeakReference<>(listener) : null;
        // No session id is sent; the request carries only the old login, the new login and the
        // code.
        getAuthRepository().updateLoginConfirm(login, newLogin, code,
                new AuthServiceDataSource.ModifyLoginConfirmCallback() {
                    @Override
                    public void onError(int errorCode) {
                        if (listenerRef != null && listenerRef.get() != null) {
                            listenerRef.get().onError(errorCode);
                        }
                    }

                    @Override
                    public void onLoginUpdateConfirmed(Boolean isSuccess) {
                        if (listenerRef != null && listenerRef.get() != null) {
                            listenerRef.get().onConfirmed(isSuccess);
                        }
                    }
                });
    }

    public void register(String login, String password, RegistrationListener listener) {
        WeakReference<RegistrationListener> listenerRef = listener != null
                ? new WeakReference<>(listener) : null;
        // No session id is involved, and nothing from the response is stored locally.
        getAuthRepository().register(login, password, new AuthServiceDataSource.RegistrationCallback() {
            @Override
            public void onError(int errorCode) {
                if (listenerRef != null && listenerRef.get() != null) {
                    listenerRef.get().onError(errorCode);
                }
            }

            @Override
            public void onRegistered(RegistrationResponse response) {
                String profileId = response.getProfileId();
                String changedLoginType = response.getLogin();
                String deliveryDescription = response.getLoginType();
                if (listenerRef != null && listenerRef.get() != null) {
                    listenerRef.get().onRegistered(profileId, changedLoginType, deliveryDescription);
                }
            }
        });
    }

    public void confirmRegistration(String code, String login, RegistrationConfirmListener listener) {
        WeakReference<RegistrationConfirmListener> listenerRef = listener != null
                ? new WeakReference<>(listener) : null;
        // The repository takes login before code, the reverse of this method's parameters; a fixed
        // true is passed, as in createSession, authorize and createProfile.
        getAuthRepository().confirmRegistration(login, code, true,
                new AuthServiceDataSource.RegistrationConfirmCallback() {
                    @Override
                    public void onError(int errorCode) {
                        if (listenerRef != null && listenerRef.get() != null) {
                            listenerRef.get().onError(errorCode);
                        }
                    }

                    @Override
                    public void onRegistrationConfirmed(AuthResponse response) {
                        String sessionId = response.getSessionId();
                        // The session id sits on the response itself and the profile id on its
                        // nested profile, as in every AuthResponse handler here.
                        String profileId = response.getProfile().getProfileId();
                        // The new session id goes only to the listener; it is not written to the
                        // SessionStore here.
                        if (listenerRef != null && listenerRef.get() != null) {
                            listenerRef.get().onConfirmed(profileId, sessionId);
                        }
                    }
                });
    }

    public void requestSmsCode(String phone, SmsCodeListener listener) {
        WeakReference<SmsCodeListener> listenerRef = listener != null
                ? new WeakReference<>(listener) : null;
        // Creates a profile for the phone number; on success the listener gets the profile id and
        // then the session id, neither of which is stored here.
        getAuthRepository().createProfile(phone, true, new AuthServiceDataSource.AuthCallback() {
            @Override
            public void onError(int errorCode) {
                if (listenerRef != null && listenerRef.get() != null) {
                    listenerRef.get().onError(errorCode);
                }
            }

            @Override
            public void onAuthorized(AuthResponse response) {
                String sessionId = response.getSessionId();
                String profileId = response.getProfile().getProfileId();
                if (listenerRef != null && listenerRef.get() != null) {
                    listenerRef.get().onCodeSent(profileId, sessionId);
                }
            }
        });
    }

    public void removeIlk(String password, ActionCallback listener) {
        WeakReference<ActionCallback> listenerRef = listener != null
                ? new WeakReference<>(listener) : null;
        // Asks the server to remove the profile for the stored session, sending the password with
        // the request.
        getAuthRepository().removeProfile(preferences.getSessionId(), password,
                new AuthServiceDataSource.RemovedSessionsCallback() {
                    @Override
                    public void onError(int errorCode) {
                        if (listenerRef != null && listenerRef.get() != null) {
                            listenerRef.get().onFailure(errorCode);
                        }
                    }

                    @Override
                    public void onSessionsRemoved(Integer result) {
                        // Local state is cleared before the listener is notified, whether or not
                        // the listener is still reachable; the Integer result is not inspected.
                        profileStorage.clear();
                        cacheStorage.clearDevices();
                        preferences.clearSession();
                        if (listenerRef != null && listenerRef.get() != null) {
                            listenerRef.get().onSuccess();
                        }
                    }
                });
    }

    public void sendPushToken(String pushToken, ActionCallback listener) {
        WeakReference<ActionCallback> listenerRef = listener != null
                ? new WeakReference<>(listener) : null;
        String sessionId = preferences.getSessionId();
        // Registers the token using both the stored session id and the device unique id from the
        // SessionStore.
        getAuthRepository().setPushToken(sessionId, preferences.getDeviceUniqueId(), pushToken,
                new AuthServiceDataSource.SetPushTokenCallback() {
                    @Override
                    public void onError(int errorCode) {
                        if (listenerRef != null && listenerRef.get() != null) {
                            listenerRef.get().onFailure(errorCode);
                        }
                    }

                    @Override
                    public void onPushTokenSet(Boolean isSuccess) {
                        // The server's Boolean is not inspected, so any reply counts as success.
                        if (listenerRef != null && listenerRef.get() != null) {
                            listenerRef.get().onSuccess();
                        }
                    }
                });
    }

    public void sendPushTokenIfNeeded(String token) {
        // Sends at most once per instance: a first call with "abc" sends it, and a later call with
        // another token only logs the skip. A null or empty token neither sends nor sets the flag.
        if (!pushTokenSent && token != null && !token.isEmpty()) {
            Timber.d("Push token not sent yet, start sending");
            pushTokenSent = true;
            // No listener is passed, so the outcome of this send is not observed.
            sendPushToken(token, null);
        } else {
            Timber.d("Push token already sent or null or empty, skipping");
        }
    }

    public void setPushToken(String pushToken) {
        this.pushToken = pushToken;
    }

    public void uploadAvatar(Uri fileUri, PersonalDataUploadListener listener) {
        WeakReference<PersonalDataUploadListener> listenerRef = listener != null
                ? new WeakReference<>(listener) : null;
        String sessionId = preferences.getSessionId();
        // The Uri is read and encoded on the calling thread before the request starts.
        String imageDataUrl = UriUtils.readUriAsDataUrl(context, fileUri);
        getAuthRepository().updateImage(sessionId, imageDataUrl,
                new AuthServiceDataSource.PersonalDataCallback() {
                    @Override
                    public void onError(int errorCode) {
                        if (listenerRef != null && listenerRef.get() != null) {
                            listenerRef.get().onError(errorCode);
                        }
                    }

                    @Override
                    public void onPersonalData(PersonalData data) {
                        // Cached before notifying, so getPersonalData returns the new data even
                        // when the listener is gone.
                        personalData = data;
                        if (listenerRef != null && listenerRef.get() != null) {
                            listenerRef.get().onPersonalDataUploaded(data);
                        }
                    }
                });
    }

    public void loadPersonalData(String nickName, PersonalDataLoadListener listener) {
        WeakReference<PersonalDataLoadListener> listenerRef = listener != null
                ? new WeakReference<>(listener) : null;
        String sessionId = preferences.getSessionId();
        // Sends nickName through updateNick with the stored session id; the profile in the reply
        // replaces the cache.
        getAuthRepository().updateNick(sessionId, nickName,
                new AuthServiceDataSource.PersonalDataCallback() {
                    @Override
                    public void onError(int errorCode) {
                        if (listenerRef != null && listenerRef.get() != null) {
                            listenerRef.get().onError(errorCode);
                        }
                    }

                    @Override
                    public void onPersonalData(PersonalData data) {
                        personalData = data;
                        if (listenerRef != null && listenerRef.get() != null) {
                            listenerRef.get().onPersonalDataLoaded(data);
                        }
                    }
                });
    }

    public void fetchSession(AuthListener listener) {
        WeakReference<AuthListener> listenerRef = listener != null
                ? new WeakReference<>(listener) : null;
        // Demo login whose session id goes only to the listener; unlike the demo branch of
        // checkLoggedIn, it is not written to the SessionStore.
        getAuthRepository().loginDemo(new AuthServiceDataSource.AuthCallback() {
            @Override
            public void onError(int errorCode) {
                if (listenerRef != null && listenerRef.get() != null) {
                    listenerRef.get().onError(errorCode);
                }
            }

            @Override
            public void onAuthorized(AuthResponse response) {
                String profileId = response.getProfile().getProfileId();
                String sessionId = response.getSessionId();
                if (listenerRef != null && listenerRef.get() != null) {
                    listenerRef.get().onAuthenticated(profileId, sessionId);
                    // The flag is set only when the listener was reachable, so if the listener was
                    // collected, a later checkLoggedIn logs in to demo again.
                    setDemoLoginSuccessful(true);
                }
            }
        });
    }

    public void requestPasswordRecovery(String login, ForgotPassListener listener) {
        WeakReference<ForgotPassListener> listenerRef = listener != null
                ? new WeakReference<>(listener) : null;
        // The response's profile id is handed over as a temporary session id and is not written
        // to the stored session.
        getAuthRepository().restorePassword(login, new AuthServiceDataSource.ForgotPassCallback() {
            @Override
            public void onError(int errorCode) {
                if (listenerRef != null && listenerRef.get() != null) {
                    listenerRef.get().onError(errorCode);
                }
            }

            @Override
            public void onPasswordRestoreRequested(RegistrationResponse response) {
                String temporarySessionId = response.getProfileId();
                String destinationDescription = response.getLogin();
                String captionText = response.getLoginType();
                if (listenerRef != null && listenerRef.get() != null) {
                    listenerRef.get().onCodeSent(temporarySessionId, destinationDescription, captionText);
                }
            }
        });
    }

    public void confirmPasswordRecovery(String login, String code, ForgotPassConfirmListener listener) {
        WeakReference<ForgotPassConfirmListener> listenerRef = listener != null
                ? new WeakReference<>(listener) : null;
        // Only checks the code; the returned Boolean is forwarded as is through onConfirmed2, and
        // no local state changes.
        getAuthRepository().checkPasswordCode(login, code,
                new AuthServiceDataSource.ForgotPassConfirmCallback() {
                    @Override
                    public void onError(int errorCode) {
                        if (listenerRef != null && listenerRef.get() != null) {
                            listenerRef.get().onError(errorCode);
                        }
                    }

                    @Override
                    public void onPasswordCodeChecked(Boolean isSuccess) {
                        if (listenerRef != null && listenerRef.get() != null) {
                            listenerRef.get().onConfirmed2(isSuccess);
                        }
                    }
                });
    }

    public void finishPasswordRecovery(String login, String code, String password,
                                       ForgotPassFinishListener listener) {
        WeakReference<ForgotPassFinishListener> listenerRef = listener != null
                ? new WeakReference<>(listener) : null;
        getAuthRepository().restorePasswordConfirm(login, code, password,
                new AuthServiceDataSource.ForgotPassFinishCallback() {
                    @Override
                    public void onError(int errorCode) {
                        if (listenerRef != null && listenerRef.get() != null) {
                            listenerRef.get().onError(errorCode);
                        }
                    }

                    @Override
                    public void onPasswordRestored(AuthResponse response) {
                        if (listenerRef != null && listenerRef.get() != null) {
                            // The response is read only when a listener is reachable; the new
                            // session id is not stored here.
                            String sessionId = response.getSessionId();
                            String profileId = response.getProfile().getProfileId();
                            listenerRef.get().onFinished(profileId, sessionId);
                        }
                    }
                });
    }

    /**
     * Returns null until a profile call has succeeded.
     */
    public PersonalData getPersonalData() {
        return personalData;
    }

    public void fetchPersonalData(PersonalDataListener listener) {
        WeakReference<PersonalDataListener> listenerRef = listener != null
                ? new WeakReference<>(listener) : null;
        String sessionId = preferences.getSessionId();
        // Fetches the profile for the stored session and caches it before notifying.
        getAuthRepository().getProfile(sessionId, new AuthServiceDataSource.PersonalDataCallback() {
            @Override
            public void onError(int errorCode) {
                if (listenerRef != null && listenerRef.get() != null) {
                    listenerRef.get().onError(errorCode);
                }
            }

            @Override
            public void onPersonalData(PersonalData data) {
                personalData = data;
                if (listenerRef != null && listenerRef.get() != null) {
                    listenerRef.get().onPersonalData(data);
                }
            }
        });
    }

    public String getPushToken() {
        return pushToken;
    }

    public void checkLoggedIn(SessionCheckListener listener) {
        WeakReference<SessionCheckListener> listenerRef = listener != null
                ? new WeakReference<>(listener) : null;
        // Demo mode is handled on the caller's thread; other modes go to the executor.
        if (preferences.isDemo()) {
            // After a demo login with a reachable listener, validity is assumed without a server
            // call.
            if (demoLoginSuccessful) {
                Timber.d("mDemoLoginSuccessful %b", demoLoginSuccessful);
                if (listenerRef != null && listenerRef.get() != null) {
                    listenerRef.get().onSessionValid();
                }
            } else {
                // Waits for a running check to release the flag; unlike runSessionCheck, this loop
                // does not sleep and runs on the calling thread.
                while (sessionCheckInProgress) {
                    Timber.d("mCheckSessionInProgress  %b", sessionCheckInProgress);
                }
                setSessionCheckInProgress(true);
                getAuthRepository().loginDemo(new AuthServiceDataSource.AuthCallback() {
                    @Override
                    public void onError(int errorCode) {
                        if (listenerRef != null && listenerRef.get() != null) {
                            listenerRef.get().onSessionError(errorCode);
                        }
                        setSessionCheckInProgress(false);
                    }

                    @Override
                    public void onAuthorized(AuthResponse response) {
                        String sessionId = response.getSessionId();
                        // Unlike fetchSession, this stores the demo session id so that later
                        // requests use it.
                        preferences.setSessionId(sessionId);
                        if (listenerRef != null && listenerRef.get() != null) {
                            listenerRef.get().onSessionValid();
                            setDemoLoginSuccessful(true);
                        }
                        setSessionCheckInProgress(false);
                    }
                });
            }
        } else {
            // Queued so that the 700 ms waits in runSessionCheck never run on the caller's thread;
            // the weak reference is passed along unchanged.
            executor.execute(() -> runSessionCheck(listenerRef));
        }
    }

    public void login(String phone, String email, String password, boolean useEmail,
                      AuthListener listener) {
        // Here useEmail is a primitive boolean, so it cannot be null; for example, false sends the
        // phone as the login.
        String login = useEmail ? email : phone;
        WeakReference<AuthListener> listenerRef = listener != null
                ? new WeakReference<>(listener) : null;
        getAuthRepository().authorize(login, password, true,
                new AuthServiceDataSource.AuthCallback() {
                    @Override
                    public void onError(int errorCode) {
                        if (listenerRef != null && listenerRef.get() != null) {
                            listenerRef.get().onError(errorCode);
                        }
                    }

                    @Override
                    public void onAuthorized(AuthResponse response) {
                        String profileId = response.getProfile().getProfileId();
                        // The session id goes only to the listener; it is not written to the
                        // SessionStore here.
                        String sessionId = response.getSessionId();
                        if (listenerRef != null && listenerRef.get() != null) {
                            listenerRef.get().onAuthenticated(profileId, sessionId);
                        }
                    }
                });
    }

    public void logout(RemovedSessionsListener listener) {
        WeakReference<RemovedSessionsListener> listenerRef = listener != null
                ? new WeakReference<>(listener) : null;
        String sessionId = preferences.getSessionId();
        // Local caches and the session are cleared only after the server confirms removal; on
        // error they stay as they are.
        getAuthRepository().removeSession(sessionId, new AuthServiceDataSource.RemovedSessionsCallback() {
            @Override
            public void onError(int errorCode) {
                if (listenerRef != null && listenerRef.get() != null) {
                    listenerRef.get().onError(errorCode);
                }
            }

            @Override
            public void onSessionsRemoved(Integer integer) {
                // Cleared before notifying, whether or not the listener is still reachable.
                profileStorage.clear();
                cacheStorage.clearDevices();
                preferences.clearSession();
                if (listenerRef != null && listenerRef.get() != null) {
                    listenerRef.get().onSessionsRemoved();
                }
            }
        });
    }

    // Error codes after which a failed re-login is reported as an invalid session.
    private boolean isRetryableAuthCode(int errorCode) {
        // For example, 7 returns true and leads to onSessionInvalid, while 3 or 4 return false and
        // lead to onSessionError with that code.
        return 1 == errorCode || 2 == errorCode || 5 == errorCode
                || 7 == errorCode;
    }
}
