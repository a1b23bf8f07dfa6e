package com.calvidor.lib.http;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;

/**
 * The shared HTTP client: okhttp for the calls, Gson for the bodies.
 */
public interface IRxHttpClient {

    OkHttpClient getOkHttpClient();

    Gson getGson();

    IRxHttpConfig getConfig();
}
