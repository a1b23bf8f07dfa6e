/*
 * Wraps a key-value cache behind one set of typed getters and setters, handing every read, write
 * and removal to a single ICacheEditServer chosen when the object is built. The typed calls log
 * through out() and then delegate. The older generic methods, putCacheOld and getValueOld, look at
 * the runtime value or the requested class and route to the matching typed overload. Any other
 * type goes through Gson, so objects are stored as JSON strings under their key and are parsed
 * back on read.
 */
package com.calvidor.lib.utils.cache.server;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.calvidor.lib.http.service.gson.NullStringToEmptyAdapterFactory;
import com.calvidor.lib.utils.cache.ICacheEditServer;
import com.calvidor.lib.utils.cache.ICacheServer;
import com.calvidor.lib.utils.cache.server.impl.MMKVHelper;
import com.calvidor.lib.utils.cache.server.impl.provider.ContentProviderTransfer;

import java.util.Arrays;

/**
 * 保存-MMKV工具类
 *
 */
public class CacheSaverImpl implements ICacheServer, ICacheEditServer {
    /**
     * Shared by putObject and getObject, so objects are written and read back with the same
     * lenient settings and null handling.
     */
    private final Gson mGson;
    /**
     * Every typed read, write and removal ends here; it is set once in the constructor and never
     * reassigned.
     */
    private final ICacheEditServer editServer;

    private Context mContext;

    public CacheSaverImpl(Context context, boolean import_newMMKV) {
        this.mContext = context;

        this.mGson = new GsonBuilder()
                .setLenient()// json宽松
                .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory())// null转空
                .create();


