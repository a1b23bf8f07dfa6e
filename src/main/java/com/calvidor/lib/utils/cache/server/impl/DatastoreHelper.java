/*
 * Implements the cache edit interface on an RxJava2 Preferences DataStore, saving every type as a
 * string under a string key. Writes turn the value into text with string concatenation, and reads
 * parse it back with the boxed type's valueOf. Reads block the calling thread until the store
 * emits its first snapshot. Writes and removals are started asynchronously and are not awaited.
 */
package com.calvidor.lib.utils.cache.server.impl;

import android.content.Context;
import android.text.TextUtils;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;
import androidx.datastore.preferences.rxjava2.RxPreferenceDataStoreBuilder;
import androidx.datastore.rxjava2.RxDataStore;

import com.calvidor.lib.utils.cache.ICacheEditServer;

import io.reactivex.Single;

/**
 * DataStore配置缓存
 *
 */
public class DatastoreHelper implements ICacheEditServer {
    /**
     * Marker returned from the getString mapper when the key is absent, because that mapper must
     * emit a non-null value; it is then replaced by the caller's default.
     */
    private final static String NULL = "NULL";
    /**
     * One store holds every key; because each type uses string keys, the same key name is shared
     * no matter which typed method wrote it.
     */
    private RxDataStore<Preferences> mDataStore;

    public DatastoreHelper(Context context) {
        // Every instance opens the store under the same name, mvvm_cache_datastore.
        mDataStore = new RxPreferenceDataStoreBuilder(context, "mvvm_cache_datastore").build();
    }

    @Override
    public long getLong(String key, long defaultValue) {
        // blockingFirst waits on the calling thread for the current preferences and takes only
        // that first emission. Parse or store errors are thrown to the caller instead of turning
        // into defaultValue.
        return mDataStore.data()
                .map(preferences -> {
                    String value = preferences.get(PreferencesKeys.stringKey(key));
                    if (value != null) {
                        // Text written by any typed put is parsed here: "42" from putCache(key,
                        // 42) gives 42L, but "1.5" from a float put throws NumberFormatException.
                        return Long.valueOf(value);
                    }
                    return defaultValue;
                }).blockingFirst();
    }

    @Override
    public int getInt(String key, int defaultValue) {
        return mDataStore.data()
                .map(preferences -> {
                    String value = preferences.get(PreferencesKeys.stringKey(key));
                    if (value != null) {
                        return Integer.valueOf(value);
                    }
                    return defaultValue;
                }).blockingFirst();
    }

    @Override
    public float getFloat(String key, float defaultValue) {
        return mDataStore.data()
                .map(preferences -> {
                    String value = preferences.get(PreferencesKeys.stringKey(key));
                    if (value != null) {
                        return Float.valueOf(value);
                    }
                    return defaultValue;
                }).blockingFirst();
    }

    @Override
    public boolean getBool(String key, boolean defaultValue) {
        return mDataStore.data()
                .map(preferences -> {
                    String value = preferences.get(PreferencesKeys.stringKey(key));
                    if (value != null) {
                        // Boolean.valueOf gives true only for "true", ignoring case; any other
                        // stored text, such as "1", reads as false.
                        return Boolean.valueOf(value);
                    }
                    return defaultValue;
                }).blockingFirst();
    }

    @Override
    public double getDouble(String key, double defaultValue) {
        return mDataStore.data()
                .map(preferences -> {
                    String value = preferences.get(PreferencesKeys.stringKey(key));
                    if (value != null) {
                        return Double.valueOf(value);
                    }
                    return defaultValue;
                }).blockingFirst();
    }

    @Override
    public String getString(String key, String defaultValue) {
        String value = mDataStore.data()
                .map(preferences -> {
                    String stored = preferences.get(PreferencesKeys.stringKey(key));
                    if (stored != null) {
                        return stored;
                    }
                    // A missing key maps to the marker, because the mapper cannot emit null.
                    return NULL;
                }).blockingFirst();

        // A stored string equal to the marker text cannot be told apart from an absent key, so it
        // also yields defaultValue.
        if (!TextUtils.equals(NULL, value)) {
            return value;
        }
        return defaultValue;
    }

