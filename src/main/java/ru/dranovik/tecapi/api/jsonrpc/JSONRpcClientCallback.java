/*
 * Receives one call's outcome: the parsed result, or a server error or local exception.
 */
package ru.dranovik.tecapi.api.jsonrpc;

import com.thetransactioncompany.jsonrpc2.JSONRPC2Error;

public interface JSONRpcClientCallback<T> {
    void onSuccess(T result);

    void onError(JSONRPC2Error error, Exception throwable);
}