        // The flag alone picks the backing store: true routes all calls through
        // ContentProviderTransfer, false through MMKVHelper.
        if (import_newMMKV) {
            editServer = new ContentProviderTransfer(context);
        } else {
            editServer = new MMKVHelper(context);
        }
    }

    /**
     * 存取
     */
    @Override
    public <T> boolean putCacheOld(String key, T value) {
        // A null key or value skips storage, reaches the log line and returns false; an empty key
        // is not rejected here.
        if (key != null && value != null) {
            if (value instanceof Integer) {
                // Each cast unboxes so the matching primitive overload is chosen; for example, an
                // Integer 7 reaches putCache(String, int) with 7.
                return putCache(key, (Integer) value);
            } else if (value instanceof Long) {
                return putCache(key, (Long) value);
            } else if (value instanceof Float) {
                return putCache(key, (Float) value);
            } else if (value instanceof Boolean) {
                return putCache(key, (Boolean) value);
            } else if (value instanceof Double) {
                return putCache(key, (Double) value);
            } else if (value instanceof String) {
                // A String is stored as-is rather than sent through Gson, so it is not wrapped in
                // JSON quotes.
                return putCache(key, value.toString());
            } else {
                // 对象类型直接转Json 存储
                return putObject(key, value);
            }
        }
        out("CACHE", "putCacheOld key=" + key + ",value=" + value);
        return false;
    }

    /**
     * 获取
     */
    @Override
    public <T> Object getValueOld(String key, Class clazz, T defaultValue)
    {
        // Unlike putCacheOld, this also rejects an empty key, and the caller gets null rather than
        // the default.
        if (TextUtils.isEmpty(key) || clazz == null) {
            out("CACHE", "getValueOld key=" + key + ",Class=" + clazz);
            return null;
        }

        if (Integer.class.isAssignableFrom(clazz)) {
            // Integer and Boolean defaults are cast directly, while the Long, Float and Double
            // branches parse the default's toString. So an Integer default of 5 with Long.class
            // gives getLong(key, 5L). A null default becomes 0, false or null.
            return getInt(key, defaultValue != null ? ((Integer) defaultValue) : 0);
        } else if (Long.class.isAssignableFrom(clazz)) {
            return getLong(key, defaultValue != null ? Long.parseLong(defaultValue.toString()) : 0);
        } else if (Float.class.isAssignableFrom(clazz)) {
            return getFloat(key, defaultValue != null ? Float.parseFloat(defaultValue.toString()) : 0);
        } else if (Boolean.class.isAssignableFrom(clazz)) {
            return getBool(key, defaultValue != null ? ((Boolean) defaultValue) : false);
        } else if (Double.class.isAssignableFrom(clazz)) {
            return getDouble(key, defaultValue != null ? Double.parseDouble(defaultValue.toString()) : 0);
        } else if (String.class.isAssignableFrom(clazz)) {
            return getString(key, defaultValue != null ? defaultValue.toString() : null);
        } else {
            // Any other class is read as a JSON-stored object, mirroring the putObject branch of
            // putCacheOld.
            return getObject(key, clazz, defaultValue);
        }
    }

    @Override
    public ICacheEditServer getCacheEditServer() {
        // Returns this instance rather than editServer, so edits made through it still pass
        // through the logging wrappers.
        return CacheSaverImpl.this;
    }

    @Override
    public long getLong(String key, long defaultValue) {
        out("CACHE", "CacheSaverImpl getLong() key=" + key + ",defaultValue=" + defaultValue);
        return editServer.getLong(key, defaultValue);
    }

    @Override
    public int getInt(String key, int defaultValue) {
        out("CACHE", "CacheSaverImpl getInt() key=" + key + ",defaultValue=" + defaultValue);
        return editServer.getInt(key, defaultValue);
    }

    @Override
    public float getFloat(String key, float defaultValue) {
        out("CACHE", "CacheSaverImpl getFloat() key=" + key + ",defaultValue=" + defaultValue);
        return editServer.getFloat(key, defaultValue);
    }

    @Override
    public boolean getBool(String key, boolean defaultValue) {
        out("CACHE", "CacheSaverImpl getBool() key=" + key + ",defaultValue=" + defaultValue);
        return editServer.getBool(key, defaultValue);
    }

    @Override
    public String getString(String key, String defaultValue) {
        out("CACHE", "CacheSaverImpl getString() key=" + key + ",defaultValue=" + defaultValue);
        return editServer.getString(key, defaultValue);
    }

    @Override
    public double getDouble(String key, double defaultValue) {
        out("CACHE", "CacheSaverImpl getDouble() key=" + key + ",defaultValue=" + defaultValue);
        return editServer.getDouble(key, defaultValue);
    }

    @Override
    public <T> T getObject(String key, Class<T> clazz, T defaultValue) {
        out("CACHE", "CacheSaverImpl getObject() key=" + key + ",defaultValue=" + defaultValue);

        // Reading with an empty-string default means a missing key and an empty stored value both
        // return defaultValue without calling Gson.
        String json = getString(key, "");
        if (TextUtils.isEmpty(json)) return defaultValue;
        // Once non-empty text is found, defaultValue is ignored and the result comes only from
        // parsing that text into clazz.
        return mGson.fromJson(json, clazz);
    }

    @Override
    public void remove(String... keys) {
        out("CACHE", "CacheSaverImpl remove() keys=" + Arrays.toString(keys));
        editServer.remove(keys);
    }

    @Override
    public boolean putCache(String key, int value) {
        out("CACHE", "CacheSaverImpl putCache() key=" + key + ",value=" + value);
        return editServer.putCache(key, value);
    }

    @Override
    public boolean putCache(String key, long value) {
        out("CACHE", "CacheSaverImpl putCache() key=" + key + ",value=" + value);
        return editServer.putCache(key, value);
    }

    @Override
    public boolean putCache(String key, String value) {
        out("CACHE", "CacheSaverImpl putCache() key=" + key + ",value=" + value);
        return editServer.putCache(key, value);
    }

    @Override
    public boolean putCache(String key, double value) {
        out("CACHE", "CacheSaverImpl putCache() key=" + key + ",value=" + value);
        return editServer.putCache(key, value);
    }

    @Override
    public boolean putCache(String key, float value) {
        out("CACHE", "CacheSaverImpl putCache() key=" + key + ",value=" + value);
        return editServer.putCache(key, value);
    }

    @Override
    public boolean putCache(String key, boolean value) {
        out("CACHE", "CacheSaverImpl putCache() key=" + key + ",value=" + value);
        return editServer.putCache(key, value);
    }

    @Override
    public <T> boolean putObject(String key, T value) {
        out("CACHE", "CacheSaverImpl putObject() key=" + key + ",value=" + value);
        // The object is saved as its JSON text under the same key through the String overload,
        // which is where getObject later reads it from.
        return putCache(key, mGson.toJson(value));
    }

    /**
     * Prints the tag and message joined by a comma to standard output. Every wrapper calls it
     * before delegating, so keys and values appear in that output.
     */
    private void out(String tag, String msg) {
        System.out.println(tag + "," + msg);
    }
}
