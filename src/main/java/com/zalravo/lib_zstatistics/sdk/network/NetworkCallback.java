/*
 * Result of an asynchronous send: onSuccess gets the response and onError the failure.
 */
package com.zalravo.lib_zstatistics.sdk.network;

public interface NetworkCallback {

    void onSuccess(NetworkResponse response);

    void onError(NetworkException e);
}
