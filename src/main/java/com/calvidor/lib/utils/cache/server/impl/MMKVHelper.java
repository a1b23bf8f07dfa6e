/*
 * Every typed write goes through the String overload of putCache, which commits at once. A value
 * can therefore be written as one type and read back as another: putCache(k, 5) then getLong(k, 0)
 * gives 5.
 */
package com.calvidor.lib.utils.cache.server.impl;

import android.content.Context;
import android.content.SharedPreferences;

import com.calvidor.lib.utils.cache.ICacheEditServer;

/**
 * The persistent key-value store, kept in the app's private preferences file "mvvm_cache", so
 * values survive restarts. Every value is stored as text and parsed by the typed getters; text
 * that does not parse reads as the default.
 */
public class MMKVHelper implements ICacheEditServer {

    /**
     * Every instance opens this same file, so all of them share their values.
     */
    static final String FILE = "mvvm_cache";

    private final SharedPreferences preferences;

    public MMKVHelper(Context context) {
        preferences = context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    @Override
    public long getLong(String key, long defaultValue) {
        try {
            String value = preferences.getString(key, null);
            return value == null ? defaultValue : Long.parseLong(value);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    @Override
    public int getInt(String key, int defaultValue) {
        try {
            String value = preferences.getString(key, null);
            // Out-of-range text also reads as the default: 9999999999 fits a long, but here
            // parseInt throws, so the default is returned.
            return value == null ? defaultValue : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    @Override
    public float getFloat(String key, float defaultValue) {
        try {
            String value = preferences.getString(key, null);
            return value == null ? defaultValue : Float.parseFloat(value);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    @Override
    public boolean getBool(String key, boolean defaultValue) {
        String value = preferences.getString(key, null);
        // parseBoolean never throws: any stored text but true, in any case, reads as false rather
        // than as the default.
        return value == null ? defaultValue : Boolean.parseBoolean(value);
    }

    @Override
    public String getString(String key, String defaultValue) {
        // Returns the raw stored text, so after putCache(k, 7) this gives 7 as a string.
        return preferences.getString(key, defaultValue);
    }

    @Override
    public double getDouble(String key, double defaultValue) {
        try {
            String value = preferences.getString(key, null);
            return value == null ? defaultValue : Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    @Override
    public void remove(String... keys) {
        // One editor and one commit cover all keys; an empty array commits no change.
        SharedPreferences.Editor editor = preferences.edit();
        for (String key : keys) {
            editor.remove(key);
        }
        editor.commit();
    }

    @Override
    public boolean putCache(String key, int value) {
        return putCache(key, String.valueOf(value));
    }

    @Override
    public boolean putCache(String key, long value) {
        return putCache(key, String.valueOf(value));
    }

    @Override
    public boolean putCache(String key, String value) {
        // commit writes synchronously and returns whether it succeeded. A null value removes the
        // key, as SharedPreferences defines for putString.
        return preferences.edit().putString(key, value).commit();
    }

    @Override
    public boolean putCache(String key, double value) {
        // String.valueOf gives text that parses back to the same double, so getDouble returns the
        // exact value.
        return putCache(key, String.valueOf(value));
    }

    @Override
    public boolean putCache(String key, float value) {
        return putCache(key, String.valueOf(value));
    }

    @Override
    public boolean putCache(String key, boolean value) {
        return putCache(key, String.valueOf(value));
    }
}
