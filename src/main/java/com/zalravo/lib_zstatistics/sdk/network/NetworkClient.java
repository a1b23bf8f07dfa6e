/*
 * Sends a NetworkRequest asynchronously through a callback, or synchronously with failures thrown
 * as NetworkException.
 */
package com.zalravo.lib_zstatistics.sdk.network;

/**
 * 网络客户端接口
 */
public interface NetworkClient {

    void sendAsync(NetworkRequest request, NetworkCallback callback);

    NetworkResponse sendSync(NetworkRequest request) throws NetworkException;
}