    @Override
    public void remove(String... keys) {
        // Removal is subscribed without waiting, so the keys may still be present when this method
        // returns.
        mDataStore
                .updateDataAsync(preferences -> {
                    MutablePreferences mutablePreferences = preferences.toMutablePreferences();
                    for (String key : keys) {
                        // Removes by string key, which matches how every putCache overload stores
                        // values; keys that are absent are simply skipped.
                        mutablePreferences.remove(PreferencesKeys.stringKey(key));
                    }
                    return Single.just(mutablePreferences);
                })
                .subscribe();
    }

    @Override
    public boolean putCache(String key, int value) {
        // The update runs asynchronously, and the subscribe call neither waits for it nor handles
        // its errors.
        mDataStore.updateDataAsync(preferences -> {
                    MutablePreferences mutablePreferences = preferences.toMutablePreferences();
                    Preferences.Key<String> prefKey = PreferencesKeys.stringKey(key);
                    // The int is stored as decimal text, for example 7 becomes "7", which getInt,
                    // getLong, getFloat and getDouble can all parse.
                    mutablePreferences.set(prefKey, value + "");
                    return Single.just(mutablePreferences);
                })
                .subscribe();
        // true is returned before the write finishes, so it does not report whether the update
        // succeeded.
        return true;
    }

    @Override
    public boolean putCache(String key, long value) {
        mDataStore.updateDataAsync(preferences -> {
                    MutablePreferences mutablePreferences = preferences.toMutablePreferences();
                    Preferences.Key<String> prefKey = PreferencesKeys.stringKey(key);
                    mutablePreferences.set(prefKey, value + "");
                    return Single.just(mutablePreferences);
                })
                .subscribe();
        return true;
    }

    @Override
    public boolean putCache(String key, String value) {
        mDataStore.updateDataAsync(preferences -> {
                    MutablePreferences mutablePreferences = preferences.toMutablePreferences();
                    Preferences.Key<String> prefKey = PreferencesKeys.stringKey(key);
                    mutablePreferences.set(prefKey, value);
                    return Single.just(mutablePreferences);
                })
                .subscribe();
        return true;
    }

    @Override
    public boolean putCache(String key, double value) {
        mDataStore.updateDataAsync(preferences -> {
                    MutablePreferences mutablePreferences = preferences.toMutablePreferences();
                    Preferences.Key<String> prefKey = PreferencesKeys.stringKey(key);
                    // Concatenation uses Double.toString, so 1.0 is stored as "1.0"; getInt or
                    // getLong on that key would throw when parsing.
                    mutablePreferences.set(prefKey, value + "");
                    return Single.just(mutablePreferences);
                })
                .subscribe();
        return true;
    }

    @Override
    public boolean putCache(String key, float value) {
        mDataStore.updateDataAsync(preferences -> {
                    MutablePreferences mutablePreferences = preferences.toMutablePreferences();
                    Preferences.Key<String> prefKey = PreferencesKeys.stringKey(key);
                    mutablePreferences.set(prefKey, value + "");
                    return Single.just(mutablePreferences);
                })
                .subscribe();
        return true;
    }

    @Override
    public boolean putCache(String key, boolean value) {
        mDataStore.updateDataAsync(preferences -> {
                    MutablePreferences mutablePreferences = preferences.toMutablePreferences();
                    Preferences.Key<String> prefKey = PreferencesKeys.stringKey(key);
                    // Stored as "true" or "false", which is the text getBool parses back.
                    mutablePreferences.set(prefKey, value + "");
                    return Single.just(mutablePreferences);
                })
                .subscribe();
        return true;
    }
}
