package com.zalravo.lib_zstatistics.sdk.manager;

import com.zalravo.lib_zstatistics.sdk.base.OnAddBusinessKV;

import java.lang.ref.WeakReference;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 业务数据管理器
 * 负责业务数据键值对的存储和获取
 */
public class BusinessDataManager {
    /**
     * Values are held weakly, so a listener no longer referenced elsewhere can be collected.
     * getBusinessKV then returns null, so callers must keep their own reference.
     */
    private final ConcurrentHashMap<Integer, WeakReference<OnAddBusinessKV>> businessKVMap =
            new ConcurrentHashMap<>();

    public void putBusinessKV(String key, OnAddBusinessKV value) {
        // Null keys or null values are ignored.
        if (key == null || value == null) return;
        int hashCode = key.hashCode();
        businessKVMap.put(hashCode, new WeakReference<>(value));
    }

    public OnAddBusinessKV getBusinessKV(String key) {
        if (key == null) return null;
        int hashCode = key.hashCode();

        WeakReference<OnAddBusinessKV> ref = businessKVMap.get(hashCode);
        if (ref != null) {
            return ref.get();
        }

        return null;
    }

    public void removeBusinessKV(String key) {
        if (key == null) return;
        int hashCode = key.hashCode();
        businessKVMap.remove(hashCode);
    }

    public void clear() {
        businessKVMap.clear();
    }
}
