/*
 * Reads JSON from a ResultData input stream into T with a Gson TypeAdapter, then closes the input
 * whether or not the read succeeds.
 */
package com.zalravo.plugin.sdk.net;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.io.InputStreamReader;

public class InputStreamToObject<T> implements IParse<ResultData, T> {

    private final Gson gson;
    private final TypeAdapter<T> adapter;

    InputStreamToObject(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T parse(ResultData from) throws IOException {
        // No charset is given, so the platform default is used, which on Android is UTF-8.
        InputStreamReader reader = new InputStreamReader(from.getInputStream());
        JsonReader jsonReader = gson.newJsonReader(reader);
        try {
            return adapter.read(jsonReader);
        } finally {
            // Also runs when read throws, so the input is closed after a parse error as well.
            from.closeInput();
        }
    }

}
