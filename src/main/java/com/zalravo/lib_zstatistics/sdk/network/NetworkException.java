/*
 * Checked exception for a failed request that keeps both the message and its cause.
 */
package com.zalravo.lib_zstatistics.sdk.network;

public class NetworkException extends Exception {

    public NetworkException(String message, Throwable cause) {
        super(message, cause);
    }
}
