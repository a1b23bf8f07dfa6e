/*
 * Typed key-value cache contract. Each getter takes the value to return when the key is absent,
 * remove clears several keys at once, and each putCache overload reports success as a boolean.
 */
package com.calvidor.lib.utils.cache;

/**
 * Typed reads and writes of the key-value cache.
 */
public interface ICacheEditServer {

    long getLong(String key, long defaultValue);

    int getInt(String key, int defaultValue);

    float getFloat(String key, float defaultValue);

    boolean getBool(String key, boolean defaultValue);

    String getString(String key, String defaultValue);

    double getDouble(String key, double defaultValue);

    void remove(String... keys);

    boolean putCache(String key, int value);

    boolean putCache(String key, long value);

    boolean putCache(String key, String value);

    boolean putCache(String key, double value);

    boolean putCache(String key, float value);

    boolean putCache(String key, boolean value);
}
