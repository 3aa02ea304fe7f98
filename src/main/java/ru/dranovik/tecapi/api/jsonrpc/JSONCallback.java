/*
 * Adapts the client's two-argument onError to ErrorCallback's single int code; subclasses supply
 * only onSuccess.
 */
package ru.dranovik.tecapi.api.jsonrpc;

import com.thetransactioncompany.jsonrpc2.JSONRPC2Error;

import timber.log.Timber;

public abstract class JSONCallback<T> implements JSONRpcClientCallback<T> {

    private AuthServiceDataSource.ErrorCallback errorCallback;

    JSONCallback(AuthServiceDataSource.ErrorCallback errorCallback) {
        this.errorCallback = errorCallback;
    }

    @Override
    public void onError(JSONRPC2Error error, Exception exception) {
        if (error != null) {
            Timber.d("onError %d", error.getCode());
            // The exception argument is dropped on both branches, so only a code reaches the
            // receiver, which must be non-null or this throws.
            errorCallback.onError(error.getCode());
        } else {
            // JSON-RPC "internal error" code
            Timber.d("onError %d", -32603);
            errorCallback.onError(-32603);
        }
    }
}
