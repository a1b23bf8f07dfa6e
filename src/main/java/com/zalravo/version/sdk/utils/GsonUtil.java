/*
 * Shares one Gson instance, created when the class loads, through a static getter.
 */
package com.zalravo.version.sdk.utils;

import com.google.gson.Gson;

public final class GsonUtil {

    private static final Gson GSON = new Gson();

    private GsonUtil() {
    }

    public static Gson getInstance() {
        return GSON;
    }
}
