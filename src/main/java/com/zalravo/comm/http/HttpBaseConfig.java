package com.zalravo.comm.http;

import android.text.TextUtils;

import com.zalravo.comm.config.HttpURLConfig;

/**
 * The one setting every address of the app derives from, and the addresses in use now.
 * The server is the Java system property {@value #SERVER_PROPERTY}, default
 * {@value #DEFAULT_SERVER} (this machine, where the backend stand-in answers).
 * setConfig (the environment switch) replaces the API and image addresses until the app ends.
 */
public final class HttpBaseConfig {

    public static final String SERVER_PROPERTY = "app.server";
    public static final String DEFAULT_SERVER = "http://127.0.0.1:8765/";

    private static volatile String sUrl;
    private static volatile String sImageUrl;

    private HttpBaseConfig() {
    }

    /**
     * The server root, always ending in "/".
     */
    public static String getServer() {
        String server = System.getProperty(SERVER_PROPERTY, DEFAULT_SERVER);
        if (TextUtils.isEmpty(server)) {
            server = DEFAULT_SERVER;
        }
        return server.endsWith("/") ? server : server + "/";
    }

    public static void setConfig(String url, String imageUrl) {
        sUrl = url;
        sImageUrl = imageUrl;
    }

    /**
     * The API address now in use, ending in "/".
     */
    public static String getUrl() {
        String url = sUrl;
        return TextUtils.isEmpty(url) ? HttpURLConfig.config().getUrl() : url;
    }

    /**
     * The image address now in use, ending in "/".
     */
    public static String getUrlImage() {
        String url = sImageUrl;
        return TextUtils.isEmpty(url) ? getServer() : url;
    }

    /**
     * The address of a stored image: a full address stays as it is, an image id or path is put
     * under the image address, and an empty one gives "".
     */
    public static String getUrlImage(String imageId) {
        if (TextUtils.isEmpty(imageId)) {
            return "";
        }
        if (imageId.startsWith("http://") || imageId.startsWith("https://") || imageId.startsWith("file:")) {
            return imageId;
        }
        return join(getUrlImage(), imageId);
    }

    /**
     * base + path with exactly one "/" between them.
     */
    public static String join(String base, String path) {
        if (TextUtils.isEmpty(path)) {
            return base;
        }
        if (base.endsWith("/") && path.startsWith("/")) {
            return base + path.substring(1);
        }
        if (!base.endsWith("/") && !path.startsWith("/")) {
            return base + "/" + path;
        }
        return base + path;
    }
}
