/*
 * Keeps one process-wide IRxHttpClient in a static volatile field. initConfig replaces it with a
 * client built from the given config, and getHttpClient returns it, first building one from
 * IRxHttpConfig's defaults (30-second timeouts, no extra headers) if none exists yet. A client
 * fetched before initConfig keeps its old settings, because initConfig builds a new object.
 */
package com.calvidor.lib.http.service;

import com.calvidor.lib.http.IRxHttpClient;
import com.calvidor.lib.http.IRxHttpConfig;
import com.calvidor.lib.http.service.gson.NullStringToEmptyAdapterFactory;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * Holds the one HTTP client of the app, built from the config AppCacheManager hands in (a
 * default config until then).
 */
public abstract class AbstractHttpClientService implements IRxHttpClient {

    private static volatile IRxHttpClient sClient;

    public static synchronized void initConfig(IRxHttpConfig config) {
        sClient = new Client(config);
    }

    public static IRxHttpClient getHttpClient() {
        // Double-checked locking: the volatile read skips the lock once a client exists, and the
        // second check inside the lock stops two threads from each building a default client.
        if (sClient == null) {
            synchronized (AbstractHttpClientService.class) {
                if (sClient == null) {
                    sClient = new Client(new IRxHttpConfig() {
                    });
                }
            }
        }
        return sClient;
    }

    private static final class Client extends AbstractHttpClientService {
        private final IRxHttpConfig config;
        private final OkHttpClient okHttpClient;
        private final Gson gson;

        Client(IRxHttpConfig config) {
            this.config = config;
            long timeout = config.getTimeout();
            this.okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(timeout, TimeUnit.SECONDS)
                    .readTimeout(timeout, TimeUnit.SECONDS)
                    .writeTimeout(timeout, TimeUnit.SECONDS)
                    .build();
            // With the registered factory, Gson reads a JSON null into a String field as empty
            // text.
            this.gson = new GsonBuilder()
                    .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory())
                    .create();
        }

        @Override
        public OkHttpClient getOkHttpClient() {
            return okHttpClient;
        }

        @Override
        public Gson getGson() {
            return gson;
        }

        @Override
        public IRxHttpConfig getConfig() {
            return config;
        }
    }
}
