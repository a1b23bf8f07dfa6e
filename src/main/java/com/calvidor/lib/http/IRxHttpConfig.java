package com.calvidor.lib.http;

import okhttp3.Request;

/**
 * What the app sets for the HTTP client (AppCacheManager.Builder hands it in).
 */
public interface IRxHttpConfig {

    /**
     * Connect, read and write timeout in seconds.
     */
    default long getTimeout() {
        return 30L;
    }

    /**
     * Adds the headers every request carries, e.g. the login token.
     */
    default void buildHeader(Request.Builder builder) {
    }
}
