/*
 * Implements the authentication contract over JSONRpcClient. Each method passes its arguments
 * straight to the matching client call and wraps the caller's callback in an anonymous
 * JSONCallback. That wrapper's onSuccess forwards the parsed result to the callback's specific
 * success method, and its inherited onError turns any failure into an int code. Calls return at
 * once, and both outcomes are delivered later on the client's worker thread, so receivers run off
 * the calling thread.
 */
package ru.dranovik.tecapi.api.jsonrpc;

import ru.dranovik.tecapi.api.entity.lk.PersonalData;
import ru.dranovik.tecapi.api.jsonrpc.entity.response.AuthResponse;
import ru.dranovik.tecapi.api.jsonrpc.entity.response.RegistrationResponse;

public class TECAuthServiceDataSource implements AuthServiceDataSource {

    /**
     * Created in the constructor and used for every call; each instance owns its own client and
     * therefore its own executor.
     */
    private JSONRpcClient client;

    public TECAuthServiceDataSource(String endpoint) {
        // The endpoint is not checked here; a malformed URL only shows up when a request runs, as
        // onError(-32603) on that call.
        client = new JSONRpcClient(endpoint);
    }

    @Override
    public void modifyLogin(String sessionId, String newLogin, String password, ModifyLoginCallback callback) {
        // modifyLogin maps to the client's updateLogin, that is, to the UpdateLogin request, so
        // the interface name and the wire name differ.
        client.updateLogin(sessionId, newLogin, password, new JSONCallback<RegistrationResponse>(callback) {
            @Override
            public void onSuccess(RegistrationResponse result) {
                // The anonymous class captures callback, so the caller's own receiver is invoked:
                // a successful reply goes to onLoginModified and a failure to onError.
                callback.onLoginModified(result);
            }
        });
    }

    @Override
    public void removeProfile(String sessionId, String password, RemovedSessionsCallback callback) {
        // removeProfile and removeSession both answer with an Integer, reported through
        // onSessionsRemoved.
        client.removeProfile(sessionId, password, new JSONCallback<Integer>(callback) {
            @Override
            public void onSuccess(Integer result) {
                callback.onSessionsRemoved(result);
            }
        });
    }

    @Override
    public void createSession(String profileId, String password, Boolean forever, AuthCallback callback) {
        // Trace: createSession(id, pw, true, cb) sends CreateSession with profile_id, password and
        // forever. An AuthResponse reply reaches cb.onAuthorized, while a server error with code N
        // reaches cb.onError(N).
        client.createSession(profileId, password, forever, new JSONCallback<AuthResponse>(callback) {
            @Override
            public void onSuccess(AuthResponse result) {
                callback.onAuthorized(result);
            }
        });
    }

    @Override
    public void restorePasswordConfirm(String profileId, String code, String password, ForgotPassFinishCallback callback) {
        client.restorePasswordConfirm(profileId, code, password, new JSONCallback<AuthResponse>(callback) {
            @Override
            public void onSuccess(AuthResponse result) {
                callback.onPasswordRestored(result);
            }
        });
    }

    @Override
    public void restorePassword(String login, ForgotPassCallback callback) {
        client.restorePassword(login, new JSONCallback<RegistrationResponse>(callback) {
            @Override
            public void onSuccess(RegistrationResponse result) {
                callback.onPasswordRestoreRequested(result);
            }
        });
    }

    @Override
    public void updateImage(String sessionId, String base64Jpeg, PersonalDataCallback callback) {
        // base64Jpeg becomes the client's image parameter without any change.
        client.updateImage(sessionId, base64Jpeg, new JSONCallback<PersonalData>(callback) {
            @Override
            public void onSuccess(PersonalData result) {
                callback.onPersonalData(result);
            }
        });
    }

    @Override
    public void confirmRegistration(String profileId, String code, Boolean forever, RegistrationConfirmCallback callback) {
        client.confirmRegistration(profileId, code, forever, new JSONCallback<AuthResponse>(callback) {
            @Override
            public void onSuccess(AuthResponse result) {
                callback.onRegistrationConfirmed(result);
            }
        });
    }

