package com.zalravo.comm.config;

import android.text.TextUtils;

import com.calvidor.lib.AppCacheManager;
import com.zalravo.comm.http.HttpBaseConfig;

/**
 * The server environments (the debug kit lists them) and every address the app uses: API,
 * login, location upload, oil service, web pages, images, recharge page and websocket. All of
 * them derive from the one setting in HttpBaseConfig (system property app.server).
 */
public enum HttpURLConfig {

    LOCAL("本机服务");

    /**
     * Cache key under which the debug kit stores the chosen environment's name.
     */
    public static final String CACHE_KEY = "HTTP_TEST";

    public final String text;

    HttpURLConfig(String text) {
        this.text = text;
    }

    /**
     * The API address of this environment, ending in "/".
     */
    public String getUrl() {
        return HttpBaseConfig.getServer();
    }

    /**
     * The environment chosen in the debug kit, else the first one.
     */
    public static HttpURLConfig config() {
        if (AppCacheManager.getApplication() != null) {
            String name = AppCacheManager.getCache(CACHE_KEY, String.class, "");
            for (HttpURLConfig config : values()) {
                if (TextUtils.equals(config.name(), name)) {
                    return config;
                }
            }
        }
        return values()[0];
    }

    /**
     * API address + path.
     */
    public static String getUrl(String path) {
        return HttpBaseConfig.join(HttpBaseConfig.getUrl(), path);
    }

    public static String getLoginUrl() {
        return HttpBaseConfig.getUrl();
    }

    public static String getLocationUrl() {
        return HttpBaseConfig.getUrl();
    }

    /**
     * The oil service root, without a trailing "/" (callers append "/path").
     */
    public static String getOil() {
        String url = HttpBaseConfig.getUrl();
        return url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
    }

    /**
     * The web pages root, ending in "/".
     */
    public static String getWebUrl() {
        return HttpBaseConfig.getServer();
    }

    public static String getWebUrl(String path) {
        return HttpBaseConfig.join(getWebUrl(), path);
    }

    public static String getWebUrl2(String path) {
        return HttpBaseConfig.join(getWebUrl(), path);
    }

    public static String getWebUrlRedInn() {
        return getWebUrl();
    }

    /**
     * The recharge page, ready for its query parameters.
     */
    public static String getRechargeUrl() {
        return getWebUrl() + "recharge?";
    }

    public static String getUrlImage() {
        return HttpBaseConfig.getUrlImage();
    }

    public static String getUrlImage(String imageId) {
        return HttpBaseConfig.getUrlImage(imageId);
    }

    /**
     * The system websocket: the server root with ws:// (wss:// for https) + "ws".
     */
    public static String getSysWS() {
        String server = HttpBaseConfig.getServer();
        if (server.startsWith("https://")) {
            return "wss://" + server.substring("https://".length()) + "ws";
        }
        if (server.startsWith("http://")) {
            return "ws://" + server.substring("http://".length()) + "ws";
        }
        return server + "ws";
    }

    /**
     * Prefix of the push alias, so each environment's devices stay apart.
     */
    public static String getPushAlias() {
        return config().name().toLowerCase() + "_";
    }
}
