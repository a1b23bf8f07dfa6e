/*
 * Wraps a Gson instance and turns a reflected Type into an IParse that reads a ResultData stream
 * as that type. getInstance creates a new default Gson on every call, and build rejects a null
 * Gson with NullPointerException.
 */
package com.zalravo.plugin.sdk.net;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class GsonUtil {

    private final Gson gson;

    public static GsonUtil getInstance() {
        return build(new Gson());
    }

    public static GsonUtil build(Gson gson) {
        if (gson == null) throw new NullPointerException("gson == null");
        return new GsonUtil(gson);
    }

    private GsonUtil(Gson gson) {
        this.gson = gson;
    }

    public IParse<ResultData, ?> getParseAdapter(Type type) {
        TypeAdapter<Object> adapter = (TypeAdapter<Object>) gson.getAdapter(TypeToken.get(type));
        return new InputStreamToObject(gson, adapter);
    }
}