    @Override
    public void updatePassword(String sessionId, String password, String newPassword, ModifyPasswordCallback callback) {
        client.updatePassword(sessionId, password, newPassword, new JSONCallback<Boolean>(callback) {
            @Override
            public void onSuccess(Boolean result) {
                // A false result still arrives through onPasswordModified, since only error
                // replies and local failures go to onError.
                callback.onPasswordModified(result);
            }
        });
    }

    @Override
    public void loginDemo(AuthCallback callback) {
        // Follows the same AuthCallback path as authorize, but the Demo request carries no
        // parameters.
        client.loginDemo(new JSONCallback<AuthResponse>(callback) {
            @Override
            public void onSuccess(AuthResponse result) {
                callback.onAuthorized(result);
            }
        });
    }

    @Override
    public void checkSession(String sessionId, AuthCallback callback) {
        client.checkSession(sessionId, new JSONCallback<AuthResponse>(callback) {
            @Override
            public void onSuccess(AuthResponse result) {
                // checkSession, loginDemo, authorize, createSession and createProfile all finish
                // in onAuthorized, so one AuthCallback cannot tell them apart by method.
                callback.onAuthorized(result);
            }
        });
    }

    @Override
    public void updateNick(String sessionId, String nick, PersonalDataCallback callback) {
        client.updateNick(sessionId, nick, new JSONCallback<PersonalData>(callback) {
            @Override
            public void onSuccess(PersonalData result) {
                callback.onPersonalData(result);
            }
        });
    }

    @Override
    public void checkPasswordCode(String profileId, String code, ForgotPassConfirmCallback callback) {
        client.checkPasswordCode(profileId, code, new JSONCallback<Boolean>(callback) {
            @Override
            public void onSuccess(Boolean result) {
                callback.onPasswordCodeChecked(result);
            }
        });
    }

    @Override
    public void setPushToken(String sessionId, String installationId, String token, SetPushTokenCallback callback) {
        // installationId and token are passed on, and the client adds the device title and
        // platform itself.
        client.setPushToken(sessionId, installationId, token, new JSONCallback<Boolean>(callback) {
            @Override
            public void onSuccess(Boolean result) {
                callback.onPushTokenSet(result);
            }
        });
    }

    @Override
    public void updateLoginConfirm(String profileId, String code, String login, ModifyLoginConfirmCallback callback) {
        client.updateLoginConfirm(profileId, code, login, new JSONCallback<Boolean>(callback) {
            @Override
            public void onSuccess(Boolean result) {
                // The Boolean reply is passed through as parsed, with no check of its value.
                callback.onLoginUpdateConfirmed(result);
            }
        });
    }

    @Override
    public void removeSession(String sessionId, RemovedSessionsCallback callback) {
        client.removeSession(sessionId, new JSONCallback<Integer>(callback) {
            @Override
            public void onSuccess(Integer result) {
                callback.onSessionsRemoved(result);
            }
        });
    }

    @Override
    public void authorize(String login, String password, Boolean forever, AuthCallback callback) {
        client.authorize(login, password, forever, new JSONCallback<AuthResponse>(callback) {
            @Override
            public void onSuccess(AuthResponse result) {
                callback.onAuthorized(result);
            }
        });
    }

    @Override
    public void createProfile(String password, Boolean forever, AuthCallback callback) {
        client.createProfile(password, forever, new JSONCallback<AuthResponse>(callback) {
            @Override
            public void onSuccess(AuthResponse result) {
                callback.onAuthorized(result);
            }
        });
    }

    @Override
    public void getProfile(String sessionId, PersonalDataCallback callback) {
        client.getProfile(sessionId, new JSONCallback<PersonalData>(callback) {
            @Override
            public void onSuccess(PersonalData result) {
                callback.onPersonalData(result);
            }
        });
    }

    @Override
    public void register(String login, String password, RegistrationCallback callback) {
        // register goes through a JSONCallback like the other methods, which the client's register
        // signature requires.
        client.register(login, password, new JSONCallback<RegistrationResponse>(callback) {
            @Override
            public void onSuccess(RegistrationResponse result) {
                callback.onRegistered(result);
            }
        });
    }
}
