/*
 * A Gson factory that takes over only exact String targets and returns null for every other type,
 * so Gson falls back to its own adapters.
 */
package com.calvidor.lib.http.service.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Reads a JSON null into a String field as "" (numbers and booleans as their text). Writing is
 * unchanged.
 */
public class NullStringToEmptyAdapterFactory implements TypeAdapterFactory {

    @Override
    @SuppressWarnings("unchecked")
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        if (type.getRawType() != String.class) {
            return null;
        }
        return (TypeAdapter<T>) new TypeAdapter<String>() {
            @Override
            public void write(JsonWriter out, String value) throws IOException {
                if (value == null) {
                    out.nullValue();
                } else {
                    out.value(value);
                }
            }

            @Override
            public String read(JsonReader in) throws IOException {
                JsonToken token = in.peek();
                // nextNull must consume the null token before returning; otherwise the reader
                // stays on it and the next read fails.
                if (token == JsonToken.NULL) {
                    in.nextNull();
                    return "";
                }
                if (token == JsonToken.BOOLEAN) {
                    return Boolean.toString(in.nextBoolean());
                }
                // nextString also returns number tokens as their text, so 12.5 becomes "12.5"; an
                // object or array token makes it throw.
                return in.nextString();
            }
        };
    }
}
