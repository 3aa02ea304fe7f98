package ru.dranovik.tecapi.api;

import okhttp3.OkHttpClient;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import timber.log.Timber;

abstract class ApiBase<RetrofitServiceType>
        implements Callback {

    public interface OnWrongSessionListener {
        void onWrongSession(ApiCall call, ApiResponse response);
    }

    /**
     * One client per base URL, shared by all subclasses. Every access synchronizes on the map.
     */
    private static final HashMap<String, Retrofit> retrofitInstances = new HashMap<>();
    /**
     * Maps each started call to its ApiCall. Whichever callback removes the entry first is the
     * only one that dispatches, so each call gets at most one response.
     */
    private static final HashMap<Call, ApiCall> pendingCalls = new HashMap<>();

    private final RetrofitServiceType service;

    private final String tag = getClass().getSimpleName();

    private OnWrongSessionListener wrongSessionListener;

    /**
     * Construct API instance with specified server address and service class.
     *
     * @param url          server address
     * @param serviceClass service class
     */
    ApiBase(String url, Class<RetrofitServiceType> serviceClass) {
        Retrofit retrofit;
        synchronized (retrofitInstances) {
            retrofit = retrofitInstances.get(url);
            if (null == retrofit) {
                // The client is built only on the first use of a URL. Later instances with the
                // same URL reuse it, so these settings apply to all of them.
                OkHttpClient httpClient = new OkHttpClient.Builder()
                        .connectTimeout(60, TimeUnit.SECONDS)
                        .readTimeout(60, TimeUnit.SECONDS)
                        .writeTimeout(60, TimeUnit.SECONDS)
                        .build();
                retrofit = new Retrofit.Builder()
                        .baseUrl(url)
                        .client(httpClient)
                        .callbackExecutor(java.util.concurrent.Executors.newCachedThreadPool())
                        .addConverterFactory(GsonConverterFactory.create())
                        .build();
                retrofitInstances.put(url, retrofit);
            }
        }
        service = retrofit.create(serviceClass);
    }

    /**
     * Validate API call and resolve error code.
     *
     * @param apiCall API call instance
     * @return error code
     */
    private int resolveErrorCode(ApiCall apiCall) {
        // 10000 lets enqueue start the call, 10002 makes enqueue only log a cancellation, and
        // 10001 is delivered to the listener.
        if (null == apiCall) {
            return 10001;
        }
        if (null == apiCall.getCall()) {
            return 10001;
        }
        if (apiCall.getCall().isCanceled()) {
            return 10002;
        }
        return 10000;
    }

    /**
     * If the response is successful, {@link #wrongSessionListener} is set and API response data
     * contains "session_id.WrongSessionId", delegate the event to {@link #wrongSessionListener}.
     *
     * @param apiCall       API call instance
     * @param apiResponse   API response instance
     */
    private void checkWrongSession(ApiCall apiCall, ApiResponse apiResponse) {
        if (apiResponse.isSuccess() && (null != wrongSessionListener)) {
            String json = apiResponse.getJson();
            // This is a plain substring test on the raw body, so the text anywhere in the JSON
            // triggers the listener.
            if (json.contains("session_id.WrongSessionId")) {
                wrongSessionListener.onWrongSession(apiCall, apiResponse);
            }
        }
    }

    private void logInfo(String message) {
        Timber.tag(tag).d(message);
    }

    private void logError(String message, Throwable t) {
        Timber.tag(tag).e(t, message);
    }

    /**
     * Delegate the response to the listener. If the API call is finished, the listener is invoked
     * through {@link ApiUtils#post(Runnable)}, otherwise it is invoked directly.
     *
     * @param apiCall       API call instance
     * @param apiResponse   API response instance
     */
    private void dispatchResponse(final ApiCall apiCall, final ApiResponse apiResponse) {
        final ApiListener listener = apiCall.getListener();
        if (null != listener) {
            // Finished calls are delivered through ApiUtils.post. Others are delivered on the
            // current thread before this method returns.
            if (apiCall.isFinished()) {
                ApiUtils.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onResponse(apiResponse);
                    }
                });
            } else {
                listener.onResponse(apiResponse);
            }
        }
    }

    /**
     * Handle server response. Search the call in pending calls; if found, then unregister it,
     * check session and dispatch the response.
     *
     * @param call     Retrofit async call (instance)
     * @param response Retrofit response instance
     */
    @Override
    public void onResponse(Call call, Response response) {
        // remove looks up and unregisters in one step. A call that is not registered here is
        // ignored.
        ApiCall apiCall;
        synchronized (pendingCalls) {
            apiCall = pendingCalls.remove(call);
        }
        if (null != apiCall) {
            ApiResponse apiResponse = ApiResponse.fromRetrofitResponse(response);
            checkWrongSession(apiCall, apiResponse);
            dispatchResponse(apiCall, apiResponse);
        }
    }

    /**
     * Handle call failure. Search the call in pending calls; if found, then unregister it,
     * and only log it if cancelled, otherwise - fail with code 10001.
     *
     * @param call     Retrofit async call (instance)
     * @param t        Throwable instance
     */
    @Override
    public void onFailure(Call call, Throwable t) {
        ApiCall apiCall;
        synchronized (pendingCalls) {
            apiCall = pendingCalls.remove(call);
        }
        if (null != apiCall) {
            // A releasable call is only logged as cancelled, and the listener receives nothing.
            if (apiCall.isCallReleasable()) {
                logInfo("(async) Request #" + apiCall.getId() + ": cancelled");
            } else {
                ApiResponse apiResponse = ApiResponse.withCode(10001);
                logError("(async) Request #" + apiCall.getId() + ": failed", t);
                dispatchResponse(apiCall, apiResponse);
            }
        }
    }

    /**
     * Enqueue the call. Try to resolve error code; if success, then add the call to pending calls
     * and start it asynchronously; if the call is cancelled, only log it; otherwise - immediately
     * service it with handler and resolved error code.
     *
     * @param apiCall   API call for enqueue
     * @param listener  API listener
     * @param <ResponseBodyType> response body type
     */
    <ResponseBodyType> void enqueue(ApiCall apiCall, ApiListener<ResponseBodyType> listener) {
        // The listener is set before validation so that the error paths below can deliver to it.
        apiCall.setListener(listener);

        int errorCode = resolveErrorCode(apiCall);
        if (errorCode == 10000) {
            // The call is registered before it starts, so a callback that arrives at once still
            // finds the entry.
            synchronized (pendingCalls) {
                pendingCalls.put(apiCall.getCall(), apiCall);
            }
            apiCall.getCall().enqueue(this);
            logInfo("(async) Request #" + apiCall.getId() + ": enqueued " + apiCall.getCall().request().url());
        } else if (errorCode == 10002) {
            logInfo("(async) Request #" + apiCall.getId() + ": cancelled");
        } else {
            // Any other code goes to the listener without a network request.
            dispatchResponse(apiCall, ApiResponse.withCode(errorCode));
        }
    }

    /**
     * Return retrofit service.
     *
     * @return retrofit service
     */
    RetrofitServiceType getService() {
        return service;
    }
}
