/*
 * Keeps a thread-safe registry of OnAddBusinessKV callbacks by key. Each callback is held only
 * through a weak reference, so the registry does not keep it alive.
 */
package com.zalravo.lib_zstatistics.sdk.manager;

import com.zalravo.lib_zstatistics.sdk.base.OnAddBusinessKV;

import java.lang.ref.WeakReference;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 业务数据管理器
 * 负责业务数据键值对的存储和获取
 */
public class BusinessDataManager {
    private final ConcurrentHashMap<String, WeakReference<OnAddBusinessKV>> businessKVMap =
            new ConcurrentHashMap<>();

    public void putBusinessKV(String key, OnAddBusinessKV value) {
        // Null keys or values are ignored rather than stored; ConcurrentHashMap would reject them
        // with an exception.
        if (key == null || value == null) return;
        businessKVMap.put(key, new WeakReference<>(value));
    }

    /**
     * Returns null for a null or unknown key, and also once the callback has been garbage
     * collected. Such cleared entries stay in the map until they are removed or replaced.
     */
    public OnAddBusinessKV getBusinessKV(String key) {
        if (key == null) return null;

        WeakReference<OnAddBusinessKV> ref = businessKVMap.get(key);
        if (ref != null) {
            return ref.get();
        }

        return null;
    }

    public void removeBusinessKV(String key) {
        if (key == null) return;
        businessKVMap.remove(key);
    }

    public void clear() {
        businessKVMap.clear();
    }
}
